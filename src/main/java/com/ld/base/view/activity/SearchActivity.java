package com.ld.base.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.ld.base.R;
import com.ld.base.adapter.search.SearchPageAdapter;
import com.ld.base.adapter.search.SearchRecommendAdapter;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.SpUtils;
import com.ld.base.utils.StringUtils;
import com.ld.base.view.fragment.search.InvitationFragment;
import com.ld.base.view.fragment.search.SearchGameFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import api.ArticleApi;
import callback.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search screen that switches between a default view (recommended games plus a history of past
 * queries) and a result view with two tabbed fragments. Starting a search, from the search button,
 * the Enter key or a history tag, rebuilds the result fragments, saves the query to a comma-joined
 * "search_history" preference and clears focus. Emptying the input, by typing or the clear icon,
 * goes back to the default view and redraws the history. The search field's focus listener shows
 * or hides the keyboard, so focus changes also drive the keyboard.
 */
public class SearchActivity extends BasePageActivity {

    private ImageView clear_search_content_img;
    /**
     * Time of the last accepted Enter press, used by the key listener to debounce searches.
     */
    private long currentClickTime;
    private ViewPager viewpager;
    private View search_default_layout, search_result_layout;
    private RecyclerView search_recommend_rv;
    private TagFlowLayout id_flowlayout;
    private View.OnKeyListener listener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Enter presses within 600 ms of the last accepted one start no search and are not
            // consumed. Example: presses at 1000 ms and 1400 ms run only the first.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - currentClickTime > 600L) {
                    currentClickTime = System.currentTimeMillis();
                    startSearchData();
                    return true;
                }
            } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
                return true;
            }

            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field returns to the default view and refreshes the history, so a query
            // saved by the last search shows up.
            if (s.toString().equals("")) {
                clearSearchResult();
                clear_search_content_img.setVisibility(View.GONE);
            } else {
                clear_search_content_img.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Focus on the search field forces the keyboard open; losing focus, as at the end of
     * startSearchData, hides it.
     */
    private View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (hasFocus) { //获取焦点
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            } else {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
            }
        }
    };

    private TagAdapter<String> tagAdapter;

    /**
     * Cleared and refilled on every search, so it always holds exactly the game and invitation
     * fragments for the current query.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayout mTabLayout;
    private EditText search_et;
    private View search_history_layout;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {

        initSearchRecommendData();
        updateSearchHistory();

    }

    @Override
    public void initView() {

        search_et = findView(R.id.search_et);
        // The launching screen can pass a hint; startSearchData searches for the hint when the
        // field is left empty.
        String search_text = getIntent().getStringExtra("search_text");
        if (!StringUtils.isEmpty(search_text)) {
            search_et.setHint(search_text);
        }
        TextView search_tv = findView(R.id.search_tv);
        id_flowlayout = findView(R.id.id_flowlayout);
        mTabLayout = findView(R.id.tab);
        viewpager = findView(R.id.viewpager);
        search_et.addTextChangedListener(textWatcher);
        search_et.setOnFocusChangeListener(focusChangeListener);
        // The focus listener is attached first, so this request also opens the keyboard.
        search_et.requestFocus();
        search_tv.setOnClickListener(this);

        search_default_layout = findView(R.id.search_default_layout);
        search_result_layout = findView(R.id.search_result_layout);
        search_history_layout = findView(R.id.search_history_layout);
        search_recommend_rv = findView(R.id.search_recommend_rv);
        clear_search_content_img = findView(R.id.clear_search_content_img);
        clear_search_content_img.setOnClickListener(this);

        findViewById(R.id.clear_history_layout).setOnClickListener(this);
        search_et.setOnKeyListener(listener);
        findViewById(R.id.back_img).setOnClickListener(this);

        setNotchScreenStatus(true);
    }

    private void startSearchData() {
        String search_content = search_et.getText().toString();

        if (StringUtils.isEmpty(search_content)) {
            // An empty field falls back to the hint, so the hint text itself becomes the query and
            // is saved to history.
            search_content = search_et.getHint().toString();
        }

        Bundle bundle = new Bundle();
        bundle.putString("search_text", search_content);

        search_default_layout.setVisibility(View.GONE);
        search_result_layout.setVisibility(View.VISIBLE);

        fragments.clear();
        // The tabs are detached from the pager before the adapter is replaced, then reattached so
        // they are rebuilt from the new adapter.
        mTabLayout.setupWithViewPager(null);
        fragments.add(SearchGameFragment.newInstance(search_content));
        fragments.add(InvitationFragment.newInstance(search_content));
        SearchPageAdapter mAdapter = new SearchPageAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mAdapter);
        // Keeps both result tabs alive while the user switches between them.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);

        saveSearchHistory(search_content);

        // Dropping focus triggers the focus listener, which hides the keyboard so the results are
        // visible.
        search_et.clearFocus();
    }

    /**
     * Moves the query to the front of the stored list, dropping an earlier equal entry. Example:
     * stored "a,b,c" with query "b" becomes "b,a,c".
     */
    private void saveSearchHistory(String search_content) {
        if (StringUtils.isEmpty(search_content)) {
            return;
        }
        Object search_history_obj = SpUtils.get(this, "config", "search_history", "");
        if (!StringUtils.isEmpty((String) search_history_obj)) {
            String[] split = ((String) search_history_obj).split(",");
            List<String> stringList = new ArrayList<>(Arrays.asList(split));
            stringList.remove(search_content);

            // Nine entries or fewer are kept after the new query is counted, so a full list of ten
            // drops its oldest entry and stays at ten.
            if (stringList.size() >= 10) {
                stringList.remove(stringList.size() - 1);
            }
            // The remaining entries are joined with commas after the new query. A query
            // containing a comma becomes several entries.
            search_content += "," + TextUtils.join(",", stringList);
        }
        // With no previous history the query alone is stored.
        SpUtils.put(this, "config", "search_history", search_content);
    }

    /**
     * Rebuilds the tag list from the stored string each time; an empty string hides the whole
     * history section.
     */
    private void updateSearchHistory() {
        Object search_history_obj = SpUtils.get(this, "config", "search_history", "");

        if (StringUtils.isEmpty((String) search_history_obj)) {
            search_history_layout.setVisibility(View.GONE);
            return;
        }
        search_history_layout.setVisibility(View.VISIBLE);

        String[] split = ((String) search_history_obj).split(",");
        // Tags appear in stored order, so the newest query comes first.
        List<String> mVals = Arrays.asList(split);

        tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(SearchActivity.this);
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setTextSize(14);
                tv.setMaxLines(1);
                // Long queries are cut to about six ems with a trailing ellipsis, and the trimmed
                // text is what is shown.
                tv.setMaxEms(6);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(0, 0, 30, 0);
                tv.setText(s.trim());
                return tv;
            }
        };

        id_flowlayout.setOnTagClickListener((view, position, parent) -> {
            String tag = tagAdapter.getItem(position);
            // Setting the text fires the text watcher, which shows the clear icon before the
            // search runs.
            search_et.setText(tag.trim());
            startSearchData();
            return true;
        });
        id_flowlayout.setAdapter(tagAdapter);
    }

    private void initSearchRecommendData() {
        // Recommended games are laid out three per row.
        search_recommend_rv.setLayoutManager(new GridLayoutManager(this, 3));
        SearchRecommendAdapter searchRecommendAdapter = new SearchRecommendAdapter();
        search_recommend_rv.setAdapter(searchRecommendAdapter);
        searchRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GameInfoBean item = (GameInfoBean) searchRecommendAdapter.getData().get(position);
                GameDetailActivity.jumpDetailsActivity(SearchActivity.this, item, item.id);
            }
        });

        // The recommended list is fetched once when the screen opens; a null result leaves the
        // grid empty.
        ArticleApi.getInstance().getGameList(this, 40083, 0, 6, new DataCallback<List<GameInfoBean>>() {
            @Override
            public void callback(List<GameInfoBean> data) {
                if (data != null) {
                    searchRecommendAdapter.setNewInstance(data);
                }
            }
        });

    }

    /**
     * Resets to the default view and reloads history so the latest saved query appears.
     */
    private void clearSearchResult() {
        search_et.requestFocus();
        search_default_layout.setVisibility(View.VISIBLE);
        search_result_layout.setVisibility(View.GONE);
        clear_search_content_img.setVisibility(View.GONE);
        updateSearchHistory();
    }

    @Override
    public void finish() {
        super.finish();
        // Turning off the transition makes closing instant, for both the back button and the back
        // key.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_tv) {
            startSearchData();
        } else if (v.getId() == R.id.clear_search_content_img) {
            // Emptying the field goes through the text watcher, which calls clearSearchResult.
            search_et.setText("");
        } else if (v.getId() == R.id.clear_history_layout) {
            // Clearing the stored string makes updateSearchHistory hide the history section.
            SpUtils.put(this, "config", "search_history", "");
            updateSearchHistory();
        } else if (v.getId() == R.id.back_img) {
            finish();
        }
    }

    @Override
    public void initListener() {

    }
}
