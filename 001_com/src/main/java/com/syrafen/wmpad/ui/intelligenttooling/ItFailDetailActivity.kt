/*
 * Shows the failure details for the id passed in the starting intent, in three sections (manual,
 * info, io) that share one merged layout. The view model gets the id, is observed, and is then
 * asked to load with getFailDetail. Its LiveData drives a loading dialog, error toasts, the header
 * text and the count for each section. Each adapter is built once from the list in its LiveData
 * and afterwards is only told notifyDataSetChanged.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.syrafen.wmpad.R
import com.syrafen.wmpad.adapter.FailAdapter
import com.syrafen.wmpad.base.BaseActivity
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityFailDetailBinding
import com.syrafen.wmpad.databinding.MergeInfoBinding
import com.syrafen.wmpad.databinding.MergeIoBinding
import com.syrafen.wmpad.databinding.MergeManualBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItFailDetailActivity : Hilt_ItFailDetailActivity() {

    /**
     * layout
     */
    private val mBinding by lazy { ActivityFailDetailBinding.inflate(layoutInflater) }

    /**
     * The merge bindings bind to the activity's own root, so they find views inside the already
     * inflated layout and do not inflate their own.
     */
    private val manualBinding by lazy { MergeManualBinding.bind(mBinding.root) }
    /**
     * value!! throws unless the view model already holds a non-null list when this lazy is first
     * read, which happens in initView before getFailDetail runs.
     */
    private val manualAdapter by lazy { FailAdapter(vm.manualListLD.value!!) }
    private val infoBinding by lazy { MergeInfoBinding.bind(mBinding.root) }
    private val infoAdapter by lazy { FailAdapter(vm.infoListLD.value!!) }
    private val ioBinding by lazy { MergeIoBinding.bind(mBinding.root) }
    private val ioAdapter by lazy { FailAdapter(vm.ioListLD.value!!) }

    /**
     * viewModel
     */
    private val vm: ItFailDetailVM by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.title.ivBack.setOnClickListener { finish() }
        mBinding.title.tvTitle.text = getString(R.string.fail_detail_name)

        manualBinding.rcvMan.adapter = manualAdapter

        infoBinding.rcvBase.adapter = infoAdapter

        ioBinding.rcvIo.adapter = ioAdapter
    }

    private fun startObserve() {
        // Set before getFailDetail at the end of this method; null when the intent has no ID_KEY
        // extra.
        vm.id =  intent.getStringExtra(ID_KEY) 
        // true shows the progress dialog and false dismisses it.
        vm.loadingLiveData.observe(this, EventObserver {
            if (it) {
                showDialog()
            }
            else {
                dismissDialog()
            }
        })
        vm.toastErrorLiveData.observe(this, EventObserver {
            toastUtils.show("$it")
        })
        vm.detailLiveData.observe(this) {
            mBinding.tv1.text = getString(R.string.imei_contain, "${it.imei}")
            // Each header line is written only when basePropList has a property with that code;
            // otherwise the view keeps its old text. Example: a list with only Gsm_Iccid sets tv3
            // and leaves tv2 unchanged.
            it.basePropList.firstOrNull { p -> p.code == "Gsm_Imsi" }?.let { prop ->
                mBinding.tv2.text = getString(R.string.imsi_contain, prop.reportValue)
            }
            it.basePropList.firstOrNull { p -> p.code == "Gsm_Iccid" }?.let { prop->
                mBinding.tv3.text = getString(R.string.iccid_contain, prop.reportValue)
            }
        }
        // The info section is child 1 of ll. A null or empty list hides both the section and its
        // count, and a list of 3 items shows num_count filled with "3".
        vm.infoListLD.observe(this) {
            if (it != null && it.size > 0) {
                infoBinding.tvNumInfo.text = getString(R.string.num_count, "${it.size}")
                infoBinding.tvNumInfo.visibility=View.VISIBLE
                mBinding.ll.getChildAt(1).visibility=View.VISIBLE
            }else{
                infoBinding.tvNumInfo.visibility=View.GONE
                mBinding.ll.getChildAt(1).visibility=View.GONE
            }
            infoAdapter.notifyDataSetChanged()
        }
        // Same rule for the io section, which is child 2 of ll.
        vm.ioListLD.observe(this) {
            if (it != null && it.size > 0) {
                ioBinding.tvNumIo.text = getString(R.string.num_count, "${it.size}")
                ioBinding.tvNumIo.visibility=View.VISIBLE
                mBinding.ll.getChildAt(2).visibility=View.VISIBLE
            }else{
                ioBinding.tvNumIo.visibility=View.GONE
                mBinding.ll.getChildAt(2).visibility=View.GONE
            }
            ioAdapter.notifyDataSetChanged()
        }
        // Same rule for the manual section, which is child 0 of ll.
        vm.manualListLD.observe(this) {
            if (it != null && it.size > 0) {
                manualBinding.tvNumManual.text = getString(R.string.num_count, "${it.size}")
                manualBinding.tvNumManual.visibility=View.VISIBLE
                mBinding.ll.getChildAt(0).visibility=View.VISIBLE
            }else{
                manualBinding.tvNumManual.visibility=View.GONE
                mBinding.ll.getChildAt(0).visibility=View.GONE
            }
            manualAdapter.notifyDataSetChanged()
        }
        // Runs after every observer is registered and vm.id is set.
        vm.getFailDetail()
    }

    /**
     * The record id is read from this key as a String extra.
     */
    companion object {
        /**
         * id
         */
        val ID_KEY = "id"
    }

}
