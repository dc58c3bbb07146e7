/*
 * Spaces RecyclerView rows with a gap read once from a dimension resource.
 */
package com.syrafen.wmpad.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of dpRes between the rows of a vertical list; the first row gets none above it.
 */
class SpaceItemDecoration(private val context: Context, private val dpRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels for the current density: 8dp at density 2 gives 16f, which
     * getItemOffsets truncates to 16 px.
     */
    private val dpValue = context.resources.getDimension(dpRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1, a removed row) both fail this test and keep a zero
        // offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = dpValue.toInt()
        }
    }
}
