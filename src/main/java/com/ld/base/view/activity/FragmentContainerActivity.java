/*
 * Hosts one BasePageFragment chosen by the integer "page" extra, so many screens can share a
 * single activity and layout. initData picks the fragment, copies all intent extras onto it as
 * arguments and setters, finishes early for unknown pages or for login-only pages with no login,
 * then sets up the title bar and swaps the fragment into fl_common. getCurrentLoadFragment and
 * initData both touch head_layout and tv_center, so initView must have assigned them first. The
 * hosted fragment is kept in mCurFragment so the back key can be handed to it, and picture picker
 * results go to CommentDialog.
 */
package com.ld.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ld.base.R;
import com.ld.base.dialog.CommentDialog;
import com.ld.base.utils.EventReporter;
import com.ld.base.utils.StringUtils;
import com.ld.base.view.fragment.ArticleDetailsFr;
import com.ld.base.view.fragment.BasePageFragment;
import com.ld.base.view.fragment.GameManagerFragment;
import com.ld.base.view.fragment.TitleCallback;
import com.ld.base.view.fragment.WebFragment;
import com.ld.base.view.fragment.home.HomePageMoreFragment;
import com.ld.base.view.fragment.more.ActivityMoreFragment;
import com.ld.base.view.fragment.more.ClassifyMoreFragment;
import com.ld.base.view.fragment.more.CouponMoreFragment;
import com.ld.base.view.fragment.more.GiftMoreFragment;
import com.ld.base.view.fragment.more.GiftNewMoreFragment;
import com.ld.base.view.fragment.more.UpdataMoreFragment;
import com.ld.base.view.fragment.more.XiaoBianMoreFragment;
import com.ld.base.widget.SoftKeyInputHidWidget;
import com.ld.sdk.account.AccountApiImpl;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** 封装通用页面，通过跳转参数配置不同的命令实现不同页面 */
public class FragmentContainerActivity extends BasePageActivity {

