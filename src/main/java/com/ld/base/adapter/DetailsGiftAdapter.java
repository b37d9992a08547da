/*
 * Lists game gift packages, each with a claim or copy button, and runs the claim flow through the
 * account API. A claim click needs a login and a passing phone-state permission check before
 * receiveGift2 is called. The server may ask for SMS verification, which opens a code dialog and
 * retries the claim with the entered code. On success the package is registered through
 * addReceivePackage and the list is refreshed.
 */
package com.ld.base.adapter;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.dialog.VerifyCodeDialog;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ClipboardUtils;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ToastUtils;
import com.ld.sdk.account.AccountApiImpl;
import com.ld.sdk.account.api.result.PackageResultInfo;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.Session;
import com.ld.sdk.account.listener.ReceiveGiftCallback;
import com.ld.sdk.account.listener.VerifyCodeCallback;

import java.util.List;

public class DetailsGiftAdapter extends BaseQuickAdapter<GameInfoBean.PackageInfosBean, BaseViewHolder> {
    /**
     * Dialog for the current verification round; requestVerifyCode updates its countdown only
     * while it is showing.
     */
    private VerifyCodeDialog verifyDialog;
    /**
     * Any positive value caps the list at three rows; the divider line shows only when limit is 0.
     */
    private int limit;
    private boolean singleLine;

    @Override
    protected void convert(BaseViewHolder helper, GameInfoBean.PackageInfosBean item) {
        bindGift(helper, item);
    }

    /**
     * singleLine is a boxed Boolean unboxed into the field, so passing null throws here.
     */
    public DetailsGiftAdapter( List<GameInfoBean.PackageInfosBean> list, int limit,Boolean singleLine) {
        super(R.layout.gift_detail_item,list);
        this.limit = limit;
        this.singleLine=singleLine;
    }

    @Override
    public int getItemCount() {
        if (limit > 0) {
            return Math.min(getData().size(), 3);
        }
        return getData().size();
    }

    protected void bindGift(BaseViewHolder holder, GameInfoBean.PackageInfosBean packageInfo) {
        holder.getView(R.id.line).setVisibility(limit == 0?View.VISIBLE:View.GONE);
        holder.setText(R.id.title_text, packageInfo.package_name);
        holder.setText(R.id.content_text, packageInfo.package_content);
        Button button = (Button) holder.getView(R.id.download_button);
        // The label comes from isReceivePackage, and the click handler branches on the label text,
        // so the text also serves as the row's state.
        if (AccountApiImpl.getInstance().isReceivePackage(packageInfo.id)) {
            button.setText("复制");
        } else {
            button.setText("领取");
        }
        // This only turns single-line mode on and never off. Because singleLine is fixed per
        // adapter, recycled rows stay consistent.
        if (singleLine){
            TextView contectView = holder.getView(R.id.content_text);
            contectView.setEllipsize(TextUtils.TruncateAt.END);
            contectView.setSingleLine(true);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (button.getText().toString().equals("领取")) {
                    if (AccountApiImpl.getInstance().isLogin()) {
                        // The context is cast to FragmentActivity, and the claim goes ahead only
                        // when checkPermission returns true.
                        if (DensityUtils.checkPermission((FragmentActivity) getContext(), Manifest.permission.READ_PHONE_STATE, "未授权无法领取该礼包")) {
                            receiveGift2(packageInfo);
                        }
                    } else {
                        ToastUtils.show("未登录");
                    }
                } else {
                    ClipboardUtils.copy(getContext(), AccountApiImpl.getInstance().querGiftCode("" + packageInfo.id));
                }
            }
        });
    }

    private void receiveGift2(GameInfoBean.PackageInfosBean packageInfo) {
        AccountApiImpl.getInstance().receiveGift("" + packageInfo.id, "" + packageInfo.gameid, "", new ReceiveGiftCallback() {
            @Override
            public void callback(int code, String msg, String giftCode) {
                // 200 toasts, records the code and rebinds the rows. 3 starts the SMS verification
                // flow. The listed error codes only toast, and any other code is ignored.
                switch (code) {
                    case 200:
                        ToastUtils.show(msg);
                        recordReceivedGift(packageInfo, giftCode);
                        notifyDataSetChanged();
                        break;
                    case 3:
                        verifyAndReceiveGift(packageInfo);
                        break;
                    case -1:
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        ToastUtils.show(msg);
                        break;
                }

            }
        });
    }

    private void verifyAndReceiveGift(GameInfoBean.PackageInfosBean packageInfo) {
        Session session = AccountApiImpl.getInstance().getCurSession();
        // Without a session nothing happens; a session with no mobile number only toasts that a
        // phone must be bound.
        if (session != null) {
            if (session.mobile != null && !session.mobile.equals("")) {
                // verifyDialog is assigned after the code request is sent. The request's callback
                // touches the dialog only if it exists and is showing.
                requestVerifyCode(session.mobile);
                verifyDialog = new VerifyCodeDialog(getContext(), session.mobile, 4, new VerifyCodeDialog.OnVerifyListener() {
                    @Override
                    public void onVerify(String verifyCode) {
                        AccountApiImpl.getInstance().receiveGift("" + packageInfo.id, "" + packageInfo.gameid, verifyCode, new ReceiveGiftCallback() {
                            @Override
                            public void callback(int code, String msg, String giftCode) {
                                // On the retry: 200 records the gift and closes the dialog; 4
                                // marks the code wrong and keeps the dialog open; -2 toasts and
                                // closes; anything else toasts and leaves the dialog open for
                                // another try.
                                if (code == 200) {
                                    recordReceivedGift(packageInfo, giftCode);
                                    notifyDataSetChanged();
                                    verifyDialog.dismiss();
                                } else if (code == 4) {
                                    verifyDialog.showCodeError();
                                } else if (code == -2) {
                                    ToastUtils.show(msg);
                                    verifyDialog.dismiss();
                                } else {
                                    ToastUtils.show(msg);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResend() {
                        // Resend reuses the mobile number captured when the dialog was built.
                        requestVerifyCode(session.mobile);
                    }
                });
            } else {
                ToastUtils.show("该礼包需要绑定手机");
            }
        }

    }

    private void requestVerifyCode(String mobile) {
        AccountApiImpl.getInstance().waitCode(mobile, VerifyCodeType.TYPE_RECEIVE_PACKAGE, new VerifyCodeCallback() {
            @Override
            public void callback(int code, String msg, String time) {
                // Toasts any server message, and passes the returned time to the dialog's
                // countdown when the dialog is up.
                if (msg != null) {
                    ToastUtils.show(msg);
                }
                if (verifyDialog != null && verifyDialog.isShowing()) {
                    verifyDialog.updateCountdown(time);
                }
            }
        });
    }

    /**
     * Registers the received package and its code with the account API through addReceivePackage,
     * keyed by package id.
     */
    private void recordReceivedGift(GameInfoBean.PackageInfosBean packageInfo, String giftCode) {
        PackageResultInfo.DataBean.ReceivedlistBean receivedlistBean = new PackageResultInfo.DataBean.ReceivedlistBean();
        receivedlistBean.packageSltUrl = packageInfo.package_slt_url;
        receivedlistBean.packageCode = giftCode;
        receivedlistBean.packageName = packageInfo.package_name;
        receivedlistBean.id = packageInfo.id;
        receivedlistBean.packageDesc = packageInfo.package_desc;
        AccountApiImpl.getInstance().addReceivePackage(packageInfo.id, packageInfo.package_name, giftCode, packageInfo.package_desc);
    }

}
