package com.ld.mine.ui.activity;

import app.helper.PermissionPopupManager;

import uithread.UiSchedulers;

import background.BackgroundSchedulers;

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
    public static final String PHOTO_PATH_EXTRA = "photoPath";
    public static final String POSITION_EXTRA = "position";
    private String[] photoPaths;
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
            return LookPhotoActivity.this.photoPaths == null ? 0 : LookPhotoActivity.this.photoPaths.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return obj == view;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, final int i) {
            PhotoView photoView;
            if (LookPhotoActivity.this.recycledViews.size() == 0) {
                photoView = new PhotoView(viewGroup.getContext());
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView imageView, float f, float f2) {
                        PhotoPagerAdapter.this.onPhotoTap(imageView, f, f2);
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
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return PhotoPagerAdapter.this.onItemLongClick(i, view);
                }
            });
            ImageUtils.loadInto(photoView, LookPhotoActivity.this.photoPaths[i % LookPhotoActivity.this.photoPaths.length]);
            viewGroup.addView(photoView);
            return photoView;
        }

        private void onPhotoTap(ImageView imageView, float f, float f2) {
            LookPhotoActivity.this.finish();
        }

        private void onOutsidePhotoTap(ImageView imageView) {
            LookPhotoActivity.this.finish();
        }

        private boolean onItemLongClick(int i, View view) {
            LookPhotoActivity.this.showSaveDialog(i);
            return false;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            PhotoView photoView = (PhotoView) obj;
            viewGroup.removeView(photoView);
            LookPhotoActivity.this.recycledViews.add(photoView);
        }
    }

    public static void start(Context context, int i, String... strArr) {
        Intent intent = new Intent(context, LookPhotoActivity.class);
        intent.putExtra("photoPath", strArr);
        intent.putExtra("position", i < 0 ? 0 : i);
        context.startActivity(intent);
    }

    public static void start(Context context, String... strArr) {
        start(context, 0, strArr);
    }

    public static void start(Context context, int i, ArrayList<String> arrayList) {
        if (arrayList == null) {
            return;
        }
        start(context, i, arrayList.toArray(new String[arrayList.size()]));
    }

    public static void start(BaseActivity baseActivity, int i, List<String> list) {
        if (list == null) {
            return;
        }
        start(baseActivity, i, list.toArray(new String[list.size()]));
    }

    @Override
    public void initData() {
        Intent intent = super.getIntent();
        this.photoPaths = intent.getStringArrayExtra("photoPath");
        if (this.photoPaths == null || this.photoPaths.length == 0) {
            super.finish();
            return;
        }
        int intExtra = intent.getIntExtra("position", 0);
        this.recycledViews = new LinkedList<>();
        this.mVpLookPhoto.setAdapter(new PhotoPagerAdapter());
        this.mVpLookPhoto.setCurrentItem(intExtra);
        this.mTvIndicator.setText(getString(R.string.mine_look_number, new Object[]{Integer.valueOf(intExtra + 1), Integer.valueOf(this.photoPaths.length)}));
        this.mVpLookPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                LookPhotoActivity.this.mTvIndicator.setText(LookPhotoActivity.this.getString(R.string.mine_look_number, new Object[]{Integer.valueOf(i + 1), Integer.valueOf(LookPhotoActivity.this.photoPaths.length)}));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ld_look_photo;
    }

    private void checkPermissionAndSave(final int i) {
        if (isFinishing()) {
            return;
        }
        XXPermissions.with(this).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").interceptor(new IPermissionInterceptor() {
            @Override
            public void launchPermissionRequest(Activity activity, List<String> list, OnPermissionCallback onPermissionCallback) {
                PermissionPopupManager.getInstance().showExplainPopup(PopPermission.READ_EXTERNAL_STORAGE);
                IPermissionInterceptor.super.launchPermissionRequest(activity, list, onPermissionCallback);
            }
        }).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean z) {
                PermissionPopupManager.getInstance().dismissExplainPopup();
                LookPhotoActivity.this.saveImageToGallery(i);
            }

            @Override
            public void onDenied(List<String> list, boolean z) {
                PermissionPopupManager.getInstance().showSettingPermission(list, "未取得存储空间（媒体和文件）权限，无法使用保存图片功能");
            }
        });
    }

    public void showSaveDialog(final int i) {
        new AlertDialog.Builder(this).setItems(new String[]{"保存到手机"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                LookPhotoActivity.this.onSaveOptionChosen(i, dialogInterface, i2);
            }
        }).show();
    }

    private void onSaveOptionChosen(int i, DialogInterface dialogInterface, int i2) {
        checkPermissionAndSave(i);
    }

    private void saveImageToGallery(final int i) {
        Observable.create(emitter -> emitLocalPath(i, emitter)).subscribeOn(BackgroundSchedulers.io()).observeOn(UiSchedulers.main()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
                ToastUtils.showShort("保存失败:" + th.getMessage());
            }

            @Override
            public void onNext(Object obj) {
                saveImagePath((String) obj);
            }

            public void saveImagePath(String str) {
                if (TextUtils.isEmpty(str)) {
                    ToastUtils2.showShort("保存失败，图片路径为空");
                    return;
                }
                Observable.fromCallable(() -> ImageLoaderWrapper.with(LookPhotoActivity.this).load(str).size(Integer.MIN_VALUE, Integer.MIN_VALUE).get())
                        .subscribeOn(BackgroundSchedulers.io()).observeOn(UiSchedulers.main())
                        .subscribe(this::saveFile, e -> {
                            e.printStackTrace();
                            ToastUtils2.showShort("保存失败" + e.getMessage());
                        });
            }

            private void saveFile(File file) {
                if (file != null) {
                    String saveToAlbum = LookPhotoActivity.this.saveToAlbum(file);
                    if (TextUtils.isEmpty(saveToAlbum)) {
                        ToastUtils2.showShort("保存失败");
                        return;
                    }
                    LookPhotoActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + saveToAlbum)));
                    ToastUtils2.showShort("保存在" + saveToAlbum);
                }
            }
        });
    }

    private void emitLocalPath(int i, ObservableEmitter<Object> emitter) throws Exception {
        emitter.onNext(ImageUtils.getLocalPath(this.photoPaths[i]));
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private String saveToAlbum(File file) {
        if (file == null || !file.exists() || file.length() <= 0) {
            return null;
        }
        String str = System.currentTimeMillis() + ".jpg";
        String str2 = AppConstants.PICTURES_DIR_PATH + "/" + str;
        File file2 = new File(str2);
        StorageUtils.copyFile(file, file2);
        if (file2.exists()) {
            return str2;
        }
        return null;
    }
}
