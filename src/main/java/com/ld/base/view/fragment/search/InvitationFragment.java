/*
 * Lists article search results, fetched 10 records per page by page number, and falls back to an
 * empty image plus a three-column grid of recommended games when a refresh finds nothing. The
 * refresh listener resets mCurrent to 1 and replaces the list. The adapter's load-more module
 * appends and is told whether paging ended, completed or failed. The fragment registers with
 * EventBus in onStart and unregisters in onDestroy, and an "Updata" Touch_Like_Event calls
 * refreshLayout.h(). The search text comes from the arguments set by newInstance.
 */
package com.ld.base.view.fragment.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ld.base.R;
import com.ld.base.adapter.InvitationAdapter;
import com.ld.base.adapter.search.SearchRecommendAdapter;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.network.entry.NewArticleDataBean;
import com.ld.base.utils.DensityUtils;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.view.fragment.BasePageFragment;
import com.ld.base.widget.Touch_Like_Event;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ArticleApi;

import callback.DataCallback;

import refresh.RefreshLayout;

import listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvitationFragment extends BasePageFragment {

    private InvitationAdapter mArticleAdapter;
    private RecyclerView search_recommend_rv;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout all_tuijian;

    /**
     * Next page number to request, starting at 1. It rises after every non-null response,
     * including an empty one, e.g. a refresh requests page 1 and the following load-more requests
     * page 2.
     */
    private int mCurrent = 1;

    /**
     * Static, so every instance shares it and each newInstance call overwrites it.
     */
    private static Bundle bundle;

    @Override
    public int setLayoutId() {
        return R.layout.recycler_invitation_layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, and EventBus throws if the same subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        // Clears the shared static cacheList each time the view is built, before any data arrives;
        // refreshCacheList is cleared separately on refresh.
        DensityUtils.cacheList.clear();
        RecyclerView recyclerView = findView(R.id.content_recycler);
        search_recommend_rv = findView(R.id.search_recommend_rv);
        refreshLayout = findView(R.id.refreshLayout);
        all_tuijian = findView(R.id.all_tuijian);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mArticleAdapter = new InvitationAdapter(getActivity()));
        mArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewArticleDataBean.Records dataDTO = mArticleAdapter.getData().get(position);
                // The clicked record's id is passed as a string together with fixed page
                // arguments.
                jumpPage(1700,"帖子详情",100,""+dataDTO.id);

            }
        });
        mArticleAdapter.setOnChooseClickListener(new InvitationAdapter.ChooseClickListener() {
            @Override
            public void onChooseClick(int posotion, View view, NewArticleDataBean.Records record) {
                if (view.getId() == R.id.layout_comment) {
                    // For the comment area, the clicked record's id is passed as a string with
                    // true.
                    jumpArticleDetailPageSlideToComment("活动详情", mArticleAdapter.getData().get(posotion).id + "", true, null);
                } else if (view.getId() == R.id.share_button) {

                }
            }
        });

        // Paging is driven by the adapter's load-more module, not the refresh layout, and always
        // appends with reset false.
        mArticleAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        refreshLayout.h();

        refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrent = 1;
                // Only refreshCacheList is cleared here; cacheList is cleared only in initView.
                DensityUtils.refreshCacheList.clear();
                getData(true);
            }
        });

    }


    @Subscribe
    public void onUserEvent(Touch_Like_Event event) {
        if (event.getMsg() != null) {
            // Only the exact message "Updata" acts, and any other message or a null message is
            // ignored.
            if (event.getMsg().equals("Updata")) {//有新的数据，刷新帖子
                refreshLayout.h();
            }
        }
    }

    /**
     * reset true replaces the list and reports success or failure through refreshLayout.t. reset
     * false appends and reports through the load-more module. The empty-state handling also
     * depends on reset.
     */
    public void getData(boolean reset) {
        // Used when there are no arguments; if arguments exist but lack the key, getString's
        // result is used instead.
        String search_text ="小白";
        Bundle args = getArguments();
        if (args != null) {
            search_text = args.getString("search_text");
        }

        // Sends the page number mCurrent, a fixed 0, a page size of 10 and the "ARTICLE" type.
        ArticleApi.a().a(this, search_text, mCurrent, 0, 10, "ARTICLE", new DataCallback<NewArticleDataBean>() {
            @Override
            public void callback(NewArticleDataBean dataModel) {

                if (dataModel != null && null != dataModel.records) {

                    if (reset) {

                        mArticleAdapter.setNewInstance(dataModel.records);
                        refreshLayout.t(true);

                    } else {
                        mArticleAdapter.addData(dataModel.records);
                        // A page of 7 (7 < 10) ends paging, and a full page of 10 marks load
                        // complete so another load can follow.
                        if (dataModel.records.size() < 10) {
                            mArticleAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mArticleAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }


                    // Incremented on both refresh and load-more, after the list is updated.
                    mCurrent++;

                    // Only an empty refresh shows the empty state. An empty load-more page takes
                    // the else branch, which hides the image and the recommendations.
                    if (reset && dataModel.records.size() == 0) {
                        showEmptyImageView(R.drawable.search_empty_img);
                        initSearchRecommendData();

                    } else {
                        all_tuijian.setVisibility(View.GONE);
                        hideEmptyImageView();
                    }
                } else {
                    // On a refresh, null data or null records shows the empty state and the
                    // recommendations. Failure is then reported to whichever mechanism started the request.
                    if (reset) {
                        showEmptyImageView(R.drawable.search_empty_img);
                        initSearchRecommendData();
                        refreshLayout.t(false);
                    } else {
                        mArticleAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }

    /**
     * 推荐游戏数据
     */
    private void initSearchRecommendData() {
        // Each call builds a new adapter and click listener, so repeated empty refreshes replace
        // the previous recommendation grid rather than adding to it.
        all_tuijian.setVisibility(View.VISIBLE);
        search_recommend_rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        SearchRecommendAdapter searchRecommendAdapter = new SearchRecommendAdapter();
        search_recommend_rv.setAdapter(searchRecommendAdapter);
        searchRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameInfoBean gameInfoBean = searchRecommendAdapter.getData().get(position);
                GameDetailActivity.jumpDetailsActivity(getActivity(), gameInfoBean, gameInfoBean.id);
            }
        });

        // Requests with fixed arguments. A null reply leaves the newly created grid empty.
        ArticleApi.a().a(this, 40083, 0, 6, new DataCallback<List<GameInfoBean>>() {
            @Override
            public void callback(List<GameInfoBean> data) {
                if (data != null) {
                    searchRecommendAdapter.setNewInstance(data);
                }
            }
        });
    }

    /**
     * The search text goes into a bundle that is set as the fragment arguments, which getData
     * reads.
     */
    public static InvitationFragment newInstance(String search_text) {
        InvitationFragment searchGameFragment = new InvitationFragment();
        // Every call replaces the shared static bundle, but the new fragment's arguments still
        // hold its own search text.
        bundle = new Bundle();
        bundle.putString("search_text", search_text);
        searchGameFragment.setArguments(bundle);
        return searchGameFragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view, int viewType) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. Between onStop and onDestroy the fragment stays
        // registered and can still receive events.
        EventBus.getDefault().unregister(this);
    }

}
