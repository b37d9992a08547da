/*
 * Lists style names as one-line items, drawing the checked entry in yellow and all others in dark
 * grey. Items must be SudokuBean, because convert casts each one before bindItem.
 */
package com.ld.yunphone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.yunphone.R;
import com.ld.yunphone.bean.SudokuBean;

public class SudokuAdapter extends BaseQuickAdapter {

    public SudokuAdapter() {
        super(R.layout.simple_list_item_lin);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        SudokuBean bean = (SudokuBean) o;
        bindItem(baseViewHolder, bean);
    }

    protected void bindItem(BaseViewHolder helper, SudokuBean item) {
        // Both branches set a colour, so a recycled row never keeps the highlight of a previously
        // checked item.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_g_name, getContext().getResources().getColor(R.color.common_text_yellow));
        } else {
            helper.setTextColor(R.id.tv_g_name, getContext().getResources().getColor(R.color.common_222222));
        }
        helper.setText(R.id.tv_g_name, item.getStyleName());
    }
}
