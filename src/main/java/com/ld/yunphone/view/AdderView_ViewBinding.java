/*
 * Connects an AdderView's reduce and add buttons to its onClick through Butter Knife. The binding
 * keeps the target and both button references so unbind can detach the listeners and release them.
 */
package com.ld.yunphone.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.yunphone.R;

public class AdderView_ViewBinding implements Unbinder {
  private AdderView target;
  private View reduceButton;
  private View addButton;

  @UiThread
  public AdderView_ViewBinding(AdderView target) {
    // Looks up the buttons inside the AdderView itself.
    this(target, target);
  }

  @UiThread
  public AdderView_ViewBinding(final AdderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_reduce, "method 'onViewClicked'");
    reduceButton = view;
    // Both buttons forward to the view's onClick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any second unbind throw, while removing the listeners drops the
    // anonymous listeners that capture target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reduceButton.setOnClickListener(null);
    reduceButton = null;
    addButton.setOnClickListener(null);
    addButton = null;
  }
}
