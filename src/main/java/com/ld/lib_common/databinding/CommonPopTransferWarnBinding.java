/*
 * Binds a transfer warning popup: an RLinearLayout root with an RTextView title, tip,
 * receive-account and transfer-number TextViews, a bottom LinearLayout, and left and right
 * RTextViews. inflate builds the tree and bind resolves the seven children by ID in the order the
 * fields are declared. The result is a binding with all fields non-null, or a NullPointerException
 * naming the first missing child.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class CommonPopTransferWarnBinding implements ViewBinding {
   @NonNull
   private final RLinearLayout rootView;

   @NonNull
   public final LinearLayout bottom;

   @NonNull
   public final RTextView btnLeft;

   @NonNull
   public final RTextView btnRight;

   @NonNull
   public final TextView tvReceiveAccount;

   @NonNull
   public final TextView tvTip;

   @NonNull
   public final RTextView tvTitle;

   @NonNull
   public final TextView tvTransferNumber;

   /**
    * Stores references only and does not check them; it relies on bind to pass only non-null
    * views.
    */
   private CommonPopTransferWarnBinding(@NonNull RLinearLayout rootView,
       @NonNull LinearLayout bottom, @NonNull RTextView btnLeft, @NonNull RTextView btnRight,
       @NonNull TextView tvReceiveAccount, @NonNull TextView tvTip, @NonNull RTextView tvTitle,
       @NonNull TextView tvTransferNumber) {
      this.rootView = rootView;
      this.bottom = bottom;
      this.btnLeft = btnLeft;
      this.btnRight = btnRight;
      this.tvReceiveAccount = tvReceiveAccount;
      this.tvTip = tvTip;
      this.tvTitle = tvTitle;
      this.tvTransferNumber = tvTransferNumber;
   }

   @Override
   @NonNull
   public RLinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommonPopTransferWarnBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a detached view tree with no parent; the caller attaches getRoot wherever it is
      // needed.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommonPopTransferWarnBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent with attachToRoot false gives the root layout params from parent
      // without adding it. The addView below is therefore the only attach step, and it runs only
      // when attachToParent is true.
      View root = inflater.inflate(R.layout.common_pop_transfer_warn, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static CommonPopTransferWarnBinding bind(@NonNull View rootView) {
      String missingId;
      // The labeled block lets every failed lookup share one throw. For example, if bottom and
      // btn_left are present but btn_right is absent, missingId becomes btnRight and the remaining
      // four IDs are never looked up.
      missingId: {
        LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.bottom);
        if (bottom == null) {
          missingId = "bottom";
          break missingId;
        }

        RTextView btnLeft = (RTextView) rootView.findViewById(R.id.btn_left);
        if (btnLeft == null) {
          missingId = "btnLeft";
          break missingId;
        }

        RTextView btnRight = (RTextView) rootView.findViewById(R.id.btn_right);
        if (btnRight == null) {
          missingId = "btnRight";
          break missingId;
        }

        TextView tvReceiveAccount = (TextView) rootView.findViewById(R.id.tv_receive_account);
        if (tvReceiveAccount == null) {
          missingId = "tvReceiveAccount";
          break missingId;
        }

        TextView tvTip = (TextView) rootView.findViewById(R.id.tv_tip);
        if (tvTip == null) {
          missingId = "tvTip";
          break missingId;
        }

        RTextView tvTitle = (RTextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
          missingId = "tvTitle";
          break missingId;
        }

        TextView tvTransferNumber = (TextView) rootView.findViewById(R.id.tv_transfer_number);
        if (tvTransferNumber == null) {
          missingId = "tvTransferNumber";
          break missingId;
        }

        // Casting rootView to RLinearLayout assumes the inflated layout's top element has that
        // type; otherwise ClassCastException is thrown.
        return new CommonPopTransferWarnBinding((RLinearLayout) rootView, bottom, btnLeft, btnRight,
            tvReceiveAccount, tvTip, tvTitle, tvTransferNumber);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
