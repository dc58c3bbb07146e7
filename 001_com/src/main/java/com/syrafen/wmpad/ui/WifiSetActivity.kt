/*
 * Screen that picks a Wi-Fi network and password to keep. WifiVM owns the network list; the
 * spinner's adapter wraps that same list instance, so a reload needs only notifyDataSetChanged.
 * Saving writes both values through the view model and closes the screen.
 */
package com.syrafen.wmpad.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.syrafen.wmpad.adapter.WifiSpinnerAdapter
import com.syrafen.wmpad.databinding.ActivityWifiSetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WifiSetActivity : Hilt_WifiSetActivity() {

    private val mBinding by lazy {
        ActivityWifiSetBinding.inflate(layoutInflater)
    }

    private val vm: WifiVM by viewModels()

    /**
     * Holds the view model's list instance, so notifyDataSetChanged shows a reload.
     */
    private val adapter by lazy { WifiSpinnerAdapter(this, vm.wifiListLiveData.value!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.ivBackWifiset.setOnClickListener { finish() }
        mBinding.spinnerWifiset.adapter = adapter
        // An empty field is shown when no password has been stored yet.
        mBinding.etWifipwdWifiset.setText(vm.getSavedPwd() ?: "")
        mBinding.tvSaveWifiset.setOnClickListener {
            // selectedItem is null when the scan found nothing and no network is saved, so a null
            // ssid may be stored.
            vm.save(
                mBinding.spinnerWifiset.selectedItem as String?,
                mBinding.etWifipwdWifiset.text.toString()
            )
            finish()
        }
    }

    private fun startObserve() {
        vm.wifiListLiveData.observe(this) {
            adapter.notifyDataSetChanged()
            // The saved network is shown as the selection again.
            val saved = it.indexOf(vm.getSavedSsid())
            // loadWifi adds the saved SSID first, so when one is saved it sits at index 0; if none
            // is saved, indexOf(null) is -1 and the selection is left alone.
            if (saved >= 0) mBinding.spinnerWifiset.setSelection(saved)
        }
        // Called after observe, so the loaded list reaches the registered observer.
        vm.loadWifi()
    }

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, WifiSetActivity::class.java))
        }
    }
}
