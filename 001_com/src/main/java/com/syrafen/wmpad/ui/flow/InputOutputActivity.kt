/*
 * Shows two three-column grids whose adapters are built lazily from the view model's current
 * output and input lists. onCreate sets the layout, wires the clicks and grids, then hands the
 * IMEI_KEY extra to the view model and starts testInput. Input events update the input grid's
 * on/off state, and loading events toggle a dialog. A result closes this screen and opens
 * ResultActivity.
 */
package com.syrafen.wmpad.ui.flow

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

    private val mBinding: ActivityInputOutputBinding by lazy {
        ActivityInputOutputBinding.inflate(layoutInflater)
    }

    private val vm: InputOutputVM by viewModels()

    private val outputAdapter by lazy {
        // The list must already hold a value when the grid is first bound, or the non-null
        // assertion throws.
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
            vm.closeBuz()
        }
        mBinding.tvFinish.setOnClickListener {
            // Sends both adapters' selected and unselected values to the view model, outputs first
            // and then inputs.
            vm.submitResult(
                outputAdapter.getSelectedValue(),
                outputAdapter.getUnSelectedValue(),
                inputAdapter.getSelectedValue(),
                inputAdapter.getUnSelectedValue(),
            )
        }
        mBinding.rcv1.apply {
            adapter = outputAdapter
            // Both grids use three columns, vertical scrolling and the same spacing decoration.
            layoutManager = GridLayoutManager(this@InputOutputActivity, 3, RecyclerView.VERTICAL, false)
            addItemDecoration(GridSpaceItemDecoration(this@InputOutputActivity, R.dimen.dp_24))
        }
        mBinding.rcv2.apply {
            adapter = inputAdapter
            layoutManager = GridLayoutManager(this@InputOutputActivity, 3, RecyclerView.VERTICAL, false)
            addItemDecoration(GridSpaceItemDecoration(this@InputOutputActivity, R.dimen.dp_24))
        }
    }

    private fun startObserve() {
        // A missing extra becomes an empty string, so imei is never null.
        vm.imei = intent.getStringExtra(IMEI_KEY) ?: ""
        vm.testInput()

        vm.inputEvent.observe(this, EventObserver {
            inputAdapter.setOnOffData(it.first, it.second, it.third)
        })
        vm.loadingLiveData.observe(this, EventObserver {
            if (it) showDialog() else dismissDialog()
        })
        vm.resultLiveData.observe(this, Observer {
            // Finishes this screen, then starts ResultActivity with the result's first value under
            // RESULT_KEY and its second under ID_KEY.
            finish()
            val intent = Intent()
            intent.putExtra(ResultActivity.RESULT_KEY, it.first)
            intent.putExtra(ResultActivity.ID_KEY, it.second)
            intent.setClass(this, ResultActivity::class.java)
            startActivity(intent)
        })
    }

    /**
     * Like the back arrow, the back key finishes the screen and then calls closeBuz.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        vm.closeBuz()
    }
}
