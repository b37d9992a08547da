/*
 * Shows the pay types in a vertical RecyclerView driven by LdPayAdapter. The adapter receives the
 * selected type, the type list and the listener, so the dialog itself never handles a pick. The
 * list sits in a vertical LinearLayout, and the window is anchored to the bottom edge.
 */
package com.ld.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.PaymentTypeListener;

import com.ld.pay.adapter.LdPayAdapter;

import java.util.List;

/**
 * Bottom sheet listing the pay types (the same rows as the pay screen); a pick goes to the
 * listener, which dismisses the dialog.
 */
public class PayTypeDialog extends Dialog {

    public PayTypeDialog(Context context, int selectedType, List<Integer> payTypes, PaymentTypeListener listener) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.setAdapter(new LdPayAdapter(context, selectedType, payTypes, listener));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Full width, and only as tall as its rows.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // getWindow() can return null, so bottom gravity is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
