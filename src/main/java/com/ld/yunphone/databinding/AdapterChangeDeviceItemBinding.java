/*
 * Binds the adapter_change_device_item layout, which has a LinearLayout root, to twelve typed
 * child views: one RFrameLayout, one ImageView, four LinearLayouts, one RecyclerView and five
 * TextViews. bind looks up each child by resource ID in a fixed order and builds an instance only
 * when all twelve are found, so every public field stays non-null for the object's whole life. The
 * inflate methods create the view tree and pass it straight to bind. Callers that already hold the
 * tree can call bind directly.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RFrameLayout;

public final class AdapterChangeDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RFrameLayout changeDeviceItem;

  @NonNull
  public final ImageView selectDescIcon;

  @NonNull
  public final LinearLayout selectTypeLayout;

  @NonNull
  public final LinearLayout newDeviceLayout;

  @NonNull
  public final LinearLayout oldDeviceLayout;

  @NonNull
  public final LinearLayout remainTimeLayout;

  /**
   * Only located here; no adapter or layout manager is set, so the caller must supply both before
   * the list can show anything.
   */
  @NonNull
  public final RecyclerView newDeviceList;

  /**
   * Kept alongside newDeviceList; this class sets no visibility on it or on any other view, so
   * toggling is left to the caller.
   */
  @NonNull
  public final TextView emptyHintText;

  @NonNull
  public final TextView oldDeviceIdText;

  @NonNull
  public final TextView oldDeviceNameText;

  @NonNull
  public final TextView remainTimeText;

  @NonNull
  public final TextView remainTimeHeadText;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private AdapterChangeDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull RFrameLayout changeDeviceItem, @NonNull ImageView selectDescIcon,
      @NonNull LinearLayout selectTypeLayout, @NonNull LinearLayout newDeviceLayout,
      @NonNull LinearLayout oldDeviceLayout, @NonNull LinearLayout remainTimeLayout,
      @NonNull RecyclerView newDeviceList, @NonNull TextView emptyHintText,
      @NonNull TextView oldDeviceIdText, @NonNull TextView oldDeviceNameText,
      @NonNull TextView remainTimeText, @NonNull TextView remainTimeHeadText) {
    this.rootView = rootView;
    this.changeDeviceItem = changeDeviceItem;
    this.selectDescIcon = selectDescIcon;
    this.selectTypeLayout = selectTypeLayout;
    this.newDeviceLayout = newDeviceLayout;
    this.oldDeviceLayout = oldDeviceLayout;
    this.remainTimeLayout = remainTimeLayout;
    this.newDeviceList = newDeviceList;
    this.emptyHintText = emptyHintText;
    this.oldDeviceIdText = oldDeviceIdText;
    this.oldDeviceNameText = oldDeviceNameText;
    this.remainTimeText = remainTimeText;
    this.remainTimeHeadText = remainTimeHeadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChangeDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChangeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_change_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChangeDeviceItemBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    // The lookups run in field order, and the first one that returns null breaks out, so only that
    // view is named even if several are absent. Example: with li_select_type and tv_remain_time
    // both missing, the third lookup fails, the message reads "Missing required view with ID:
    // liSelectType", and the remaining nine lookups never run.
    missingId: {
      // The reported names are camel-case forms of the resource IDs, not the Java field names:
      // fl_change_device_item is reported as "flChangeDeviceItem", while the field is
      // changeDeviceItem. Search the layout by these names, not by the field names.
      missingId = "flChangeDeviceItem";
      RFrameLayout changeDeviceItem = rootView.findViewById(R.id.fl_change_device_item);
      if (changeDeviceItem == null) {
        break missingId;
      }

      missingId = "igSelectDesc";
      ImageView selectDescIcon = rootView.findViewById(R.id.ig_select_desc);
      if (selectDescIcon == null) {
        break missingId;
      }

      missingId = "liSelectType";
      LinearLayout selectTypeLayout = rootView.findViewById(R.id.li_select_type);
      if (selectTypeLayout == null) {
        break missingId;
      }

      missingId = "lineNewDevice";
      LinearLayout newDeviceLayout = rootView.findViewById(R.id.line_new_device);
      if (newDeviceLayout == null) {
        break missingId;
      }

      missingId = "lineOldDevice";
      LinearLayout oldDeviceLayout = rootView.findViewById(R.id.line_old_device);
      if (oldDeviceLayout == null) {
        break missingId;
      }

      missingId = "lineRemainTime";
      LinearLayout remainTimeLayout = rootView.findViewById(R.id.line_remain_time);
      if (remainTimeLayout == null) {
        break missingId;
      }

      missingId = "rvNewDevice";
      // The declared type sets the type expected from findViewById. If the view with this ID is
      // not a RecyclerView, a ClassCastException is thrown at this assignment rather than the
      // missing-view exception.
      RecyclerView newDeviceList = rootView.findViewById(R.id.rv_new_device);
      if (newDeviceList == null) {
        break missingId;
      }

      missingId = "tvEmptyHint";
      TextView emptyHintText = rootView.findViewById(R.id.tv_empty_hint);
      if (emptyHintText == null) {
        break missingId;
      }

      missingId = "tvOldDeviceId";
      TextView oldDeviceIdText = rootView.findViewById(R.id.tv_old_device_id);
      if (oldDeviceIdText == null) {
        break missingId;
      }

      missingId = "tvOldDeviceName";
      TextView oldDeviceNameText = rootView.findViewById(R.id.tv_old_device_name);
      if (oldDeviceNameText == null) {
        break missingId;
      }

      missingId = "tvRemainTime";
      TextView remainTimeText = rootView.findViewById(R.id.tv_remain_time);
      if (remainTimeText == null) {
        break missingId;
      }

      missingId = "tvRemainTimeHead";
      TextView remainTimeHeadText = rootView.findViewById(R.id.tv_remain_time_head);
      if (remainTimeHeadText == null) {
        break missingId;
      }

      // The root cast comes after all twelve checks, so a root that is not a LinearLayout throws a
      // ClassCastException only once every child is present.
      return new AdapterChangeDeviceItemBinding((LinearLayout) rootView, changeDeviceItem,
          selectDescIcon, selectTypeLayout, newDeviceLayout, oldDeviceLayout, remainTimeLayout,
          newDeviceList, emptyHintText, oldDeviceIdText, oldDeviceNameText, remainTimeText,
          remainTimeHeadText);
    }
    // This line is reached only through a break; missingId then holds the name assigned just
    // before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
