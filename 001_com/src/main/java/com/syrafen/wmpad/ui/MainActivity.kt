/*
 * Shows the signed-in user's tasks in a three-column grid backed by MainVM, with pull-to-refresh
 * and a menu that opens Wi-Fi settings. The adapter holds the same list object that MainVM keeps
 * in taskGetVoLiveData, so reloads change the grid only after the observer calls
 * notifyDataSetChanged. Tapping a task stores it in the shared task property, then asks MainVM for
 * an action string and starts an Intent with it.
 */
package com.syrafen.wmpad.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syrafen.wmpad.R
import com.syrafen.wmpad.adapter.MainAdapter
import com.syrafen.wmpad.app.task
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityMainBinding
import com.syrafen.wmpad.model.vo.TaskGetVo
import com.syrafen.wmpad.widget.GridSpaceItemDecoration
import com.syrafen.wmpad.widget.ListShowDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val mBinding :ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private val vm :MainVM by viewModels()

    /**
     * Relies on taskGetVoLiveData starting with a non-null list; MainVM clears and refills that
     * one list and never swaps it, so the adapter's data stays current.
     */
    private val adapter by lazy {   MainAdapter(vm.taskGetVoLiveData.value!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.srlMain.setEnableLoadMore(false)
        mBinding.srlMain.setOnRefreshListener { vm.getTask(true) }
        mBinding.ivMoreMain.setOnClickListener { showMoreDialog() }
        mBinding.rcvMain.adapter = adapter
        mBinding.rcvMain.addItemDecoration(GridSpaceItemDecoration(this,R.dimen.dp_20))
        mBinding.rcvMain.layoutManager = GridLayoutManager(this,3, GridLayoutManager.VERTICAL,false)
        // The action comes back through a callback: no Intent starts if MainVM finds no delegate,
        // since the callback then never runs, or if the reply is null on error.
        adapter.mainAdapterListener = { pos ->
            adapter.data[pos].apply {
                task = this
                Intent().also { intent ->
                    vm.getAction(pos){ action ->
                        action?.run {
                            intent.action = this
                            startActivity(intent)
                        }

                    }
                }

            }
        }
        mBinding.tvNameTitle.text =vm.getUserName()
        // Shows the empty placeholder until the first load finishes and the observer switches the
        // view.
        showTaskList(false)
        // With no argument this is the non-refresh load, which ends by posting loading false
        // rather than the refresh event.
        vm.getTask()
    }

    private fun showTaskList(isShowTaskList: Boolean) {
        if (isShowTaskList){
            mBinding.ivNotaskMain.visibility = View.GONE
            mBinding.tvNotaskMain.visibility = View.GONE
            mBinding.tvRefreshhintMain.visibility = View.GONE
            mBinding.tvTitleMain.visibility = View.VISIBLE
            mBinding.ivIconMain.visibility = View.VISIBLE
            mBinding.rcvMain.visibility = View.VISIBLE
        }else{
            mBinding.ivNotaskMain.visibility = View.VISIBLE
            mBinding.tvNotaskMain.visibility = View.VISIBLE
            mBinding.tvRefreshhintMain.visibility = View.VISIBLE
            mBinding.ivIconMain.visibility = View.GONE
            mBinding.tvTitleMain.visibility = View.GONE
            mBinding.rcvMain.visibility = View.GONE
        }
    }

    private fun startObserve() {
        // True shows the loading dialog and false hides it; getTask posts false after a
        // non-refresh load, whether it succeeds or fails.
        vm.loadingLiveData.observe(this, EventObserver{
            if (it){
                showDialog()
            }else{
                dismissDialog()
            }
        })
        vm.taskGetVoLiveData.observe(this){
            // An empty list, for example after a failed or empty load, hides the grid and shows
            // the placeholder views.
            showTaskList(it.size != 0)
            adapter.notifyDataSetChanged()
        }
        // Posted after every pull-to-refresh, success or failure, so the refresh spinner always
        // stops.
        vm.refreshEventLiveData.observe(this, EventObserver<Unit>{
            mBinding.srlMain.finishRefresh()
        })
    }

    private fun showMoreDialog() {
        val personDialog = ListShowDialog(this)
        personDialog.listShowDialogListener = object : ListShowDialog.ListShowDialogListener {
            override fun clicked(pos: Int) {
                // Only index 0 is handled; it matches the single entry added below.
                when(pos){
                    0->{
                        WifiSetActivity.open(this@MainActivity)
                    }
                }
            }
        }
        personDialog.positionView = mBinding.ivMoreMain
        // Clearing first means the menu always holds exactly one entry.
        personDialog.data.clear()
        personDialog.data.add(ListShowDialog.ListShowData(getString(R.string.wifi_set),R.mipmap.personal_icon_password))
        personDialog.show()
    }

}
