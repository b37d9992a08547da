/*
 * Shows local pictures in a four-column grid, lets the user select up to five, and uploads the
 * selection. initData loads the pictures, and reloads them whenever the host YunUploadActivity's
 * refresh data emits true; the loaded list replaces the adapter contents. The upload button calls
 * requestYunPan, and a success state passes its result to uploadPictures, whose callback finishes
 * the activity. A loading indicator is shown before each request and hidden in every observer
 * branch. changeState toggles one item and refreshes the selection summary.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import android.view.View
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingLazyFragment
import com.ld.yunphone.R
import com.ld.yunphone.databinding.FragUploadPictureBinding
import com.ld.yunphone.viewmodel.UploadPictureViewModel
import toast.ToastUtils
import utils.FileSizeFormatter

class UploadPictureFragment :
    ViewBindingLazyFragment<UploadPictureViewModel, FragUploadPictureBinding>(FragUploadPictureBinding::inflate) {

    companion object {
        /**
         * The arguments bundle is always empty.
         */
        fun newInstance(): UploadPictureFragment {
            val args = Bundle()
            val fragment = UploadPictureFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        if (activity is YunUploadActivity) {
            // reload the pictures whenever the host activity asks for a refresh
            (activity as YunUploadActivity).viewModel.getRefreshLiveData().observe(this) {
                if (it == true) {
                    showLoading()
                    viewModel.queryPictures()
                }
            }
        }
        // The first load runs whatever the host activity is.
        showLoading()
        viewModel.queryPictures()
    }

    override fun initViewObservable() {
        viewModel.getLocalPictureData().observe(this) {
            hideLoading()
            viewModel.uploadPictureAdapter.setList(it)
        }
        // Every state hides the loading shown by the upload button, so the indicator never stays
        // up.
        viewModel.getYunPanLiveData().observeState(this) {
            onSuccess {
                hideLoading()
                viewModel.uploadPictures(it) {
                    activity?.finish()
                }
            }
            onEmpty {
                hideLoading()
            }
            onFailed { _, errorMsg ->
                hideLoading()
                // A null error message is shown as an empty string.
                showMessage(errorMsg ?: "")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pictureRecyclerView.apply {
            layoutManager = GridLayoutManager(BaseApplication.getInstance(), 4)
            adapter = viewModel.uploadPictureAdapter
        }
        viewModel.uploadPictureAdapter.setOnItemClickListener { _, _, i ->
            changeState(i)
        }
        binding.uploadPictureButton.setOnClickListener {
            showLoading()
            viewModel.requestYunPan()
        }
    }

    /**
     * A position outside the adapter data is ignored, so nothing changes.
     */
    fun changeState(position: Int) {
        val list = viewModel.uploadPictureAdapter.data
        if (list.size > position) {
            val item = list[position]
            // The count is taken before the toggle, so with five already selected a sixth is
            // refused with a toast. Unchecking is always allowed.
            val selectedSize = viewModel.uploadPictureAdapter.selectedList.size
            if (item.isCheck) {
                item.isCheck = false
            } else {
                // at most 5 pictures can be selected at once
                if (selectedSize >= 5) {
                    var message = getString(R.string.common_toast_limit_upload_picture)
                    message = String.format(message, "5")
                    ToastUtils.show(message)
                    return
                }
                item.isCheck = true
            }
            // The selected list is read again after the toggle.
            val selected = viewModel.uploadPictureAdapter.selectedList
            val selectCount = selected.size
            // One selected item uses the singular string and three use the plural one, each
            // formatted with the count and total size. Zero clears the text and hides the bottom
            // line.
            val messageStr = if (selectCount > 0) {
                var message = if (selectCount == 1) {
                    getString(R.string.common_upload_show_select_image)
                } else {
                    getString(R.string.common_upload_show_select_images)
                }
                String.format(
                    message,
                    selectCount,
                    FileSizeFormatter.formatSize(viewModel.getTotalSize(selected))
                )
            } else {
                ""
            }
            binding.uploadFileTextView.text = messageStr
            if (selectCount > 0) {
                binding.bottomLine.visibility = View.VISIBLE
            } else {
                binding.bottomLine.visibility = View.GONE
            }
            // Only the clicked item is redrawn.
            viewModel.uploadPictureAdapter.notifyItemChanged(position)
        }
    }
}
