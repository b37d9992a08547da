/*
 * Shows one or more images full-screen in a swipeable pager and lets the user save one to the
 * device album. Callers use a start overload that puts the paths and the first position into the
 * intent. initData reads them back, finishes at once when there are none, then wires
 * PhotoPagerAdapter and a page indicator. The adapter shares recycledViews with the activity and
 * reuses PhotoViews released by destroyItem. A long press opens a save dialog, which requests
 * storage permission, resolves the path to a local file on an io thread, loads it through the
 * image loader, copies it into the pictures directory and triggers a media scan.
 */
package com.ld.mine.ui.activity;

import app.helper.PermissionPopupManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ld.lib_base.constants.AppConstants;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_base.utils.ToastUtils2;
import com.ld.lib_common.bean.PopPermission;
import com.ld.lib_common.imageloader.ImageLoaderWrapper;
import com.ld.lib_common.ui.view.LdViewPagerFixed;
import com.ld.lib_common.utils.ImageUtils;
import com.ld.lib_common.utils.StorageUtils;
import com.ld.mine.R;
import com.ld.mine.viewmodel.MineViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LookPhotoActivity extends BaseActivity<MineViewModel> {
    /**
     * The start methods and initData use the literals "photoPath" and "position" directly, so
     * these constants must keep the same spelling.
     */
    public static final String PHOTO_PATH_EXTRA = "photoPath";
    public static final String POSITION_EXTRA = "position";
    private String[] photoPaths;
    /**
     * Pool of PhotoViews taken off the pager; it is created in initData before the adapter is set,
     * because instantiateItem reads it.
     */
    private LinkedList<PhotoView> recycledViews;
    @BindView(5896)
    TextView mTvIndicator;
    @BindView(5145)
    LdViewPagerFixed mVpLookPhoto;

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public void initObserver() {
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero when the paths were never set, so the pager then shows no pages.
            return LookPhotoActivity.this.photoPaths == null ? 0 : LookPhotoActivity.this.photoPaths.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view itself, as returned by instantiateItem.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView;
            // New views get the tap listeners here; recycled views keep the ones set when they
            // were first created, so only the long-click listener needs setting for each position.
            if (LookPhotoActivity.this.recycledViews.size() == 0) {
                photoView = new PhotoView(container.getContext());
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView imageView, float x, float y) {
                        PhotoPagerAdapter.this.onPhotoTap(imageView, x, y);
                    }
                });
                photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                    @Override
                    public void onOutsidePhotoTap(ImageView imageView) {
                        PhotoPagerAdapter.this.onOutsidePhotoTap(imageView);
                    }
                });
            } else {
                // Reuse a view released by destroyItem
                photoView = LookPhotoActivity.this.recycledViews.removeFirst();
            }
            // Set on every instantiation because a reused view would otherwise report the position
            // of the page it showed last.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return PhotoPagerAdapter.this.onItemLongClick(position, view);
                }
            });
            // The modulo keeps the index in range; with 3 paths, position 4 would load paths[1],
            // while getCount limits positions to 0 through 2.
            ImageUtils.loadInto(photoView, LookPhotoActivity.this.photoPaths[position % LookPhotoActivity.this.photoPaths.length]);
            container.addView(photoView);
            return photoView;
        }

        private void onPhotoTap(ImageView imageView, float x, float y) {
            // Taps on the photo and taps outside it both close the viewer.
            LookPhotoActivity.this.finish();
        }

        private void onOutsidePhotoTap(ImageView imageView) {
            LookPhotoActivity.this.finish();
        }

        private boolean onItemLongClick(int position, View view) {
            LookPhotoActivity.this.showSaveDialog(position);
            // Returning false leaves the long press unconsumed.
            return false;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PhotoView photoView = (PhotoView) object;
            container.removeView(photoView);
            // Released views go to the tail of the pool and are taken from the head, so the oldest
            // released view is reused first.
            LookPhotoActivity.this.recycledViews.add(photoView);
        }
    }

    public static void start(Context context, int position, String... photoPaths) {
        Intent intent = new Intent(context, LookPhotoActivity.class);
        intent.putExtra("photoPath", photoPaths);
        // Negative positions are clamped to 0, so -2 opens the first photo; larger positions are
        // passed on unchanged.
        intent.putExtra("position", position < 0 ? 0 : position);
        context.startActivity(intent);
    }

    public static void start(Context context, String... photoPaths) {
        start(context, 0, photoPaths);
    }

    public static void start(Context context, int position, ArrayList<String> photoPaths) {
        // A null list starts nothing; an empty list still launches, and initData then finishes at
        // once.
        if (photoPaths == null) {
            return;
        }
        start(context, position, photoPaths.toArray(new String[photoPaths.size()]));
    }

    public static void start(BaseActivity baseActivity, int position, List<String> photoPaths) {
        // Same as the ArrayList overload but accepts any List, using the activity as the Context.
        if (photoPaths == null) {
            return;
        }
        start(baseActivity, position, photoPaths.toArray(new String[photoPaths.size()]));
    }

    @Override
    public void initData() {
        Intent intent = super.getIntent();
        this.photoPaths = intent.getStringArrayExtra("photoPath");
        if (this.photoPaths == null || this.photoPaths.length == 0) {
            // Finishing here also skips the adapter setup, so recycledViews stays null for a
            // screen with no photos.
            super.finish();
            return;
        }
        int position = intent.getIntExtra("position", 0);
        this.recycledViews = new LinkedList<>();
        this.mVpLookPhoto.setAdapter(new PhotoPagerAdapter());
        this.mVpLookPhoto.setCurrentItem(position);
        // The indicator is one-based: position 2 of 5 photos is shown through mine_look_number as
        // 3 and 5.
        this.mTvIndicator.setText(getString(R.string.mine_look_number, new Object[]{Integer.valueOf(position + 1), Integer.valueOf(this.photoPaths.length)}));
        this.mVpLookPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Recomputes the same text on every swipe from the newly selected page.
                LookPhotoActivity.this.mTvIndicator.setText(LookPhotoActivity.this.getString(R.string.mine_look_number, new Object[]{Integer.valueOf(position + 1), Integer.valueOf(LookPhotoActivity.this.photoPaths.length)}));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ld_look_photo;
    }

    private void checkPermissionAndSave(final int position) {
        // A finishing activity is skipped, so no permission request or popup starts once the
        // screen is closing.
        if (isFinishing()) {
            return;
        }
        // Read and write storage are requested together; the interceptor shows an explanation
        // popup before the system request goes out.
        XXPermissions.with(this).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").interceptor(new IPermissionInterceptor() {
            @Override
            public void launchPermissionRequest(Activity activity, List<String> list, OnPermissionCallback onPermissionCallback) {
                PermissionPopupManager.getInstance().showExplainPopup(PopPermission.READ_EXTERNAL_STORAGE);
                IPermissionInterceptor.super.launchPermissionRequest(activity, list, onPermissionCallback);
            }
        }).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                // The explanation popup from the interceptor is dismissed once access is granted,
                // and then saving starts.
                PermissionPopupManager.getInstance().dismissExplainPopup();
                LookPhotoActivity.this.saveImageToGallery(position);
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                // On denial, a settings prompt lists the denied permissions with a message that
                // saving images needs storage access.
                PermissionPopupManager.getInstance().showSettingPermission(list, "未取得存储空间（媒体和文件）权限，无法使用保存图片功能");
            }
        });
    }

    public void showSaveDialog(final int position) {
        // The dialog has a single item, so any choice reaches onSaveOptionChosen, which ignores
        // which and starts the permission check.
        new AlertDialog.Builder(this).setItems(new String[]{"保存到手机"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                LookPhotoActivity.this.onSaveOptionChosen(position, dialogInterface, which);
            }
        }).show();
    }

    private void onSaveOptionChosen(int position, DialogInterface dialogInterface, int which) {
        checkPermissionAndSave(position);
    }

    private void saveImageToGallery(final int position) {
        // The local path lookup runs on the io scheduler, and its result is delivered on the main
        // thread.
        Observable.create(emitter -> emitLocalPath(position, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("保存失败:" + e.getMessage());
            }

            @Override
            public void onNext(Object localPath) {
                saveImagePath((String) localPath);
            }

            public void saveImagePath(String path) {
                // A null or empty path shows a failure toast without loading anything.
                if (TextUtils.isEmpty(path)) {
                    ToastUtils2.showShort("保存失败，图片路径为空");
                    return;
                }
                // get() blocks until the loader yields a File, so it runs in fromCallable on io,
                // and the result returns to the main thread for saveFile.
                Observable.fromCallable(() -> ImageLoaderWrapper.with(LookPhotoActivity.this).load(path).size(Integer.MIN_VALUE, Integer.MIN_VALUE).get())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::saveFile, e -> {
                            e.printStackTrace();
                            ToastUtils2.showShort("保存失败" + e.getMessage());
                        });
            }

            private void saveFile(File file) {
                // A null file ends without any toast.
                if (file != null) {
                    String saveToAlbum = LookPhotoActivity.this.saveToAlbum(file);
                    if (TextUtils.isEmpty(saveToAlbum)) {
                        ToastUtils2.showShort("保存失败");
                        return;
                    }
                    // The broadcast asks the media scanner to index the new file so it appears in
                    // gallery apps; the toast then reports the saved path.
                    LookPhotoActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + saveToAlbum)));
                    ToastUtils2.showShort("保存在" + saveToAlbum);
                }
            }
        });
    }

    private void emitLocalPath(int position, ObservableEmitter<Object> emitter) throws Exception {
        // Any exception thrown here, including from getLocalPath, reaches onError and shows the
        // failure toast with its message.
        emitter.onNext(ImageUtils.getLocalPath(this.photoPaths[position]));
    }

    private void openAppSettings() {
        // Builds an intent for this app's details page in system settings, identified by the
        // package name.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private String saveToAlbum(File file) {
        // Null, missing or zero-length sources return null, which saveFile reports as a failure.
        if (file == null || !file.exists() || file.length() <= 0) {
            return null;
        }
        // The name is the current time in milliseconds, so a clock reading of 12345 gives
        // 12345.jpg inside the pictures directory.
        String fileName = System.currentTimeMillis() + ".jpg";
        String albumPath = AppConstants.PICTURES_DIR_PATH + "/" + fileName;
        File albumFile = new File(albumPath);
        StorageUtils.copyFile(file, albumFile);
        // Success is judged only by whether the destination exists after the copy.
        if (albumFile.exists()) {
            return albumPath;
        }
        return null;
    }
}
