/*
 * Fills the dialog's annotated view fields by looking up their ids, and sets them back to null on
 * unbind.
 */
package com.ld.yunphone.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public class CustomEditTextDialog_ViewBinding implements Unbinder {
  private CustomEditTextDialog target;

  public CustomEditTextDialog_ViewBinding(CustomEditTextDialog target) {
    // Searches from the dialog window's decor view, so the views can be found only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomEditTextDialog_ViewBinding(CustomEditTextDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", RTextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", RTextView.class);
  }

  @Override
  public void unbind() {
    CustomEditTextDialog target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtInput = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
  }
}
