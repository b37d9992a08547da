/*
 * QR-code dialog for WeChat sign-in, driven by WXLoginHelper. The helper creates it, calls
 * setupView, and then feeds showQrCode, onScanned and showError from its OAuth callbacks. The
 * reset link asks the helper for a fresh ticket while keeping this dialog open. The app-login
 * button broadcasts a start action to the target package instead of launching anything here. Any
 * dismiss, including the back button, reports a cancelled WeChat login to LoginManager, which
 * ignores it once loginFinished is set.
 */
package com.android.accountmanager.ui;

import api.ApiClient;

import callback.ResultCallback;

import util.AppUtils;
import util.ResourceUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.accountmanager.LoginManager;
import com.android.accountmanager.WXLoginHelper;

public class WXLoginDialog extends Dialog {
    public WXLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private ImageView qrCodeImage;
    private FrameLayout qrCodeShade;
    private TextView qrCodeDesc;
    private TextView scanStatusText;
    private TextView loadingMessage;
    private TextView resetScanText;

    /**
     * Assigns every view field. showError and showStatus use those fields without null checks, so
     * they must follow this call; the helper guards them with isShowing, which only becomes true
     * after show() here.
     */
    public void setupView(final Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceUtils.getResId(context, "layout", "ld_wx_login_dialog_layout"), null);
        //返回按钮
        View backTv = ResourceUtils.findView(context,"back_tv",view);
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //联系客服
        View contactServiceView = ResourceUtils.findView(context,"contact_service_view",view);
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().requestServiceInfo(new ResultCallback() {
                    @Override
                    public void onResult(String s) {
                        AppUtils.openCustomerService(context,"2",s);
                    }
                });
            }
        });
        String targetPackage = LoginManager.getInstance().getTargetPackage();
        // INVISIBLE keeps the view's space in the layout.
        if (targetPackage.equals("com.ld.dianquan") || targetPackage.equals("com.ld.xdcloudphone")) {//这些应用隐藏联系客服按钮
            contactServiceView.setVisibility(View.INVISIBLE);
        }
        qrCodeImage = (ImageView) ResourceUtils.findView(context, "wx_qrcode_img", view);
        scanStatusText = (TextView) ResourceUtils.findView(context, "scan_status_tx", view);
        resetScanText = (TextView) ResourceUtils.findView(context, "reset_scan_tx", view);
        qrCodeShade = (FrameLayout) ResourceUtils.findView(context, "qrcode_shade_layout", view);
        qrCodeDesc = (TextView) ResourceUtils.findView(context, "qrcode_desc_layout", view);

        loadingMessage = (TextView) ResourceUtils.findView(context, "kkk_loading_message", view);
        loadingMessage.setText("正在登录中...");

        Button appLoginButton = (Button) ResourceUtils.findView(context, "app_login_btn", view);
        appLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.ld.sdk.start.wx");
                intent.setPackage(LoginManager.getInstance().getTargetPackage());
                context.sendBroadcast(intent);
            }
        });

        // This check uses getTargetPackage, as the other checks do.
        if(LoginManager.getInstance().getTargetPackage().equals("com.ld.xdcloudphone")){
            appLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
            appLoginButton.setBackgroundResource(ResourceUtils.getResId(context, "drawable", "ld_login_dialog_btn_selector_xdy"));
        }
        if (LoginManager.getInstance().getTargetPackage().equals("com.ld.apyun")){
            appLoginButton.setTextColor(Color.parseColor("#FFFFFF"));
            appLoginButton.setBackgroundResource(ResourceUtils.getResId(context, "drawable", "ld_login_dialog_btn_selector_lgy"));

        }

        // Hides the link and calls showLoginDialog, which keeps this dialog because it is showing
        // and requests a new ticket. The old code is shaded with a refreshing label until the new
        // one arrives.
        resetScanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetScanText.setVisibility(View.GONE);
                scanStatusText.setText("正在生成二维码...");
                WXLoginHelper.getInstance().showLoginDialog(getContext());
                showStatus("正在刷新");
            }
        });

        setCanceledOnTouchOutside(false);
        setContentView(view);
        show();
    }

    @Override
    public void dismiss() {
        // Sent on every close. It has effect only when no outcome has been recorded yet.
        LoginManager.getInstance().notifyLoginFail("取消微信登录");
        super.dismiss();
    }

    /**
     * bytes must be non-null. Showing the image and hiding the shade clears any expired or scanned
     * overlay left from the previous code.
     */
    public void showQrCode(byte[] bytes) {
        if (qrCodeImage != null) {
            qrCodeImage.setVisibility(View.VISIBLE);
            qrCodeShade.setVisibility(View.INVISIBLE);
            scanStatusText.setText("使用  “手机微信”  扫码登录");
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            qrCodeImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Shades the code with a scanned label and asks the user to confirm the authorization on the
     * phone.
     */
    public void onScanned() {
        if (scanStatusText != null) {
            showStatus("扫码成功");
            scanStatusText.setText("请同意授权登录");
        }
    }

    /**
     * 显示登录错误状态
     *
     * @param code         错误码
     * @param errorMessage 服务器错误描述
     */
    public void showError(int code, String errorMessage) {
        resetScanText.setVisibility(View.VISIBLE);
        String msg = "未知错误";
        switch (code) {
            case -1:
                msg = "二维码生成失败，一般错误";
                break;
            case -2:
                msg = "二维码生成失败，网络错误";
                break;
            case -3:
                msg = "二维码生成失败，json解码失败";
                break;
            case -4:
                showStatus("已失效");
                msg = "授权取消，二维码已失效";
                break;
            case -5:
                showStatus("已过期");
                msg = "二维码已过期";
                break;
            case -6:
                msg = errorMessage;
                if (errorMessage == null || errorMessage.equals("")) {
                    msg = "获取服务器数据失败";
                }
                break;
        }
        if (scanStatusText != null) {
            scanStatusText.setText(msg);
        }
    }

    /**
     * The overlay is shown only while the QR image is visible, for example after showQrCode;
     * otherwise the label is dropped.
     */
    private void showStatus(String desc) {
        if (qrCodeImage.getVisibility() == View.VISIBLE) {
            qrCodeShade.setVisibility(View.VISIBLE);
            qrCodeDesc.setText(desc);
        }
    }
}
