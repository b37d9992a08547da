/*
 * Shows the home recommendation feed in a single-column grid. The refresh callback fetches the
 * "LD_ZS_INDEX" home sections, and the load-more callback pages through the game list of the
 * section whose listname is "game". getData records that section's aboutid and its current game
 * count. getLoadMoreData then uses them as the request key and starting offset, and moves the
 * offset forward by size after each non-empty page. The cover view's RecommListBehavior reports
 * scroll percentages, which initData forwards to the listener set through setOnCoverListener.
 */
package com.ld.base.view.fragment.home;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.base.R;
import com.ld.base.client.home.recom.RecommendDataConverter;
import com.ld.base.client.home.recom.RecommendV2Adapter;
import com.ld.base.network.entry.GameListBean;
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.view.fragment.BasePageFragment;
import com.ld.base.widget.recyclerview.behavior.RecommListBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ArticleApi;

import callback.DataCallback;

import hd.f_2;

import he.e_2;
import he.g_2;

import java.util.List;

public class RecommendPageFragment extends BasePageFragment {
    private View mCover;
    private RecyclerView rd_rc;
    private SmartRefreshLayout refreshLayout;

    private RecommListBehavior.OnCoverListener mCoverListener;

    private RecommendV2Adapter recommendAdapter;

    /**
     * Offset for the next load-more request. Refresh seeds it from the game section's list size,
     * and each non-empty page adds size: e.g. 8 initial games give requests at 8, 18, 28.
     */
    private int page = 0;
    private int size = 10;
    /**
     * aboutid of the "game" section; while it is empty, load-more sends no request.
     */
    private String aboutId = "";

    /**
     * onLoad runs after every refresh response that is non-empty, not only the first, because the
     * fragment keeps no flag to stop repeats.
     */
    public interface OnDataLoadedOnce {
        void onLoad();
    }

    private OnDataLoadedOnce mOnDataLoaded;

    @Override
    public int setLayoutId() {
        return R.layout.recommend_page_fragment;
    }

    @Override
    public void initView() {
        mCover = findView(R.id.cover);

        recommendAdapter = new RecommendV2Adapter();
        rd_rc = (RecyclerView) findViewById(R.id.rd_rc);
        refreshLayout = findView(R.id.refreshLayout);

        // A span count of 1 lays the grid out as a single column.
        rd_rc.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rd_rc.setAdapter(recommendAdapter);
        // The refresh callback reloads the whole feed through getData, and the load-more callback
        // below pages only through the game section.
        refreshLayout.a(new g_2() {
            @Override
            public void onRefresh(f_2 layout) {
                getData();
            }
        });
        refreshLayout.h();
        refreshLayout.a(new e_2() {
            @Override
            public void onLoadMore(f_2 layout) {
                getLoadMoreData();
            }
        });
        refreshLayout.d(60.0F);
    }

    @Override
    public void initData() {
        // The cover's layout params are cast to CoordinatorLayout.LayoutParams, so mCover must be
        // a direct child of a CoordinatorLayout, and any behavior set on it must be a
        // RecommListBehavior, or the cast throws.
        RecommListBehavior cb = (RecommListBehavior) ((CoordinatorLayout.LayoutParams) mCover.getLayoutParams())
                .getBehavior();
        if (cb != null) {
            cb.setOnCoverListener(new RecommListBehavior.OnCoverListener() {
                @Override
                public void onPercent(boolean upwards, float percent) {
                    // The listener is read at call time, so one set after initData still gets
                    // updates; with none set, the percentages are dropped.
                    if (mCoverListener != null) {
                        mCoverListener.onPercent(upwards, percent);
                    }
                }
            });
        }
    }

    private void getData() {
        // 推荐
        ArticleApi.Instances().getHomeData(getActivity(), "LD_ZS_INDEX",
                new DataCallback<List<RecommendDataBean.DataDTO>>() {
                    @Override
                    public void callback(List<RecommendDataBean.DataDTO> data) {
                        refreshLayout.c();
                        // A null or empty response leaves the current list, aboutId and page as
                        // they were, and skips the loaded callback.
                        if (data == null || data.size() <= 0) {
                            return;
                        }
                        if (mOnDataLoaded != null) {
                            mOnDataLoaded.onLoad();
                        }
                        // If several sections are named "game", the last one sets both aboutId and
                        // page. A game section with null games keeps the previous page value.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).listname.equals("game")) {
                                aboutId = data.get(i).aboutid;
                                if (data.get(i).games != null) {
                                    page = data.get(i).games.size();
                                }
                            }
                        }

                        // Removes the first section with id 187 before conversion. The break
                        // leaves the loop right after the removal, so the for-each iterator is
                        // never advanced over the changed list.
                        for (RecommendDataBean.DataDTO dataItem : data) {
                            if (dataItem.id == 187) {
                                data.remove(dataItem);
                                break;
                            }
                        }

                        recommendAdapter.setList(RecommendDataConverter.INSTANCE.convertRecommendMainData(data));
                        rd_rc.setAdapter(recommendAdapter);
                    }
                });
    }

    private void getLoadMoreData() {
        // Until a refresh has found a game section, load-more ends at once without a request.
        if (aboutId.length() == 0) {
            refreshLayout.e();
            return;
        }

        ArticleApi.Instances().getGameList(getActivity(), aboutId, page, size,
                new DataCallback<GameListBean>() {
                    @Override
                    public void callback(GameListBean data) {
                        if (data != null && data.games != null && data.games.size() > 0) {
                            recommendAdapter.addData(RecommendDataConverter.INSTANCE.convertGameListData(data));
                            // The offset moves by the requested size, not by the number of games
                            // received.
                            page = page + size;

                            // A page shorter than size takes the same e() branch as an empty page;
                            // a full page or a null response takes d().
                            if (data.games.size() < size) {
                                refreshLayout.e();
                            } else {
                                refreshLayout.d();
                            }
                        } else if (data != null && data.games != null) {
                            refreshLayout.e();
                        } else {
                            refreshLayout.d();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v, int id) {

    }

    public void refreshFragment() {
        // Scrolls back to the top only once child views exist; before initView, or with an empty
        // list, it does nothing.
        if (rd_rc != null && refreshLayout != null && rd_rc.getChildCount() > 0) {
            rd_rc.smoothScrollToPosition(0);
        }
    }

    public void setOnCoverListener(RecommListBehavior.OnCoverListener l) {
        mCoverListener = l;
    }

    public void setOnDataLoaded(OnDataLoadedOnce listener) {
        mOnDataLoaded = listener;
    }
}
