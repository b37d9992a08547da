/*
 * Shows a two-column grid of subject items and pages through them with ArticleApi requests,
 * choosing the request shape by whether the inherited mUrl is null. The refresh listener resets
 * page to 0 and replaces the adapter list, and the load-more listener appends to it. Each
 * non-empty response advances page by size and stores aboutId, which item clicks pass to
 * SpecialSubjectActivity along with the clicked item's id. initData is empty, so data is requested
 * only from these two listeners.
 */
package com.ld.base.view.fragment.more;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.base.R;
import com.ld.base.adapter.XiaobianListGameAdapter;
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.view.activity.SpecialSubjectActivity;
import com.ld.base.view.fragment.BasePageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ArticleApi;

import callback.DataCallback;

import refresh.RefreshLayout;

import listener.OnLoadMoreListener2;
import listener.OnRefreshListener;

import java.util.List;

public class XiaoBianMoreFragment extends BasePageFragment {

    private SmartRefreshLayout refreshLayout;
    /**
     * Page length sent with every request. It is also the step by which page advances and the
     * count that decides between the two end-of-load calls, e.g. after one successful refresh page
     * goes from 0 to 2000.
     */
    private int size = 2000;
    /**
     * Offset of the next request. It is reset to 0 only by the refresh listener and advanced only
     * by non-empty responses.
     */
    private int page = 0;
    /**
     * Empty until the first non-empty response. It is then set from the first DTO's aboutid, or
     * from mCardType when mUrl is set.
     */
    private String aboutId = "";

    private XiaobianListGameAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.recycler_new_layout;
    }

    @Override
    public void initView() {
        recyclerView = findView(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        refreshLayout = findView(R.id.refreshLayout);
        // Starts with no data; the first refresh response fills the list with setNewInstance.
        mAdapter = new XiaobianListGameAdapter(null);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.h();
        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before getData makes a refresh ask again from offset 0 rather than
                // from wherever load-more stopped.
                page = 0;
                getData(true);

            }
        });
        refreshLayout.a(new OnLoadMoreListener2() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the id from the adapter's current data, so it reflects the last replace or
                // append.
                int id = mAdapter.getData().get(position).id;
                SpecialSubjectActivity.jumpDetailsActivity(getContext(), aboutId, id);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * isRefresh true replaces the adapter list, and false appends to it. Only the append path
     * checks the returned count against size.
     */
    private void getData(Boolean isRefresh) {
        if (mUrl == null) {
            // With no mUrl, mAboutId is sent as a string with the "subject" type. The reply is a
            // list, but only its first element's subjects and aboutid are used.
            ArticleApi.a().a(getActivity(), mAboutId + "", page, size, "subject", new DataCallback<List<RecommendDataBean.DataDTO>>() {
                @Override
                public void callback(List<RecommendDataBean.DataDTO> dto) {
                    refreshLayout.c();
                    // A null or empty reply leaves page unchanged, so the next load asks for the
                    // same offset again.
                    if (dto != null && dto.size() > 0) {
                        aboutId = dto.get(0).aboutid;
                        if (isRefresh) {

                            mAdapter.setNewInstance(dto.get(0).subjects);
                            refreshLayout.c();
                        } else {
                            if (dto.get(0).subjects != null) {
                                mAdapter.addData(dto.get(0).subjects);
                            }
                            if (dto.size() < size) {
                                refreshLayout.e();
                            } else {
                                refreshLayout.d();
                            }
                        }
                        page += size;
                    }
                }
            });
        }else{
            // With mUrl set, the reply is a single DTO whose subjects are used directly.
            ArticleApi.a().a(getActivity(), mUrl, mAboutId, page, size, new DataCallback<RecommendDataBean.DataDTO>() {
                @Override
                public void callback(RecommendDataBean.DataDTO dto) {
                    refreshLayout.c();
                    if (dto != null && dto.subjects != null && dto.subjects.size() > 0) {
                        // In this branch clicks pass mCardType as the about id instead of a server
                        // value.
                        aboutId = mCardType;
                        if (isRefresh) {

                            mAdapter.setNewInstance(dto.subjects);
                            refreshLayout.c();
                        } else {
                            mAdapter.addData(dto.subjects);
                            // A short page such as 150 subjects (150 < 2000) takes the first call,
                            // and a full page of 2000 takes the second.
                            if (dto.subjects.size() < size) {
                                refreshLayout.e();
                            } else {
                                refreshLayout.d();
                            }
                        }
                        page += size;
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View view, int viewType) {

    }

}
