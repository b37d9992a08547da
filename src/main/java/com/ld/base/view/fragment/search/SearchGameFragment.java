/*
 * Searches games for the given text with a single request from initData and lists them, with no
 * paging or refresh. When the result is null or empty, it shows an empty image and a three-column
 * grid of six recommended games. A click in either list opens GameDetailActivity with the clicked
 * GameInfoBean and its id. The initData callback uses the adapter and views that initView creates.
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
import com.ld.base.R;
import com.ld.base.adapter.mine.MineAdapter;
import com.ld.base.adapter.search.SearchRecommendAdapter;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.view.fragment.BasePageFragment;

import api.ArticleApi;

import callback.DataCallback;

import java.util.List;

public class SearchGameFragment extends BasePageFragment {

    private MineAdapter mMineAdapter;
    private RecyclerView search_recommend_rv;
    private LinearLayout tuijian_all;

    /**
     * Static, so all instances share it and each newInstance call overwrites it.
     */
    private static Bundle bundle;

    @Override
    public int setLayoutId() {
        return R.layout.recycler_game_layout;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findView(R.id.content_recycler);
        search_recommend_rv = findView(R.id.search_recommend_rv);
        tuijian_all = findView(R.id.tuijian_all);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mMineAdapter = new MineAdapter(this, R.layout.search_result_item_layout, true));
        // Adds a footer inflated from bottom_empty_layout below the results.
        mMineAdapter.addFooterView(View.inflate(mActivity, R.layout.bottom_empty_layout, null));
        mMineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameInfoBean mGameInfoBean = mMineAdapter.getData().get(position);
                GameDetailActivity.jumpDetailsActivity(mActivity, mGameInfoBean, mGameInfoBean.id);
            }
        });
    }

    @Override
    public void initData() {
        // Used when there are no arguments; otherwise the argument's value, which may be null, is
        // sent.
        String search_text = "小白";
        Bundle args = getArguments();
        if (args != null) {
            search_text = args.getString("search_text");
        }
        ArticleApi.a().f(this, search_text, new DataCallback<List<GameInfoBean>>() {
            @Override
            public void callback(List<GameInfoBean> dataModel) {
                // Any non-empty result hides the recommendation area and the empty image.
                if (dataModel != null && dataModel.size() != 0) {
                    tuijian_all.setVisibility(View.GONE);

                    hideEmptyImageView();
                } else {
                    showEmptyImageView(R.drawable.search_empty_img);
                    // Runs only when the search returns nothing, so the recommendation request is
                    // never made for non-empty results.
                    initSearchRecommendData();

                }
                // Called on both paths, so an empty result also replaces any earlier list.
                mMineAdapter.setNewInstance(dataModel);
            }
        });
    }

    /**
     * 推荐游戏数据
     */
    private void initSearchRecommendData() {
        // Each call builds a fresh adapter and click listener for the recommendation grid.
        tuijian_all.setVisibility(View.VISIBLE);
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

        // Requests with fixed arguments. A null reply leaves the grid empty while the area stays
        // visible.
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
     * The search text goes into the static bundle, which is also set as the fragment arguments
     * read by initData.
     */
    public static SearchGameFragment newInstance(String search_text) {
        SearchGameFragment searchGameFragment = new SearchGameFragment();
        bundle = new Bundle();
        bundle.putString("search_text", search_text);
        searchGameFragment.setArguments(bundle);
        return searchGameFragment;
    }

    @Override
    public void onClick(View view, int viewType) {

    }
}
