/*
 * Shows a title-less loading dialog with its own background that the user cannot close. Back
 * presses and outside touches are ignored, so code that shows it must also call dismiss.
 */
package com.syrafen.wmpad.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Window
import com.syrafen.wmpad.R

class LoadingDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawableResource(R.drawable.bg_loading)
        val lp=window?.attributes
        // A dim amount of zero leaves the screen behind the dialog unchanged.
        lp?.dimAmount=0.0f
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
