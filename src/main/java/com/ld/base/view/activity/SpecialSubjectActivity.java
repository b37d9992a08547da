/*
 * Shows a topic ("subject") page: a list of games under a collapsing top bar whose opacity follows
 * how far the list has scrolled. initView reads the two ids from the launching intent, wires the
 * RecyclerView and calls getData. getData fills a header view and the adapter from the first
 * returned item. Scroll events post a runnable that turns the scroll offset (from setRecyclerDy,
 * stored in currentHeight) into an alpha between 0 and 1 and plays it on top_layout. Crossing the
 * 260 px mark swaps the back icon and shows or hides the title through setTopLayoutStatus.
 */
package com.ld.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.base.R;
import com.ld.base.adapter.SubjectListGameAdapter;
import com.ld.base.network.entry.SubjectDetailBean;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.EventReporter;

import api.ArticleApi;
import callback.DataCallback;

import java.util.List;

import org.jsoup.Jsoup;

/**
 * 专题
 */

public class SpecialSubjectActivity extends BasePageActivity {
    private RecyclerView rd_rc;
    private SubjectListGameAdapter subjectListGameAdapter;
    private float currentAlpha = 0;  //当前的透明度
    private int currentHeight = 0;  //当前滑动的距离
    private String title;//标题
    private boolean isShowTopLayout;  //当前Layout 的状态
    private TextView app_name_tv;   //标题
    private FrameLayout top_layout;
    private ImageView sp_back_img;
    private boolean isDefaultLoadTop;//为true时不执行顶部动画
    private LinearLayoutManager mLayoutManager;
    private String aboutId;
    private int id;

