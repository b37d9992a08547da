/*
 * On start it requests the help article list. The observer stores the records on the view model
 * and converts them into hot questions for the list. Tapping a question opens
 * ArticleDetailsActivity with that article's id and title. The service rows open the
 * customer-service chat or join the QQ group.
 */
package com.ld.mine.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.image2.UnicornUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.utils.ContactUtils
import com.ld.mine.R
import com.ld.mine.bean.HotQsBean
import com.ld.mine.databinding.MineActivityHelpBinding
import com.ld.mine.viewmodel.HelpViewModel

/**
 * 帮助中心 (mine tab): the hot questions (the first ten help articles, HelpViewModel), each opening
 * its article; online customer service opens the customer-service chat.
 */
class HelpActivity : ViewBindingActivity<HelpViewModel, MineActivityHelpBinding>(MineActivityHelpBinding::inflate) {

    /**
     * Binds only the title; the id is used when the row is tapped.
     */
    private val hotQsAdapter = object : BaseQuickAdapter<HotQsBean, BaseViewHolder>(R.layout.mine_hot_qs_adapter) {
        override fun convert(holder: BaseViewHolder, item: HotQsBean) {
            holder.setText(R.id.tv_qs, item.title)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.rvHotQs.layoutManager = LinearLayoutManager(this)
        mBinding.rvHotQs.adapter = hotQsAdapter
        hotQsAdapter.setOnItemClickListener { _, _, position ->
            val item = hotQsAdapter.getItem(position)
            // The id goes in as an Int, since HotQsBean.id is an Int; the extra keys must match
            // the ones ArticleDetailsActivity reads.
            startActivity(
                Intent(this, ArticleDetailsActivity::class.java)
                    .putExtra("key_article_id", item.id)
                    .putExtra("key_article_item_name", item.title)
            )
        }
        mBinding.llOnlineCustomerService.setOnClickListener {
            UnicornUtil.startChat(this, getString(R.string.mine_customer_service_center))
        }
        // Joins the group whose key is held in BaseApplication.XD_QQ_GROUP.
        mBinding.llQqService.setOnClickListener { ContactUtils.joinQQGroup(this, BaseApplication.XD_QQ_GROUP) }
    }

    override fun initData() {
        // The list is requested once, at setup, and this screen does no paging.
        viewModel.requestArticleList(true)
    }

    override fun initViewObservable() {
        // The records are kept on the view model before conversion; a null bean leaves them null
        // and builds the list from null.
        viewModel.articleListLiveData.observeState(this) {
            onSuccess { bean ->
                viewModel.records = bean?.records
                hotQsAdapter.setList(viewModel.generateHotFrontTenQsData(bean?.records))
            }
            // On failure only the message is shown, and the list keeps its earlier content, which
            // is empty at first.
            onFailed { _, msg -> showMessage(msg) }
        }
    }
}
