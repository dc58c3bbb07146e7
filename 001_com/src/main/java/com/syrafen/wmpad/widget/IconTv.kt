/*
 * Builds a centred vertical LinearLayout that holds an icon and a text view from a merged layout.
 * It reads the text, icon, text size and text top margin from the IconTv XML attributes. Two
 * setters change the icon and text afterwards.
 */
package com.syrafen.wmpad.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syrafen.wmpad.R

/**
 * 带有图标的textview
 * */
class IconTv:LinearLayout{

    @JvmOverloads
    constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr:Int=0,defStyleRes:Int=0):super(context,attrs,defStyleAttr,defStyleRes){

        LayoutInflater.from(context).inflate(R.layout.merge_icontv,this,true)
        gravity=Gravity.CENTER
        orientation= VERTICAL
        setBackgroundResource(R.drawable.sel_gray485c_redc23)

        // Only attrs is read here, and unset attributes fall back to the defaults below. The top
        // margin default of 4 is raw pixels, since getDimensionPixelOffset takes its default in
        // pixels.
        val ta=context.obtainStyledAttributes(attrs, R.styleable.IconTv)
        //上边距
        val marginTop=ta.getDimensionPixelOffset(R.styleable.IconTv_lunar_margintop,4)
        //字体大小
        val textsize=ta.getDimension(R.styleable.IconTv_icontv_textsize,-1f)
        //设置了字体大小才修改
        if(textsize!=-1f)
            // -1f marks an unset size. A set size is already in pixels, so COMPLEX_UNIT_PX keeps
            // it from being scaled again.
            findViewById<TextView>(R.id.tv_icontv).setTextSize(TypedValue.COMPLEX_UNIT_PX,textsize)
        (findViewById<TextView>(R.id.tv_icontv).layoutParams as ViewGroup.MarginLayoutParams).topMargin=marginTop
        //文字
        findViewById<TextView>(R.id.tv_icontv).text=ta.getString(R.styleable.IconTv_icontv_content)
        //图标
        findViewById<ImageView>(R.id.iv_icontv).setImageResource(ta.getResourceId(R.styleable.IconTv_icontv_imgSrc,R.mipmap.circuit_board_img_control_output_light01))
        // Must come after every read from ta, since the TypedArray is returned for reuse.
        ta.recycle()
    }


    fun setImageResource(id:Int){
        findViewById<ImageView>(R.id.iv_icontv).setImageResource(id)
    }

    fun setText(content:String?){
        // A null argument keeps the current text instead of clearing it.
        content?.let { findViewById<TextView>(R.id.tv_icontv).text=content }
    }

}
