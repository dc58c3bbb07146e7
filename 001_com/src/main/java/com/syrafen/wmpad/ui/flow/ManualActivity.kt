/*
 * Runs a manual check screen: a three-column grid of items the user marks, a screen test, and a
 * next button that submits the marked and unmarked values to the view model. The view model's live
 * data drives a loading dialog, which of two view groups is shown, and where the screen goes after
 * a submit. Both the back icon and system back finish the screen and call closeBuz.
 */
package com.syrafen.wmpad.ui.flow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.syrafen.wmpad.R
import com.syrafen.wmpad.adapter.ManualAdapter
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityManualBinding
import com.syrafen.wmpad.widget.GridSpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManualActivity : Hilt_ManualActivity() {
    private val mBinding by lazy { ActivityManualBinding.inflate(layoutInflater) }
    /**
     * Lazy, so the view model's manualDatas must already hold a value when initView first touches
     * the adapter, or the non-null assertion throws.
     */
    private val adapter by lazy { ManualAdapter(vm.manualDatas.value!!) }
    private val vm by viewModels<ManualVM>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        initView()

        startObserve()
    }

    private fun initView() {
        mBinding.next.setOnClickListener {
            // Both lists are read from the adapter at click time, so they reflect the user's
            // latest marks.
            vm.submitResult(adapter.getSelectedValue(), adapter.getUnSelectedValue())
        }

        mBinding.title.ivBack.setOnClickListener {
            finish()
            vm.closeBuz()
        }

        mBinding.rcv.apply {
            adapter = this@ManualActivity.adapter
            layoutManager = GridLayoutManager(this@ManualActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpaceItemDecoration(this@ManualActivity, R.dimen.dp_32))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        vm.closeBuz()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The screen test posted by screenTest must not run on a closed screen.
        handler.removeCallbacksAndMessages(null)
    }

    private fun startObserve() {
        vm.loadingLiveData.observe(this, EventObserver {
            if (it) {
                showDialog()
            } else {
                dismissDialog()
            }
        })

        // A true first value opens InfoActivity with the view model's imei; otherwise
        // ResultActivity gets the flag and the second value as an id. This screen finishes first,
        // so it is not left on the back stack.
        vm.resultLiveData.observe(this) {
            finish()
            val intent = Intent()
            if (it.first) {      // 手动操作通过
                intent.putExtra(InfoActivity.IMEI_KEY, vm.imei)
                intent.setClass(this, InfoActivity::class.java)
                startActivity(intent)
            } else {
                intent.putExtra(ResultActivity.RESULT_KEY, it.first)
                intent.putExtra(ResultActivity.ID_KEY, it.second)
                intent.setClass(this, ResultActivity::class.java)
                startActivity(intent)
            }
        }

        // True shows gp2 and hides gp1; false or null does the reverse.
        vm.screentestLiveData.observe(this) {
            if (it == true) {
                mBinding.gp1.visibility = View.GONE
                mBinding.gp2.visibility = View.VISIBLE
            } else {
                mBinding.gp1.visibility = View.VISIBLE
                mBinding.gp2.visibility = View.GONE
            }
        }

        // Seeding false makes gp1 the visible group before the screen test starts.
        vm.screentestLiveData.value = false
        screenTest()
    }

    private fun screenTest() {
        mBinding.iv.setImageResource(R.mipmap.circuit_board_img_display_test)
        mBinding.tvHint.text = getString(R.string.ge_screentest_hint)
        // After 500 ms the image is swapped through Glide and the hint text changes, then the view
        // model starts the LED test.
        handler.postDelayed({
            Glide.with(this).load(R.mipmap.circuit_board_img_display_testing).into(mBinding.iv)
            mBinding.tvHint.text = getString(R.string.ge_screentesting)
            vm.testLed()
        },500)
    }
}
