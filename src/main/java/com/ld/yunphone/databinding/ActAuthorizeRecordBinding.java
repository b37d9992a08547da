/*
 * Typed view binding for the act_authorize_record layout. inflate builds the view tree, and bind
 * looks up the tab indicator, the toolbar and the pager by id. A missing view makes bind fail at
 * once. The root must be a LinearLayout, because bind casts it.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ld.yunphone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActAuthorizeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator authorizeTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActAuthorizeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator authorizeTab, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.authorizeTab = authorizeTab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAuthorizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the layout's own
    // root rather than the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_authorize_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActAuthorizeRecordBinding.bind(root);
  }

  @NonNull
  public static ActAuthorizeRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // Labelled block: a lookup that returns null records the field's name and breaks straight to
    // the throw, skipping the constructor. Only when all lookups succeed does the method return.
    // Lookups run in order, so when several views are absent only the first is reported.
    missingId: {
      MagicIndicator authorizeTab = rootView.findViewById(R.id.authorize_tab);
      if (authorizeTab == null) {
        missingId = "authorizeTab";
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      // The field is viewPager but the recorded name is "viewpager", the id's form.
      ViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        missingId = "viewpager";
        break missingId;
      }
      // A root of any other type fails this cast with ClassCastException.
      return new ActAuthorizeRecordBinding((LinearLayout) rootView, authorizeTab, toolbar,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
