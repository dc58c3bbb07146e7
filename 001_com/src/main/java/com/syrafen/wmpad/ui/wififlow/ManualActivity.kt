/*
 * Shows a three-column grid of choices from the view model and sends the ticked and unticked
 * values to it when the next button is pressed. On start it shows a still image, and after 500 ms
 * swaps in a second image and hint and calls the view model's testLed. It watches the view model's
 * LiveData: the loading events show or hide a dialog, a true screen-test value presses next by
 * itself, and the result closes this screen and opens InfoActivity or ResultActivity.
 */
package com.syrafen.wmpad.ui.wififlow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syrafen.wmpad.R
import com.syrafen.wmpad.adapter.ManualAdapter
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityManualBinding
import com.syrafen.wmpad.widget.GridSpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManualActivity : Hilt_ManualActivity() {
    private val mBinding by lazy {
        ActivityManualBinding.inflate(layoutInflater)
    }

    /**
     * Built from the view model's current list the first time initView touches it, so manualDatas
     * must hold a value before onCreate gets there.
     */
    private val adapter by lazy {
        ManualAdapter(vm.manualDatas.value!!)
    }

    private val vm: ManualVM by viewModels()
    
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.next.setOnClickListener {
            // Both lists go to the view model, so it sees the ticked values and the left-out ones.
            vm.submitResult(adapter.getSelectedValue(), adapter.getUnSelectedValue())
        }
        mBinding.title.ivBack.setOnClickListener {
            finish()
            vm.closeBuz()
        }

        mBinding.rcv.adapter = adapter

        mBinding.rcv.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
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
        vm.loadingLiveData.observe(this, EventObserver { isLoading ->
            if (isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
        })

        vm.resultLiveData.observe(this) {
            // Finishing first takes this screen off the back stack, so back from the next screen
            // does not return here.
            finish()
            val intent = Intent()

            // A Pair(true, x) opens InfoActivity with only the imei; a Pair(false, x) opens
            // ResultActivity with false and x.
            if (it.first) {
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

        vm.screentestLiveData.observe(this) {
            // False shows gp1 and hides gp2; true runs the next button's listener, submitting just
            // as a tap would.
            if (!it) {
                mBinding.gp1.visibility = View.VISIBLE
                mBinding.gp2.visibility = View.GONE
            } else {
                mBinding.next.performClick()
            }
        }

        // Set after the observers are attached, so false reaches them once the screen starts and
        // gp1 appears before the timed step.
        vm.screentestLiveData.value = false

        screenTest()
    }

    private fun screenTest() {
        mBinding.iv.setImageResource(R.mipmap.circuit_board_img_display_test)
        mBinding.tvHint.text = getString(R.string.wifi_set_hint)
        // The main-looper handler runs this on the UI thread, and onDestroy removes it if the
        // screen closes within the 500 ms.
        handler.postDelayed({
                Glide.with(this@ManualActivity)
                    .load(R.mipmap.circuit_board_img_display_testing)
                    .into(mBinding.iv)
                mBinding.tvHint.text = getString(R.string.wifi_setting)
                
                vm.testLed()
        }, 500)
    }
}
