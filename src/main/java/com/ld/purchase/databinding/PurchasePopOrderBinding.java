/*
 * Holds typed references to the views of the R.layout.purchase_pop_order tree, so callers can
 * reach each view directly instead of looking it up again. An instance comes from inflate, which
 * builds the tree and passes its root to bind, or from bind alone when the tree already exists.
 * bind finds all 29 child views by ID in a fixed order and calls the private constructor only
 * after every lookup succeeds. Because of this, every public field is non-null for the life of the
 * instance. The root must be an RRelativeLayout, and an absent child stops binding with a
 * NullPointerException that names the first field that could not be filled.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.AdderView;
import com.ld.lib_common.ui.view.PriceView;
import com.shop.purchase.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 下单弹窗
 */
public final class PurchasePopOrderBinding implements ViewBinding {
    /**
     * The root is private but exposed twice: getRootLayout returns it as RRelativeLayout and
     * getRoot returns it as a plain View. Both return the same object that bind received and cast.
     */
    @NonNull
    private final RRelativeLayout rootView;

    /**
     * This is the first view bind looks up. If adder_view is absent, the error names adderView
     * even when other views are also absent, because no later lookup runs.
     */
    @NonNull
    public final AdderView adderView;

    /**
     * The ConstraintLayout Barrier is still a required entry: bind throws if no view with ID
     * barrier exists, just as it does for visible views.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final RFrameLayout flPaymentMethod;

    @NonNull
    public final ImageView ivCheckAgreement;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RImageView ivTypeLogo;

    @NonNull
    public final LinearLayout llBuyNumber;

    @NonNull
    public final RLinearLayout llCoupon;

    @NonNull
    public final RLinearLayout llExplain;

    @NonNull
    public final RLinearLayout llTypeLogo;

    /**
     * Neither RecyclerView gets an adapter or layout manager here. The binding only holds the
     * references, so the caller must configure both lists before they can show rows.
     */
    @NonNull
    public final RecyclerView rcyBatchPrice;

    @NonNull
    public final RecyclerView rcyPaymentMethod;

    @NonNull
    public final RRelativeLayout rlBatchPrice;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final TextView tvAndroidVersion;

    @NonNull
    public final TextView tvAveragePrice;

    @NonNull
    public final TextView tvBuyNumber;

    @NonNull
    public final RTextView tvCoupon;

    @NonNull
    public final TextView tvDiscounts;

    @NonNull
    public final TextView tvExplain1;

    @NonNull
    public final TextView tvExplain3;

    @NonNull
    public final TextView tvIntervalPrice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNotSupportTitle;

    /**
     * Despite the tv prefix, this field is typed PriceView. The cast in bind therefore needs the
     * view with ID tv_number to be a PriceView, or bind throws ClassCastException instead of the
     * NullPointerException used for absent views.
     */
    @NonNull
    public final PriceView tvNumber;

    @NonNull
    public final RTextView tvPay;

    @NonNull
    public final TextView tvQuantityLadder;

    @NonNull
    public final TextView tvReadOnBuy;

    @NonNull
    public final TextView tvTitle;

    /**
     * Returns the root with its concrete RRelativeLayout type, so callers can use that class's API
     * without casting. It is the same object that getRoot returns.
     */
    @NonNull
    public RRelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Meets the ViewBinding contract for callers that only need a plain View, such as a content
     * view. It never returns null, because bind always stores a root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance, and bind passes only non-null views.
     * Arguments are positional and many share the type TextView. Swapping two of them in the call
     * from bind would still compile but would wire fields to the wrong views, so the order here,
     * the assignments below and the call in bind must stay aligned.
     */
    private PurchasePopOrderBinding(@NonNull RRelativeLayout rRelativeLayout, @NonNull AdderView view, @NonNull Barrier barrier2, @NonNull RFrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RImageView rImageView, @NonNull LinearLayout linearLayout, @NonNull RLinearLayout rLinearLayout, @NonNull RLinearLayout rLinearLayout2, @NonNull RLinearLayout rLinearLayout3, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RRelativeLayout rRelativeLayout2, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RTextView rTextView, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull PriceView priceView, @NonNull RTextView rTextView2, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
        this.rootView = rRelativeLayout;
        this.adderView = view;
        this.barrier = barrier2;
        this.flPaymentMethod = frameLayout;
        this.ivCheckAgreement = imageView;
        this.ivClose = imageView2;
        this.ivTypeLogo = rImageView;
        this.llBuyNumber = linearLayout;
        this.llCoupon = rLinearLayout;
        this.llExplain = rLinearLayout2;
        this.llTypeLogo = rLinearLayout3;
        this.rcyBatchPrice = recyclerView;
        this.rcyPaymentMethod = recyclerView2;
        this.rlBatchPrice = rRelativeLayout2;
        this.rlPrice = relativeLayout;
        this.tvAndroidVersion = textView;
        this.tvAveragePrice = textView2;
        this.tvBuyNumber = textView3;
        this.tvCoupon = rTextView;
        this.tvDiscounts = textView4;
        this.tvExplain1 = textView5;
        this.tvExplain3 = textView6;
        this.tvIntervalPrice = textView7;
        this.tvName = textView8;
        this.tvNotSupportTitle = textView9;
        this.tvNumber = priceView;
        this.tvPay = rTextView2;
        this.tvQuantityLadder = textView10;
        this.tvReadOnBuy = textView11;
        this.tvTitle = textView12;
    }

