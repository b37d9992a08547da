/*
 * Lists one game's gift packages, each row with a button that either claims the package through
 * the account SDK or copies a code already received. A claim starts in bindPackage's click handler
 * and goes to receiveGift3. Result code 3 switches to receiveGiftWithVerify, which requests a
 * verification code for the session's mobile number through waitVerifyCode and retries the claim
 * with the code typed into a VerifyCodeDialog. On success saveReceivedPackage passes the code to
 * the SDK, and notifyDataSetChanged rebinds the rows. The dialog lives in a field because
 * callbacks reach it after the methods that started them have returned.
 */
package com.ld.base.adapter;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RcGiftAdapter extends BaseQuickAdapter<GameInfoBean.PackageInfosBean, BaseViewHolder> {
    /**
     * Any positive value caps the row count at maxCount and hides the divider line. A value of 0
     * shows every package with dividers.
     */
    private int limit;
    /**
     * When true, package content is cut to one line that ends in an ellipsis.
     */
    private boolean ellipsizeContent;
    private int maxCount;
    /**
     * Set in receiveGiftWithVerify and read later by the code-wait callback and the verified-claim
     * callback.
     */
    private VerifyCodeDialog verifyCodeDialog;
    public RcGiftAdapter(List<GameInfoBean.PackageInfosBean> data,int limit , Boolean ellipsizeContent,int maxCount) {
        super(R.layout.rc_gift_item, data);
        this.limit = limit;
        this.ellipsizeContent = ellipsizeContent;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // With 5 packages, limit 1 and maxCount 2, only the first 2 rows are shown. With limit 0
        // all 5 are shown.
        if (limit > 0) {
            return Math.min(getData().size(), maxCount);
        }
        return getData().size();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameInfoBean.PackageInfosBean packageInfosBean) {
        bindPackage(holder, packageInfosBean);
    }

    protected void bindPackage(BaseViewHolder holder, GameInfoBean.PackageInfosBean packageInfosBean) {
        holder.getView(R.id.line).setVisibility(limit == 0 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.title_text, packageInfosBean.package_name);

        holder.setText(R.id.content_text, packageInfosBean.package_content);

        Button button = (Button)holder.getView(R.id.download_button);
        // The label is chosen from the SDK's received-package check. The click handler reads the
        // label back to decide between claiming and copying, so the text acts as the row's state.
        if(AccountApiImpl.getInstance().isReceivePackage(packageInfosBean.id)){
            button.setText("复制");
        }else{
            button.setText("领取");
        }

        // The flag is fixed for the adapter, so every row gets the same single-line treatment.
        if (ellipsizeContent) {
            TextView contentText = (TextView) holder.getView(R.id.content_text);
            contentText.setEllipsize(TextUtils.TruncateAt.END);
            contentText.setSingleLine(true);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A claim needs a logged-in session and the phone-state permission. It starts only
                // when the permission check returns true.
                if(button.getText().toString().equals("领取")){
                    if (AccountApiImpl.getInstance().isLogin()) {
                        if (DensityUtils.checkPermission((FragmentActivity) getContext(), Manifest.permission.READ_PHONE_STATE, "未授权无法领取该礼包")) {
                            receiveGift3(packageInfosBean);
                        }
                    } else {
                        ToastUtils.show("未登录");
                    }
                }else{
                    // For a received package, the code the SDK returns for this package id is
                    // copied to the clipboard.
                    ClipboardUtils.copy(getContext(), AccountApiImpl.getInstance().querGiftCode(packageInfosBean.id+""));
                }
            }
        });
    }

    private void receiveGift3(GameInfoBean.PackageInfosBean packageInfosBean) {
        AccountApiImpl.getInstance().receiveGift(packageInfosBean.id + "", packageInfosBean.gameid + "", "", new ReceiveGiftCallback() {
            @Override
            public void callback(int code, String message, String packageCode) {
                // 200 shows the message, stores the code and rebinds. 3 moves to the verification
                // flow. -1, 1, 2, 5, 6 and 7 only show the message. Any other code is ignored.
                switch (code) {
                    case 200:
                        ToastUtils.show(message);
                        saveReceivedPackage(packageInfosBean, packageCode);
                        notifyDataSetChanged();

                        break;
                    case -1:
                    case 1:
                        ToastUtils.show(message);
                        break;
                    case 2:
                        ToastUtils.show(message);
                        break;
                    case 3:
                        receiveGiftWithVerify(packageInfosBean);
                        break;
                    case 5:
                    case 6:
                    case 7:
                        ToastUtils.show(message);
                        break;
                }
            }
        });
    }

    private void receiveGiftWithVerify(GameInfoBean.PackageInfosBean packageInfosBean) {
        // Without a session nothing happens. With a session but no mobile number, the user is told
        // a bound phone is required.
        Session session = AccountApiImpl.getInstance().getCurSession();
        if (session != null) {
            if (session.mobile != null && !session.mobile.equals("")) {
                // The code request goes out before the dialog is built. Its callback fills in the
                // code only if a dialog exists and is showing at that moment.
                waitVerifyCode(session.mobile);
                verifyCodeDialog = new VerifyCodeDialog(getContext(), session.mobile, 4, new VerifyCodeDialog.VerifyListener() {
                    @Override
                    public void onCodeInput(String code) {
                        AccountApiImpl.getInstance().receiveGift("" + packageInfosBean.id, packageInfosBean.gameid + "", code, new ReceiveGiftCallback() {
                            @Override
                            public void callback(int code, String message, String packageCode) {
                                // In the verified retry, 200 stores the code, rebinds and closes
                                // the dialog. 4 keeps the dialog open and marks the code as wrong.
                                // -2 shows the message and closes the dialog. Other codes show the
                                // message and leave the dialog open for another try.
                                if (code == 200) {
                                    saveReceivedPackage(packageInfosBean, packageCode);
                                    notifyDataSetChanged();
                                    verifyCodeDialog.dismiss();
                                } else if (code == 4) {
                                    verifyCodeDialog.onCodeError();
                                } else if (code == -2) {
                                    ToastUtils.show(message);
                                    verifyCodeDialog.dismiss();
                                } else {
                                    ToastUtils.show(message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResend() {
                        // Resend requests a new code for the same number, and its callback again
                        // pushes the arrived code into the dialog.
                        waitVerifyCode(session.mobile);
                    }
                });
            } else {
                ToastUtils.show("该礼包需要绑定手机");
            }
        }
    }

    /**
     * Passes the package id, name, received code and description to the SDK's addReceivePackage.
     * The following notifyDataSetChanged then makes each row ask isReceivePackage again.
     */
    private void saveReceivedPackage(GameInfoBean.PackageInfosBean packageInfosBean, String packageCode) {
        PackageResultInfo.DataBean.ReceivedlistBean bean = new PackageResultInfo.DataBean.ReceivedlistBean();
        bean.packageSltUrl = packageInfosBean.package_slt_url;
        bean.packageCode = packageCode;
        bean.packageName = packageInfosBean.package_name;
        bean.id = packageInfosBean.id;
        bean.packageDesc = packageInfosBean.package_desc;
        AccountApiImpl.getInstance().addReceivePackage(packageInfosBean.id, packageInfosBean.package_name, packageCode, packageInfosBean.package_desc);
    }
    private void waitVerifyCode(String mobile) {
        AccountApiImpl.getInstance().waitCode(mobile, VerifyCodeType.TYPE_RECEIVE_PACKAGE, new VerifyCodeCallback() {
            @Override
            public void callback(int i, String s, String verifyCode) {
                // A non-null message is shown as a toast. The code goes into the dialog only while
                // the dialog is showing.
                if (s != null) {
                    ToastUtils.show(s);
                }
                if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                    verifyCodeDialog.setVerifyCode(verifyCode);
                }
            }
        });
    }
}
