/*
 * Shows one record's detail: the id from the ID_KEY intent extra goes to FailDetailVM, and the
 * loaded result fills three header lines and three list sections (manual, basic info, IO). Each
 * adapter wraps the very list held in the view model's LiveData, so the observers here only
 * refresh the count, toggle visibility and call notifyDataSetChanged.
 */
package com.syrafen.wmpad.ui.flow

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
    private val mBinding by lazy { ActivityFailDetailBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Intent extra key that startObserve reads the record id from; a missing extra leaves
         * vm.id null.
         */
        val ID_KEY = "id"
    }

    //手动检测
    private val manualBinding by lazy {
        // Bound to the activity root, so this section's views are looked up inside the same layout
        // as mBinding.
        MergeManualBinding.bind(mBinding.root)
    }
    /**
     * Holds the view model's list instance itself; the !! relies on manualListLD starting with an
     * empty list, and updates only show if that same instance is refilled.
     */
    private val manualAdapter by lazy { FailAdapter(vm.manualListLD.value!!) }

    //基本信息
    private val infoBinding by lazy { MergeInfoBinding.bind(mBinding.root) }
    private val infoAdapter by lazy { FailAdapter(vm.infoListLD.value!!) }

    //IO信息
    private val ioBinding by lazy { MergeIoBinding.bind(mBinding.root) }
    private val ioAdapter by lazy { FailAdapter(vm.ioListLD.value!!) }


    private val vm: FailDetailVM by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.title.ivBack.setOnClickListener {
            finish()
        }
        mBinding.title.tvTitle.text = getString(R.string.fail_detail_name)
        manualBinding.rcvMan.adapter = manualAdapter
        infoBinding.rcvBase.adapter = infoAdapter
        ioBinding.rcvIo.adapter = ioAdapter
    }

    private fun startObserve() {
        // Must be set before getFailDetail at the end of this method, since the request reads
        // vm.id.
        vm.id = intent.getStringExtra(ID_KEY)
        vm.loadingLiveData.observe(this, EventObserver {
            if (it) showDialog() else dismissDialog()
        })
        vm.toastErrorLiveData.observe(this, EventObserver {
            toastUtils.show(it.toString())
        })

        vm.detailLiveData.observe(this) {
            mBinding.tv1.text = getString(R.string.imei_contain, it.imei.toString())
            // The IMSI and ICCID lines are updated only when a prop with that exact code exists;
            // otherwise those views keep their previous text.
            it.basePropList.firstOrNull { prop -> prop.code == "Gsm_Imsi" }?.let { prop ->
                mBinding.tv2.text = getString(R.string.imsi_contain, prop.reportValue)
            }
            it.basePropList.firstOrNull { prop -> prop.code == "Gsm_Iccid" }?.let { prop ->
                mBinding.tv3.text = getString(R.string.iccid_contain, prop.reportValue)
            }

        }

        vm.infoListLD.observe(this) {
            // The initial empty list arrives here first, so the section starts hidden; with 3 base
            // plus 2 hardware props the count reads 5.
            if (it != null && it.size > 0) {
                infoBinding.tvNumInfo.text = getString(R.string.num_count, it.size.toString())
                infoBinding.tvNumInfo.visibility = View.VISIBLE
                // Child index 1 of ll is taken to be the info section, with 0 as manual and 2 as
                // IO, so reordering the layout breaks this mapping.
                mBinding.ll.getChildAt(1).visibility = View.VISIBLE
            } else {
                infoBinding.tvNumInfo.visibility = View.GONE
                mBinding.ll.getChildAt(1).visibility = View.GONE
            }
            infoAdapter.notifyDataSetChanged()
        }


        vm.ioListLD.observe(this) {
            if (it != null && it.size > 0) {
                ioBinding.tvNumIo.text = getString(R.string.num_count, it.size.toString())
                ioBinding.tvNumIo.visibility = View.VISIBLE
                mBinding.ll.getChildAt(2).visibility = View.VISIBLE
            } else {
                ioBinding.tvNumIo.visibility = View.GONE
                mBinding.ll.getChildAt(2).visibility = View.GONE
            }
            ioAdapter.notifyDataSetChanged()
        }


        vm.manualListLD.observe(this) {
            if (it != null && it.size > 0) {
                manualBinding.tvNumManual.text = getString(R.string.num_count, it.size.toString())
                manualBinding.tvNumManual.visibility = View.VISIBLE
                mBinding.ll.getChildAt(0).visibility = View.VISIBLE
            } else {
                manualBinding.tvNumManual.visibility = View.GONE
                mBinding.ll.getChildAt(0).visibility = View.GONE
            }
            manualAdapter.notifyDataSetChanged()
        }

        vm.getFailDetail()

    }
}
