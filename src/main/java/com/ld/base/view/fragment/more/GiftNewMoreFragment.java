/*
 * Shows the games of the "package" typed list for mAboutId, asking for up to size entries per call
 * at offset page. A refresh resets page to 0 and replaces the adapter data with the first
 * section's games, while load-more appends that section's games. Any non-empty response moves page
 * forward by size, whatever count comes back. Tapping a row opens the game's detail page by its
 * id.
 */
package com.ld.base.view.fragment.more;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.base.R;
import com.ld.base.adapter.RecyclerGiftMoreGameAdapter;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.view.fragment.BasePageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ArticleApi;

import callback.DataCallback;

import hd.f_2;

import he.e_2;
import he.g_2;

import java.util.List;

public class GiftNewMoreFragment extends BasePageFragment {

    private RecyclerGiftMoreGameAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Entry count asked for per call, and the amount page grows by after each non-empty response.
     */
    private int size = 2000;//条数
    /**
     * Offset of the next request: 0, then 2000, 4000, and so on after each non-empty response.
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
        // Starts with a null list; the first content comes through the refresh callback.
        mAdapter = new RecyclerGiftMoreGameAdapter(null, 1);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.h();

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
                // Items are cast to GameInfoBean, and the tapped game's id opens
                // GameDetailActivity with a null second argument.
                GameInfoBean bean = (GameInfoBean) mAdapter.getData().get(position);
                GameDetailActivity.jumpDetailsActivity(getContext(), null, bean.id);
            }
        });
    }

    private void getData(Boolean isRefresh) {
        // Only the first returned section is used; any further sections are ignored.
        ArticleApi.Instances().getTypedList(getActivity(), "" + mAboutId, page, size, "package", new DataCallback<List<RecommendDataBean.DataDTO>>() {
            @Override
            public void callback(List<RecommendDataBean.DataDTO> dataList) {
                refreshLayout.c();
                if (dataList != null && dataList.size() > 0) {
                    if (isRefresh) {
                        // On refresh, a null games list in the first section goes straight to
                        // setNewInstance, while load-more checks for null before appending.
                        mAdapter.setNewInstance(dataList.get(0).games);
                        refreshLayout.c();
                    } else {
                        if (dataList.get(0).games != null) {
                            mAdapter.addData(dataList.get(0).games);
                        }
                        if (dataList.size() < size) {
                            refreshLayout.e();
                        } else {
                            refreshLayout.d();
                        }
                    }
                    // page grows by size on refresh as well, so after a refresh the next load-more
                    // asks from offset 2000.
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
