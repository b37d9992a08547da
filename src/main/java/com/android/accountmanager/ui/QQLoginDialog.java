/*
 * Dialog offering QQ sign-in by app or by QR scan; neither flow runs here. startQqLogin broadcasts
 * a start action with an isQRCode extra to the target package and closes the dialog. loginPending
 * decides what closing means: any dismiss while it is still true, from the back button or
 * cancelLoading, reports a cancelled QQ login to LoginManager. setupView inflates the layout by
 * resource name, wires the buttons, restyles them for some target packages, and shows the dialog.
 */
package com.android.accountmanager.ui;

import api.ApiClient;

import callback.ResultCallback;

import util.AppUtils;
import util.ResourceUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.accountmanager.LoginManager;

public class QQLoginDialog extends Dialog {
    /**
     * Cleared only by startQqLogin; every other close path counts as a cancel.
     */
    private boolean loginPending = true;//是否等待登录结果

    public QQLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private LinearLayout loginLayout;
    private LinearLayout loadingLayout;
    private TextView loadingMessage;
    private AnimationDrawable loadingAnim;

    /**
     * Must run before showLoading, which uses the layouts assigned here. Calling it also shows the
     * dialog.
     */
    public void setupView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(ResourceUtils.getResId(context, "layout", "ld_qq_login_dialog_layout"), null);
        //返回按钮
        View backTv = ResourceUtils.findView(context,"back_tv",rootView);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //联系客服
        View contactServiceView = ResourceUtils.findView(context,"contact_service_view",rootView);
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().requestServiceInfo(new ResultCallback() {
                    @Override
                    public void onResult(String s) {
                        // The service info response string is passed on unchanged.
                        AppUtils.openCustomerService(context,"2",s);
                    }
                });
            }
        });
        String targetPackage = LoginManager.getInstance().getTargetPackage();
        // INVISIBLE keeps the view's space in the layout, so the rest of the dialog does not
        // shift.
        if (targetPackage.equals("com.ld.dianquan") || targetPackage.equals("com.ld.xdcloudphone")) {//这些应用隐藏联系客服按钮
            contactServiceView.setVisibility(View.INVISIBLE);
        }
        //登录loading
        loadingLayout = (LinearLayout) ResourceUtils.findView(context,"login_loading_layout",rootView);
        loginLayout = (LinearLayout) ResourceUtils.findView(context,"login_layout",rootView);
        loadingMessage = (TextView) ResourceUtils.findView(context, "kkk_loading_message", rootView);
        loadingMessage.setText("正在登录中...");


        ImageView loadingImg = (ImageView) ResourceUtils.findView(context, "kkk_loading_img", rootView);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        loadingAnim = (AnimationDrawable) loadingImg.getDrawable();
        //登录QQ按钮
        Button appLoginButton = (Button) ResourceUtils.findView(context, "qq_app_login_btn", rootView);
        appLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQqLogin(false);
            }
        });

        // Two target packages get white text and a package-specific background selector; all
        // others keep the layout's styling.
        if(LoginManager.getInstance().getTargetPackage().equals("com.ld.xdcloudphone")){
            appLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
            appLoginButton.setBackgroundResource(ResourceUtils.getResId(context, "drawable", "ld_login_dialog_btn_selector_xdy"));
        }
        if (LoginManager.getInstance().getTargetPackage().equals("com.ld.apyun")){
            appLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
            appLoginButton.setBackgroundResource(ResourceUtils.getResId(context, "drawable", "ld_login_dialog_btn_selector_lgy"));
        }
        //扫码登录
        View scanLoginButton = ResourceUtils.findView(context, "qq_scan_login_btn", rootView);
        scanLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQqLogin(true);
            }
        });
        setCanceledOnTouchOutside(false);
        setContentView(rootView);
        show();
    }

    /** QR mode: the same dialog, from which the scan sign-in is started. */
    public void showQrCode(Context context) {
        setupView(context);
    }

    /**
     * loginPending is cleared before dismiss so the override below does not report a cancel. With
     * the order reversed, every button press would end the login as failed.
     */
    private void startQqLogin(boolean isQrCode){
        Intent intent = new Intent();
        intent.setAction("com.ld.sdk.start.qq");
        intent.setPackage(LoginManager.getInstance().getTargetPackage());
        intent.putExtra("isQRCode", isQrCode);
        getContext().sendBroadcast(intent);
        loginPending = false;
        dismiss();
    }

    /**
     * Reports failure only while loginPending is true, so a close after a start broadcast is
     * silent.
     */
    @Override
    public void dismiss() {
        if (loginPending) {
            LoginManager.getInstance().notifyLoginFail("取消QQ登录");
        }
        super.dismiss();
    }

    //显示登录loading图
    public void showLoading() {
        loginLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        if (loadingAnim != null && !loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }
    //取消登录后取消loading并退出
    public void cancelLoading(){
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
        }
        dismiss();
    }
}