    /**
     * Read in onPreCreate; when true the window neither resizes nor pans for the keyboard and
     * starts with the keyboard hidden.
     */
    public static final String COMMOM_ADJUSTPAN = "common_adjustPan";
    public static final String CARD_TYPE = "CARD_TYPE";
    /**
     * The same key is read both as an int and as a String in initData, so callers may put either
     * type.
     */
    public static final String COMMON_ID = "common_id";
    public static final String COMNEW_ID = "new_id";
    public static final String COMMON_URL = "common_url";
    public static final String COMMON_TYPE = "common_type";
    public static final String COMMON_TITLE = "common_title";
    public static final String COMMON_LIST = "common_list";
    public static final String WEB_ADAPTIVE_TITLE = "WEB_ADAPTIVE_TITLE";
    /** 要加载的页类型 */
    public static final String COMMON_PAGE = "common_page";
    public static final String PLATE_MSG = "PLATE_MSG";
    public static final String LAYOUT_TYPE = "layout_type";
    /**
     * Set in initData even when null; onBackPressed only delegates to it when it implements
     * IOnBackPressFragmentConfig.
     */
    private BasePageFragment mCurFragment;
    private View head_layout;
    private TextView tv_center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_common;
    }

    @Override
    public void initData() {
        Intent intent = super.getIntent();
        // A missing page extra yields 0, which matches no case in getCurrentLoadFragment, so the
        // activity finishes below.
        int page = intent.getIntExtra(COMMON_PAGE, 0);
        BasePageFragment fragment = getCurrentLoadFragment(page);
        if (fragment != null) {
            // Every extra, including the page number and layout type, becomes the fragment's
            // arguments before any of the setters below run.
            fragment.setArguments(intent.getExtras());
        }

        mCurFragment = fragment;
        SoftKeyInputHidWidget.assistActivity(this);
        // Each read sits in its own try so that a failure reading one type still lets the other be
        // tried; whichever type the caller did not use stays 0 or null.
        int id = 0;
        String con_id = null;
        try {
            id = intent.getIntExtra(COMMON_ID, 0);
        } catch (Exception e) {
        }
        try {
            con_id = intent.getStringExtra(COMMON_ID);
        } catch (Exception e) {
        }
        String url = intent.getStringExtra(COMMON_URL);
        String newId = intent.getStringExtra(COMNEW_ID);
        String type = intent.getStringExtra(COMMON_TYPE);
        String title = intent.getStringExtra(COMMON_TITLE);
        String cardType = intent.getStringExtra(CARD_TYPE);
        ArrayList list = intent.getParcelableArrayListExtra(COMMON_LIST);
        // Pages 1300, 1400, 1500 and 2200 close immediately when no account is logged in, before
        // any fragment state is set.
        if ((page == 1300
                        || page == 1400
                        || page == 1500
                        || page == 2200) // 这些页面仅登录后可进入
                && !AccountApiImpl.getInstance().isLogin()) {
            finish();
            return;
        }
        if (fragment == null) {
            finish();
            return;
        }
        // A String id takes priority; the int id and new_id are used only when no String id was
        // passed and the int is non-zero. Example: int 5 and new_id "x" give setAboutId(5) and
        // setNewAboutId("x").
        if (con_id != null) {
            fragment.setNewAboutId(con_id);
        } else if (id != 0) {
            fragment.setAboutId(id);
            fragment.setNewAboutId(newId);
        }
        fragment.setAboutType(type);
        fragment.setAboutUrl(url);
        fragment.setListData(list);
        fragment.setCardType(cardType);
        fragment.setTitleString(title);

        // A passed-in title wins over the fragment's own title; only when both are missing is the
        // whole header hidden, and the notch setting is applied only when a header is shown.
        if (!StringUtils.isEmpty(title)) {
            tv_center.setText(title);
            setNotchScreenStatusLocal(fragment, true);
        } else if (fragment.getTitle() == null) { // 既没有传入标题，Fragment 也未提供标题时隐藏标题栏
            head_layout.setVisibility(View.GONE);
        } else {
            setNotchScreenStatusLocal(fragment, true);
            tv_center.setText(fragment.getTitle());
        }

        // 设置标题回调对象
        addTitleCallback(page, fragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_common, fragment);
        // Allowing state loss lets the replace go through even if the activity has already saved
        // its state, at the cost of that transaction not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The callback writes straight into tv_center, so it relies on initView having run.
     */
    private void addTitleCallback(int page, BasePageFragment fragment) {
        if (page == 1700) {
            fragment.setTitleCallback(new TitleCallback() {
                @Override
                public void callTitle(String data) {
                    tv_center.setText(data);
                }
            });
        }
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_center = findViewById(R.id.tv_center);
        head_layout = findViewById(R.id.head_layout);
    }

    @Override
    public void initListener() {}

    /**
     * Returns null for any page number not listed, which makes initData finish. Some cases also
     * change the header before the fragment exists, so this must run after initView.
     */
    private BasePageFragment getCurrentLoadFragment(int name) {
        BasePageFragment fragment = null;
        int type = getIntent().getIntExtra(LAYOUT_TYPE, 0);
        switch (name) {
            case 2100:
                fragment = new ClassifyMoreFragment();
                // With layout type 1 or 3 the download icon is shown and wired to onClick; other
                // types leave it as the layout defines it.
                if (type == 1 || type == 3) {
                    findViewById(R.id.iv_down).setOnClickListener(this);
                    findViewById(R.id.iv_down).setVisibility(View.VISIBLE);
                }
                ((ClassifyMoreFragment) fragment).setType(type);
                return fragment;
            case 1900:
                return new GiftMoreFragment();
            case 2300:
                return new ActivityMoreFragment();
            case 2000:
                return new CouponMoreFragment();
            case 3000:
                return new UpdataMoreFragment();
            case 1800:
                fragment = new WebFragment();
                // The web page hides the shared header and then applies the fragment's notch
                // preference.
                head_layout.setVisibility(View.GONE);
                setNotchScreenStatusLocal(fragment, true);
                break;
            case 3100:
                fragment = new GiftNewMoreFragment();
                break;
            case 2900:
                fragment = new XiaoBianMoreFragment();
                break;
            case 4000:
                fragment = new HomePageMoreFragment();
                if (type == 1 || type == 3) {
                    findViewById(R.id.iv_down).setOnClickListener(this);
                    findViewById(R.id.iv_down).setVisibility(View.VISIBLE);
                }
                ((HomePageMoreFragment) fragment).setType(type);
                break;
            case 1600:
                fragment = new GameManagerFragment();
                break;
            case 1700:
                head_layout.setVisibility(View.GONE);
                // Passing null skips the IStatusBarFragmentConfig check, so the notch status is
                // always turned on for article details.
                setNotchScreenStatusLocal(null, true);
                Intent startIntent = super.getIntent();
                // Both values come from the launching intent and let the article page scroll to a
                // given comment.
                boolean slideToComment = startIntent.getBooleanExtra("slideToComment", false);
                String commentId = startIntent.getStringExtra("commentId");
                fragment = new ArticleDetailsFr();
                ((ArticleDetailsFr) fragment).needSlideToComment(slideToComment, commentId);
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK (-1) result for request code 188 that carries data is handled; anything
        // else is ignored.
        if (resultCode != -1 || requestCode != 188 || data == null) {
            return;
        }
        List<LocalMedia> picturePathList = PictureSelector.obtainMultipleResult(data);
        if (picturePathList != null && picturePathList.size() > 0) {
            // Only the first chosen item is used; its real path is handed to CommentDialog through
            // a static setter.
            CommentDialog.setSelectedImage(picturePathList.get(0).getRealPath());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_down) {
            // Page 1600 is the number getCurrentLoadFragment maps to GameManagerFragment.
            jumpPage(1600);
            EventReporter.report(this, "下载按钮");
        }
    }

    @Override
    protected void onPreCreate() {
        boolean adjustPan = getIntent().getBooleanExtra(COMMOM_ADJUSTPAN, false);
        if (adjustPan) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * A fragment implementing IStatusBarFragmentConfig can force the notch status off; otherwise
     * the requested value is used. Example: hasNotchScreenStatus() false with a request of true
     * gives setNotchScreenStatus(false).
     */
    public void setNotchScreenStatusLocal(BasePageFragment fragment, boolean notchScreenStatus) {
        if (fragment instanceof IStatusBarFragmentConfig) {
            boolean isNeed = ((IStatusBarFragmentConfig) fragment).hasNotchScreenStatus();
            if (isNeed) {
                setNotchScreenStatus(notchScreenStatus);
            } else {
                setNotchScreenStatus(false);
            }
        } else {
            setNotchScreenStatus(notchScreenStatus);
        }
    }

    @Override
    public void onBackPressed() {
        // If the fragment's onBackPressed returns true it has consumed the key and the activity
        // stays open; false falls back to the normal back behaviour.
        if (mCurFragment != null && mCurFragment instanceof IOnBackPressFragmentConfig) {
            if (!((IOnBackPressFragmentConfig) mCurFragment).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
