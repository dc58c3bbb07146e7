/*
 * Lists TaskGetVo tasks, showing each one's name, a finished/allcount label and a progress bar.
 * Row taps are reported through an optional callback.
 */
package com.syrafen.wmpad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syrafen.wmpad.databinding.AdapterMainBinding
import com.syrafen.wmpad.model.vo.TaskGetVo

class MainAdapter(val data: ArrayList<TaskGetVo>) : RecyclerView.Adapter<MainAdapter.MainViewHolder>() {
    /**
     * Receives the tapped row's position. While it is null, taps do nothing.
     */
    var mainAdapterListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val mBinding = AdapterMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.tv_name.text = data[position].name
        holder.tv_progress.text = "进度:${data[position].finished}/${data[position].allcount}"
        // The percentage is truncated: finished 3 of allcount 8 gives 37.5, shown as 37.
        holder.pb.progress = (data[position].finished*1f/data[position].allcount*100).toInt()
        holder.rl.setOnClickListener {
            // Passes the position this row was bound with.
            mainAdapterListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class MainViewHolder(mBinding: AdapterMainBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val rl: RelativeLayout = mBinding.rlAdapterMain
        val tv_progress: TextView = mBinding.tvProgressAdapterMain
        val pb: ProgressBar = mBinding.pbAdapterMain
        val tv_name: TextView = mBinding.tvNameAdapterMain
    }
}
