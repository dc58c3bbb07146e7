/*
 * Shows the outcome of a tooling run and lets the user continue from it. A boolean intent extra
 * chooses between the success and failure view groups. The passthrough delegate is looked up
 * lazily from the injected SerialDexManager under ItStartActivity.ITOOL_MAP_KEY. Continuing sends
 * a "buz_start" command through the delegate and opens the manual or info screen, depending on the
 * shared task's man list. Backing out closes the delegate with closeDexDelegate.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.app.task
import com.syrafen.wmpad.buz.dex.IDexDelegate
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.databinding.ActivityResultBinding
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint
class ItResultActivity : Hilt_ItResultActivity(){
    @Inject
    lateinit var serialDexManager: SerialDexManager
    /**
     * This is resolved on first use, once Hilt has injected serialDexManager. It can be null, in
     * which case setData is skipped.
     */
    private val dexDelegate: IDexDelegate? by lazy { serialDexManager.provideDexImpl(service_key,ItStartActivity.ITOOL_MAP_KEY) }

    private val mBinding: ActivityResultBinding by lazy {
        ActivityResultBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        // A missing extra defaults to false, so the failure group is shown.
        groupShow(intent.getBooleanExtra(RESULT_KEY,false))
        mBinding.title.ivBack.setOnClickListener {
            finish()
            closeDexDelegate(ItStartActivity.ITOOL_MAP_KEY,serialDexManager)
        }
        // Both buttons share one handler. A null task, null man list or empty list leads to
        // ItInfoActivity, while a man list of size 2 leads to ItManualActivity.
        listOf(mBinding.tvNext,mBinding.tvNext2).forEach { it.setOnClickListener {
            finish()
            if((task?.taskAutoProp?.man?.size ?: 0) >0)
                startActivity(Intent(this, ItManualActivity::class.java))
            else{
                startActivity(Intent(this,ItInfoActivity::class.java))
            }
            // This serialises to {"cmd":"buz_start"}.
            val sendData = JSONObject().put("cmd","buz_start")
            dexDelegate?.setData(sendData.toString())
        } }

        mBinding.tvFaildetail.setOnClickListener {
            val detailIntent = Intent()
            // This forwards this screen's ID_KEY extra under the detail screen's key, and passes
            // null if the caller never set it.
            detailIntent.putExtra(ItFailDetailActivity.ID_KEY,intent.getStringExtra(ID_KEY))
            detailIntent.setClass(this,ItFailDetailActivity::class.java)
            startActivity(detailIntent)
        }

    }

    private fun groupShow(isSuccess:Boolean){
        if(isSuccess){
            mBinding.gpSuccess.visibility = View.VISIBLE
            mBinding.gpFail.visibility = View.GONE
        }else{
            mBinding.gpSuccess.visibility = View.GONE
            mBinding.gpFail.visibility = View.VISIBLE
        }
    }


    private fun startObserve() {

    }

    /**
     * The delegate is closed after the system back, as the title back button does. The Next path
     * leaves it open.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeDexDelegate(ItStartActivity.ITOOL_MAP_KEY,serialDexManager)
    }

    companion object{
        val RESULT_KEY = "result_key"
        val ID_KEY = "id_key"
    }
}
