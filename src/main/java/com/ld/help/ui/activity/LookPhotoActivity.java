/*
 * Shows a set of image paths full screen in a swipeable pager with an "n / total" indicator,
 * closes on a tap, and offers saving on a long press. The static start overloads put the paths and
 * a clamped start position into intent extras. initView reads them back and finishes at once if no
 * paths arrived. The adapter shares a pool of PhotoViews across pages. Saving runs as a chain:
 * long press, one-item dialog, storage permission request, path resolution on the IO scheduler,
 * download, then a copy into the app's image folder on the main thread and a media-scanner
 * broadcast.
 */
package com.ld.help.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ld.help.R;
import com.ld.help.viewmodel.ArticleViewModel;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_base.utils.MessageUtils;
import com.ld.lib_common.bean.PopPermission;
import com.ld.lib_common.helper.PermissionHelper;
import com.ld.lib_common.imageloader.ImageRequests;
import com.ld.lib_common.ui.view.LdViewPagerFixed;
import com.ld.lib_common.utils.ImageLoader;
import com.ld.lib_common.utils.FileUtils;

import config.AppPaths;

import schedulers.IoScheduler;
import androidschedulers.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LookPhotoActivity extends BaseActivity<ArticleViewModel> {

    /**
     * These keys are shared by start and initView; the paths travel as a String[] extra so
     * getStringArrayExtra can read them back.
     */
    public static final String EXTRA_PHOTO_PATH = "photoPath";
    public static final String EXTRA_POSITION = "position";
    @BindView(R.id.ld_vp_look_photo)
    LdViewPagerFixed mVpLookPhoto;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    /**
     * Set once in initView from the intent; the adapter and saveImage both index into it by page
     * position.
     */
    private String[] mPhotoPaths;
    /**
     * Holds views that destroyItem removed from the pager so that instantiateItem can reuse them
     * instead of creating new ones.
     */
    private LinkedList<PhotoView> mRecycledViews;

    /**
     * 启动当前界面
     * @param context 上下文对象
     * @param position 当前显示第几页
     * @param photoPaths 图片路径
     */
    public static void start(Context context, int position, String... photoPaths) {
        Intent intent = new Intent(context, LookPhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO_PATH, photoPaths);
        // A negative position is stored as 0, e.g. -3 opens the first page.
        intent.putExtra(EXTRA_POSITION, position < 0 ? 0 : position);
        context.startActivity(intent);
    }
    public static void start(Context context, String... photoPaths) {
        start(context, 0, photoPaths);
    }
    public static void start(Context context, int position, ArrayList<String> pathList) {
        // A null list opens nothing, but an empty list still starts the activity, which then
        // finishes itself in initView.
        if (pathList == null) return;
        start(context, position, pathList.toArray(new String[pathList.size()]));
    }
    public static void start(BaseActivity activity, int position, List<String> pathList) {
        if (pathList == null) return;
        start(activity, position, pathList.toArray(new String[pathList.size()]));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        Intent intent = super.getIntent();
        mPhotoPaths = intent.getStringArrayExtra(EXTRA_PHOTO_PATH);
        // With no paths there is nothing to page through, so the activity closes before any
        // adapter is set.
        if (mPhotoPaths == null || mPhotoPaths.length == 0) {
            super.finish();
            return;
        }

        int position = intent.getIntExtra(EXTRA_POSITION,0);
        mRecycledViews = new LinkedList<>();
        mVpLookPhoto.setAdapter(new PhotoPagerAdapter());
        // The listener is added after this call, so the first page's indicator is set by hand on
        // the next line; e.g. position 2 with 5 paths formats help_look_number with 3 and 5.
        mVpLookPhoto.setCurrentItem(position);
        mTvIndicator.setText(getString(R.string.help_look_number, position+1, mPhotoPaths.length));
        mVpLookPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so 1 is added for display.
                mTvIndicator.setText(getString(R.string.help_look_number, position+1, mPhotoPaths.length));
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ld_look_photo;
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (mPhotoPaths == null ? 0 : mPhotoPaths.length);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView;
            // Only fresh views get tap listeners here; a recycled view keeps the listeners it was
            // given when first created.
            if (mRecycledViews.size() == 0) {
                photoView = new PhotoView(container.getContext());
                photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
                photoView.setOnOutsidePhotoTapListener(imageView -> onOutsidePhotoTap(imageView));
            } else {
                photoView = mRecycledViews.removeFirst();
            }

            // The long-click listener is replaced on every bind because it captures this page's
            // position, which differs each time a view is reused.
            photoView.setOnLongClickListener(v -> onPhotoLongClick(position,v));
            // getCount equals the array length, so the modulo leaves any valid position unchanged,
            // e.g. 3 % 5 = 3.
            ImageLoader.loadImage(photoView, mPhotoPaths[position%mPhotoPaths.length]);
            container.addView(photoView);
            return photoView;
        }

        private void onPhotoTap(ImageView view, float x, float y) {
            finish();
        }

        private void onOutsidePhotoTap(ImageView imageView) {
            finish();
        }

        private boolean onPhotoLongClick(int position, View v){
            showSaveDialog(position);
            // Returning false reports the long click as not consumed.
            return false;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final PhotoView view = (PhotoView) object;
            container.removeView(view);
            // The detached view goes to the end of the pool, and instantiateItem takes views from
            // the front.
            mRecycledViews.add(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as its key, so an identity check is enough.
            return object == view;
        }

    }

    /**
     * 申请权限后保存
     */
    private void requestPermissionAndSave(int position) {
        // Skips the request if the activity is already closing, e.g. after a tap has called
        // finish.
        if (isFinishing()) return;
        XXPermissions.with(LookPhotoActivity.this)
                .permission(Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        // The interceptor shows an explanatory tip before the system prompt
                        // appears; onGranted dismisses it again.
                        PermissionHelper.getInstance().showPermissionTip(PopPermission.READ_EXTERNAL_STORAGE);
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                }).request(
                new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                            PermissionHelper.getInstance().dismissPermissionTip();
                            saveImage(position);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean neverAskAgain) {
                        // The denied tip gets the refused permissions and the message to show.
                        PermissionHelper.getInstance().showDeniedTip(PopPermission.READ_EXTERNAL_STORAGE, permissions,"未取得存储空间（媒体和文件）权限，无法使用保存图片功能");
                    }
                });
    }


    /**
     * 选择保存
     */
    public void showSaveDialog(int position) {
        // There is only one item, so onSaveItemClick ignores which and always starts the save.
        String[] items = new String[]{
                "保存到手机"
        };
        new AlertDialog.Builder(this)
                .setItems(items, (DialogInterface dialog, int which) ->
                        onSaveItemClick(position,dialog, which)
                )
                .show();
    }


    private void onSaveItemClick(int position,DialogInterface dialog, int which) {
        requestPermissionAndSave(position);
    }

    /**
     * 保存图片
     */
    private void saveImage(int position) {

        // The path is resolved on the IO scheduler; onNext runs on the main thread and downloads
        // the image on the IO scheduler again before the copy.
        Observable.create(e ->  emitPhotoPath(position,e))
                .subscribeOn(IoScheduler.io()) // subscribe 时在 IO线程 执行
                .observeOn(MainScheduler.mainThread()) // 回调 onNext() 时在主线程执行
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object value) {
                        // The value is the resolved path String, cast back because the Observer is
                        // raw.
                        onPathReady((String) value);
                    }

                    /**
                     * 获取到图片路径
                     */
                    public void onPathReady(String path) {
                        // TextUtils.isEmpty is true for both null and "", so either case shows the
                        // empty-path message and skips the download.
                        if (!TextUtils.isEmpty(path)){
                            // 按原始尺寸下载, on the IO scheduler; the file is copied on the main thread.
                            Observable.fromCallable(() -> ImageRequests.with(LookPhotoActivity.this)
                                            .download(path)
                                            .submit(Integer.MIN_VALUE,Integer.MIN_VALUE)
                                            .get())
                                    .subscribeOn(IoScheduler.io())
                                    .observeOn(MainScheduler.mainThread())
                                    .subscribe(file -> {
                                        // fromCallable hands a null file to the error consumer,
                                        // so this check always passes.
                                        if (file != null){
                                            // This is null when the download was missing or empty,
                                            // or when the copy left no target file.
                                            String path1 = saveFileToPictures(file);
                                            if (TextUtils.isEmpty(path1)){
                                                MessageUtils.show("保存失败" );
                                                return;
                                            }
                                            // 通知系统更新相册
                                            sendBroadcast(
                                                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    Uri.parse("file://" + path1)));

                                            // The saved absolute path is shown so the user can
                                            // find the image.
                                            MessageUtils.show(  "保存在"+path1 );
                                        }
                                    }, e -> {
                                        // Download failures land here, and the exception message
                                        // is appended to the toast.
                                        e.printStackTrace();
                                        MessageUtils.show("保存失败"+e.getMessage() );
                                    });

                        }else {
                            MessageUtils.show("保存失败，图片路径为空");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This receives exceptions thrown while resolving the path in
                        // emitPhotoPath.
                        ToastUtils.b( "保存失败:" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }

    /**
     * Runs on the IO scheduler through subscribeOn and emits a single value without calling
     * onComplete; any exception thrown by resolvePath is routed by Observable.create to the
     * observer's onError.
     */
    private void emitPhotoPath(int position,ObservableEmitter emitter) throws Exception {
        String path = ImageLoader.resolvePath(mPhotoPaths[position]);
        emitter.onNext(path);
    }

    /**
     * 打开应用设置界面
     */
    private void openAppSettings() {
        // NEW_TASK lets the settings screen start as its own task, and the package: URI selects
        // this app's details page.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private String saveFileToPictures(File file) {
        // A missing or zero-byte source returns null, which the caller reports as a failed save.
        if (file == null || !file.exists() || file.length() <= 0) {
            // 源文件无效，直接返回 null
            return null;
        }

        // 以当前时间生成文件名
        String fileName = System.currentTimeMillis() + ".jpg";
        // The copy goes into AppPaths.IMAGE_SAVE_DIR under a name made from the current time in
        // milliseconds with a .jpg suffix.
        String externalUri = AppPaths.IMAGE_SAVE_DIR + "/" + fileName;

        File targetFile = new File(externalUri);
        FileUtils.copyFile(file,targetFile);

        // Success is judged by whether the target file exists after copyFile.
        if (targetFile.exists()){
            return externalUri;
        }
        return null;
    }

}
