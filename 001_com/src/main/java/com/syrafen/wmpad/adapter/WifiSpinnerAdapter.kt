/*
 * Feeds a list of strings to an AdapterView such as a Spinner, using one layout for the collapsed
 * selection and another for dropdown rows. Both view methods reuse convertView when given. A new
 * view is inflated only once, and its TextView is cached in the view's tag as a ViewHolder. Later
 * binds just set the text for the position.
 */
package com.syrafen.wmpad.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.syrafen.wmpad.R

class WifiSpinnerAdapter(val context: Context, val data: ArrayList<String>) : BaseAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Builds the collapsed view from spinner_selected; getItemId is simply the position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val self = convertView ?: run {
            with(
                LayoutInflater.from(context)
                    .inflate(R.layout.spinner_selected, parent, false) as ViewGroup
            ) {
                val tv = this.findViewById<TextView>(R.id.tv_content_spinnerselected)
                val viewHolder = ViewHolder(tv)
                this.tag = viewHolder
                this
            }
        }
        // A reused view carries the ViewHolder from its own inflation, so the cast holds and no
        // second findViewById is needed.
        self.tag.let {
            it as ViewHolder
            it.tv.text = data[position]
        }
        return self
    }

    /**
     * Same pattern as getView, but uses spinner_dropdown for the open list, so the two views can
     * be styled apart.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val self = convertView ?: run {
            with(
                LayoutInflater.from(context)
                    .inflate(R.layout.spinner_dropdown, parent, false) as ViewGroup
            ) {
                val tv = this.findViewById<TextView>(R.id.tv_spinnerdropdown)
                val viewHolder = ViewHolder(tv)
                this.tag = viewHolder
                this
            }
        }
        self.tag.let {
            it as ViewHolder
            it.tv.text = data[position]
        }
        return self
    }

    class ViewHolder(val tv: TextView)
}
