/*
 * Shows DTU messages in a list and recolours the list according to status events from KaHeDtuVM.
 * onCreate inflates the binding, wires the back icon, starts the serial link and then subscribes
 * to message, status and loading streams. The back icon and the system back action both call
 * closeBuz, so leaving by either path shuts the work down.
 */
package com.syrafen.wmpad.ui.kaheflow

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.syrafen.wmpad.app.DtuUiStatus
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityKaHeDtuBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * <pre>
 *     desc   : KaHe DTU
 * </pre>
 */
@AndroidEntryPoint
class KaHeDtuActivity : Hilt_KaHeDtuActivity() {

    companion object {
        val KAHE_MAP_KEY = "kahe_map_key"
    }

    private val mBinding: ActivityKaHeDtuBinding by lazy {
        ActivityKaHeDtuBinding.inflate(layoutInflater)
    }
    private val vm by viewModels<KaHeDtuVM>()
    private val img by lazy {
        mBinding.iv3Dtu
    }
    private val tv by lazy {
        mBinding.tv3Dtu
    }
    private val cmd by lazy {
        mBinding.rcvDtu3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.ivBackDtu.setOnClickListener {
            vm.closeBuz()
            finish()
        }
        // Called on every onCreate, so recreating the activity starts the serial link again.
        vm.startSerial()
    }

    private fun startObserve() {
        vm.msgBean.observe(this, EventObserver {
            cmd.addData(it)
        })

        vm.statusBean.observe(this, EventObserver {
            changeUI(it)
        })

        vm.loadingLiveData.observe(this, EventObserver {
            // true shows the loading dialog and false dismisses it.
            if (it) showDialog() else dismissDialog()
        })
    }

    /**
     * Red, blue and clear each hide the DTU icon and its text before recolouring the list. Any
     * other status leaves the UI unchanged.
     */
    private fun changeUI(colorStatus: DtuUiStatus) {
        when (colorStatus) {
            DtuUiStatus.RED -> {
                hideDtuIcon(true)
                cmd.changeToRed()
            }

            DtuUiStatus.BLUE -> {
                hideDtuIcon(true)
                cmd.changeToBlue()
            }

            DtuUiStatus.CLEAR -> {
                hideDtuIcon(true)
                cmd.changeToTrans()
            }
            else -> {}
        }
    }

    private fun hideDtuIcon(isHide: Boolean) {
        if (isHide) {
            img.visibility = View.GONE
            tv.visibility = View.GONE
        } else {
            img.visibility = View.VISIBLE
            tv.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so closeBuz still executes while the activity finishes.
        vm.closeBuz()
    }
}
