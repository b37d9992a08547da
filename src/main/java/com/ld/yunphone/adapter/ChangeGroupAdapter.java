/*
 * Shows each group by name, with a check mark that is visible only while the item's check flag is
 * set; setVisible hides it as invisible, keeping its layout space.
 */
package com.ld.yunphone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.yunphone.R;

public class ChangeGroupAdapter extends BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder> {
    public ChangeGroupAdapter() {
        super(R.layout.item_change_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRsps.DataBean item) {
        helper.setText(R.id.name, item.getGroupName());
        helper.setVisible(R.id.check, item.check);
    }

}
