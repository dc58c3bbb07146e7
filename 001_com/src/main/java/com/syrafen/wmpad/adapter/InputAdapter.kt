/*
 * Lists named items as IconTv toggles that the user can select, each also showing an on or off
 * lamp image. Tapping a row updates selectedDatas, while lamp state in onOffDatas is set from
 * outside through setOnOffData. onBindViewHolder reads both sets whenever a row is shown.
 */
package com.syrafen.wmpad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syrafen.wmpad.R
import com.syrafen.wmpad.databinding.AdapterOutputBinding
import com.syrafen.wmpad.widget.IconTv

class InputAdapter(val datas: ArrayList<LinkedHashMap<String, String>>) :
    RecyclerView.Adapter<InputAdapter.OutputHolder>() {
    /**
     * Both sets hold the row maps themselves. Map equality is by content, so rows with identical
     * entries share one selected state and one lamp state.
     */
    private val selectedDatas = HashSet<HashMap<String, String>>()
    private val onOffDatas = HashSet<HashMap<String, String>>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutputHolder {
        val mBinding = AdapterOutputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OutputHolder(mBinding)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: OutputHolder, position: Int) {
        holder.tv.setText(datas[position]["name"])
        holder.tv.isSelected = selectedDatas.contains(datas[position])
        holder.tv.setImageResource(if (onOffDatas.contains(datas[position])) R.mipmap.circuit_board_img_control_output_light03_on else R.mipmap.circuit_board_img_control_output_light03_off)
        holder.tv.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) selectedDatas.add(datas[position]) else selectedDatas.remove(
                datas[position]
            )
        }
    }


    fun setOnOffData(itemData: HashMap<String, String>, result: Boolean, index: Int) {
        val containsItemData = onOffDatas.contains(itemData)
        // True when the set already matches result, for example result true with the map already
        // present, or result false with it absent. In those cases no redraw is requested.
        val dontNeedRefresh = if (result) containsItemData
        else (!containsItemData)
        if (!result) {
            onOffDatas.remove(itemData)
        } else {
            onOffDatas.add(itemData)
        }
        if (!dontNeedRefresh){
            // index must be the row position of itemData, otherwise a different row is redrawn.
            notifyItemChanged(index)
        }
    }

    /**
     * Returns the live set, so later taps still change what the caller holds.
     */
    fun getSelectedValue(): HashSet<HashMap<String, String>> {
        return selectedDatas
    }

    fun getUnSelectedValue(): List<LinkedHashMap<String, String>> {
        // Keeps the order of datas.
        return datas.filter {
            !selectedDatas.contains(it)
        }
    }

    class OutputHolder(mBinding: AdapterOutputBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val tv: IconTv = mBinding.icontvItem
    }
}
