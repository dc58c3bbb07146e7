/*
 * Runs a manual check screen backed by ItManualVM, with a three-column grid of selectable items
 * that the user submits. On start it asks the view model to check base info, then runs a screen
 * test. The screen test swaps the image and hint after 500 ms and calls testLed. View-model
 * LiveData drive the loading dialog, closing on a failed base check, switching between the gp1 and
 * gp2 groups, and moving on to ItInfoActivity or ItResultActivity.
 */
package com.syrafen.wmpad.ui.intelligenttooling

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
class ItManualActivity : Hilt_ItManualActivity() {
    private val mBinding by lazy { ActivityManualBinding.inflate(layoutInflater) }
    /**
     * The adapter reads manualDatas.value with !!, so that list must already be set when initView
     * first touches the adapter in onCreate.
     */
    private val adapter by lazy { ManualAdapter(vm.manualDatas.value!!) }
    private val vm: ItManualVM by viewModels()
    /**
     * Uses the main looper so the delayed screen-test step can touch views; onDestroy clears it.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        // 提交
        mBinding.next.setOnClickListener {
            // Both the chosen and the unchosen values are sent together.
            vm.submitResult(adapter.getSelectedValue(), adapter.getUnSelectedValue())
        }

        // 标题栏
        mBinding.title.ivBack.setOnClickListener {
            finish()
            vm.closeBuz()
        }

        // 列表
        mBinding.rcv.adapter = adapter
        mBinding.rcv.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mBinding.rcv.addItemDecoration(GridSpaceItemDecoration(this, R.dimen.dp_32))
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
        // check base info
        vm.check_base()
        // True shows the loading dialog and false dismisses it.
        vm.loadingLiveData.observe(this, EventObserver {
            if (it) showDialog() else dismissDialog()
        })

        // base check failed
        vm.baseCheckEvent.observe(this, EventObserver {
            // Only a false check closes the screen; true is ignored.
            if (!it) {
                vm.closeBuz()
                finish()
                toastUtils.show("无法获取imei，请重新尝试")
            }
        })

        // result event
        vm.resultLiveData.observe(this) {
            // Finishes before starting the next screen, so this one is gone from the back stack on
            // either branch.
            finish()
            val intent = Intent()
            // A pair (true, x) opens ItInfoActivity with no extras. A pair (false, 7) opens
            // ItResultActivity with RESULT_KEY=false and ID_KEY=7.
            if (it.first) {
                intent.setClass(this, ItInfoActivity::class.java)
                startActivity(intent)
            } else {
                intent.putExtra(ItResultActivity.RESULT_KEY, it.first)
                intent.putExtra(
                    ItResultActivity.ID_KEY, it.second
                )
                intent.setClass(this, ItResultActivity::class.java)
                startActivity(intent)
            }

        }

        // screentest result
        vm.screentestLiveData.observe(this) {
            if (!it) {
                mBinding.gp1.visibility = View.VISIBLE
                mBinding.gp2.visibility = View.GONE
            } else {
                mBinding.gp1.visibility = View.GONE
                mBinding.gp2.visibility = View.VISIBLE
            }
        }

        // Starting at false shows gp1 and hides gp2 until the view model reports true.
        vm.screentestLiveData.value = false
        screenTest()
    }

    private fun screenTest() {
        mBinding.iv.setImageResource(R.mipmap.circuit_board_img_display_test)
        mBinding.tvHint.text = getString(R.string.ge_screentest_hint)
        handler.postDelayed({
            Glide.with(this)
                .load(R.mipmap.circuit_board_img_display_testing)
                .into(mBinding.iv)
            mBinding.tvHint.text = getString(R.string.ge_screentesting)
            // The LED test starts only after the testing image and hint are shown.
            vm.testLed()
        }, 500)
    }
}
