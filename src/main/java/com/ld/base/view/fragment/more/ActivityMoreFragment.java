/*
 * Lists the "热门资讯" records held in the base class's mList and, on tap, opens a page chosen by the
 * record's type string. With no records, it calls finishActivity before any view is set up.
 */
package com.ld.base.view.fragment.more;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.base.R;
import com.ld.base.adapter.DetailsActivityAdapter;
import com.ld.base.network.entry.ArticleNewDataBean;
import com.ld.base.utils.ArticleJumpUtils;
import com.ld.base.view.fragment.BasePageFragment;

/**
 * 活动更多列表
 */
public class ActivityMoreFragment extends BasePageFragment {

    @Override
    public String getTitle() {
        return "热门资讯";
    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    public void initView() {
        // A null or empty mList calls finishActivity and returns before the RecyclerView is looked
        // up, so no adapter is attached.
        if (mList == null || mList.size() == 0) {
            finishActivity();
            return;
        }
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        DetailsActivityAdapter mActivationCodeAdapter = new DetailsActivityAdapter(mList, 0);
        recyclerView.setAdapter(mActivationCodeAdapter);
        mActivationCodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes every item in the list is an
                // ArticleNewDataBean.DataDTO.RecordsDTO; any other element type throws
                // ClassCastException here.
                ArticleNewDataBean.DataDTO.RecordsDTO bean = (ArticleNewDataBean.DataDTO.RecordsDTO) adapter.getData().get(position);
                // type must be non-null. Types other than "0", "2", "3" and "4" match no branch,
                // so the tap does nothing.
                String typeS = bean.type;
                if (typeS.equals("0")) {
                    // Type "0" opens the container activity by its class-name string, with page
                    // code 1700, a fixed common_id of 100 and the record's id as new_id. The other
                    // types pass bean.remark to ArticleJumpUtils with codes 1, 2 or 6, and types 3
                    // and 4 also pass the title.
                    ComponentName component = new ComponentName(mActivity, "com.ld.base.view.activity.FragmentContainerActivity");
                    Intent intent = new Intent();
                    intent.setComponent(component);
                    intent.putExtra("common_page", 1700);
                    intent.putExtra("common_title", "活动详情");
                    intent.putExtra("common_id", 100);
                    intent.putExtra("new_id", bean.id);
                    startActivity(intent);
                } else if (typeS.equals("3")) {
                    ArticleJumpUtils.jumpWithTitle(getContext(), 1, bean.remark, bean.title);
                } else if (typeS.equals("2")) {
                    ArticleJumpUtils.jump(getContext(), 2, bean.remark);
                } else if (typeS.equals("4")) {
                    ArticleJumpUtils.jumpWithTitle(getContext(), 6, bean.remark, bean.title);
                }

            }
        });
    }
}
