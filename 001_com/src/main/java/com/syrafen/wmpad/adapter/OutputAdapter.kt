/*
 * Shows a list of string maps as toggleable icon text items and tracks which maps the user
 * selected. Each map's "name" entry is the label. A click flips the view's selected state and adds
 * or removes the map in a shared set. getSelectedValue and getUnSelectedValue then split the data
 * by membership in that set.
 */
package com.syrafen.wmpad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syrafen.wmpad.databinding.AdapterInputBinding
import com.syrafen.wmpad.widget.IconTv

class OutputAdapter(val datas: ArrayList<LinkedHashMap<String, String>>) :
    RecyclerView.Adapter<OutputAdapter.InputHolder>() {

    /**
     * Membership uses HashMap content equality, so two rows with identical entries count as one
     * selection.
     */
    private val selectedDatas = HashSet<HashMap<String, String>>()

    class InputHolder(mBinding: AdapterInputBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val tv: IconTv = mBinding.icontvItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputHolder {
        val mBinding = AdapterInputBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InputHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: InputHolder, position: Int) {
        holder.tv.setText(datas[position]["name"])
        // Restores the highlight from the set on every bind, because recycled holders would
        // otherwise show the state of another row.
        holder.tv.isSelected = selectedDatas.contains(datas[position])
        holder.tv.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) selectedDatas.add(datas[position]) else selectedDatas.remove(
                datas[position]
            )
        }
    }

    // 获取选中的值
    fun getSelectedValue() = selectedDatas

    /**
     * Compares by map content, so a row whose entries equal a selected row is left out as well.
     */
    fun getUnSelectedValue(): MutableList<LinkedHashMap<String, String>> {
        return datas
            .filter { it !in selectedDatas }
            .toMutableList()
    }
}
