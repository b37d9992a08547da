/*
 * A RecyclerView adapter that shows a list of integer payment type codes as selectable rows, each
 * with a logo, a name and a check icon. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills that row from paymentTypes at the given position. Tapping a row stores
 * its code in selectedType and redraws every row, so only the matching rows show the checked icon.
 * It then passes the code to the listener. selectedType is the only state that bind calls and
 * click handlers share.
 */
package com.ld.pay.adapter;

import callback.PaymentTypeListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ld.pay.R;
import com.ld.pay.api.PayApiUrls;
import com.ld.pay.util.ResourceUtils;

import java.util.List;

public class LdPayAdapter extends RecyclerView.Adapter {

    private final List<Integer> paymentTypes;
    PaymentTypeListener listener;
    private final Context context;
    /**
     * Each row's code is compared with this value when the row is bound. If the value passed to
     * the constructor matches no code in the list, every row starts unchecked.
     */
    private int selectedType;// 选中支付类型
    public LdPayAdapter(Context context, int _selectedType,List<Integer> paymentTypes,PaymentTypeListener listener) {
        this.paymentTypes = paymentTypes;
        this.context = context;
        this.listener=listener;
        selectedType = _selectedType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPaymentViewHolder is the only factory and the adapter uses
        // a single view type.
        bindPaymentViewHolder((PaymentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPaymentViewHolder(parent, viewType);
    }

    public PaymentViewHolder createPaymentViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(context).inflate(R.layout.ld_charge_list_item, parent, false));
    }

    public void bindPaymentViewHolder(PaymentViewHolder holder, final int position) {
        // A null list or a position past the end leaves the holder as it is, keeping whatever a
        // recycled row last showed.
        if (paymentTypes != null && position < paymentTypes.size()) {
            try {
                final int paymentType = paymentTypes.get(position);
                holder.methodLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedType = paymentTypes.get(position);
                        // Rebinding all rows is what moves the checked icon off the previously
                        // selected row, since each bind re-reads selectedType.
                        notifyDataSetChanged();
                        if (listener!=null){
                            listener.onPaymentTypeSelected(selectedType);
                        }
                    }
                });

                if (selectedType == paymentType) {
                    holder.checkView.setImageResource(R.drawable.common_ic_round_checkbox_check);
                } else {
                    holder.checkView.setImageResource(R.drawable.common_ic_round_checkbox_uncheck);
                }

                // A code that matches none of the three cases leaves the name and logo untouched,
                // so a recycled row keeps its earlier ones.
                switch (paymentType) {
                    case PayApiUrls.payTypeWeChat: // WeChat
                        holder.nameView.setText(context.getString(R.string.string_ld_pay_wx));
                        holder.logoView.setImageResource(R.mipmap.ld_pay_ic_wechat_pay);
                        break;
                    case PayApiUrls.payTypeAlipay: // Alipay
                        holder.nameView.setText(context.getString(R.string.string_ld_pay_ali));
                        holder.logoView.setImageResource(R.mipmap.ld_pay_ic_alipay);
                        break;
                    case PayApiUrls.payTypeCode: // QR code
                        holder.nameView.setText("扫码支付");
                        //设置扫码logo
                        holder.logoView.setImageResource(ResourceUtils.getResourceId(context,"drawable","ld_charge_qrcode_icon"));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return paymentTypes == null || paymentTypes.isEmpty() ? 0 : paymentTypes.size();
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout methodLayout;
        ImageView logoView;
        TextView nameView;
        ImageView checkView;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, and each later rebind reuses them.
            methodLayout = itemView.findViewById(R.id.ll_payment_method);
            logoView = itemView.findViewById(R.id.iv_payment_method_logo);
            nameView = itemView.findViewById(R.id.tv_payment_method);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }
}
