/*
 * Shows the outcome of a submitted test and routes the user onward. The RESULT_KEY extra selects
 * the success or fail view group. Leaving through the title back button or the system back button
 * closes the serial delegate under StartActivity.GE_MAP_KEY. The two "next" buttons restart
 * ManualActivity without closing it. The fail-detail button forwards the ID_KEY extra to
 * FailDetailActivity.
 */
package com.syrafen.wmpad.ui.flow

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.base.BaseActivity
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.databinding.ActivityResultBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResultActivity :Hilt_ResultActivity(){
    companion object{val RESULT_KEY = "result_key";val ID_KEY = "id_key"}
    @Inject lateinit var serialDexManager: SerialDexManager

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
        // A missing extra defaults to false, so the fail view is shown.
        groupShow(intent.getBooleanExtra(RESULT_KEY,false))
        mBinding.title.ivBack.setOnClickListener {
            finish()
            closeDexDelegate(StartActivity.GE_MAP_KEY,serialDexManager)
        }
        // Both next buttons do the same thing: they finish this screen and open a new
        // ManualActivity.
        arrayOf(mBinding.tvNext,mBinding.tvNext2).forEach {
            it.setOnClickListener {
                finish()
                startActivity(Intent(this, ManualActivity::class.java))
            }
        }
        mBinding.tvFaildetail.setOnClickListener {
            val intent = Intent()
            // Passes along the id this screen received; it is null if the launching intent had
            // none.
            intent.putExtra(FailDetailActivity.ID_KEY,getIntent().getStringExtra(ID_KEY))
            intent.setClass(this,FailDetailActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Exactly one of the two groups is visible at any time.
     */
    private fun groupShow(isSuccess: Boolean) {
        if (isSuccess){
            mBinding.gpSuccess.visibility = View.VISIBLE
            mBinding.gpFail.visibility = View.GONE
        }else{
            mBinding.gpSuccess.visibility = View.GONE
            mBinding.gpFail.visibility = View.VISIBLE
        }
    }

    private fun startObserve() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Mirrors the title back button, so either way out releases the delegate.
        closeDexDelegate(StartActivity.GE_MAP_KEY,serialDexManager)
    }
}
