/*
 * Binds ten child views of the act_transfer_verify layout, whose root is a LinearLayout, to typed
 * fields. inflate creates the tree and passes its root to bind. bind resolves the children in a
 * fixed order, names the first missing one in a NullPointerException, and builds the binding only
 * when all ten exist. All fields are final and set once in the private constructor.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for layout act_transfer_verify.xml.
 */
public final class ActTransferVerifyBinding implements ViewBinding {


    /**
     * The LinearLayout root, returned by getRootLayout and, typed as View, by getRoot.
     */
    private final LinearLayout rootLayout;


    public LinearLayout getRootLayout() {
        return rootLayout;
    }


    public final ImageView copySmsContentImage;


    public final ImageView copyTargetPhoneImage;


    public final Toolbar toolbar;


    public final TextView currentPhoneText;


    public final RTextView sendSmsText;


    public final TextView sendSmsHintText;


    public final TextView smsContentText;


    public final RTextView smsSentText;


    public final TextView smsSentHintText;


    public final TextView targetPhoneText;


    /**
     * Several parameters share a type, such as the TextView ones, so each is tied to its field
     * purely by position; bind must pass them in exactly this order.
     */
    private ActTransferVerifyBinding(LinearLayout rootLayout, ImageView copySmsContentImage, ImageView copyTargetPhoneImage, Toolbar toolbar, TextView currentPhoneText, RTextView sendSmsText, TextView sendSmsHintText, TextView smsContentText, RTextView smsSentText, TextView smsSentHintText, TextView targetPhoneText) {
        this.rootLayout = rootLayout;
        this.copySmsContentImage = copySmsContentImage;
        this.copyTargetPhoneImage = copyTargetPhoneImage;
        this.toolbar = toolbar;
        this.currentPhoneText = currentPhoneText;
        this.sendSmsText = sendSmsText;
        this.sendSmsHintText = sendSmsHintText;
        this.smsContentText = smsContentText;
        this.smsSentText = smsSentText;
        this.smsSentHintText = smsSentHintText;
        this.targetPhoneText = targetPhoneText;
    }


    @Override
    public View getRoot() {
        return getRootLayout();
    }


    /**
     * Inflates detached, with no parent and no attachment.
     */
    public static ActTransferVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActTransferVerifyBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is passed as false so the inflater returns the layout root itself, which
        // bind then casts.
        View root = inflater.inflate(R.layout.act_transfer_verify, viewGroup, false);
        // viewGroup must not be null when attachToRoot is true, because addView is called on it.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    /**
     * Ten lookups nest in a fixed order, each guarded by a null check, so control reaches the
     * constructor only when all succeed.
     */
    public static ActTransferVerifyBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, reported if it is missing.
        String missingId = "ivCopySmsContent";
        ImageView copySmsContentImage = rootView.findViewById(R.id.iv_copy_sms_content);
        if (copySmsContentImage != null) {
            missingId = "ivCopyTargetPhone";
            ImageView copyTargetPhoneImage = rootView.findViewById(R.id.iv_copy_target_phone);
            if (copyTargetPhoneImage != null) {
                missingId = "toolbar";
                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    missingId = "tvCurrentPhone";
                    // The local name here differs from the field: txtCurrentPhone becomes
                    // currentPhoneText.
                    TextView txtCurrentPhone = rootView.findViewById(R.id.tv_current_phone);
                    if (txtCurrentPhone != null) {
                        missingId = "tvSendSms";
                        RTextView sendSmsText = rootView.findViewById(R.id.tv_send_sms);
                        if (sendSmsText != null) {
                            missingId = "tvSendSmsHint";
                            TextView sendSmsHintText = rootView.findViewById(R.id.tv_send_sms_hint);
                            if (sendSmsHintText != null) {
                                missingId = "tvSmsContent";
                                TextView smsContentText = rootView.findViewById(R.id.tv_sms_content);
                                if (smsContentText != null) {
                                    missingId = "tvSmsSent";
                                    // Local finish is the tv_sms_sent view; it ends up in
                                    // smsSentText through its constructor position.
                                    RTextView finish = rootView.findViewById(R.id.tv_sms_sent);
                                    if (finish != null) {
                                        missingId = "tvSmsSentHint";
                                        TextView smsSentHintText = rootView.findViewById(R.id.tv_sms_sent_hint);
                                        if (smsSentHintText != null) {
                                            missingId = "tvTargetPhone";
                                            TextView targetPhoneText = rootView.findViewById(R.id.tv_target_phone);
                                            if (targetPhoneText != null) {
                                                // Reached only with every view present; a root that
                                                // is not a LinearLayout makes this cast throw
                                                // ClassCastException.
                                                return new ActTransferVerifyBinding((LinearLayout) rootView, copySmsContentImage, copyTargetPhoneImage, toolbar, txtCurrentPhone, sendSmsText, sendSmsHintText, smsContentText, finish, smsSentHintText, targetPhoneText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, if tv_sms_sent is absent after the first seven views are found, missingId
        // holds tvSmsSent and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
