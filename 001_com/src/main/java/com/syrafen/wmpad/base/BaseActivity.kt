package com.syrafen.wmpad.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.syrafen.wmpad.R
import com.syrafen.wmpad.utils.ToastUtils
import com.syrafen.wmpad.widget.LoadingDialog
import javax.inject.Inject

/**
 * Base of every screen: injected toastUtils, the loading dialog and the status bar colour.
 * Injection comes from each screen's Hilt_ base.
 */
open class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var toastUtils: ToastUtils

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needSetStatusBarColor()) {
            ImmersionBar.with(this).statusBarColor(R.color.black_303d).init()
        }
    }

    /**
     * false: the screen sets up the status bar itself.
     */
    open fun needSetStatusBarColor(): Boolean = true

    fun showDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (!isFinishing) {
            loadingDialog?.show()
        }
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
    }
}
