/*
 * Binds one tab item from yun_phone_tab_item, exposing its indicator, inner line_tab container and
 * title text. inflate creates the tree and hands it to bind, which looks up the three views in
 * order and either builds the binding or throws naming the first view not found.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RView;

/**
 * tab条目布局, 包含标题以及指示器view.
 */
public final class YunPhoneTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RView indicator;

  @NonNull
  public final LinearLayout lineTab;

  /**
   * The title view. Setting its text and toggling the indicator are left to whoever holds the
   * binding; nothing here changes either view.
   */
  @NonNull
  public final TextView tvTitle;

  private YunPhoneTabItemBinding(@NonNull LinearLayout rootView, @NonNull RView indicator,
      @NonNull LinearLayout lineTab, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.lineTab = lineTab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout params for the item without
    // attaching it. When attachToParent is true, addView is called on parent directly, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.yun_phone_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneTabItemBinding bind(@NonNull View rootView) {
    // missingId 记录当前查找的视图名, 找不到时用于异常信息.
    int id;
    String missingId;
    // A null lookup breaks out to the throw with missingId naming that view. For example, if
    // indicator and line_tab are found but tv_title is not, the message ends in "tvTitle".
    missingId: {
      id = R.id.indicator;
      missingId = "indicator";
      RView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line_tab;
      missingId = "lineTab";
      // findViewById checks the view it is called on as well as its descendants, so this can
      // return the root itself if the layout gives the root the line_tab ID.
      LinearLayout lineTab = rootView.findViewById(id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new YunPhoneTabItemBinding((LinearLayout) rootView, indicator, lineTab, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
