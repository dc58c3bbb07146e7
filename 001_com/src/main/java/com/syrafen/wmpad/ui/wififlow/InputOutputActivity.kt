/*
 * Shows two three-column grids, one for output items and one for input items, and runs an input
 * test for the device whose IMEI arrives as an intent extra. onCreate inflates the binding, wires
 * both adapters in initView, then startObserve hands the IMEI to the view model and starts the
 * test. View-model events update the input grid's on/off state and show or hide a loading dialog.
 * The result opens ResultActivity, and every exit path calls closeBuz.
 */
package com.syrafen.wmpad.ui.wififlow

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syrafen.wmpad.R
import com.syrafen.wmpad.adapter.InputAdapter
import com.syrafen.wmpad.adapter.OutputAdapter
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityInputOutputBinding
import com.syrafen.wmpad.widget.GridSpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InputOutputActivity : Hilt_InputOutputActivity() {

    companion object {
        val IMEI_KEY = "imei_key"
    }

    private val mBinding by lazy {
        ActivityInputOutputBinding.inflate(layoutInflater)
    }

    private val vm by viewModels<InputOutputVM>()

    /**
     * Built lazily from the view model's current list, so `!!` requires outputDatas to already
     * hold a value when initView first reads outputAdapter.
     */
    private val outputAdapter by lazy {
        OutputAdapter(vm.outputDatas.value!!)
    }

    private val inputAdapter by lazy {
        InputAdapter(vm.inputDatas.value!!)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        initView()

        startObserve()
    }

    private fun initView() {
        mBinding.title.ivBack.setOnClickListener {
            finish()
            // Leaving through the title's back button ends the session with closeBuz, the same as
            // onBackPressed does.
            vm.closeBuz()
        }

        mBinding.tvFinish.setOnClickListener {
            // Sends the selected and unselected values of both grids, with output before input.
            // The outcome comes back through resultLiveData.
            vm.submitResult(outputAdapter.getSelectedValue(), outputAdapter.getUnSelectedValue(),
                inputAdapter.getSelectedValue(), inputAdapter.getUnSelectedValue()
            )
        }

        mBinding.rcv1.run {
            adapter = outputAdapter

            layoutManager = GridLayoutManager(this@InputOutputActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpaceItemDecoration(this@InputOutputActivity, R.dimen.dp_24))

        }

        mBinding.rcv2.run {
            adapter = inputAdapter
            layoutManager = GridLayoutManager(this@InputOutputActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpaceItemDecoration(this@InputOutputActivity, R.dimen.dp_24))
        }
    }


    private fun startObserve() {
        // A missing extra falls back to an empty string. imei is assigned before testInput is
        // called.
        vm.imei = intent.getStringExtra(IMEI_KEY)?:""
        vm.testInput()

        vm.inputEvent.observe(this, EventObserver {
            // Each event carries a triple, and its three parts become setOnOffData's three
            // arguments.
            inputAdapter.setOnOffData(it.first, it.second, it.third)
        })

        vm.loadingLiveData.observe(this, EventObserver {
            if (it) {
                showDialog()
            } else {
                dismissDialog()
            }
        })

        // Observed directly rather than through EventObserver. The pair's first and second values
        // become ResultActivity's result and id extras.
        vm.resultLiveData.observe(this) {
            finish()
            val intent = Intent()
            intent.putExtra(ResultActivity.RESULT_KEY, it.first)
            intent.putExtra(ResultActivity.ID_KEY, it.second)

            intent.setClass(this, ResultActivity::class.java)
            startActivity(intent)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the session is closed on the system back path
        // too.
        vm.closeBuz()
    }

}
