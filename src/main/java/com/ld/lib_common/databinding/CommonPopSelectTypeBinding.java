/*
 * Binds a selection popup whose RRelativeLayout root holds a title, three RLinearLayout rows and
 * three further TextViews, all exposed as final fields. Both inflate overloads lead into bind.
 * bind checks seven IDs in a fixed order and either returns a complete binding or throws
 * NullPointerException for the first missing one. The root is held privately and reached only
 * through getRoot.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class CommonPopSelectTypeBinding implements ViewBinding {
   @NonNull
   private final RRelativeLayout rootView;

   @NonNull
   public final RLinearLayout llSelectNew;

   @NonNull
   public final RLinearLayout llSelectRecord;

   @NonNull
   public final RLinearLayout llSelectRenew;

   @NonNull
   public final TextView tvSelectOne;

   @NonNull
   public final TextView tvSelectThree;

   @NonNull
   public final TextView tvSelectTwo;

   @NonNull
   public final TextView tvTitle;

   /**
    * Fields are assigned exactly as passed. The argument order follows alphabetical field order,
    * so tvSelectThree comes before tvSelectTwo. Swapping two TextView arguments here would still
    * compile but would bind the wrong views.
    */
   private CommonPopSelectTypeBinding(@NonNull RRelativeLayout rootView,
       @NonNull RLinearLayout llSelectNew, @NonNull RLinearLayout llSelectRecord,
       @NonNull RLinearLayout llSelectRenew, @NonNull TextView tvSelectOne,
       @NonNull TextView tvSelectThree, @NonNull TextView tvSelectTwo, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.llSelectNew = llSelectNew;
      this.llSelectRecord = llSelectRecord;
      this.llSelectRenew = llSelectRenew;
      this.tvSelectOne = tvSelectOne;
      this.tvSelectThree = tvSelectThree;
      this.tvSelectTwo = tvSelectTwo;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public RRelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CommonPopSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
      // This overload uses no parent and does not attach, so the caller must add getRoot to a
      // container itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CommonPopSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, if any, only supplies layout params here. Attaching happens in the next step
      // and needs a non-null parent.
      View root = inflater.inflate(R.layout.common_pop_select_type, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static CommonPopSelectTypeBinding bind(@NonNull View rootView) {
      String missingId;
      // Seven lookups run in sequence. Any null sets missingId and jumps past the return to the
      // throw, so the constructor never receives a null view.
      missingId: {
        RLinearLayout llSelectNew = (RLinearLayout) rootView.findViewById(R.id.ll_select_new);
        if (llSelectNew == null) {
          missingId = "llSelectNew";
          break missingId;
        }

        RLinearLayout llSelectRecord = (RLinearLayout) rootView.findViewById(R.id.ll_select_record);
        if (llSelectRecord == null) {
          missingId = "llSelectRecord";
          break missingId;
        }

        RLinearLayout llSelectRenew = (RLinearLayout) rootView.findViewById(R.id.ll_select_renew);
        if (llSelectRenew == null) {
          missingId = "llSelectRenew";
          break missingId;
        }

        TextView tvSelectOne = (TextView) rootView.findViewById(R.id.tv_select_one);
        if (tvSelectOne == null) {
          missingId = "tvSelectOne";
          break missingId;
        }

        TextView tvSelectThree = (TextView) rootView.findViewById(R.id.tv_select_three);
        if (tvSelectThree == null) {
          missingId = "tvSelectThree";
          break missingId;
        }

        TextView tvSelectTwo = (TextView) rootView.findViewById(R.id.tv_select_two);
        if (tvSelectTwo == null) {
          missingId = "tvSelectTwo";
          break missingId;
        }

        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
          missingId = "tvTitle";
          break missingId;
        }

        // The root cast assumes the layout's top element is an RRelativeLayout. Any other type
        // throws ClassCastException, even after all children were found.
        return new CommonPopSelectTypeBinding((RRelativeLayout) rootView, llSelectNew,
            llSelectRecord, llSelectRenew, tvSelectOne, tvSelectThree, tvSelectTwo, tvTitle);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
