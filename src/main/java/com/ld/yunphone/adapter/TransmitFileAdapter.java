/*
 * Shows a list of UploadFileInfo transfers in item_transmit_upload rows, choosing the icon and
 * detail lines by upload type and showing each row's progress. Callers push progress through
 * updateProgress, which stores it on every row whose path matches and requests a partial rebind
 * tagged with updateProgressTag. The payload overload of convert then redraws only the progress
 * button. The remove methods find a row by path, delete it from the adapter data and report that
 * single removal.
 */
package com.ld.yunphone.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.UploadFileInfo;
import com.ld.lib_common.bean.UploadFileType;
import com.ld.lib_common.ui.view.CommonDownloadProgressButton;
import com.ld.yunphone.R;

import java.util.List;

import imageloader.ImageRequests;

import fileutil.FileSizeUtils;

import filemanager.FileManager;

import fileutil.FileTypeUtils;

/**
 * @description  文件传输对应的适配器
 */
public final class TransmitFileAdapter extends BaseQuickAdapter<UploadFileInfo, BaseViewHolder> {

    /**
     * The list handed to the constructor, also given to the base adapter as its data; the lookup
     * methods below work through getData().
     */
    public final List<UploadFileInfo> list;

    /**
     * Payload marker that updateProgress sends with notifyItemChanged and that the payload convert
     * checks for, so such a rebind touches only the progress view.
     */
    public final String updateProgressTag;

    public TransmitFileAdapter(List<UploadFileInfo> list) {
        super(R.layout.item_transmit_upload, list);
        this.list = list;
        this.updateProgressTag = "update_downloading_progress";
    }

    @Override
    public void convert(BaseViewHolder holder, UploadFileInfo item) {
        BaseViewHolder viewHolder = holder.setText(R.id.name, item.getName()).setText(R.id.size, item.getSsize());
        // Stores the row's layout position on the item at bind time; it is refreshed only when the
        // row is bound again.
        item.position = viewHolder.getLayoutPosition();
        ImageView image = (ImageView) holder.getView(R.id.icon);
        if (item.getUploadFileType() == UploadFileType.APK) {
            FileManager.loadImage(this.getContext(), item.getIconPath(), image);
            holder.setGone(R.id.name, false);
            if (!TextUtils.isEmpty(item.getVersion())) {
                // With a version, one line shows the formatted size, a separator and the version,
                // so the separate size view is hidden; without a version the plain size view is
                // shown instead.
                holder.setText(R.id.version, FileSizeUtils.INSTANCE.formatFileSize(item.getSize()) + " | " + item.getVersion());
                holder.setGone(R.id.version, false);
                holder.setGone(R.id.size, true);
            } else {
                holder.setGone(R.id.version, true);
                holder.setGone(R.id.size, false);
            }
            if (!TextUtils.isEmpty(item.getPackageName())) {
                holder.setText(R.id.package_name, item.getPackageName());
                holder.setGone(R.id.package_name, false);
            } else {
                holder.setGone(R.id.package_name, true);
            }
        } else {
            // Non-APK rows never show version or package name; size is hidden here and made
            // visible again two lines down, so it ends up shown.
            holder.setGone(R.id.version, true);
            holder.setGone(R.id.size, true);
            holder.setGone(R.id.package_name, true);
            holder.setGone(R.id.name, false);
            holder.setGone(R.id.size, false);
            if (item.getUploadFileType() == UploadFileType.FILE) {
                // Plain files get their icon from a type check on the path: XAPK first, then
                // video, otherwise a generic file icon.
                if (FileTypeUtils.isXapk(item.getPath())) {
                    image.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.mipmap.upload_xapk_icon));
                } else if (FileTypeUtils.isVideo(item.getPath())) {
                    image.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.mipmap.upload_video));
                } else {
                    image.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.mipmap.upload_file));
                }
            } else if (item.getUploadFileType() == UploadFileType.PICTURE) {
                // Pictures load a thumbnail from their own path, showing the picture icon while
                // loading and if loading fails.
                ImageRequests.with(this.getContext()).load(item.getPath()).placeholder(R.mipmap.upload_picture).error(R.mipmap.upload_picture).into(image);
            }
        }
        CommonDownloadProgressButton progressButton = (CommonDownloadProgressButton) holder.getView(R.id.progress);
        progressButton.setState(2);
        progressButton.setProgress(item.getDownLoadingProgress());
    }

    public final void removeFile(UploadFileInfo info) {
        if (info == null) {
            return;
        }
        int size = getData().size();

        // Stops at the first match because the loop bound was read before removal, and removing
        // shifts later items down by one. Rows with a null path never match.
        for (int i = 0; i < size; ++i) {
            UploadFileInfo item = (UploadFileInfo) getData().get(i);
            if (item.getPath() != null && item.getPath().equals(info.getPath())) {
                getData().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public final List<UploadFileInfo> getList() {
        return this.list;
    }

    @Override
    public void convert(BaseViewHolder holder, UploadFileInfo item, List<? extends Object> payloads) {
        super.convert(holder, item, payloads);
        // A progress-tagged payload redraws only the progress button, reading progress from the
        // current data at the holder's binding position rather than from item. Any other payload,
        // or an empty payload list, goes to the base handling.
        if (!payloads.isEmpty()) {
            for (Object p : payloads) {
                if (!TextUtils.isEmpty(p.toString()) && p.equals(this.updateProgressTag)) {
                    CommonDownloadProgressButton progress = (CommonDownloadProgressButton) holder.getView(R.id.progress);
                    progress.setState(2);
                    progress.setProgress(((UploadFileInfo) this.getData().get(holder.getBindingAdapterPosition())).getDownLoadingProgress());
                } else {
                    super.convert(holder, item, payloads);
                }
            }
        } else {
            super.convert(holder, item, payloads);
        }
    }

    public final void updateProgress(String tag, int progress) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int size = getData().size();

        // Does not break, so every row sharing the path gets the progress and its own tagged
        // change notification; an empty or null tag changes nothing.
        for (int i = 0; i < size; ++i) {
            UploadFileInfo data = (UploadFileInfo) getData().get(i);
            if (tag.equals(data.getPath())) {
                data.setDownLoadingProgress(progress);
                notifyItemChanged(i, this.updateProgressTag);
            }
        }
    }


    public final void removeFileInfo(UploadFileInfo info) {
        if (info == null) {
            return;
        }
        int size = getData().size();

        for (int i = 0; i < size; ++i) {
            UploadFileInfo item = (UploadFileInfo) getData().get(i);
            if (item.getPath() != null && item.getPath().equals(info.getPath())) {
                getData().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Same first-match removal as removeFile, but matched against a bare path string.
     */
    public final void removeFileByPath(String tag) {
        if (tag == null) {
            return;
        }
        int size = getData().size();

        for (int i = 0; i < size; ++i) {
            UploadFileInfo item = (UploadFileInfo) getData().get(i);
            if (item.getPath() != null && item.getPath().equals(tag)) {
                getData().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public final void clear() {
        // Intentionally empty.
    }
}
