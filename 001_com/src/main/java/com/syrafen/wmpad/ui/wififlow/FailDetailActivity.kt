/*
 * Shows the failure detail for one device id taken from the launching Intent: a header with IMEI,
 * IMSI and ICCID, then three list sections (manual, info, io), each shown through a FailAdapter.
 * FailDetailVM owns the three Prop lists, and each adapter wraps the same list object the view
 * model holds. Because of that, the observers only update the counts, toggle section visibility
 * and tell the adapter to refresh. onCreate inflates the layout and wires the adapters, then
 * startObserve passes the id to the view model, subscribes to all LiveData and starts the load.
 */
package com.syrafen.wmpad.ui.wififlow

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.syrafen.wmpad.R
import com.syrafen.wmpad.adapter.FailAdapter
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityFailDetailBinding
import com.syrafen.wmpad.databinding.MergeInfoBinding
import com.syrafen.wmpad.databinding.MergeIoBinding
import com.syrafen.wmpad.databinding.MergeManualBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FailDetailActivity : Hilt_FailDetailActivity() {
    private val mBinding by lazy {
        ActivityFailDetailBinding.inflate(layoutInflater)
    }

    private val manualBinding by lazy {
        // Merge layouts have no root of their own, so each section binding is bound to the
        // activity's root view to look up its child views.
        MergeManualBinding.bind(mBinding.root)
    }
    /**
     * Wraps the view model's list object itself, not a copy; FailDetailVM refills that same
     * ArrayList in place, which is why notifyDataSetChanged alone refreshes the rows. The !! holds
     * because each list LiveData starts with an empty list.
     */
    private val manualAdapter by lazy {
        FailAdapter(vm.manualListLD.value!!)
    }

    private val infoBinding by lazy {
        MergeInfoBinding.bind(mBinding.root)
    }
    private val infoAdapter by lazy {
        FailAdapter(vm.infoListLD.value!!)
    }

    private val ioBinding by lazy {
        MergeIoBinding.bind(mBinding.root)
    }
    private val ioAdapter by lazy {
        FailAdapter(vm.ioListLD.value!!)
    }

    private val vm: FailDetailVM by viewModels()
    companion object {
        val ID_KEY = "id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.title.ivBack.setOnClickListener { finish() }
        mBinding.title.tvTitle.text = getString(R.string.fail_detail_name)
        // Assigning an adapter touches its lazy delegate, which reads the view model's list, so
        // the view model is created here, before startObserve runs.
        manualBinding.rcvMan.adapter = manualAdapter
        infoBinding.rcvBase.adapter = infoAdapter
        ioBinding.rcvIo.adapter = ioAdapter
    }

    // Sections in mBinding.ll: child 0 = manual, 1 = info, 2 = io
    private fun startObserve() {
        // Must be set before getFailDetail at the end of this method, because the request reads
        // id; it stays null if the extra is absent.
        vm.id = intent.getStringExtra(ID_KEY)
        vm.loadingLiveData.observe(this, EventObserver {
            if (it) showDialog() else dismissDialog()
        })
        vm.toastErrorLiveData.observe(this, EventObserver {
            toastUtils.show(it.toString())
        })
        vm.detailLiveData.observe(this){
            mBinding.tv1.text = getString(R.string.imei_contain,it.imei.toString())
            // IMSI and ICCID are looked up by property code in basePropList; if no entry matches,
            // the text view keeps whatever it showed before.
            it.basePropList.firstOrNull {it.code == "Gsm_Imsi"}?.let {
                mBinding.tv2.text = getString(R.string.imsi_contain,it.reportValue)
            }
            it.basePropList.firstOrNull {it.code == "Gsm_Iccid"}?.let {
                mBinding.tv3.text = getString(R.string.iccid_contain,it.reportValue)
            }
        }
        vm.infoListLD.observe(this){
            // A non-empty list shows its count and the info section (child 1); for example, three
            // props show the count string filled with "3". An empty list hides both.
            if(it!=null && it.size > 0){
                infoBinding.tvNumInfo.text = getString(R.string.num_count,it.size.toString())
                infoBinding.tvNumInfo.visibility = View.VISIBLE
                mBinding.ll.getChildAt(1).visibility = View.VISIBLE
            }else{
                infoBinding.tvNumInfo.visibility = View.GONE
                mBinding.ll.getChildAt(1).visibility = View.GONE
            }
            infoAdapter.notifyDataSetChanged()
        }
        vm.ioListLD.observe(this){
            if(it!=null && it.size > 0){
                ioBinding.tvNumIo.text = getString(R.string.num_count,it.size.toString())
                ioBinding.tvNumIo.visibility = View.VISIBLE
                mBinding.ll.getChildAt(2).visibility = View.VISIBLE
            }else{
                ioBinding.tvNumIo.visibility = View.GONE
                mBinding.ll.getChildAt(2).visibility = View.GONE
            }
            ioAdapter.notifyDataSetChanged()
        }
        vm.manualListLD.observe(this){
            if(it!=null && it.size > 0){
                manualBinding.tvNumManual.text = getString(R.string.num_count,it.size.toString())
                manualBinding.tvNumManual.visibility = View.VISIBLE
                mBinding.ll.getChildAt(0).visibility = View.VISIBLE
            }else {
                manualBinding.tvNumManual.visibility = View.GONE
                mBinding.ll.getChildAt(0).visibility = View.GONE
            }
            manualAdapter.notifyDataSetChanged()
        }
        // Called last, so that every observer is registered before the results are published.
        vm.getFailDetail()
    }
}