    /**
     * Inflates with no parent and leaves the result unattached. The root therefore gets no
     * LayoutParams from a parent, and the caller decides where the view goes.
     */
    @NonNull
    public static PurchasePopOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is only attached when attachToRoot is true. Otherwise viewGroup only supplies
     * LayoutParams for the root during inflation.
     */
    @NonNull
    public static PurchasePopOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The inflater is always called with attachToRoot false. That way it returns the layout's
        // own root rather than the parent, and bind receives the view it expects to cast to
        // RRelativeLayout.
        View root = inflater.inflate(R.layout.purchase_pop_order, viewGroup, false);
        // A true attachToRoot needs a non-null viewGroup, because addView is called on it
        // directly. The new root is added as the parent's last child.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        // Inflation and binding share one path: every view built here goes through the same
        // required-view checks as a tree passed straight to bind.
        return bind(root);
    }

    /**
     * Accepts any tree that already contains these IDs, such as one built elsewhere. The nested
     * checks run strictly in field order, so the first null decides the error, and nothing is
     * constructed until all 29 lookups have succeeded.
     */
    @NonNull
    public static PurchasePopOrderBinding bind(@NonNull View rootView2) {
        String str;
        // Each lookup is cast right away. A view that has the right ID but the wrong class fails
        // here with ClassCastException, not with the NullPointerException used for absent views.
        AdderView adderView2 = (AdderView) rootView2.findViewById(R.id.adder_view);
        if (adderView2 != null) {
            Barrier barrier2 = (Barrier) rootView2.findViewById(R.id.barrier);
            if (barrier2 != null) {
                RFrameLayout frameLayout = (RFrameLayout) rootView2.findViewById(R.id.fl_payment_method);
                if (frameLayout != null) {
                    ImageView imageView = (ImageView) rootView2.findViewById(R.id.iv_check_agreement);
                    if (imageView != null) {
                        ImageView imageView2 = (ImageView) rootView2.findViewById(R.id.iv_close);
                        if (imageView2 != null) {
                            RImageView rImageView = (RImageView) rootView2.findViewById(R.id.iv_type_logo);
                            if (rImageView != null) {
                                LinearLayout linearLayout = (LinearLayout) rootView2.findViewById(R.id.ll_buy_number);
                                if (linearLayout != null) {
                                    RLinearLayout rLinearLayout = (RLinearLayout) rootView2.findViewById(R.id.ll_coupon);
                                    if (rLinearLayout != null) {
                                        RLinearLayout rLinearLayout2 = (RLinearLayout) rootView2.findViewById(R.id.ll_explain);
                                        if (rLinearLayout2 != null) {
                                            RLinearLayout rLinearLayout3 = (RLinearLayout) rootView2.findViewById(R.id.ll_type_logo);
                                            if (rLinearLayout3 != null) {
                                                RecyclerView recyclerView = (RecyclerView) rootView2.findViewById(R.id.rcy_batch_price);
                                                if (recyclerView != null) {
                                                    RecyclerView recyclerView2 = (RecyclerView) rootView2.findViewById(R.id.rcy_payment_method);
                                                    if (recyclerView2 != null) {
                                                        RRelativeLayout rRelativeLayout = (RRelativeLayout) rootView2.findViewById(R.id.rl_batch_price);
                                                        if (rRelativeLayout != null) {
                                                            RelativeLayout relativeLayout = (RelativeLayout) rootView2.findViewById(R.id.rl_price);
                                                            if (relativeLayout != null) {
                                                                TextView textView = (TextView) rootView2.findViewById(R.id.tv_android_version);
                                                                if (textView != null) {
                                                                    TextView textView2 = (TextView) rootView2.findViewById(R.id.tv_average_price);
                                                                    if (textView2 != null) {
                                                                        TextView textView3 = (TextView) rootView2.findViewById(R.id.tv_buy_number);
                                                                        if (textView3 != null) {
                                                                            RTextView rTextView = (RTextView) rootView2.findViewById(R.id.tv_coupon);
                                                                            if (rTextView != null) {
                                                                                TextView textView4 = (TextView) rootView2.findViewById(R.id.tv_discounts);
                                                                                if (textView4 != null) {
                                                                                    TextView textView5 = (TextView) rootView2.findViewById(R.id.tv_explain1);
                                                                                    if (textView5 != null) {
                                                                                        TextView textView6 = (TextView) rootView2.findViewById(R.id.tv_explain3);
                                                                                        if (textView6 != null) {
                                                                                            TextView textView7 = (TextView) rootView2.findViewById(R.id.tv_interval_price);
                                                                                            if (textView7 != null) {
                                                                                                TextView textView8 = (TextView) rootView2.findViewById(R.id.tv_name);
                                                                                                if (textView8 != null) {
                                                                                                    TextView textView9 = (TextView) rootView2.findViewById(R.id.tv_not_support_title);
                                                                                                    if (textView9 != null) {
                                                                                                        PriceView priceView = (PriceView) rootView2.findViewById(R.id.tv_number);
                                                                                                        if (priceView != null) {
                                                                                                            RTextView rTextView2 = (RTextView) rootView2.findViewById(R.id.tv_pay);
                                                                                                            if (rTextView2 != null) {
                                                                                                                TextView textView10 = (TextView) rootView2.findViewById(R.id.tv_quantity_ladder);
                                                                                                                if (textView10 != null) {
                                                                                                                    TextView textView11 = (TextView) rootView2.findViewById(R.id.tv_read_on_buy);
                                                                                                                    if (textView11 != null) {
                                                                                                                        TextView textView12 = (TextView) rootView2.findViewById(R.id.tv_title);
                                                                                                                        if (textView12 != null) {
                                                                                                                            // Only reached once all 29 children are non-null.
                                                                                                                            // The root cast comes last, so a root that is not an
                                                                                                                            // RRelativeLayout throws ClassCastException only
                                                                                                                            // after every child lookup has passed. The argument
                                                                                                                            // order mirrors the constructor's parameter order.
                                                                                                                            return new PurchasePopOrderBinding((RRelativeLayout) rootView2, adderView2, barrier2, frameLayout, imageView, imageView2, rImageView, linearLayout, rLinearLayout, rLinearLayout2, rLinearLayout3, recyclerView, recyclerView2, rRelativeLayout, relativeLayout, textView, textView2, textView3, rTextView, textView4, textView5, textView6, textView7, textView8, textView9, priceView, rTextView2, textView10, textView11, textView12);
                                                                                                                        }
                                                                                                                        // Each failing branch records the Java field name,
                                                                                                                        // not the resource ID, despite the wording of the
                                                                                                                        // message. For example, if every view exists except
                                                                                                                        // tv_title, all 28 earlier checks pass, control
                                                                                                                        // falls through to this line, and the exception
                                                                                                                        // reads "Missing required view with ID: tvTitle".
                                                                                                                        str = "tvTitle";
                                                                                                                    } else {
                                                                                                                        str = "tvReadOnBuy";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    str = "tvQuantityLadder";
                                                                                                                }
                                                                                                            } else {
                                                                                                                str = "tvPay";
                                                                                                            }
                                                                                                        } else {
                                                                                                            str = "tvNumber";
                                                                                                        }
                                                                                                    } else {
                                                                                                        str = "tvNotSupportTitle";
                                                                                                    }
                                                                                                } else {
                                                                                                    str = "tvName";
                                                                                                }
                                                                                            } else {
                                                                                                str = "tvIntervalPrice";
                                                                                            }
                                                                                        } else {
                                                                                            str = "tvExplain3";
                                                                                        }
                                                                                    } else {
                                                                                        str = "tvExplain1";
                                                                                    }
                                                                                } else {
                                                                                    str = "tvDiscounts";
                                                                                }
                                                                            } else {
                                                                                str = "tvCoupon";
                                                                            }
                                                                        } else {
                                                                            str = "tvBuyNumber";
                                                                        }
                                                                    } else {
                                                                        str = "tvAveragePrice";
                                                                    }
                                                                } else {
                                                                    str = "tvAndroidVersion";
                                                                }
                                                            } else {
                                                                str = "rlPrice";
                                                            }
                                                        } else {
                                                            str = "rlBatchPrice";
                                                        }
                                                    } else {
                                                        str = "rcyPaymentMethod";
                                                    }
                                                } else {
                                                    str = "rcyBatchPrice";
                                                }
                                            } else {
                                                str = "llTypeLogo";
                                            }
                                        } else {
                                            str = "llExplain";
                                        }
                                    } else {
                                        str = "llCoupon";
                                    }
                                } else {
                                    str = "llBuyNumber";
                                }
                            } else {
                                // If iv_type_logo is absent, ivTypeLogo is reported even when
                                // views checked later, such as tv_pay, are also absent. Those
                                // lookups never run once an earlier one fails.
                                str = "ivTypeLogo";
                            }
                        } else {
                            str = "ivClose";
                        }
                    } else {
                        str = "ivCheckAgreement";
                    }
                } else {
                    str = "flPaymentMethod";
                }
            } else {
                str = "barrier";
            }
        } else {
            // This is the outermost failure. It is reported whenever adder_view is absent,
            // whatever the state of the other 28 views.
            str = "adderView";
        }
        // This is the single exit for every failure. The success path returns inside the nesting,
        // so reaching this line means str holds the name of the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
