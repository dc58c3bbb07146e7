/*
 * Shows a title-less popup list of ListShowData rows, each with an icon and text. Tapping a row
 * reports its position to listShowDialogListener and closes the dialog. Callers fill data and may
 * set positionView before show, because onCreate reads positionView once to place the window and
 * the adapter reads data when it binds rows. The window is first centred at wrap-content size,
 * then moved to absolute coordinates when an anchor view is set.
 */
package com.syrafen.wmpad.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrafen.wmpad.R

class ListShowDialog :Dialog{

    /**
     * When set before the first show, the dialog is placed below this view instead of centred.
     */
    var positionView:View?=null

    val data=ArrayList<ListShowData>()

    private var adapter:BottomListAdapter?=null
    /**
     * Status bar height in pixels from the platform's dimen resource, subtracted from the anchor's
     * y below.
     */
    private val statusBarHeight:Int by lazy {
        val resourceId=context.resources.getIdentifier("status_bar_height","dimen","android")
        context.resources.getDimensionPixelSize(resourceId)
    }
    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId :Int) : super(context, themeResId)

    constructor(context: Context, cancelable :Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, because the platform requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(getDialogLayout())
        val lp=window!!.attributes
        // A ColorDrawable with no colour is transparent, so only the layout's own background
        // shows.
        window!!.setBackgroundDrawable(ColorDrawable())
        lp.dimAmount=modifyDimAmount()
        lp.width=WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity= Gravity.CENTER
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes=lp

        //单独处理dialog的内容
        val rcv_listshow=findViewById<RecyclerView>(R.id.rcv_listshow)
        rcv_listshow.layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        adapter= BottomListAdapter()
        rcv_listshow.adapter=adapter

        val view=positionView
        view?.let {
            val screen=IntArray(2)
            view.getLocationInWindow(screen)
            // The window starts 100 dp to the left of the view and just below it. For example, a
            // view at (300, 200) with height 50, a 24 px status bar and dp_100 at 100 px gives x =
            // 200 and y = 226.
            lp.x=(screen[0]-view.context.resources.getDimension(R.dimen.dp_100)).toInt()
            lp.y=screen[1]+view.height-statusBarHeight
            // TOP|LEFT makes x and y offsets from the top-left corner, not from the centre.
            lp.gravity=Gravity.TOP or Gravity.LEFT
            window!!.attributes=lp
        }


    }

    override fun show() {
        super.show()
    }

    protected open fun modifyDimAmount() :Float{
        return 0.3f
    }

    protected open fun getDialogLayout() : Int {
        return R.layout.dialog_listshow
    }

    protected open fun getAdapterLayout():Int{
        return R.layout.adapter_listshow
    }

    private inner class BottomListAdapter :RecyclerView.Adapter<BottomListViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomListViewHolder {
            val v=LayoutInflater.from(parent.context).inflate(getAdapterLayout(),parent,false)
            return BottomListViewHolder(v)
        }

        override fun onBindViewHolder(holder: BottomListViewHolder, position: Int) {
            holder.tv.text=data[position].content
            holder.img.setImageResource(data[position].img)
            holder.ll.setOnClickListener {
                // Passes the position captured at bind time, then closes the dialog whether or not
                // a listener is set.
                listShowDialogListener?.clicked(position)
                dismiss()
            }

        }

        override fun getItemCount(): Int {
            // The row count follows data directly; nothing here sends a notify call when data
            // changes.
            return data.size
        }

    }

    class BottomListViewHolder(itemView :View) : RecyclerView.ViewHolder(itemView){
        val tv: TextView =itemView.findViewById(R.id.tv_listshow_adapter)
        val ll: LinearLayout =itemView.findViewById(R.id.ll_item_listshow_adapter)
        val img: ImageView =itemView.findViewById(R.id.iv_listshow_adapter)
    }

    class ListShowData(var content:String,var img:Int)


    var listShowDialogListener : ListShowDialogListener ?= null

    interface ListShowDialogListener{
        fun clicked(pos:Int)
    }

}
