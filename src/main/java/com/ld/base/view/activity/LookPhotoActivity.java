/*
 * Shows a set of image paths full screen in a swipeable pager, with a "current / total" indicator,
 * and closes on any tap. The static startActivity overloads put the paths and a start index into
 * the intent; initData reads them back, finishing at once when there are no paths. The inner
 * adapter builds PhotoViews on demand and puts each destroyed page into mViewCache, so later pages
 * reuse views instead of creating new ones.
 */
package com.ld.base.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ld.base.R;
import com.ld.base.utils.ImageLoader;
import com.ld.base.widget.ViewPagerFixed;
import com.luck.picture.lib.photoview.OnOutsidePhotoTapListener;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.LinkedList;

/** 全屏查看图片的页面 */
public class LookPhotoActivity extends Activity {

    public static final String PHOTO_POSITION = "position";
    public static final String PHOTO_PATH = "photoPath";
    /**
     * PhotoView 缓存列表
     */
    private LinkedList<PhotoView> mViewCache;
    private ViewPagerFixed mVpLookPhoto;
    private TextView mTvIndicator;
    /**
     * Filled only from the intent in initData; the adapter reads it for both the page count and
     * the image to load.
     */
    private String[] mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added before super.onCreate and before the content view
        // is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_look_photo);
        mVpLookPhoto = findViewById(R.id.vp_look_photo);
        mTvIndicator = findViewById(R.id.tv_indicator);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 启动查看图片的完整参数的方法
     *
     * @param context      上下文对象
     * @param photoPath    图片地址
     * @param defaultPhoto 默认显示的图片下标值
     */
    public static void startActivity(Context context, int defaultPhoto, String... photoPath) {
        Intent intent = new Intent(context, LookPhotoActivity.class);
        intent.putExtra(PHOTO_PATH, photoPath);
        // Negative start indices are clamped to 0, so -3 opens the first photo; the value is
        // otherwise passed on as given.
        intent.putExtra(PHOTO_POSITION, Math.max(defaultPhoto, 0));
        context.startActivity(intent);
    }

    /**
     * 启动查看图片的方法
     *
     * @param context   上下文对象
     * @param photoPath 图片地址
     */
    public static void startActivity(Context context, String... photoPath) {
        startActivity(context, 0, photoPath);
    }

    /**
     * 启动查看图片的方法
     *
     * @param context   上下文对象
     * @param photoPath 图片地址
     */
    public static void startActivity(Context context, int defaultPhoto, ArrayList<String> photoPath) {
        // A null list silently opens nothing, while an empty list still starts the activity, which
        // then finishes itself in initData.
        if (photoPath == null) {
            return;
        }
        startActivity(context, defaultPhoto, photoPath.toArray(new String[photoPath.size()]));
    }

    /**
     * 初始化数据
     */
    public void initData() {
        Intent intent = getIntent();
        mPhotoPath = intent.getStringArrayExtra(PHOTO_PATH);
        // With no paths there is nothing to page through, so the activity closes before any
        // adapter is set.
        if (mPhotoPath == null || mPhotoPath.length == 0) {
            super.finish();
            return;
        }
        int position = intent.getIntExtra(PHOTO_POSITION, 0);
        mViewCache = new LinkedList<>();
        mVpLookPhoto.setAdapter(new LookPhotoAdapter());
        mVpLookPhoto.setCurrentItem(position);
        // The indicator is one-based: position 2 of 5 photos passes 3 and 5 to the look_number
        // string.
        mTvIndicator.setText(getString(R.string.look_number, position + 1, mPhotoPath.length));
        mVpLookPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvIndicator.setText(getString(R.string.look_number, position + 1, mPhotoPath.length));
            }
        });
    }

    /**
     * <p>ViewPager.PagerAdapter</p>
     *
     */
    private class LookPhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per path; the null check covers the adapter being asked before mPhotoPath
            // is set.
            return mPhotoPath == null ? 0 : mPhotoPath.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView imageView;
            // 判断当前是否有缓存的 View 对象
            if (mViewCache.size() == 0) {
                imageView = new PhotoView(container.getContext());

                imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        // 点击 PhotoView 关闭页面
                        LookPhotoActivity.this.finish();
                    }
                });
                imageView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                    @Override
                    public void onOutsidePhotoTap(ImageView imageView) {
                        // 点击 PhotoView 以外的区域关闭页面
                        LookPhotoActivity.this.finish();
                    }
                });
            } else {
                // 如果有则从缓存列表中移除，然后进行复用
                imageView = mViewCache.removeFirst();
            }
            // Because getCount equals the array length, the modulo leaves the position unchanged.
            ImageLoader.load(mPhotoPath[position % mPhotoPath.length], imageView, 0);
            // 添加到容器中
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // 将 ImageView 对象添加到一个缓存列表中，到时候调用 instantiateItem 就从缓存列表中取出使用，达到复用的效果
            mViewCache.add((PhotoView) object);
            // 从容器中移除
            container.removeView((PhotoView) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }
    }
}
