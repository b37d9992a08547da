/*
 * Shows a paged list of cards fetched with getCardData for mUrl and mAboutId, with size entries
 * per request at offset page. A refresh first resets page to 0. Every non-empty response moves
 * page forward by size. Tapping a card passes its targetType, relateId, targetUrl and title to
 * JumpUtils, which picks where to go.
 */
package com.ld.base.view.fragment.more;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.base.R;
import com.ld.base.adapter.RecyclerDefaultNewCardAdapter;
import com.ld.base.network.entry.CardBean;
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.utils.JumpUtils;
import com.ld.base.view.fragment.BasePageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ArticleApi;

import callback.DataCallback;

import hd.f_2;

import he.e_2;
import he.g_2;

/**
 * 更新
 */
public class UpdataMoreFragment extends BasePageFragment {

    private RecyclerDefaultNewCardAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Cards asked for per call, the step page moves by, and the threshold below which a load-more
     * page counts as the last.
     */
    private int size = 2000;//条数
    /**
     * Request offset: 0 on refresh, then 2000, 4000, and so on per non-empty response.
     */
    private int page = 0;

    @Override
    public int setLayoutId() {
        return R.layout.recycler_new_layout;
    }

    @Override
    public void initView() {
        recyclerView = findView(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout = findView(R.id.refreshLayout);
        // Created with a null list; data arrives only through the refresh callback.
        mAdapter = new RecyclerDefaultNewCardAdapter(null, 0);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.h();
        refreshLayout.b(false);
        refreshLayout.a(new g_2() {
            @Override
            public void onRefresh(f_2 layout) {
                page = 0;
                getData(true);
            }
        });
        refreshLayout.a(new e_2() {
            @Override
            public void onLoadMore(f_2 layout) {
                getData(false);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes every adapter item is a CardBean.
                CardBean bean = (CardBean) mAdapter.getData().get(position);
                JumpUtils.Instances.jump(getContext(), bean.targetType, bean.relateId, bean.targetUrl, bean.title);
            }
        });
    }

    private void getData(Boolean isRefresh) {
        ArticleApi.Instances().getCardData(getActivity(), mUrl, mAboutId, page, size, new DataCallback<RecommendDataBean.DataDTO>() {
            @Override
            public void callback(RecommendDataBean.DataDTO data) {
                refreshLayout.c();
                // A null response or an empty imgs list leaves the list and page unchanged; only
                // c() has run.
                if (data != null && data.imgs != null && data.imgs.size() > 0) {
                    // On refresh the cards replace the list. On load-more the cards are appended,
                    // then the page-size check runs.
                    if (isRefresh) {
                        mAdapter.setNewInstance(data.imgs);
                        refreshLayout.c();
                    } else {
                        mAdapter.addData(data.imgs);
                        // e.g. a load-more that returns 150 cards is below 2000 and takes e();
                        // exactly 2000 takes d().
                        if (data.imgs.size() < size) {
                            refreshLayout.e();
                        } else {
                            refreshLayout.d();
                        }
                    }
                    // Moves by size, not by imgs.size(), so a refresh that returns 150 cards still
                    // makes the next request start at 2000.
                    page += size;
                }
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void initData() {

    }
}
