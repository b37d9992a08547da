/*
 * Shows the installed apps from UploadAppViewModel in the shared upload layout, with the
 * up-a-folder button hidden. On upload, the ticked rows are handed to TransmissionActivity and the
 * host activity finishes. With nothing ticked the screen stays open.
 */
package com.ld.cloud.sdk.drive.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.cloud.sdk.base.util.ToastUtils2
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.activity.TransmissionActivity
import com.ld.cloud.sdk.drive.adapter.node.UploadAppSectionAdapter
import com.ld.cloud.sdk.drive.base.BaseFragment
import com.ld.cloud.sdk.drive.viewmodel.UploadAppViewModel

/**
 * Lists the installed apps; up to five ticked ones are uploaded as apks.
 */
class UploadAppFragment : BaseFragment(false) {

    private val viewModel: UploadAppViewModel by lazy(UploadAppViewModelCreator)
    private val adapter = UploadAppSectionAdapter()

    override fun getLayoutId(): Int = R.layout.drive_frag_upload_file

    override fun initView() {
        findViewById<TextView>(R.id.tv_up)?.visibility = android.view.View.GONE
        findViewById<RecyclerView>(R.id.rv_files)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UploadAppFragment.adapter
        }
        // The click runs an UploadAppDealUploadInfoAction built with this fragment.
        findViewById<TextView>(R.id.btn_upload)?.setOnClickListener { UploadAppDealUploadInfoAction(this).invoke() }
    }

    override fun initData() {
        viewModel.appsLiveData.observe(this) { nodes -> adapter.setList(nodes) }
        // When the fragment has no context, no query runs and the list stays empty.
        context?.let { viewModel.queryApps(it) }
    }

    fun dealUploadInfo() {
        val selected = viewModel.selected(adapter.data)
        // With no app selected, only a toast shows and nothing is handed on.
        if (selected.isEmpty()) {
            ToastUtils2.show(getString(R.string.drive_toast_choose_file))
            return
        }
        TransmissionActivity.startTransmissionActivity(activity, selected)
        activity?.finish()
    }
}
