/*
 * Binds the group popup layout yunphone_item_popup_group, whose root is a ShadowLayout holding a
 * single RecyclerView. inflate builds the tree and bind looks up the list, throwing with its name
 * if it is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.lihang.ShadowLayout;

/**
 * 云手机分组弹窗布局, 使用RecyclerView展示分组.
 */
public final class YunphoneItemPopupGroupBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView rvGroup;

  private YunphoneItemPopupGroupBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunphoneItemPopupGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunphoneItemPopupGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is false. attachToParent true requires
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.yunphone_item_popup_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunphoneItemPopupGroupBinding bind(@NonNull View rootView) {
    // missingId 记录当前查找的视图名, 找不到时用于异常信息.
    int id;
    String missingId;
    // With a single lookup, the only possible failure message ends in "rvGroup".
    missingId: {
      id = R.id.rv_group;
      missingId = "rvGroup";
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout, not LinearLayout as in the other bindings, so this
      // layout's top element must be that class or the cast throws ClassCastException.
      return new YunphoneItemPopupGroupBinding((ShadowLayout) rootView, rvGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
