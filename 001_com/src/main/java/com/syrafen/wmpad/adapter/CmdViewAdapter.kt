/*
 * Renders a list of CmdBean rows, each a line of text with an optional pass or fail icon. Callers
 * fill the public data list, set status and then notify the adapter. onBindViewHolder reads both
 * values each time a row is bound. Status picks one of three colour schemes, and each row's
 * cmdCorrectFlag picks the colour and icon within that scheme, so the same flag can look different
 * under different statuses.
 */
package com.syrafen.wmpad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syrafen.wmpad.R
import com.syrafen.wmpad.model.vo.CmdBean

class CmdViewAdapter : RecyclerView.Adapter<CmdViewAdapter.CmdViewViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly. It is public and mutable, so
     * whoever changes it must call a notify method before the next layout.
     */
    val data = ArrayList<CmdBean>()
    /**
     * Selects the colour scheme in onBindViewHolder, and only 0, 1 and 2 are handled. Setting it
     * redraws nothing, so rows already on screen keep their old look until they are rebound.
     */
    var status = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmdViewViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cmdview, parent, false)
        return CmdViewViewHolder(v)
    }

    override fun onBindViewHolder(holder: CmdViewViewHolder, position: Int) {
        // The text is set for every row whatever the status or flag, so only the colour and icon
        // depend on those two values.
        holder.tv.text = data[position].content
        // A status outside 0..2 matches no branch, and so does a flag outside 0..2 in the inner
        // whens. In that case a recycled row keeps the colour and icon left by its previous bind.
        when (status) {
            // Scheme 0 shows flag 0 as red text with the fail icon, flag 1 as green text with the
            // pass icon, and flag 2 as grey text with no icon.
            0 -> {
                when (data[position].cmdCorrectFlag) {
                    0 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.red1c23
                            )
                        )
                        holder.iv.visibility = View.VISIBLE
                        holder.iv.setImageResource(R.mipmap.code_no_pass)
                    }
                    1 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.green_c34a
                            )
                        )
                        holder.iv.visibility = View.VISIBLE
                        holder.iv.setImageResource(R.mipmap.code_pass)
                    }
                    2 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.gray_93ad
                            )
                        )
                        // GONE rather than INVISIBLE, so the icon's space collapses on flag 2
                        // rows.
                        holder.iv.visibility = View.GONE
                    }
                }
            }
            // Scheme 1 keeps red for flag 0, but shows flag 1 in white with the white pass icon
            // and flag 2 in translucent white.
            1 -> {
                when (data[position].cmdCorrectFlag) {
                    0 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.red1c23
                            )
                        )
                        holder.iv.visibility = View.VISIBLE
                        holder.iv.setImageResource(R.mipmap.code_no_pass)
                    }
                    1 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.colorWhite
                            )
                        )
                        holder.iv.visibility = View.VISIBLE
                        holder.iv.setImageResource(R.mipmap.code_pass_white)
                    }
                    2 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.trans60_white
                            )
                        )
                        holder.iv.visibility = View.GONE
                    }
                }
            }
            // Scheme 2 draws flags 0 and 1 both in white and tells them apart only by the white
            // fail or white pass icon. Flag 2 is translucent white with no icon.
            2 -> {
                when (data[position].cmdCorrectFlag) {
                    0 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.colorWhite
                            )
                        )
                        holder.iv.visibility = View.VISIBLE
                        holder.iv.setImageResource(R.mipmap.code_white_no_pass)
                    }
                    1 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.colorWhite
                            )
                        )
                        holder.iv.visibility = View.VISIBLE
                        holder.iv.setImageResource(R.mipmap.code_pass_white)
                    }
                    2 -> {
                        holder.tv.setTextColor(
                            ContextCompat.getColor(
                                holder.tv.context,
                                R.color.trans60_white
                            )
                        )
                        holder.iv.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Looks up the text and icon views once per inflated row, so each bind can reuse them.
     */
    class CmdViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById(R.id.tv_adapter_cmdview)
        val iv: ImageView = itemView.findViewById(R.id.iv_adapter_cmdview)
    }
}
