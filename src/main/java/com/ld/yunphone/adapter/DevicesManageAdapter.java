/*
 * Lists trusted login devices from the given list, each row showing the model and login time taken
 * from the wrapped TrustDeviceBean.
 */
package com.ld.yunphone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sdk.account.api.result.TrustDeviceBean;
import com.ld.yunphone.R;
import com.ld.yunphone.bean.TrustDeviceItemBean;

import java.util.List;

public class DevicesManageAdapter extends BaseQuickAdapter<TrustDeviceItemBean, BaseViewHolder> {

    public DevicesManageAdapter(List<TrustDeviceItemBean> list) {
        super(R.layout.adapter_login_devices_manage, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrustDeviceItemBean item) {
        TrustDeviceBean trustDeviceBean = item.trustDeviceBean;
        // A null TrustDeviceBean leaves the row's views as they were.
        if (trustDeviceBean != null) {
            helper.setText(R.id.tv_device_model, trustDeviceBean.deviceModel);
            helper.setText(R.id.tv_login_time, trustDeviceBean.loginTime);
            // The current device shows its label and hides the more button, and every other device
            // gets the reverse.
            helper.setGone(R.id.tv_current_device, !item.isCurrentDevice);
            helper.setGone(R.id.ig_more, item.isCurrentDevice);
        }
    }

}
