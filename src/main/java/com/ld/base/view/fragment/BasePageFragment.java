/*
 * Base fragment that wraps a subclass layout (given by setLayoutId) in a shared frame with a
 * loading progress bar and an empty-state image. The inflated root is kept in mRoot and reused
 * when the view is recreated. Because of that, initView and initData run on every onCreateView
 * against the same widgets, so they must tolerate repeated calls. The public setters store
 * configuration such as ids, url, type and list data in fields that subclasses read. The jump
 * helpers start FragmentContainerActivity by component name, telling it which page to host through
 * the "common_page" extra plus page-specific extras.
 */
package com.ld.base.view.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ld.base.R;
import com.ld.base.utils.DensityUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;

public abstract class BasePageFragment extends Fragment implements IUIOperationFg {

    /**
     * Created once in the first onCreateView and kept for the fragment's lifetime. findView and
     * findViewById search inside it, so they need it non-null.
     */
    public View mRoot;
    public int mAboutId;
    public String mUrl;
    public String mType;

    public String newAboutId;


    public String mCardType;
    public ArrayList mList;
    public int listname;
    private ImageView bkEmptyView;
    /**
     * Optional. setTitle does nothing while it is unset.
     */
    public TitleCallback mTitleCallback;
    public String mTitleString;
    public RecyclerView recyclerView;

    private ProgressBar progressBar;

    protected Activity mActivity;

    public void setTitleCallback(TitleCallback titleCallback) {
        mTitleCallback = titleCallback;
    }

    public void setTitle(String title) {
        if (mTitleCallback != null) {
            mTitleCallback.callTitle(title);
        }
    }

    public void setAboutUrl(String aboutUrl) {
        mUrl = aboutUrl;
    }

    public void setAboutType(String aboutType) {
        mType = aboutType;
    }

    public void setCardType(String cardType) {
        mCardType = cardType;
    }

    public void setAboutId(int aboutId) {
        mAboutId = aboutId;
    }

    public void setNewAboutId(String aboutId) {
        newAboutId = aboutId;
    }

    public void setListData(ArrayList list) {
        mList = list;
    }

    public void setTitleString(String title) {
        mTitleString = title;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a non-Activity
        // context. mActivity supplies the package name for the jump helpers and the target for
        // showToast and finishActivity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            // Inflated with no parent. The fragment manager attaches the returned view to the
            // container itself.
            mRoot = inflater.inflate(R.layout.fragment_base_layout, null);
            initContentView();
            DensityUtils.adaptView(mRoot, this);
        } else {
            // A reused root may still be attached to the container of a previous view. A view
            // cannot have two parents, so it is detached before being returned again.
            unbindWidthParent(mRoot);
        }

        // These run on both the first and the reused path, so subclass setup is repeated each time
        // the view is recreated.
        initView();
        initData();
        initRefreshHeaderColor();
        return mRoot;
    }

    private void initRefreshHeaderColor() {
        MaterialHeader refreshHeader = findView(R.id.refresh_header);
        if (refreshHeader != null) {
            // Passes a one-element array holding the download color to the refresh header, if the
            // layout contains one.
            refreshHeader.a(new int[]{getResources().getColor(R.color.download_color)});
        }
    }

    private void initContentView() {
        progressBar = findView(R.id.loading_progress_bar);
        FrameLayout contentLayout = findView(R.id.content_layout);
        LayoutInflater from = getLayoutInflater();
        // The subclass layout is inflated without a parent. Its root's XML layout_ attributes are
        // therefore not applied, and FrameLayout's default params are used when it is added.
        contentLayout.addView(from.inflate(setLayoutId(), null));
    }

    public void showLoadingView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showEmptyImageView(int id) {
        // The view is looked up here, so hideEmptyImageView has no effect until this method has
        // run once.
        bkEmptyView = findView(R.id.bkEmptyView);
        if (bkEmptyView != null) {
            bkEmptyView.setImageResource(id);
            bkEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmptyImageView() {
        if (bkEmptyView != null) {
            bkEmptyView.setVisibility(View.GONE);
        }
    }


    public abstract int setLayoutId();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Forwards to the two-argument onClick with the view's id, which is where subclasses
        // handle clicks.
        onClick(view, view.getId());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    public void unbindWidthParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * The result is cast unchecked to the caller's target type. A wrong type fails with
     * ClassCastException at the assignment, not here.
     */
    public <T> T findView(int id) {
        return mRoot.findViewById(id);
    }

    public View findViewById(int id) {
        return mRoot.findViewById(id);
    }

    public void jumpPage(int pageId) {
        // The target is named by string, so the class name must match the activity's real fully
        // qualified name and package.
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.putExtra("common_page", pageId);
        startActivity(intent);
    }

    public void jumpPage(int pageId, boolean adjustPan) {
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.putExtra("common_page", pageId);
        intent.putExtra("common_adjustPan", adjustPan);
        startActivity(intent);
    }

    public void jumpPage(int pageId, String title, int id) {
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.putExtra("common_page", pageId);
        intent.putExtra("common_title", title);
        intent.putExtra("common_id", id);
        startActivity(intent);
    }

    public void jumpPage(int pageId, String title, int id, String aboutId) {
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.putExtra("common_page", pageId);
        intent.putExtra("common_title", title);
        intent.putExtra("common_id", id);
        intent.putExtra("new_id", aboutId);
        startActivity(intent);
    }

    public void jumpPage(int pageId, int id) {
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.putExtra("common_page", pageId);
        intent.putExtra("common_id", id);
        startActivity(intent);
    }

    public void jumpWebPage(String title, int id, String url) {
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        // Page 1800 is requested here with a url and a title.
        intent.putExtra("common_page", 1800);
        intent.putExtra("common_id", id);
        intent.putExtra("common_url", url);
        intent.putExtra("common_title", title);
        startActivity(intent);
    }

    public void jumpVideoPage(int videoFragmentType, int id, int postion, int current) {
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        // Page 2400 is requested. The id goes under "comment_id" and the position under
        // "video_id".
        intent.putExtra("common_page", 2400);
        intent.putExtra("comment_id", id);
        intent.putExtra("video_id", postion);
        intent.putExtra("video_fragment_type", videoFragmentType);
        intent.putExtra("video_current", current);
        startActivity(intent);
    }

    public void jumpArticleDetailPageSlideToComment(String title, String id, boolean slideToComment, String commentId) {
        ComponentName name = new ComponentName(mActivity.getPackageName(), "com.ld.base.view.activity.FragmentContainerActivity");
        Intent intent = new Intent();
        intent.setComponent(name);
        // Page 1700 is requested. Unlike the other helpers, "common_id" is a String here.
        intent.putExtra("common_page", 1700);
        intent.putExtra("common_title", title);
        intent.putExtra("common_id", id);
        intent.putExtra("slideToComment", slideToComment);
        intent.putExtra("commentId", commentId);
        startActivity(intent);
    }

    public void showToast(String toast) {
        // Skipped once the host activity is gone or closing, so late callbacks do not touch a dead
        // activity.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        Toast.makeText(mActivity, toast, Toast.LENGTH_SHORT).show();
    }

    public void finishActivity() {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        mActivity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Binds the host activity again and immediately unbinds the returned binding.
        ButterKnife.bind(mActivity).unbind();
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getTitle() {
        return null;
    }
}
