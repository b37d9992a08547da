/*
 * Shows the coupons held in mList. Tapping a row's receive button either launches the game's app
 * or builds a CouponDialog. initView fetches the game info for mAboutId once and keeps it in
 * mGameInfoBean; taps that come before the response, or after a null one, do nothing.
 */
package com.ld.base.view.fragment.more;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ld.base.R;
import com.ld.base.adapter.DetailsCouponAdapter;
import com.ld.base.dialog.CouponDialog;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.AppChecker;
import com.ld.base.utils.AppLauncher;
import com.ld.base.view.fragment.BasePageFragment;

import api.ArticleApi;

import callback.DataCallback;

/**
 * 优惠券列表
 */
public class CouponMoreFragment extends BasePageFragment {

    /**
     * Null until getGameInfo answers; the receive-button handler reads it.
     */
    private GameInfoBean mGameInfoBean;

    @Override
    public String getTitle() {
        return "优惠券";
    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.recycler_layout;
    }

    @Override
    public void initView() {
        // With no coupons, finishActivity is called, and no request or adapter is set up.
        if (mList == null || mList.size() == 0) {
            finishActivity();
            return;
        }
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        DetailsCouponAdapter mActivationCodeAdapter = new DetailsCouponAdapter(0);
        mActivationCodeAdapter.setNewInstance(mList);
        recyclerView.setAdapter(mActivationCodeAdapter);

        ArticleApi.Instances().getGameInfo(this, mAboutId, new DataCallback<GameInfoBean>() {
            @Override
            public void callback(GameInfoBean data) {
                mGameInfoBean = data;
            }
        });

        // Registering receive_btn as a child click view routes its taps to the child-click
        // listener below, whose id check filters for the same view.
        mActivationCodeAdapter.addChildClickViewIds(R.id.receive_btn);
        mActivationCodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,  View view, int position) {
                if (view.getId() == R.id.receive_btn) {
                    if (mGameInfoBean == null) {
                        return;
                    }
                    // AppChecker.canLaunch decides on mType alone. When it is true, the app is
                    // launched by the package name from the fetched info; otherwise a CouponDialog
                    // is constructed with that info.
                    if (AppChecker.canLaunch(mType)) {
                        AppLauncher.launch(mActivity, mGameInfoBean.app_package_name);
                    } else {
                        new CouponDialog(mActivity, mGameInfoBean);
                    }
                }
            }
        });

    }
}
