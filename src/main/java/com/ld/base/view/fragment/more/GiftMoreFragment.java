/*
 * Lists the gift entries from mList in a vertical RecyclerView with a DetailsGiftAdapter; it
 * fetches nothing and handles no taps.
 */
package com.ld.base.view.fragment.more;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.base.R;
import com.ld.base.adapter.DetailsGiftAdapter;
import com.ld.base.view.fragment.BasePageFragment;

/**
 * 礼包列表
 */
public class GiftMoreFragment extends BasePageFragment {

    @Override
    public String getTitle() {
        return "礼包";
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
        // With no gifts, finishActivity is called and the RecyclerView setup is skipped.
        if (mList == null || mList.size() == 0) {
            finishActivity();
            return;
        }
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets mList directly, together with the fixed arguments 0 and false.
        DetailsGiftAdapter mActivationCodeAdapter = new DetailsGiftAdapter(mList, 0, false);
        recyclerView.setAdapter(mActivationCodeAdapter);
    }

}
