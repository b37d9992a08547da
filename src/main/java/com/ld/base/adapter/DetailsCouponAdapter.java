/*
 * Binds coupons into ticket-style rows. The shown amount and spending condition are derived from
 * the couponRight string according to couponType, alongside a claim rule, an expiry line and a
 * claim-or-use button label. All binding sits in one try block, so a bad value, such as a
 * non-numeric rate, leaves the row partly filled and only logs the error.
 */
package com.ld.base.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.CouponBean;
import com.ld.base.utils.StringUtils;

public class DetailsCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * With 0 every coupon is shown. Otherwise, more than limit coupons collapse to 2 rows.
     */
    private int limit;

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        bindCoupon(helper, item);
    }

    public DetailsCouponAdapter(int limit) {
        super(R.layout.coupons_item_layout);
        this.limit = limit;
    }

    @Override
    public int getItemCount() {
        if (limit == 0) {
            return getData().size();
        } else {
            // Example: limit 3 with 5 coupons shows 2 rows; with 3 coupons it shows all 3.
            if (getData().size() > limit) {
                return 2;
            }
            return getData().size();
        }
    }

    protected void bindCoupon(BaseViewHolder holder, CouponBean couponBean) {
        try {
            View coupon_frame = holder.getView(R.id.backgroundView);
            TextView amount = (TextView) holder.getView(R.id.nameView);
            TextView type = (TextView) holder.getView(R.id.typeView);
            TextView usage_time = (TextView) holder.getView(R.id.deadlineView);
            TextView desc = (TextView) holder.getView(R.id.descView);


            TextView condition_detail = (TextView) holder.getView(R.id.conditionView);
            TextView old_amount = (TextView) holder.getView(R.id.old_amount);
            TextView get_rule = (TextView) holder.getView(R.id.get_rule_tv);
            if (!StringUtils.isEmpty(couponBean.couponConditionDesc)) {
                get_rule.setVisibility(View.VISIBLE);
                get_rule.setText("领取规则：" + couponBean.couponConditionDesc);
            } else {
                get_rule.setVisibility(View.GONE);
            }
            if (couponBean.couponType == 1) {
                type.setText("折");
                condition_detail.setText("无门槛");
            } else {
                type.setText("元");
            }
            // The decoded name and condition are written back onto the bean. Type 1 holds a rate
            // that is scaled by 10 to one decimal, so 0.85 becomes 8.5, and its condition is
            // cleared. Other types hold "condition,amount", so "100,20" gives condition 100 and
            // name 20; any other shape leaves both fields as they were.
            if (!StringUtils.isEmpty(couponBean.couponRight)) {
                if (couponBean.couponType == 1) {
                    couponBean.name = String.format("%.1f",
                            Double.valueOf(couponBean.couponRight) * 10);
                    couponBean.condition = null;
                } else {
                    String[] array = couponBean.couponRight.split(",");
                    if (array.length == 2) {
                        couponBean.condition = array[0];
                        couponBean.name = array[1];
                    }
                }
            }

            // Type 4 shows the formatted raw couponRight instead of the derived name.
            if (couponBean.couponType == 4) {
                condition_detail.setText("立即抵扣");
                old_amount.setVisibility(View.GONE);
                amount.setText(StringUtils.formatAmount(couponBean.couponRight));
            } else {
                old_amount.setVisibility(View.GONE);
                amount.setText(couponBean.name);
                // With no condition, type 1 reads as no threshold and every other type shows a
                // blank.
                if (couponBean.condition == null) {
                    condition_detail.setText(couponBean.couponType == 1 ? "无门槛" : " ");
                } else {
                    condition_detail.setText("满 " + couponBean.condition + " 元可用");
                }
            }
            coupon_frame.setBackgroundResource(R.drawable.ld_coupon_discount);

            desc.setText(couponBean.couponDesc);


            // isDate 0 means the coupon never expires. Otherwise, a minDate below 365 is shown as
            // days left. From 365 up it is treated as a timestamp: "000" is appended to the string
            // (seconds to milliseconds) before formatDate.
            if (couponBean.isDate == 0) {
                usage_time.setText("有效期至：永久有效");
            } else {
                //小于1年显示还有多少天过期
                if (couponBean.minDate < 365) {
                    usage_time.setText("有效时间：" + couponBean.minDate + "天后过期");
                } else {
                    usage_time.setText("有效期至：" + StringUtils.formatDate(couponBean.minDate + "000"));
                }
            }
            Button get_btn = (Button) holder.getView(R.id.receive_btn);
            // isreceived 0 offers to claim; any other value offers to use.
            if (couponBean.isreceived == 0) {
                get_btn.setText("领取");
            } else {
                get_btn.setText("去使用");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
