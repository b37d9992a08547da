/*
 * Keeps the folder shown, the ticked files and the free drive space in step with
 * UploadFileViewModel. A tap opens a folder or toggles a file in mSelectMap, and every listing is
 * re-marked from that map, so ticks survive moving between folders. Upload passes an
 * UploadFileEndTipAction to checkContainEnd1File. When the view model publishes a list on
 * dealUploadInfoLiveData, the loading dialog closes, TransmissionActivity starts with that list
 * and the host activity finishes.
 */
package com.ld.cloud.sdk.drive.fragment

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.activity.TransmissionActivity
import com.ld.cloud.sdk.drive.adapter.UploadFileAdapter
import com.ld.cloud.sdk.drive.base.BaseFragment
import com.ld.cloud.sdk.drive.utils.LDFileMgrUtil
import com.ld.cloud.sdk.drive.view.SelectDialog
import com.ld.cloud.sdk.drive.viewmodel.UploadFileViewModel
import java.io.File

/**
 * Browses local storage and ticks files to upload. Upload checks the ticked files against the
 * drive's free space and hands them to TransmissionActivity.
 */
class UploadFileFragment : BaseFragment(false) {

    private val viewModel: UploadFileViewModel by lazy(UploadFileViewModelCreator)
    private val adapter = UploadFileAdapter()
    private val tvPath by lazy { findViewById<TextView>(R.id.tv_path) }
    private val tvSelected by lazy { findViewById<TextView>(R.id.tv_selected) }
    /**
     * The folder currently listed. Both openDir and the view model's path updates set it, and the
     * up button reads it.
     */
    private var currentDir: File? = null

    override fun getLayoutId(): Int = R.layout.drive_frag_upload_file

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_files)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UploadFileFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (info.isDirectory) {
                openDir(File(info.path))
            } else {
                info.isCheck = !info.isCheck
                // mSelectMap is keyed by path, so a tick survives leaving and reopening a folder;
                // showSelected then shows the size from getUploadFileSize.
                if (info.isCheck) viewModel.mSelectMap[info.path] = info else viewModel.mSelectMap.remove(info.path)
                adapter.notifyItemChanged(position)
                showSelected()
            }
        }
        findViewById<TextView>(R.id.tv_up)?.setOnClickListener {
            val parent = currentDir?.parentFile
            // Stops at the view model's rootPath by comparing absolute path strings, so the up
            // button never climbs above the start folder. It also stops where there is no parent.
            if (parent != null && currentDir?.absolutePath != viewModel.rootPath) openDir(parent)
        }
        findViewById<TextView>(R.id.btn_upload)?.setOnClickListener {
            viewModel.checkContainEnd1File(UploadFileEndTipAction(this))
        }
    }

    override fun initData() {
        viewModel.pathLiveData.observe(this) { path ->
            currentDir = File(path)
            tvPath?.text = path
        }
        viewModel.filesLiveData.observe(this) { files -> adapter.setList(markSelected(files)) }
        viewModel.yunPanLiveData.observe(this) { bean ->
            viewModel.availableSize = if (bean == null) 0 else bean.size - bean.used
        }
        viewModel.dealUploadInfoLiveData.observe(this) { list ->
            cancelLoadingDialog()
            TransmissionActivity.startTransmissionActivity(activity, ArrayList(list))
            activity?.finish()
        }
        // The block passed here finishes the host activity when the view model invokes it.
        viewModel.queryLocalFiles { activity?.finish() }
        viewModel.getYunPan()
    }

    private fun openDir(dir: File) {
        currentDir = dir
        tvPath?.text = dir.absolutePath
        // Lists the folder directly through fileMgr instead of filesLiveData, then restores ticks
        // from mSelectMap.
        adapter.setList(markSelected(viewModel.fileMgr.listFiles(dir)))
    }

    /**
     * Sets isCheck on the given infos in place and returns them as a mutable list for setList.
     */
    private fun markSelected(files: List<com.ld.lib_common.bean.UploadFileInfo>) = files.onEach {
        it.isCheck = viewModel.mSelectMap.containsKey(it.path)
    }.toMutableList()

    private fun showSelected() {
        tvSelected?.text = LDFileMgrUtil.formatSize(viewModel.getUploadFileSize())
    }

    /**
     * A ticked file of type "1" needs the user's go-ahead first.
     */
    fun onFileContained() {
        val dialog = SelectDialog()
        dialog.setTitleText(getString(R.string.drive_tip))
        dialog.setContentText(getString(R.string.drive_upload_end_one_file_tip))
        dialog.setLeftButtonText(getString(R.string.drive_cancel))
        dialog.setRightButtonText(getString(R.string.drive_continue))
        // Continue runs UploadFileDealUploadInfoAction with this fragment; cancel only closes the
        // dialog.
        dialog.setRightClickListener { UploadFileDealUploadInfoAction(this).invoke() }
        dialog.setLeftClickListener { dialog.dismissDialog() }
        dialog.show(childFragmentManager, javaClass.simpleName)
    }

    fun onFileNotContained() {
        UploadFileObservableDealAction(this).invoke()
    }

    fun dealUploadInfo() {
        showLoadingDialog()
        // The block passed here closes the loading dialog when the view model invokes it; the
        // dealUploadInfoLiveData observer also closes it before leaving.
        viewModel.uploadFiles { cancelLoadingDialog() }
    }
}
