/*
 * Shows a paged game list for the base class's mAboutId, requested in batches of to games starting
 * at offset from. A refresh resets from to 0 and replaces the adapter's data, while load-more
 * appends. Each non-empty response moves from forward by the number of games actually received, so
 * the next request continues from there. setType must be called before initView for the typed
 * adapter constructor to be chosen.
 */
package com.ld.base.view.fragment.more;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.base.R;
import com.ld.base.adapter.ClassifyNewMoreAdapter;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.network.entry.GameListBean;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.view.fragment.BasePageFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ArticleApi;

import callback.DataCallback;

import hd.f_2;

import he.e_2;
import he.g_2;

/**
 * 新版精选列表 更多
 */
public class ClassifyMoreFragment extends BasePageFragment {

    private ClassifyNewMoreAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Batch size sent with every request; it is also the threshold that marks the last page.
     */
    private int to = 20;//每次请求的返回数据条数
    /**
     * Offset of the next request: e.g. after a 20-game refresh and a 7-game load-more, the next
     * request starts at 27.
     */
    private int from = 0;
    /**
     * 0 selects the adapter's one-argument constructor; any other value is passed on to the
     * two-argument one.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int setLayoutId() {
        return R.layout.recycler_new_layout;
    }

    @Override
    public void initView() {
        recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout = findView(R.id.refreshLayout);
        if (type != 0) {
            mAdapter = new ClassifyNewMoreAdapter(this, type);
        } else {
            mAdapter = new ClassifyNewMoreAdapter(this);
        }
        recyclerView.setAdapter(mAdapter);
        refreshLayout.a(new g_2() {
            @Override
            public void onRefresh(f_2 layout) {
                from = 0;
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
                // Items are cast to GameInfoBean, and the tapped game's id opens its detail page.
                GameInfoBean bean = (GameInfoBean) mAdapter.getData().get(position);
                GameDetailActivity.jumpDetailsActivity(mActivity, null, bean.id);
            }
        });

        refreshLayout.h();
    }

    private void getData(Boolean isRefresh) {
        // String concatenation turns mAboutId into the string key that getGameList takes.
        ArticleApi.Instances().getGameList(this, "" + mAboutId, from, to, new DataCallback<GameListBean>() {
            @Override
            public void callback(GameListBean data) {
                refreshLayout.c();
                // A null response leaves the list and from unchanged; only c() has run.
                if (data != null) {
                    if (data.games != null && data.games.size() > 0) {
                        // from grows by the received count before the refresh/append split, so
                        // both paths move the offset forward.
                        from += data.games.size();
                        if (isRefresh) {
                            mAdapter.setNewInstance(data == null ? null : data.games);
                        } else {
                            // A short page (fewer than to) is the last one and takes the e() branch.
                            if (data.games.size() < to) {
                                refreshLayout.e();
                            } else {
                                refreshLayout.d();
                            }
                            mAdapter.addData(data.games);
                        }
                    } else {
                        // An empty games list takes the same e() branch as a short load-more page.
                        refreshLayout.e();
                    }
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
