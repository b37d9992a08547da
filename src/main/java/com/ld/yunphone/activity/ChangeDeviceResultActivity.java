/*
 * Shows the outcome of a device change, read from a ChangeDeviceResultBean passed in the intent. A
 * header view switches between a failure layout and a success layout, and the list below holds the
 * failed phones. It does no loading and observes no view model, since all data comes from the
 * intent. Events 42 and 11 are posted when the view is set up. Every back or home action goes
 * through closeWithResult, which posts event 44 and then finishes.
 */
package com.ld.yunphone.activity;

import event.EventBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.ChangeDeviceResultBean;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ld.yunphone.adapter.ChangeDeviceResultAdapter;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class ChangeDeviceResultActivity extends BaseActivity {
    @BindView(R.id.line_back_bottom)
    LinearLayout lineBackBottom;

    @BindView(R.id.top_bar)
    TopBarLayout topBar;
    @BindView(R.id.rv_change_device_result)
    RecyclerView rvChangeDeviceResult;
    @BindView(R.id.line_root_view)
    LinearLayout lineRootView;
    @BindView(R.id.fl_change_device_result)
    FrameLayout flChangeDeviceResult;

    /**
     * Created once and reused if initView runs again.
     */
    private ChangeDeviceResultAdapter resultAdapter;
    private ChangeDeviceResultBean resultBean;

    @Override
    public View getTopView() {
        return topBar;
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_change_device_result;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The bean may be null; the header then keeps its layout's default visibility and the
            // list gets no data.
            resultBean = intent.getParcelableExtra("skip_key_data");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        topBar.setTitle(getString(R.string.common_change_result)).setTextSize(18f);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithResult();
            }
        });
        if (resultAdapter == null) {
            resultAdapter = new ChangeDeviceResultAdapter();
        }

        //header
        View headView = LayoutInflater.from(this).inflate(R.layout.adapter_change_device_result_head_item, (ViewGroup) rvChangeDeviceResult.getParent(), false);
        TextView tvChangeMessage = (TextView) headView.findViewById(R.id.tv_change_message);
        View viewHeadLine = (View) headView.findViewById(R.id.view_head_line);
        //失败数量
        TextView tvChangeDeviceFailedNumber = (TextView) headView.findViewById(R.id.tv_change_device_failed_number);
        //赠送相同套餐一次
        TextView tvSameSetMealChangeOnce = (TextView) headView.findViewById(R.id.tv_same_set_meal_change_once);
        ImageView igNewCardType = (ImageView) headView.findViewById(R.id.ig_new_card_type);
        View viewEmpty = headView.findViewById(R.id.view_empty);
        RTextView toBottomCenter = headView.findViewById(R.id.to_bottom_center);
        LinearLayout lineBackCenter = headView.findViewById(R.id.line_back_center);
        ImageView icon = headView.findViewById(R.id.icon);
        TextView tvBackHomeRefresh = headView.findViewById(R.id.tv_back_home_refresh);

        //中间奠底
        toBottomCenter.setOnClickListener(v -> onBottomButtonClick(v));

        if (resultBean != null) {
            String message = resultBean.getMessage();
            List<?> failedPhoneList = resultBean.getFailedPhoneList();
            tvChangeMessage.setText(message);

            // Failure is shown when any phone failed or the code is not 0. For example, code 0
            // with 2 failed phones shows the failure text followed by ": 2", and code 5 with an
            // empty list shows the zero-failures string.
            if ((failedPhoneList != null && failedPhoneList.size() > 0) || resultBean.getCode() != 0) {
                tvChangeDeviceFailedNumber.setVisibility(View.VISIBLE);
                tvSameSetMealChangeOnce.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.GONE);
                lineBackCenter.setVisibility(View.GONE);
                // lineBackBottom sits in the activity layout, not the header, so on failure the
                // exit button moves from the header's center to the bottom of the page.
                lineBackBottom.setVisibility(View.VISIBLE);
                tvBackHomeRefresh.setVisibility(View.GONE);
                icon.setImageResource(R.mipmap.ic_transfer_error);
                String failSizeStr = getString(R.string.common_change_fail_size_zero);
                if (failedPhoneList != null && failedPhoneList.size() > 0) {
                    failSizeStr = getString(R.string.common_change_fail) + ": " + failedPhoneList.size();
                }
                tvChangeDeviceFailedNumber.setText(failSizeStr);
            } else {
                tvChangeDeviceFailedNumber.setVisibility(View.GONE);
                tvSameSetMealChangeOnce.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.VISIBLE);
                lineBackCenter.setVisibility(View.VISIBLE);
                tvBackHomeRefresh.setVisibility(View.VISIBLE);
                lineBackBottom.setVisibility(View.GONE);
                icon.setImageResource(R.mipmap.ic_transfer_suc);
            }
        }

        // Guards against adding a second header if initView runs again on the same adapter.
        if (resultAdapter.getHeaderLayoutCount() == 0) {
            resultAdapter.addHeaderView(headView);
        }
        rvChangeDeviceResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvChangeDeviceResult.setAdapter(resultAdapter);

        //设置数据
        if (resultBean != null) {
            // The failed phones fill the rows under the header.
            resultAdapter.setNewData(resultBean.getFailedPhoneList());
        }

        // Posted each time the view is set up, whether the change failed or succeeded.
        EventBuilder.getInstance().post(42, 0);
        EventBuilder.getInstance().post(11, 1);


    }

    /**
     * Empty because this screen has no view model data to observe.
     */
    @Override
    public void observeViewModel() {

    }

    @Override
    public void loadData() {

    }


    /**
     * 发送事件并关闭页面
     */
    private void closeWithResult() {
        EventBuilder.getInstance().post(44, 0);
        finish();
    }

    @OnClick(R.id.to_bottom_home)
    public void onViewClicked(View view) {
        // The id check repeats what the annotation already binds, and any other id does nothing.
        if (view.getId() == R.id.to_bottom_home) {
            closeWithResult();
        }
    }

    /**
     * mask 底部
     */
    private void onBottomButtonClick(View view) {
        closeWithResult();
    }
}
