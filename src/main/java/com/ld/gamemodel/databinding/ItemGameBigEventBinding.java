/*
 * Declares the typed view fields of the item_game_big_event data-binding layout and the static
 * factories that create it, while a concrete subclass fills the fields from a mapped view array.
 * Each inflate and bind overload funnels into ViewDataBinding, and the overloads not marked
 * deprecated supply DataBindingUtil's default component. The four fields are final and set once in
 * the constructor.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemGameBigEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBtn;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 0.
   */
  protected ItemGameBigEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, RoundedImageView image, TextView title, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.title = title;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static ItemGameBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_game_big_event, attaches it to root only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ItemGameBigEventBinding>inflateInternal(inflater, R.layout.item_game_big_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBigEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemGameBigEventBinding>inflateInternal(inflater, R.layout.item_game_big_event, null, false, component);
  }

  public static ItemGameBigEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBigEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for R.layout.item_game_big_event being of this type.
    return (ItemGameBigEventBinding)bind(component, view, R.layout.item_game_big_event);
  }
}
