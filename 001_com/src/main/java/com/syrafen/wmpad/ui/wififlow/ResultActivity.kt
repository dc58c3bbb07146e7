/*
 * Shows the outcome of the manual check as a success or a failure view group, chosen by the
 * RESULT_KEY boolean extra. Both the toolbar back arrow and the system back button finish the
 * screen and close the serial dex delegate under WIFI_MAP_KEY. The "next" buttons reopen
 * ManualActivity without closing it. The fail-detail link forwards this screen's ID_KEY extra to
 * FailDetailActivity.
 */
package com.syrafen.wmpad.ui.wififlow

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.databinding.ActivityResultBinding
import com.syrafen.wmpad.ui.wififlow.StartActivity.Companion.WIFI_MAP_KEY
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResultActivity : Hilt_ResultActivity() {
    private val mBinding: ActivityResultBinding by lazy {
        ActivityResultBinding.inflate(
            layoutInflater
        )
    }

    @Inject
    lateinit var serialDexManager: SerialDexManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        // A missing extra defaults to false, so the failure group is shown.
        groupShow(intent.getBooleanExtra(RESULT_KEY, false))
        mBinding.title.ivBack.setOnClickListener {
            finish()
            closeDexDelegate(WIFI_MAP_KEY, serialDexManager)
        }
        // Unlike back, these buttons leave the dex delegate open.
        arrayOf(mBinding.tvNext, mBinding.tvNext2).forEach {
            it.setOnClickListener {
                finish()
                startActivity(Intent(this, ManualActivity::class.java))
            }
        }
        mBinding.tvFaildetail.setOnClickListener {
            val detailIntent = Intent()
            // Forwards the string under FailDetailActivity's own key; if this intent has no ID_KEY
            // extra, null is forwarded.
            detailIntent.putExtra(FailDetailActivity.ID_KEY, intent.getStringExtra(ID_KEY))
            detailIntent.setClass(this, FailDetailActivity::class.java)
            startActivity(detailIntent)
        }
    }

    companion object {
        val RESULT_KEY = "result_key"
        val ID_KEY = "id_key"
    }

    /**
     * Exactly one of the two groups is visible after this call.
     */
    private fun groupShow(isSuccess: Boolean) {
        if (isSuccess) {
            mBinding.gpSuccess.visibility = View.VISIBLE
            mBinding.gpFail.visibility = View.GONE
        } else {
            mBinding.gpSuccess.visibility = View.GONE
            mBinding.gpFail.visibility = View.VISIBLE
        }
    }

    private fun startObserve() {

    }

    /**
     * Mirrors the toolbar back arrow so that leaving either way closes the delegate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeDexDelegate(WIFI_MAP_KEY, serialDexManager)
    }
}
