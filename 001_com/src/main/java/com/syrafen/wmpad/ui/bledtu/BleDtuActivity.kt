/*
 * Shows four DTU channels, each with an icon, a label and a CmdView log, all driven by BleDtuVM.
 * On creation it turns Bluetooth on if it is off, wires the back icon and asks the view model to
 * start serial work, then observes three LiveData streams through EventObserver. Messages are
 * appended to one channel's CmdView, and status events recolour it. Both exit paths call closeBuz.
 */
package com.syrafen.wmpad.ui.bledtu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.clj.fastble.BleManager
import com.syrafen.wmpad.app.DtuUiStatus
import com.syrafen.wmpad.base.BaseActivity
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityBleDtuBinding
import com.syrafen.wmpad.widget.CmdView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BleDtuActivity : Hilt_BleDtuActivity() {
    private val mBinding by lazy { ActivityBleDtuBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        if (!BleManager.getInstance().isBlueEnable) {
            BleManager.getInstance().enableBluetooth()
        }
        initView()
        startObserve()
    }

    private fun initView(){
        // The plug-in is closed before finish so its ports stop even when the activity is leaving.
        mBinding.ivBackDtu.setOnClickListener {
            vm.closeBuz()
            finish()
        }
        vm.startSerial()
    }

    private fun startObserve(){

        vm.msgBean.observe(this, EventObserver {
            // it.second picks the channel, so only 0 to 3 are valid; a pair whose second is 2
            // appends its first to rcvDtu2.
            cmd[it.second].addData(it.first)
        })

        vm.statusBean.observe(this, EventObserver {
            changeUI(it)
        })

        vm.loadingLiveData.observe(this,EventObserver{
            if (it) showDialog() else dismissDialog()
        })
    }


    /**
     * iv, tv and cmd share one order, so one index picks the icon, label and CmdView of the same
     * channel.
     */
    private val iv: Array<ImageView> by lazy {
        arrayOf(
            mBinding.iv0Dtu,
            mBinding.iv1Dtu,
            mBinding.iv2Dtu,
            mBinding.iv3Dtu
        )
    }

    private val tv: Array<TextView> by lazy {
        arrayOf(
            mBinding.tv0Dtu,
            mBinding.tv1Dtu,
            mBinding.tv2Dtu,
            mBinding.tv3Dtu
        )
    }

    private val cmd: Array<CmdView> by lazy {
        arrayOf(
            mBinding.rcvDtu0,
            mBinding.rcvDtu1,
            mBinding.rcvDtu2,
            mBinding.rcvDtu3
        )
    }

    private fun changeUI(colorStatus:Pair<DtuUiStatus,Int>){
        // Each listed status hides the channel's icon and label before recolouring it; any other
        // status leaves the channel unchanged.
        when(colorStatus.first){
            DtuUiStatus.RED -> {

                hideDtuIcon(true,colorStatus.second)
                cmd[colorStatus.second].changeToRed()
            }

            DtuUiStatus.BLUE -> {
                hideDtuIcon(true,colorStatus.second)
                cmd[colorStatus.second].changeToBlue()
            }

            DtuUiStatus.CLEAR -> {

                hideDtuIcon(true,colorStatus.second)
                cmd[colorStatus.second].changeToTrans()
            }

            else -> {}
        }
    }

    //控制dtu图标的隐藏
    private fun hideDtuIcon(isHide: Boolean, pos: Int) {
        // changeUI only ever passes true, so icons are only hidden here.
        if (isHide){
            iv[pos].visibility = View.GONE
            tv[pos].visibility = View.GONE
        }
        else {
            iv[pos].visibility = View.VISIBLE
            tv[pos].visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super normally finishes the activity, so the plug-in is closed on the way out, as with
        // the back icon.
        vm.closeBuz()
    }

    /**
     * The delegate creates the view model on first access, which happens in initView during
     * onCreate.
     */
    private val vm by viewModels<BleDtuVM>()

    companion object{
        const val BLE_MAP_KEY = "ble_map_key"
    }
}
