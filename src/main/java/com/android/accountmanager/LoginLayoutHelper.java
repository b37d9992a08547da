/*
 * Starts a login as soon as it is constructed. Unless LoginConfig selects QR-code mode, it first
 * shows a full-window loading layout with a close button and a running animation. It then
 * dispatches on LoginManager's login type to QQ or WeChat. WxAuthReceiver passes WeChat
 * authorization broadcasts to WXLoginHelper.onWeChatResult and can hide the loading layout.
 * stopLoadingAnimation is the teardown the activity calls on destroy.
 */
package com.android.accountmanager;

import config.LoginConfig;

import util.AppUtil;
import util.ResourceUtil;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class LoginLayoutHelper {
    public static final String ACTION_WX_EMPOWER_CODE = "wx_app_empower_code";
    public static final String ACTION_HIDE_LAYOUT = "hide_activity_layout";
    private AnimationDrawable loadingAnimation;
    private FrameLayout activityLayout;

    public LoginLayoutHelper(Activity activity) {
        startLogin(activity);
    }

    /**
     * 开始登录
     *
     * @param activity
     */
    private void startLogin(Activity activity) {
        String loginType = LoginManager.getInstance().getLoginType();
        boolean useIssuedQr = LoginConfig.isQrCodeMode();
        // In QR-code mode no layout is set, so activityLayout and loadingAnimation stay null;
        // stopLoadingAnimation and the hide branch both check for that.
        if (!useIssuedQr) {
            setupLayout(activity);
        }
        // A null or empty type still leaves the loading layout up but starts no login. Type values
        // other than qq and wx also pass through the switch doing nothing.
        if (loginType == null || loginType.equals("")) {
            return;
        }
        switch (loginType) {
            case "qq":
                QqLoginManager.getInstance().login(activity, useIssuedQr);
                break;
            case "wx":
                if (useIssuedQr) {
                    WXLoginHelper.getInstance().showLoginDialog(activity);
                } else {
                    // When the WeChat app cannot be launched, only one specific target-package
                    // value falls back to the QR-code dialog; every other package ends the attempt
                    // with a failure.
                    boolean isLaunch = WXLoginHelper.getInstance().launchWeChat(activity);
                    if (!isLaunch) {
                        String targetPackage = LoginManager.getInstance().getTargetPackage();
                        if (targetPackage != null && targetPackage.equals("雷果云")) {
                            WXLoginHelper.getInstance().showLoginDialog(activity);
                        } else {
                            LoginManager.getInstance().notifyLoginFail("未安装微信");
                        }
                    }
                }
                break;
        }
    }

    public void stopLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            // Clearing the field makes repeated calls no-ops.
            loadingAnimation = null;
        }
    }


    /**
     * 显示加载中布局
     *
     * @param activity
     */
    private void setupLayout(Activity activity) {
        activity.setContentView(ResourceUtil.getId(activity, "layout", "ld_login_activity_layout"));
        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activityLayout = activity.findViewById(ResourceUtil.getId(activity, "id", "activity_layout"));
        TextView close = activity.findViewById(ResourceUtil.getId(activity, "id", "close"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports cancellation before finishing, and skips finish when the activity is
                // already finishing, e.g. after a second tap.
                LoginManager.getInstance().notifyLoginFail("取消登录");
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
        ImageView loadingView = activity.findViewById(ResourceUtil.getId(activity, "id", "loading_img"));
        // The cast requires loading_img's drawable to be an AnimationDrawable. The reference is
        // kept so stopLoadingAnimation can stop it.
        loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
        loadingAnimation.start();

        // 加载图标
        String targetPackage = LoginManager.getInstance().getTargetPackage();
        // The logo is then adjusted per target package: hidden for one, replaced by a bundled
        // drawable for two others, or replaced by the app's own icon for two more. Any other
        // package keeps the layout's default logo.
        if (targetPackage.equals("com.ld.xdcloudphone")) { // 不展示图标
            View logoImage = activity.findViewById(ResourceUtil.getId(activity, "id", "ld_logo"));
            logoImage.setVisibility(View.GONE);
        }
        if (targetPackage.equals("com.ld.dianquan")) {
            ImageView logoImage = activity.findViewById(ResourceUtil.getId(activity, "id", "ld_logo"));
            logoImage.setImageResource(ResourceUtil.getId(activity, "drawable", "ld_yun_phone_logo"));
        }
        if (targetPackage.equals("com.ld.apyun")) {
            ImageView logoImage = activity.findViewById(ResourceUtil.getId(activity, "id", "ld_logo"));
            logoImage.setImageResource(ResourceUtil.getId(activity, "drawable", "ld_leiguoyun_logo"));
        }
        if (targetPackage.equals("com.ldboost.game") || targetPackage.equals("com.ldboost.app")) {
            ImageView logoImage = activity.findViewById(ResourceUtil.getId(activity, "id", "ld_logo"));
            Drawable icon = AppUtil.getAppIcon(activity);
            // A null icon leaves the default logo in place.
            if (icon != null) logoImage.setImageDrawable(icon);
        }
    }


    /**
     * 微信授权状态显示
     */
    class WxAuthReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;
            // 监听微信授权广播
            if (intent.getAction().equals(ACTION_WX_EMPOWER_CODE)) {
                // A broadcast without err_code yields -10, and a missing wx_code yields null; both
                // are passed to WXLoginHelper unchanged.
                int errCode = intent.getIntExtra("err_code", -10);
                String wxCode = intent.getStringExtra("wx_code");
                WXLoginHelper.getInstance().onWeChatResult(errCode, wxCode);
            }else if (intent.getAction().equals(ACTION_HIDE_LAYOUT)){
                // 隐藏登录前的页面
                if (activityLayout != null) {
                    // INVISIBLE, not GONE, so the view keeps its space in the layout.
                    activityLayout.setVisibility(View.INVISIBLE);
                }
            }
        }


    }
}
