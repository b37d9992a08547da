/*
 * Screen listing the coupons passed in the launching Intent, split into available and unavailable
 * lists, each shown through a CouponListAdapter that also receives the checked coupon id. onCreate
 * reads the Intent before building views because initViews needs the split lists; the back button
 * finishes the activity.
 */
package com.ld.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ld.pay.entry.ChargeInfo;
import com.ld.pay.view.CouponListAdapter;
import com.ld.pay.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class LDCouponActivity extends Activity implements View.OnClickListener {

    private String checkedId = null;
    private List<ChargeInfo.Coupons> unavailableCoupons;
    private List<ChargeInfo.Coupons> availableCoupons = new ArrayList<>();
    private MyListView noCouponListView;
    private MyListView couponListView;
    private LinearLayout noCouponLayout;
    CouponListAdapter noCouponAdapter;
    CouponListAdapter couponAdapter;
    private ImageView backButton;
    public static final String EXTRA_CHECKED_ID = "checkedID";
    public static final String EXTRA_COUPONS= "coupons";
    public static final String EXTRA_COUPON = "coupon";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_act_coupon);
        readIntent();
        initViews();
    }

    private void readIntent() {
        if (getIntent().hasExtra(EXTRA_CHECKED_ID)){
            checkedId = getIntent().getStringExtra(EXTRA_CHECKED_ID);
        }
        // Unchecked cast: the extra must be a Serializable List of ChargeInfo.Coupons; a missing
        // extra gives null and both lists stay empty.
        List<ChargeInfo.Coupons> coupons = (List<ChargeInfo.Coupons>) getIntent().getSerializableExtra(EXTRA_COUPONS);
        //区分优惠券是否可用
        if (coupons != null && coupons.size() > 0) {
            for (ChargeInfo.Coupons couponList : coupons) {
                if (couponList.isAvailable) {
                    availableCoupons.add(couponList);
                } else {
                    // Created lazily, so it stays null when every coupon is available; initViews
                    // shows the unavailable section only when this list is non-null and non-empty.
                    if (unavailableCoupons == null)
                        unavailableCoupons = new ArrayList<>();
                    unavailableCoupons.add(couponList);
                }
            }
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        couponListView = findViewById(R.id.lv_coupon);
        noCouponLayout = findViewById(R.id.ll_no_coupon);
        noCouponListView = findViewById(R.id.lv_no_coupon);
        if (unavailableCoupons != null && unavailableCoupons.size() > 0) {
            noCouponListView.setVisibility(View.VISIBLE);
            noCouponLayout.setVisibility(View.VISIBLE);
            noCouponAdapter = new CouponListAdapter(this, checkedId, unavailableCoupons);
            noCouponListView.setAdapter(noCouponAdapter);
        }
        // The available adapter is set even when the list is empty, so the view always has an
        // adapter.
        couponAdapter = new CouponListAdapter(this, checkedId, availableCoupons);
        couponListView.setAdapter(couponAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the available list is cleared here; the unavailable list is left as is.
        if (availableCoupons != null) {
            availableCoupons.clear();
        }
    }
}
