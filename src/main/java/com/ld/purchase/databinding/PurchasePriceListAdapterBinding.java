/*
 * Holds typed references to the eleven child views of the R.layout.purchase_price_list_adapter
 * tree, and the root must be a ShadowLayout. inflate builds the tree and hands its root to bind,
 * which checks each child by ID in a fixed order. It constructs the binding only when every one
 * exists, so every field is non-null afterwards. An absent child raises a NullPointerException
 * naming the first field that failed, and a view of the wrong class raises ClassCastException at
 * its cast. When used for RecyclerView rows, the three-argument inflate with the parent and false
 * is the form to use, since RecyclerView attaches item views itself.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * This class is an immutable holder: all fields are final, and only bind can create an instance,
 * through the private constructor.
 */
public final class PurchasePriceListAdapterBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final RConstraintLayout clItem;

    @NonNull
    public final ConstraintLayout clPrice;

    @NonNull
    public final TextView tvAverage;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceStart;

    @NonNull
    public final TextView tvPriceSymbol;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final RTextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public ShadowLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order here differs from the field declaration order: the RTextView for tvTag
     * comes after textView6 (tvSubtitle) and before textView7 (tvTitle). The assignments go by
     * parameter, so the call in bind must keep this exact sequence. Swapping two TextView
     * arguments would compile but would attach fields to the wrong views.
     */
    private PurchasePriceListAdapterBinding(@NonNull ShadowLayout shadowLayout, @NonNull Barrier barrier2, @NonNull RConstraintLayout rConstraintLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull RTextView rTextView, @NonNull TextView textView7) {
        this.rootView = shadowLayout;
        this.barrier = barrier2;
        this.clItem = rConstraintLayout;
        this.clPrice = constraintLayout;
        this.tvAverage = textView;
        this.tvOriginalPrice = textView2;
        this.tvPrice = textView3;
        this.tvPriceStart = textView4;
        this.tvPriceSymbol = textView5;
        this.tvTag = rTextView;
        this.tvSubtitle = textView6;
        this.tvTitle = textView7;
    }

    @NonNull
    public static PurchasePriceListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchasePriceListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The inflater is always called with attachToRoot false so that bind receives the
        // ShadowLayout root and not the parent. When attachToRoot is true, viewGroup must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.purchase_price_list_adapter, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchasePriceListAdapterBinding bind(@NonNull View rootView2) {
        String str;
        // The Barrier is checked first. If it is absent, barrier is the reported name no matter
        // which other views are present.
        Barrier barrier2 = (Barrier) rootView2.findViewById(R.id.barrier);
        if (barrier2 != null) {
            RConstraintLayout rConstraintLayout = (RConstraintLayout) rootView2.findViewById(R.id.cl_item);
            if (rConstraintLayout != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView2.findViewById(R.id.cl_price);
                if (constraintLayout != null) {
                    TextView textView = (TextView) rootView2.findViewById(R.id.tv_average);
                    if (textView != null) {
                        TextView textView2 = (TextView) rootView2.findViewById(R.id.tv_original_price);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) rootView2.findViewById(R.id.tv_price);
                            if (textView3 != null) {
                                TextView textView4 = (TextView) rootView2.findViewById(R.id.tv_price_start);
                                if (textView4 != null) {
                                    TextView textView5 = (TextView) rootView2.findViewById(R.id.tv_price_symbol);
                                    if (textView5 != null) {
                                        TextView textView6 = (TextView) rootView2.findViewById(R.id.tv_subtitle);
                                        if (textView6 != null) {
                                            // tvTag is looked up as an RTextView, so a plain
                                            // TextView with ID tv_tag fails the cast here.
                                            RTextView rTextView = (RTextView) rootView2.findViewById(R.id.tv_tag);
                                            if (rTextView != null) {
                                                TextView textView7 = (TextView) rootView2.findViewById(R.id.tv_title);
                                                if (textView7 != null) {
                                                    // Reached only after all eleven lookups succeed. The
                                                    // root cast to ShadowLayout comes last, so a root of
                                                    // another class throws ClassCastException only at
                                                    // this point.
                                                    return new PurchasePriceListAdapterBinding((ShadowLayout) rootView2, barrier2, rConstraintLayout, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6, rTextView, textView7);
                                                }
                                                str = "tvTitle";
                                            } else {
                                                str = "tvTag";
                                            }
                                        } else {
                                            // For example, if tv_subtitle is absent but all seven
                                            // earlier views exist, control stops here. The message
                                            // then ends with tvSubtitle, and tv_tag and tv_title
                                            // are never looked up.
                                            str = "tvSubtitle";
                                        }
                                    } else {
                                        str = "tvPriceSymbol";
                                    }
                                } else {
                                    str = "tvPriceStart";
                                }
                            } else {
                                str = "tvPrice";
                            }
                        } else {
                            str = "tvOriginalPrice";
                        }
                    } else {
                        str = "tvAverage";
                    }
                } else {
                    str = "clPrice";
                }
            } else {
                str = "clItem";
            }
        } else {
            str = "barrier";
        }
        // This is the single exit for every failure. The message carries the Java field name held
        // in str, not the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
