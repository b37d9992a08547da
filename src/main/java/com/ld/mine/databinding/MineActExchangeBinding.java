/*
 * Gives typed access to the five children of the exchange screen layout: a button, a clearable
 * input, a picture, a line container and a toolbar. Both inflate overloads end in bind, which
 * resolves each child by ID before calling the private constructor. As a result, every field of a
 * returned instance refers to a view found in that tree.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.mine.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for the layout {@code mine_act_exchange.xml}.
 */
public final class MineActExchangeBinding implements ViewBinding {
    private final RRelativeLayout rootView;

    public final RTextView exchangeButton;

    public final ClearEditText exchangeInput;

    public final ImageView picture;

    public final LinearLayout exchangeLine;

    public final Toolbar toolbar;

    /**
     * The parameters carry the layout-ID names (btnExchange, edExchange, igPicture, lineExchange)
     * and are stored under the field names declared above.
     */
    private MineActExchangeBinding(
            RRelativeLayout rootView,
            RTextView btnExchange,
            ClearEditText edExchange,
            ImageView igPicture,
            LinearLayout lineExchange,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.exchangeButton = btnExchange;
        this.exchangeInput = edExchange;
        this.picture = igPicture;
        this.exchangeLine = lineExchange;
        this.toolbar = toolbar;
    }

    @Override
    public RRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root is unattached and its layout params are not
     * built from any parent.
     */
    public static MineActExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_act_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActExchangeBinding bind(View rootView) {
        String missingId;
        // The label and missingId let one throw statement serve all five lookups. Each step sets
        // missingId before its findViewById, and a null result breaks straight to the throw with
        // that name.
        missingId:
        {
            missingId = "btnExchange";
            RTextView btnExchange = rootView.findViewById(R.id.btn_exchange);
            if (btnExchange == null) {
                break missingId;
            }

            missingId = "edExchange";
            ClearEditText edExchange = rootView.findViewById(R.id.ed_exchange);
            if (edExchange == null) {
                break missingId;
            }

            missingId = "igPicture";
            ImageView igPicture = rootView.findViewById(R.id.ig_picture);
            if (igPicture == null) {
                break missingId;
            }

            missingId = "lineExchange";
            LinearLayout lineExchange = rootView.findViewById(R.id.line_exchange);
            if (lineExchange == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the passed root is an RRelativeLayout; calling bind on another view
            // type throws ClassCastException even when all children are present.
            return new MineActExchangeBinding((RRelativeLayout) rootView, btnExchange, edExchange,
                    igPicture, lineExchange, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