    /**
     * Does nothing when DensityUtils.canClick() refuses. The extra keys "aboutId" and "Id" must
     * match the ones initView reads back.
     */
    public static void jumpDetailsActivity(Context context, String aboutId, int id) {
        if (!DensityUtils.canClick()) {
            return;
        }
        Intent intent = new Intent(context, SpecialSubjectActivity.class);
        intent.putExtra("aboutId", aboutId);
        intent.putExtra("Id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.special_subject_activity;
    }

    @Override
    public void initView() {
        isDefaultLoadTop = false;
        top_layout = findViewById(R.id.top_layout);
        app_name_tv = findViewById(R.id.app_name_tv);
        subjectListGameAdapter = new SubjectListGameAdapter(null);
        Intent intent=getIntent();
        aboutId=intent.getStringExtra("aboutId");
        // A missing "Id" extra yields 0.
        id=intent.getIntExtra("Id",0);
        rd_rc = findViewById(R.id.rc_list);
        sp_back_img = findViewById(R.id.sp_back_img);
        rd_rc.setLayoutManager(new LinearLayoutManager(this));
        rd_rc.setAdapter(subjectListGameAdapter);
        // The request is sent before the scroll listener is attached, so the result can arrive
        // only after both are in place.
        getData();
        rd_rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posting to top_layout's queue defers the alpha update until after the current
                // layout pass, when child positions reflect the new scroll.
                top_layout.post(runnable);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //设置当前得滚动距离
                    setRecyclerDy();
                }
            }
        });
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // isDefaultLoadTop is only ever set to false in the code shown, so each posted run
            // animates.
            if (!isDefaultLoadTop) {
                startAnimation();
            }
        }
    };

    /**
     * 动画
     */
    private void startAnimation() {
        // Maps the offset to a target alpha. Above 260 it is 1. From 1 to 260 it is linear, e.g.
        // 130 gives 130/260 = 0.5. At 0 or below it is 0, with the opaque style turned off.
        setRecyclerDy();
        float todo = 0;
        if (currentHeight > 260) {
            todo = 1;
            if (!isShowTopLayout) {
                // The frame that first crosses 260 switches the style and also sets the alpha to 1.
                setTopLayoutStatus(true);
            }
        } else if (currentHeight > 0) {
            todo = ((float) currentHeight) / (260);
            if (isShowTopLayout) {
                setTopLayoutStatus(false);
            }
        } else if (isShowTopLayout) {
            setTopLayoutStatus(false);
        }
        // Animates from the previous target to the new one. With a 1 ms duration and fill-after
        // kept, the bar effectively jumps to the new alpha and stays there.
        AlphaAnimation alphaAnimation = new AlphaAnimation(currentAlpha, todo);
        alphaAnimation.setDuration(1);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        top_layout.startAnimation(alphaAnimation);
        // Stored so the next animation starts where this one ended, which avoids a flicker back to
        // an older alpha.
        currentAlpha = todo;  //把这次动画的透明度赋值 current 为下次的开始透明度
    }

    /**
     * 设置  不同状态 的Layout
     *
     * @param type true Alpha 滚动到透明后的样式
     */
    private void setTopLayoutStatus(boolean type) {
        // true shows the dark back icon and the loaded title over the opaque bar. false restores
        // the white icon and clears the title.
        this.isShowTopLayout = type;
        if (isShowTopLayout) {
            sp_back_img.setImageResource(R.drawable.login_back_img);
            app_name_tv.setText("" +title);
        } else {
            sp_back_img.setImageResource(R.drawable.white_back_img);
            app_name_tv.setText("");
        }

    }

    /**
     * 获取滚动长度
     */
    private void setRecyclerDy() {
        // Cached on first use because the layout manager set in initView never changes.
        if (mLayoutManager == null)
            mLayoutManager = (LinearLayoutManager) rd_rc.getLayoutManager();
        int position = mLayoutManager.findFirstVisibleItemPosition();
        // Once the header (position 0) is off screen, the exact offset no longer matters. 300 is
        // above the 260 threshold, so the bar stays fully opaque.
        if (position >= 1) {
            currentHeight = 300;
            return;
        }
        View firstVisibleChildView = mLayoutManager.findViewByPosition(position);
        if (firstVisibleChildView != null) {
            int itemHeight = firstVisibleChildView.getHeight();
            // Only position 0 reaches here, so this is simply -top. For example, a header whose
            // top is at -120 gives 120, an alpha of about 0.46. On an empty list the position is
            // -1, no view is found, and currentHeight keeps its old value.
            currentHeight = (position) * itemHeight - firstVisibleChildView.getTop();
        }
    }

    @Override
    public void initListener() {
        sp_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        subjectListGameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The index i comes from the adapter's item click and indexes its data list
                // directly. The game id is passed with a null first argument.
                GameDetailActivity.jumpDetailsActivity(SpecialSubjectActivity.this, null, subjectListGameAdapter.getData().get(i).gameId);
            }
        });
    }

    /**
     * Left empty. Loading is started from initView through getData.
     */
    @Override
    public void initData() {

    }
    /**
     * Requests subject details for aboutId/id with the arguments 0 and 100. A null or empty result
     * leaves the screen untouched, and the adapter keeps the empty data it was built with.
     */
    private void getData() {
        ArticleApi
                .getInstance().getSubjectDetail(this,
                        aboutId,
                        id, 0, 100, new DataCallback<List<SubjectDetailBean.DataDTO>>() {
                            @Override
                            public void callback(List<SubjectDetailBean.DataDTO> dataBeans) {
                                if(dataBeans!=null&&dataBeans.size()>0){
                                    View headerView = View.inflate(SpecialSubjectActivity.this, R.layout.subjec_top_item, null);
                                    ImageView imageView = headerView.findViewById(R.id.top_img);
                                    TextView top_text = headerView.findViewById(R.id.top_text);
                                    // title is taken from the first item whether or not it has a
                                    // cover.
                                    if(dataBeans.get(0) !=null){
                                        title = dataBeans.get(0).title;
                                    }
                                    if(dataBeans.get(0) !=null&&dataBeans.get(0).cover!=null){
                                        ImageLoader.loadImage(dataBeans.get(0).cover,imageView);
                                    }
                                    if (dataBeans.get(0) != null) {
                                        // The event report receives the first item's id converted
                                        // to a string.
                                        EventReporter.report(dataBeans.get(0).id + "");
                                    }
                                    if(dataBeans.get(0) !=null&&dataBeans.get(0).content!=null){
                                        try {
                                            // The text is made visible before parsing. If parsing
                                            // throws, the exception is swallowed and the view
                                            // stays visible with its default text.
                                            top_text.setVisibility(View.VISIBLE);
                                            top_text.setText(Jsoup.parse(dataBeans.get(0).content + "").f().U() + "");
                                        } catch (Exception e) {
                                        }
                                    }
                                    // The header becomes adapter position 0, which is the item
                                    // setRecyclerDy measures to compute the scroll offset.
                                    subjectListGameAdapter.addHeaderView(headerView);
                                    subjectListGameAdapter.getRecyclerView().scrollToPosition(0);
                                    // The list shows only the first item's mappings. Any further
                                    // items in the response are ignored.
                                    subjectListGameAdapter.setNewInstance(dataBeans.get(0).mappings);
                                }
                            }
                        });
    }

}
