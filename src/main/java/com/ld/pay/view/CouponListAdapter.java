/*
 * Feeds a list of coupons, building each row in code as a vertical LinearLayout of three TextViews
 * and reusing recycled rows. A row is marked selected when its couponLogId equals the id given or
 * the coupon is itself flagged, and is dimmed and unclickable when unavailable. A tap starts
 * LDPayActivity with the coupon as an extra, then finishes the context if it is an activity.
 */
package com.ld.pay.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.pay.LDPayActivity;
import com.ld.pay.entry.ChargeInfo;

import java.util.List;

/**
 * Rows of LDCouponActivity: one coupon a row (value, description, deadline). Tapping an
 * available coupon hands it back to the open LDPayActivity ("key_select_coupon") and closes the
 * coupon list.
 */
public class CouponListAdapter extends BaseAdapter {

    public static final String KEY_SELECT_COUPON = "key_select_coupon";

    private final Context context;
    private final String checkedId;
    private final List<ChargeInfo.Coupons> coupons;

    public CouponListAdapter(Context context, String checkedId, List<ChargeInfo.Coupons> coupons) {
        this.context = context;
        this.checkedId = checkedId;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public ChargeInfo.Coupons getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled LinearLayout is reused as is, so it must hold the three children newRow
        // adds, in the order value, description, deadline.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : newRow();
        final ChargeInfo.Coupons coupon = getItem(position);
        TextView nameView = (TextView) row.getChildAt(0);
        TextView descView = (TextView) row.getChildAt(1);
        TextView deadlineView = (TextView) row.getChildAt(2);
        nameView.setText(valueText(coupon));
        descView.setText(coupon.desc);
        // Always set, even to empty text, so a recycled row never keeps the previous coupon's
        // deadline.
        deadlineView.setText(coupon.hasDeadline && !TextUtils.isEmpty(coupon.deadline) ? coupon.deadline : "");
        boolean checked = checkedId != null && checkedId.equals(coupon.couponLogId);
        row.setSelected(checked || coupon.isSelect);
        row.setAlpha(coupon.isAvailable ? 1f : 0.5f);
        // Unavailable coupons get a null listener, which clears any handler a recycled row still
        // carries.
        row.setOnClickListener(coupon.isAvailable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(coupon);
            }
        } : null);
        return row;
    }

    private void select(ChargeInfo.Coupons coupon) {
        Intent intent = new Intent(context, LDPayActivity.class);
        // With CLEAR_TOP and SINGLE_TOP an existing LDPayActivity is brought forward and gets the
        // intent through onNewIntent instead of a second instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_SELECT_COUPON, (android.os.Parcelable) coupon);
        context.startActivity(intent);
        // Only an activity context can be finished; with any other context the coupon list stays
        // open.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Type 1 shows its rate ("8.5折"), the others their name ("condition,name" second part). */
    static String valueText(ChargeInfo.Coupons coupon) {
        if (coupon.type == ChargeInfo.Coupons.TYPE_DISCOUNT) {
            return coupon.name + "折";
        }
        return coupon.name == null ? "" : coupon.name;
    }

    private LinearLayout newRow() {
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 12 dp in pixels: at density 2.0 this is 24 px.
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < 3; i++) {
            TextView tv = new TextView(context);
            // Child 0, the value, is orange at 16 sp; description and deadline are dark gray at 12
            // sp.
            tv.setTextColor(i == 0 ? 0xFFFF600C : Color.DKGRAY);
            tv.setTextSize(i == 0 ? 16 : 12);
            row.addView(tv);
        }
        return row;
    }
}
