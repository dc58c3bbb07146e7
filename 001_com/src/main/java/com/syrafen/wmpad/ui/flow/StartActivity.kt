/*
 * Shows a start screen and drives a plugin delegate that it gets from the injected
 * SerialDexManager under service_key and GE_MAP_KEY. When the screen is created, the delegate is
 * initialised with an empty map and then opened. Leaving through the back icon or the back key
 * passes the same key to closeDexDelegate. The ready button finishes the screen and opens
 * ManualActivity.
 */
package com.syrafen.wmpad.ui.flow

import android.content.Intent
import android.os.Bundle
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.base.BaseActivity
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.databinding.ActivityStartBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {

    /**
     * layout
     */
    private val mBinding by lazy {
        ActivityStartBinding.inflate(layoutInflater)
    }

    /**
     *  注入插件管理实现类
     */
    @Inject
    lateinit var serialDexManager: SerialDexManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.tvReady.setOnClickListener {
            finish()
            // finish runs first, so this screen leaves the back stack and back from ManualActivity
            // does not return here; closeDexDelegate is not called on this path.
            startActivity(Intent(this, ManualActivity::class.java))
        }
        mBinding.title.ivBack.setOnClickListener {
            finish()
            closeDexDelegate(GE_MAP_KEY, serialDexManager)
        }
        // The delegate is looked up once for init and again for open. If provideDexImpl returns
        // null, the safe call skips that step without any error.
        serialDexManager.provideDexImpl(
            service_key,
            GE_MAP_KEY
        )?.init(HashMap<String, String>())
        serialDexManager.provideDexImpl(
            service_key,
            GE_MAP_KEY
        )?.open()
    }

    private fun startObserve() {

    }


    companion object {
        val GE_MAP_KEY = "ge_map_key"
    }

    /**
     * Closes the delegate under the same key before the default handling finishes the activity.
     */
    override fun onBackPressed() {
        closeDexDelegate(GE_MAP_KEY, serialDexManager)
        super.onBackPressed()
    }
}
