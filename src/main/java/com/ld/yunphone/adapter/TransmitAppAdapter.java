/*
 * Binds a list of upload entries to item_transmit_upload rows, showing name, size, a
 * type-dependent icon, the version and package name for APKs when present, and a progress button.
 * Callers report progress by path through updateDownloadProgress, which stores it on each matching
 * entry and notifies with UPDATE_PROGRESS_PAYLOAD. onBindViewHolder then refreshes only that row's
 * progress button instead of rebinding the whole row through convert. The remove methods delete
 * the first entry whose path matches.
 */
package com.ld.yunphone.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.UploadFileInfo;
import com.ld.lib_common.bean.UploadFileType;
import com.ld.lib_common.ui.view.CommonDownloadProgressButton;
import com.ld.yunphone.R;

import java.util.List;

import com.bumptech.glide.Glide;

import v6.ImageLoader;

public class TransmitAppAdapter extends BaseDisposableAdapter<UploadFileInfo> {

    /**
     * Marker payload; onBindViewHolder compares payloads against this exact string to take the
     * progress-only path.
     */
    public static final String UPDATE_PROGRESS_PAYLOAD = "update_downloading_progress";

    public void release() {
    }

    public TransmitAppAdapter(List<UploadFileInfo> list) {
        super(R.layout.item_transmit_upload);
        setNewData(list);
    }

    @Override
    public void convert(BaseViewHolder helper, UploadFileInfo item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.name, item.getName())
                .setText(R.id.size, item.getSsize());
        // Stores the entry's current index on the entry itself. This runs only on full binds, not
        // on progress-only binds.
        item.position = getItemPosition(item);
        ImageView ivIcon = helper.getView(R.id.icon);
        if (item.getUploadFileType() == UploadFileType.APK) {
            ImageLoader.loadApkIcon(getContext(), item.getIconPath(), ivIcon);
            // Each optional field is explicitly shown or hidden because rows are recycled and
            // could otherwise keep another entry's text.
            if (!TextUtils.isEmpty(item.getVersion())) {
                helper.setText(R.id.version, item.getVersion());
                helper.setGone(R.id.version, false);
            } else {
                helper.setGone(R.id.version, true);
            }
            if (!TextUtils.isEmpty(item.getPackageName())) {
                helper.setText(R.id.package_name, item.getPackageName());
                helper.setGone(R.id.package_name, false);
            } else {
                helper.setGone(R.id.package_name, true);
            }
        } else {
            // Non-APK rows hide the APK-only fields. Any type other than FILE or PICTURE sets no
            // icon here.
            helper.setGone(R.id.version, true);
            helper.setGone(R.id.package_name, true);
            helper.setGone(R.id.name, false);
            helper.setGone(R.id.size, false);
            if (item.getUploadFileType() == UploadFileType.FILE) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.upload_file));
            } else if (item.getUploadFileType() == UploadFileType.PICTURE) {
                // Loads the image from the entry's own path, showing upload_picture while loading
                // and on failure.
                Glide.with(getContext()).load(item.getPath())
                        .placeholder(R.mipmap.upload_picture)
                        .error(R.mipmap.upload_picture)
                        .into(ivIcon);
            }
        }
        CommonDownloadProgressButton pb = helper.getView(R.id.progress);
        // State 2 is set before the progress, the same pair the payload path applies.
        pb.setState(2);
        pb.setProgress(item.getDownLoadingProgress());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With payloads, each progress payload updates just the button; any other payload hands
        // the full payload list to the superclass.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // 处理下载进度的更新
                if (payload != null && !TextUtils.isEmpty(payload.toString()) && payload.equals(UPDATE_PROGRESS_PAYLOAD)) {
                    CommonDownloadProgressButton pb = holder.getView(R.id.progress);
                    pb.setState(2);
                    pb.setProgress(getData().get(position).getDownLoadingProgress());
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        } else {
            //全部更新
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * 更新单个item进度
     */
    public void updateDownloadProgress(String path, int progress) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Every entry with a matching path is updated, not just the first, so the same path queued
        // twice gets the progress on both rows.
        for (int i = 0; i < getData().size(); i++) {
            UploadFileInfo fileInfo = getData().get(i);
            // A null entry path never matches because path is non-empty here and equals(null) is
            // false.
            if (fileInfo != null && path.equals(fileInfo.getPath())) {
                fileInfo.setDownLoadingProgress(progress);
                notifyItemChanged(i, UPDATE_PROGRESS_PAYLOAD); // 只更新特定item
            }
        }
    }


    public void removeFile(UploadFileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            UploadFileInfo item = getData().get(i);
            if (item != null && item.getPath() != null && item.getPath().equals(fileInfo.getPath())) {
                // Removing shifts later entries down one index; breaking right after keeps i valid
                // and removes only one of several duplicates.
                getData().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Same single-match removal as removeFile, keyed directly by path; a null path is ignored.
     */
    public void removeFileByPath(String filePath) {
        if (filePath == null) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            UploadFileInfo item = getData().get(i);
            if (item != null && item.getPath() != null && item.getPath().equals(filePath)) {
                getData().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }
}
