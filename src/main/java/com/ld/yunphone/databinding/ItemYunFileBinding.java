/*
 * Wraps the item_yun_file layout, a RelativeLayout root holding a check box, an icon and a file
 * name label. Both inflate overloads build the view tree and pass it to bind, which finds the
 * three children by id and keeps them in final fields. bind can also be called on its own for a
 * view that is already inflated.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemYunFileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbButton;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  public ItemYunFileBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbButton,
      @NonNull ImageView fileIcon, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.cbButton = cbButton;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYunFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYunFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is the layout root itself and not the parent.
    // The parent is still passed so the root can take layout params from it.
    View root = inflater.inflate(R.layout.item_yun_file, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYunFileBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a lookup that fails breaks out holding the name of
    // the view that was not found, and the exception reports that name.
    missingId: {
      missingId = "cbButton";
      CheckBox cbButton = rootView.findViewById(R.id.cb_button);
      if (cbButton == null) {
        break missingId;
      }

      missingId = "fileIcon";
      ImageView fileIcon = rootView.findViewById(R.id.file_icon);
      if (fileIcon == null) {
        break missingId;
      }

      missingId = "fileName";
      TextView fileName = rootView.findViewById(R.id.fileName);
      if (fileName == null) {
        break missingId;
      }

      return new ItemYunFileBinding((RelativeLayout) rootView, cbButton, fileIcon, fileName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
