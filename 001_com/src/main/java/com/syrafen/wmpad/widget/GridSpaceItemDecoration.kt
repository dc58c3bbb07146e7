/*
 * Gives each grid cell its spacing. Outer edges get the full dimension, and each inner gap is
 * split between the two neighbours so that every gap has the same width.
 */
package com.syrafen.wmpad.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(private val context: Context, private val dpRes:Int,private val count:Int=3):RecyclerView.ItemDecoration() {

    private val dpValue=context.resources.getDimension(dpRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // This is the column in a grid of count columns: with three, position 4 gives column 1
        // (the middle one).
        val pos_type=pos%count
        //首排
        if(pos<count){
            outRect.top=dpValue.toInt()
        }else{
            outRect.top=dpValue.toInt()/2
        }

        // With 12 px and three columns, column 0 gets left 12 and right 6, column 1 gets 6 and 6,
        // and column 2 gets 6 and 12, so each inner gap is 6 + 6 = 12.
        when(pos_type){
            0->{
                outRect.left=dpValue.toInt()
                outRect.right=(dpValue/2).toInt()
            }
            in 1 until count-1->{
                outRect.left=(dpValue/2).toInt()
                outRect.right=(dpValue/2).toInt()
            }
            count-1->{
                outRect.left=(dpValue/2).toInt()
                outRect.right=(dpValue).toInt()
            }
        }

        outRect.bottom=(dpValue/2).toInt()

    }
}
