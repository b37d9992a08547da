/*
 * Binds UploadFileInfo entries into item_yun_file rows, telling directories from files by
 * isDirectory. Directories get a folder icon and no checkbox. Files get a file icon and a checkbox
 * whose state comes from the selection map held by the shared UploadFileViewModel, keyed by path.
 */
package com.ld.yunphone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.UploadFileInfo;
import com.ld.yunphone.R;
import com.ld.yunphone.viewmodel.UploadFileViewModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @description 云文件对应的适配器
 */
public final class UploadFileAdapter extends BaseQuickAdapter<UploadFileInfo, BaseViewHolder> {

    public final List<UploadFileInfo> list;

    /**
     * Holds the selected-file map consulted on every bind; this adapter only reads it.
     */
    public final UploadFileViewModel uploadFileViewModel;

    @Override
    public void convert(BaseViewHolder holder, UploadFileInfo item) {
        View view = holder.getView(R.id.file_icon);
        ImageView fileIcon = (ImageView) view;
        View view1 = holder.getView(R.id.cb_button);
        CheckBox cbButton = (CheckBox) view1;
        if (item.isDirectory()) {
            cbButton.setVisibility(View.GONE);
            fileIcon.setImageResource(R.drawable.ic_yun_files);
        } else {
            fileIcon.setImageResource(R.drawable.ic_yun_file);
            cbButton.setVisibility(View.VISIBLE);
            // Checked state is recomputed from the map on each bind, so a recycled row does not
            // keep another file's check; a file counts as selected when its path is a key in the
            // map.
            cbButton.setChecked(uploadFileViewModel.getSelectedFileMap().containsKey(item.getPath()));
        }

        holder.setText(R.id.fileName, item.getFileName());
    }

    public final List<UploadFileInfo> getList() {
        return this.list;
    }

    public final UploadFileViewModel getUploadFileViewModel() {
        return this.uploadFileViewModel;
    }

    /**
     * The same list reference is stored in list and given to the base adapter.
     */
    public UploadFileAdapter(List<UploadFileInfo> list, UploadFileViewModel uploadFileViewModel) {
        super(R.layout.item_yun_file, list);

        this.list = list;
        this.uploadFileViewModel = uploadFileViewModel;
    }

    // Default-argument constructor: the list falls back to null when bit 0 of the mask is set.
    public UploadFileAdapter(List list, UploadFileViewModel uploadFileViewModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list, uploadFileViewModel);
    }
}
