/*
 * Shows a centered, full-width dialog with a title, one text field capped at 16 characters, an
 * optional message line and cancel and confirm buttons. Callers pass in the title, hint, initial
 * text and message through the setters before the dialog is first shown, because onCreate copies
 * them into the views only once, after ButterKnife binds the fields. Confirm hands the field's
 * current text to the InputListener, and cancel just cancels the dialog.
 */
package com.ld.yunphone.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import toast.ToastUtils;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public class CustomEditTextDialog extends Dialog {

    private final Context context;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;

    @BindView(R.id.tv_cancel)
    RTextView mTvCancel;
    @BindView(R.id.tv_confirm)
    RTextView mTvConfirm;
    private String title;
    private InputListener inputListener;

    private String hint;
    private String text;
    private String message;

    public CustomEditTextDialog(Context context) {
        super(context, R.style.SelectStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content has been added.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = super.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Clearing the decor view's default padding lets the MATCH_PARENT width reach the
            // screen edges.
            int padding = 0;
            decorView.setPadding(padding, padding, padding, padding);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        setContentView(R.layout.edit_dialog);
        // Binding must follow setContentView so the ids resolve. It must also come before
        // populateViews and bindListeners, which use the bound fields.
        ButterKnife.bind(this);
        populateViews();
        bindListeners();
    }

    private void populateViews() {
        mTvTitle.setText(title);
        mEtInput.setHint(hint);
        mEtInput.setText(text);
        // Places the cursor after any preset text instead of at the start.
        if (!TextUtils.isEmpty(text)) {
            mEtInput.setSelection(mEtInput.length());
        }
        // If the message is null or empty, the message view keeps whatever visibility the layout
        // gives it.
        if (!TextUtils.isEmpty(message)) {
            mTvMsg.setText(message);
            mTvMsg.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cut the input back to 16 characters and tell the user
                if (s.toString().length() > 16) {
                    ToastUtils.show(context.getString(R.string.common_input_number_limit));
                    mEtInput.setText(s.subSequence(0, 16));
                    Selection.setSelection(mEtInput.getText(), 16);
                }
            }
        });

        mTvConfirm.setOnClickListener(this::onConfirmClick);
        mTvCancel.setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View view) {
        if (mEtInput.getText() != null){
            inputListener.click(mEtInput.getText().toString());
        }
    }

    private void onCancelClick(View view) {
        cancel();
    }

    /**
     * The title, hint, text and message setters are read only by populateViews during onCreate, so
     * later calls do not change views that already exist.
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setInputHint(String hint) {
        this.hint = hint;
    }

    public void setInputText(String text) {
        this.text = text;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces the confirm handler set in bindListeners, so the InputListener is no longer called.
     * The button is available only after onCreate has bound the views.
     */
    public void setOnSureListener(View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);

    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface InputListener{
        void click(String s);
    }
}
