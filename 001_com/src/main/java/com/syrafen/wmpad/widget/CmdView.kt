/*
 * Shows a vertical, scrolling list of CmdBean entries whose background colour and adapter status
 * switch among three modes. The constructor inflates the merged layout into this LinearLayout
 * before it wires up the RecyclerView. Every other method edits the adapter's data list directly,
 * then makes the matching notify call so only the changed rows redraw.
 */
package com.syrafen.wmpad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrafen.wmpad.R
import com.syrafen.wmpad.adapter.CmdViewAdapter
import com.syrafen.wmpad.model.vo.CmdBean

class CmdView :LinearLayout {

    /**
     * Created on first use; this one instance keeps the data list for every method below.
     */
    private val adapter by lazy {
        CmdViewAdapter()
    }
    /**
     * Lazy lookup that must not run before the inflate in the constructor, or findViewById finds
     * no list.
     */
    private val rcv_cmd by lazy {
        findViewById<RecyclerView>(R.id.rcv_cmd)
    }

    @JvmOverloads
    constructor(ctx :Context, attributeSet: AttributeSet?=null, defStyle :Int=0) :super(ctx,attributeSet,defStyle){
        orientation=VERTICAL
        LayoutInflater.from(ctx).inflate(R.layout.merge_cmdview,this,true)
        //初始化
        rcv_cmd.layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        rcv_cmd.addItemDecoration(SpaceItemDecoration(ctx,R.dimen.dp_6))
        rcv_cmd.adapter=adapter
    }

    fun changeToRed(){
        rcv_cmd.setBackgroundColor(ContextCompat.getColor(context,R.color.red1c23))
        // Sets status 2 and rebinds every row so that all rows pick up the new status.
        adapter.status = 2
        adapter.notifyDataSetChanged()
    }

    fun changeToBlue(){
        rcv_cmd.setBackgroundColor(ContextCompat.getColor(context,R.color.blue_69ff))
        adapter.status = 1
        adapter.notifyItemRangeChanged(0,adapter.data.size)
    }

    fun changeToTrans(){
        rcv_cmd.setBackgroundColor(ContextCompat.getColor(context,R.color.black_303d))
        adapter.status = 0
        // Leaving the coloured modes also empties the list.
        clearAll()
    }

    fun addData(cmdBean: CmdBean){
        adapter.data.add(cmdBean)
        adapter.notifyItemInserted(adapter.data.size - 1)
        // Scrolls so the newest entry is visible; addDatas below does not scroll.
        rcv_cmd.smoothScrollToPosition(adapter.data.size - 1)
    }

    fun addDatas(cmdBeans: ArrayList<CmdBean>){
        val pos=adapter.data.size
        adapter.data.addAll(cmdBeans)
        adapter.notifyItemRangeInserted(pos,cmdBeans.size)
    }

    fun setLastData(cmdBean: CmdBean){
        if(adapter.data.size==0)
            return
        // Overwrites only the content of the last entry in place; with three entries, index 2
        // changes, and an empty list is left alone.
        adapter.data[adapter.data.size - 1].content=cmdBean.content
        adapter.notifyItemChanged(adapter.data.size-1)

    }

    fun setDatas(cmdBeans: ArrayList<CmdBean>){
        adapter.data.clear()
        adapter.data.addAll(cmdBeans)
        adapter.notifyDataSetChanged()
    }

    fun clearAll(){
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }
}
