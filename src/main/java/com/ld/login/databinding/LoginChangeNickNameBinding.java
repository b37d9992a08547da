package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;

/**
 * View binding for the {@code login_change_nick_name} layout.
 */
public final class LoginChangeNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this constructor, so the three views are non-null and taken from the same
   * tree.
   */
  private LoginChangeNickNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickName,
      @NonNull Toolbar toolbar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static LoginChangeNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating without attaching returns the LinearLayout root that bind casts. Attaching here
    // would return root instead.
    View view = inflater.inflate(R.layout.login_change_nick_name, root, false);
    // A null root with attachToRoot true throws NullPointerException.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the views of an inflated layout; throws {@link NullPointerException} if a required view
   * is missing.
   */
  @NonNull
  public static LoginChangeNickNameBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    missingId: {
      // Views are checked in field order, and only the first missing one is named in the
      // exception.
      id = R.id.et_nick_name;
      EditText etNickName = view.findViewById(id);
      if (etNickName == null) {
        missingId = "etNickName";
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      id = R.id.tv_save;
      TextView tvSave = view.findViewById(id);
      if (tvSave == null) {
        missingId = "tvSave";
        break missingId;
      }
      // The cast needs view to be this layout's LinearLayout root; any other view throws
      // ClassCastException.
      return new LoginChangeNickNameBinding((LinearLayout) view, etNickName, toolbar, tvSave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
