/*
 * Shows a numbered table of Prop check results, one row for each entry in the list given to the
 * constructor. onBindViewHolder reads autoPropEntity.verifyRule twice: once to decide the target
 * column and once to decide the pass or fail cell.
 */
package com.syrafen.wmpad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syrafen.wmpad.R
import com.syrafen.wmpad.databinding.ItemFailBinding
import com.syrafen.wmpad.model.po.Prop

class FailAdapter(private val datas: ArrayList<Prop>) :
    RecyclerView.Adapter<FailAdapter.FailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailViewHolder {
        val binding = ItemFailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: FailViewHolder, position: Int) {
        // Row numbers are 1-based and come from the adapter position, so position 0 shows 1.
        holder.tv_num.text = (position+1).toString()
        // EQUAL and any unrecognised rule show aimValue. UNIQUE shows a fixed label instead of a
        // value.
        when (datas[position].autoPropEntity.verifyRule) {
            "EQUAL" -> {
                holder.tv_aimvalue.text = datas[position].autoPropEntity.aimValue
            }
            "UNIQUE" -> {
                holder.tv_aimvalue.text = "唯一性校验"
            }
            "RANGE" -> {
                val autoPropEntity = datas[position].autoPropEntity
                // RANGE joins the two bounds with a hyphen: minValue 10 and maxValue 20 give
                // 10-20.
                holder.tv_aimvalue.text = "${autoPropEntity.minValue}-${autoPropEntity.maxValue}"
            }
            else -> {
                holder.tv_aimvalue.text = datas[position].autoPropEntity.aimValue
            }
        }
        holder.tv_desc.text = datas[position].name
        holder.tv_value.text = datas[position].reportValue
        // UNIQUE rows always count as passed. Every other rule uses checkResult, and a null
        // checkResult counts as a failure.
        val result = when (datas[position].autoPropEntity.verifyRule) {
            "EQUAL" -> datas[position].checkResult ?: false
            "UNIQUE" -> true
            "RANGE" -> datas[position].checkResult ?: false
            else -> datas[position].checkResult ?: false
        }
        holder.tv_result.text = when (result) {
            true -> holder.tv_result.context.getString(R.string.verify_pass)
            false -> holder.tv_result.context.getString(R.string.verify_fail)
        }
        // The background follows the same result as the text: the green drawable for a pass, the
        // red one for a fail.
        holder.tv_result.setBackgroundResource(if (result) R.drawable.bg_green34a_18 else R.drawable.bg_redc23_18)
    }


    class FailViewHolder(mBinding: ItemFailBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val tv_num: TextView = mBinding.tv2N1
        val tv_desc: TextView = mBinding.tv2N2
        val tv_aimvalue: TextView = mBinding.tv2N3
        val tv_value: TextView = mBinding.tv2N4
        val tv_result: TextView = mBinding.tv2N5

    }
}
