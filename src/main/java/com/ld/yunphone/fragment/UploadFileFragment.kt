/*
 * Lists local files for upload, lets the user open directories and check up to five files, then
 * asks the view model to upload them. The view model's live data drive the screen: the path text,
 * the file list, the free capacity from the pan info state, and the upload result, which is passed
 * to UploadFileHolder before the host activity finishes. A checked file is recorded twice, in the
 * adapter item's isCheck flag and in viewModel.selectedFiles keyed by path, so both must change
 * together. showLoading is called before a refresh or upload, and hideLoading is called in their
 * callbacks.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingLazyFragment
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.yunphone.R
import com.ld.yunphone.activity.YunUploadActivity
import com.ld.yunphone.adapter.UploadFileAdapter
import com.ld.yunphone.databinding.FragUploadFileBinding
import com.ld.yunphone.viewmodel.UploadFileViewModel
import com.ld.yunphone.viewmodel.YunUploadViewModel
import event.EventBuilder
import java.io.File
import sizeutil.Capacity
import toastutil.ToastUtils
import upload.UploadFileHolder

class UploadFileFragment : ViewBindingLazyFragment<UploadFileViewModel, FragUploadFileBinding>(FragUploadFileBinding::inflate) {
    /** 文件列表适配器 */
    val uploadFileAdapter: UploadFileAdapter by lazy {
        UploadFileAdapter(vm = viewModel)
    }

    companion object {
        /** 创建一个实例 */
        fun newInstance( ): UploadFileFragment {
            val args = Bundle()
            val fragment = UploadFileFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun initViewObservable() {
        viewModel.pathLiveData.observe(this){
            onPath(it)
        }

        viewModel.uploadEnabledLiveData.observe(this){
            onFileList(it)
        }
        viewModel.panInfoState.observeState(this){
            onSuccess {
                // Free capacity is total minus used, so a size of 100 with 30 used stores 70.
                viewModel.setCapacity(it.size - it.used)
                viewModel.finish {
                    hideLoading()
                }
            }
            // Loading is hidden both here and in the finish callback above, so either path clears
            // it.
            onComplete{
                hideLoading()
            }
            onError{_, errorMsg->
                hideLoading()
                showToast(errorMsg ?:"")
            }
        }
        viewModel.uploadResultLiveData.observe(this){
            onUploadResult(it)
        }
    }

    private fun onPath(path: String?) {
        binding.tvCurrentPath.text = path
    }

    private fun onUploadEnable(it: Boolean?) {
        // Only an explicit true starts a refresh; false or null leaves the list unchanged.
        if(true == it){
            showLoading()
            viewModel.refresh {
                hideLoading()
            }
        }
    }

    private fun onUploadResult(it: MutableList<UploadFileInfo>?) {
        hideLoading()
        // The result list is stored in UploadFileHolder first, then the host activity, if any, is
        // finished.
        UploadFileHolder.setUploadFiles(it as ArrayList<UploadFileInfo>)
        activity?.finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pictureRecyclerView.apply {
            layoutManager = LinearLayoutManager(BaseApplication.instance(), RecyclerView.VERTICAL, false)
            adapter = uploadFileAdapter
        }
        uploadFileAdapter.setOnItemClickListener { _, _, i ->
            changeState(i)
        }
        binding.uploadFileButton.apply {
            setOnClickListener {
                showLoading()
                viewModel.upload()
            }
        }

    }

    /** 文件切换选中状态，目录则进入下一级 */
    private fun changeState(i: Int) {
        // Positions at or beyond the adapter's current size are ignored.
        if (uploadFileAdapter.data.size > i) {
            val fileInfo = uploadFileAdapter.data[i]
            if (!fileInfo.isDirectory) {
                if (fileInfo.isCheck) {
                    fileInfo.isCheck = false
                    viewModel.selectedFiles.remove(fileInfo.path)
                } else {
                    // With five files already selected, a sixth click shows the limit toast and
                    // returns before isCheck or the map is touched, so the two stay in step.
                    if (viewModel.selectedFiles.size >= 5) {
                        val msg =
                            String.format(getString(R.string.common_toast_limit_upload_file), "5")
                        ToastUtils.show(msg)
                        return
                    }
                    fileInfo.isCheck = true
                    viewModel.selectedFiles[fileInfo.path] = fileInfo
                }
                uploadFileAdapter.notifyItemChanged(i)

                // 更新已选择文件数量和总大小文案
                val selectedCount = viewModel.selectedFiles.size
                // One selected file uses the singular string and more use the plural, each with
                // the count and viewModel.totalSize formatted by Capacity; zero gives empty text
                // and hides the bottom line.
                binding.uploadFileTextView.text =
                    if (selectedCount > 0) {
                        String.format(
                            getString(
                                if (selectedCount == 1) {R.string.common_upload_show_select_document} else {R.string.common_upload_show_select_documents}),
                            selectedCount,
                            Capacity.getCapacityString(viewModel.totalSize)

                        )
                    } else {
                        ""
                    }
                binding.bottomLine.isVisible = selectedCount > 0
            } else {
                // A directory is listed synchronously through fileHelper, becomes the current
                // path, and replaces the whole adapter list, while selections already made stay in
                // selectedFiles.
                binding.tvCurrentPath.text = viewModel.displayPath()
                showProgress()
                val list = viewModel.fileHelper.getFileList(File(fileInfo.path))
                viewModel.setCurrentPath(fileInfo.path)
                binding.tvCurrentPath.text = viewModel.displayPath()
                uploadFileAdapter.setList(list)
                hideLoading()
            }
        }
    }

    override fun initData() {
        // The fragment follows the fileList flag only when it is hosted by YunUploadActivity.
        if (activity is YunUploadActivity) {
            (((activity as YunUploadActivity).yunUploadViewModel) as YunUploadViewModel).fileList.observe(this@UploadFileFragment){
                onUploadEnable(it)
            }
        }
        // 收到 52 号事件时重新加载文件列表
        addDisposable(EventBuilder.with(52).onReceive {
            showLoading()
            viewModel.refresh {
                hideLoading()
            }
        }.subscribe())
    }
    /**
     * Receives the list from uploadEnabledLiveData and replaces the adapter contents with it.
     */
    private fun onFileList(fileInfo: MutableList<UploadFileInfo>?) {
        hideLoading()
        uploadFileAdapter.setList(fileInfo)
    }

}
