/*
 * Shows a vertical list of authorization records loaded from a request URL that arrives in the
 * fragment arguments. newInstance stores the URL in the bundle, initConfig copies it into the view
 * model, and both initData and pull-to-refresh call authorizeRecord behind a loading dialog. The
 * observed result state fills the view model's adapter or shows an empty placeholder.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.R
import com.ld.yunphone.databinding.FragAuthorizePhoneListBinding
import com.ld.yunphone.viewmodel.AuthorizePhoneListViewModel

class AuthorizePhoneListFragment :
    ViewBindingFragment<AuthorizePhoneListViewModel, FragAuthorizePhoneListBinding>(
        FragAuthorizePhoneListBinding::inflate
    ) {
    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initListener()
    }

    private fun initConfig() {
        // The key must match the one written in newInstance; if it is absent, requestUrl keeps
        // whatever value the view model already holds.
        arguments?.getString("authorize_phone_list_request_url_key")?.let { mViewModel.requestUrl = it }
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = mViewModel.authPhoneListAdapter
        }
        // Only pull-to-refresh is enabled, so the whole list is replaced on each load.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            showLoadingDialog()
            mViewModel.authorizeRecord()
        }
    }

    override fun initViewObservable() {
        mViewModel.authorizeRecordLiveData.observeState(this) {
            onSuccess {
                mViewModel.authPhoneListAdapter.setList(it.records)
                // A successful response with null or no records is treated like an empty result
                // and gets the same placeholder.
                if (it.records.isNullOrEmpty()) {
                    mViewModel.authPhoneListAdapter.setEmptyView(createEmptyView(R.mipmap.common_ic_empty_record))
                }
            }
            onEmpty {
                mViewModel.authPhoneListAdapter.setList(null)
                mViewModel.authPhoneListAdapter.setEmptyView(createEmptyView(R.mipmap.common_ic_empty_record))
            }
            onComplete {
                // This dismisses the dialog opened in initData or the refresh listener, and stops
                // the refresh indicator.
                cancelLoadingDialog()
                binding.refreshLayout.finishRefresh()
            }
            // A null message becomes an empty toast.
            onFailed { _, msg -> showToast(msg ?: "") }
        }
    }

    override fun initData() {
        showLoadingDialog()
        mViewModel.authorizeRecord()
    }

    companion object {
        fun newInstance(requestUrl: String) = AuthorizePhoneListFragment().apply {
            arguments = bundleOf(
                "authorize_phone_list_request_url_key" to requestUrl,
            )
        }
    }
}
