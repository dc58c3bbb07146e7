/*
 * Application entry point that sets up logging, Hawk storage and BLE once per process and
 * publishes itself as a static instance.
 */
package com.syrafen.wmpad.app

import com.clj.fastble.BleManager
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import dagger.hilt.android.HiltAndroidApp

import kotlin.properties.Delegates

@HiltAndroidApp
class MApp : Hilt_MApp() {
    companion object {
        @JvmStatic
        var app: MApp by Delegates.notNull()

        /**
         * Runs when the companion is first initialised, before any activity runs, so every
         * SmartRefreshLayout picks up these default header and footer creators.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)               //全局设置主题颜色
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                //指定为经典Footer
                ClassicsFooter(context).setDrawableSize(20F)
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        Logger.addLogAdapter(AndroidLogAdapter())
        // Hawk must be initialised before any Hawk read or write elsewhere in the app.
        Hawk.init(this).build()
        BleManager.getInstance().init(this)
        app = this
    }
}
