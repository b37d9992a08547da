/*
 * Binds a layout rooted at a shadow container whose children show a title, subtitle, tag and
 * several price text fields, grouped into item, title and price rows. inflate builds the tree, and
 * bind resolves all ten children in declaration order, throwing on the first one it cannot find. A
 * binding exists only when every child was found, so no field ever holds null.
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
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhonePriceListAdapterBinding implements ViewBinding {

    /**
     * Typed as ShadowLayout, the concrete root class, so getRoot returns it without the caller
     * needing a cast.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final RLinearLayout llItem;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final RTextView tvTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind. bind passes the checked root and children in the
     * same order as the fields.
     */
    private YunPhonePriceListAdapterBinding(@NonNull ShadowLayout rootView, @NonNull RLinearLayout llItem,
            @NonNull LinearLayout llPrice, @NonNull LinearLayout llTitle, @NonNull TextView tvAverage,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
            @NonNull TextView tvSubtitle, @NonNull RTextView tvTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.llPrice = llPrice;
        this.llTitle = llTitle;
        this.tvAverage = tvAverage;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvSubtitle = tvSubtitle;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunPhonePriceListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and its layout_ attributes are not
        // applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YunPhonePriceListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater still uses parent to create layout params. The
        // addView below is the only attach, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.yun_phone_price_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so lookups stay within this layout even
        // after it has been added to parent.
        return bind(root);
    }

    @NonNull
    public static YunPhonePriceListAdapterBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Lookups run in field order, and the id variable tracks the one being searched. The first
        // null result breaks out of this block to the throw.
        missingId: {
            id = R.id.ll_item;
            RLinearLayout llItem = rootView.findViewById(id);
            if (llItem == null) {
                missingId = "llItem";
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null) {
                missingId = "llPrice";
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                missingId = "llTitle";
                break missingId;
            }

            id = R.id.tv_average;
            TextView tvAverage = rootView.findViewById(id);
            if (tvAverage == null) {
                missingId = "tvAverage";
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                missingId = "tvOriginalPrice";
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                missingId = "tvPrice";
                break missingId;
            }

            id = R.id.tv_price_symbol;
            TextView tvPriceSymbol = rootView.findViewById(id);
            if (tvPriceSymbol == null) {
                missingId = "tvPriceSymbol";
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                missingId = "tvSubtitle";
                break missingId;
            }

            id = R.id.tv_tag;
            RTextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                missingId = "tvTag";
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Reached only when all ten children exist. rootView must then be a ShadowLayout, or
            // the cast throws ClassCastException.
            return new YunPhonePriceListAdapterBinding((ShadowLayout) rootView, llItem, llPrice, llTitle, tvAverage,
                    tvOriginalPrice, tvPrice, tvPriceSymbol, tvSubtitle, tvTag, tvTitle);
        }
        // The message names the field, not the resource id. For example, a tree that holds the
        // five ids before tv_price but lacks tv_price produces Missing required view with ID:
        // tvPrice, and tv_price_symbol onward are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
