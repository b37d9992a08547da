/*
 * Declares the data-binding type for the game_content_item layout: eleven public view fields, plus
 * static inflate and bind factories. The factories go through ViewDataBinding and the default or a
 * given binding component, and return the concrete subclass that the data-binding library maps to
 * this layout. Unlike the plain view-binding holders, the views arrive through the constructor
 * already resolved, and the base ViewDataBinding tracks pending rebinds.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ld.game.widget.allText.ShowAllTextView;
import com.ld.gamemodel.R;

/**
 * Abstract, so instances come only from the factories below or from a subclass constructor.
 */
public abstract class GameContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ShowAllTextView describeText;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView qqGroup;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView updateDate;

  @NonNull
  public final ShowAllTextView updateDescribeText;

  @NonNull
  public final TextView updateGameSize;

  @NonNull
  public final LinearLayout updateGameSizeLayout;

  @NonNull
  public final LinearLayout updateGroup;

  @NonNull
  public final TextView updateVersion;

  @NonNull
  public final LinearLayout updateVersionLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the shown subclass
   * passes 0.
   */
  protected GameContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShowAllTextView describeText, TextView itemName, TextView qqGroup, TextView tvMust,
      TextView updateDate, ShowAllTextView updateDescribeText, TextView updateGameSize,
      LinearLayout updateGameSizeLayout, LinearLayout updateGroup, TextView updateVersion,
      LinearLayout updateVersionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeText = describeText;
    this.itemName = itemName;
    this.qqGroup = qqGroup;
    this.tvMust = tvMust;
    this.updateDate = updateDate;
    this.updateDescribeText = updateDescribeText;
    this.updateGameSize = updateGameSize;
    this.updateGameSizeLayout = updateGameSizeLayout;
    this.updateGroup = updateGroup;
    this.updateVersion = updateVersion;
    this.updateVersionLayout = updateVersionLayout;
  }

  @NonNull
  public static GameContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID and returns the binding that the library creates for
    // it, attached to root when attachToRoot is true.
    return ViewDataBinding.<GameContentItemBinding>inflateInternal(inflater, R.layout.game_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static GameContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument overload, but with no parent and no attach.
    return ViewDataBinding.<GameContentItemBinding>inflateInternal(inflater, R.layout.game_content_item, null, false, component);
  }

  public static GameContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID and casts the result to this type.
    return (GameContentItemBinding)bind(component, view, R.layout.game_content_item);
  }
}
