/*
 * Lists named items as tappable text rows and keeps their selected state in a set. The caller can
 * later use that set to split the list into selected and unselected entries.
 */
package com.syrafen.wmpad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syrafen.wmpad.databinding.AdapterManualBinding

class ManualAdapter(val datas: ArrayList<LinkedHashMap<String, String>>) : RecyclerView.Adapter<ManualAdapter.ManualHolder>() {
    /**
     * Holds the row maps, which compare by content, so two rows with identical entries share one
     * selected state.
     */
    private val selectedDatas = HashSet<HashMap<String, String>>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualHolder {
        val mBinding = AdapterManualBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManualHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ManualHolder, position: Int) {
        holder.tv.text = datas[position]["name"]
        holder.tv.isSelected = selectedDatas.contains(datas[position])
        holder.tv.setOnClickListener {
            it.isSelected = !it.isSelected
            // The view's own selected flag is flipped first, and the new value then decides
            // whether the map is added or removed.
            if (it.isSelected) selectedDatas.add(datas[position]) else selectedDatas.remove(datas[position])
        }
    }

    fun getSelectedValue(): HashSet<HashMap<String, String>> {
        return selectedDatas
    }

    fun getUnSelectedValue(): List<LinkedHashMap<String, String>> {
        // Returns a new list in datas order, whereas getSelectedValue returns the live set itself.
        return datas.filter {
            !selectedDatas.contains(it)
        }
    }

    class ManualHolder(mBinding: AdapterManualBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val tv: TextView = mBinding.tvError

    }
}
