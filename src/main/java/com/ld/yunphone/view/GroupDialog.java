/*
 * Bottom sheet that lists groups so the user can pick a new group for the item named by groupName.
 * onCreateView reads the name from the arguments, inflates the layout, starts a group load through
 * the presenter and sets the title. The presenter answers through onGroupsLoaded, which fills the
 * list and forwards taps to the OnGroupSelectListener. dismiss disposes the presenter's requests
 * and drops it, and the loading, error and empty callbacks of the view contract do nothing.
 */
package com.ld.yunphone.view;

import app.api.contract.PhoneApi;

import app.presenter.YunPhoneListPresenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.yunphone.R;
import com.ld.yunphone.adapter.GroupDialogAdapter;

import java.util.List;

public class GroupDialog extends BottomSheetDialogFragment implements PhoneApi.PhoneListView {
    private Context context;
    private View rootView;
    private OnGroupSelectListener groupSelectListener;
    private YunPhoneListPresenter presenter;
    private String groupName;

    // The system re-creates the sheet (rotation, process restore) through this constructor; the
    // group name comes back from the arguments.
    public GroupDialog(){
    }

    /**
     * Stores the name both in the field and in the arguments bundle so that it survives
     * re-creation.
     */
    public GroupDialog(String groupName){
        this.groupName = groupName;
        Bundle args = new Bundle();
        args.putString("groupName", groupName);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.Theme_Design_Light_BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the sheet container's background so the inflated layout's own background shows.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if(dialog != null) {
            View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        if(getView() != null) {
            // The behavior is attached to the sheet container, which is the parent of the
            // fragment's view, not the view itself.
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) getView().getParent());
            // 设置初始状态为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        if (getArguments() != null) groupName = getArguments().getString("groupName");
        rootView = inflater.inflate(R.layout.group_layout, container, false);
        initData();
        setTitle();
        return rootView;
    }

    private void loadData(){
        if (presenter == null){
            // Created once and reused for later loads; dismiss nulls it, so a new one is made if
            // the view is created again.
            presenter = new YunPhoneListPresenter(this);
        }
        // An empty string and false are passed to the presenter as given; the result comes back
        // through onGroupsLoaded.
        presenter.loadGroups("", false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null){
            presenter.disposeRequests();
            presenter = null;
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean loadingMask, boolean canCancel) {

    }

    public void showError(String message) {

    }

    public void hideProgress() {

    }

    @Override
    public void showContent() {

    }

    public void showEmpty2() {

    }

    @Override
    public void cancelLoadingDialog() {

    }

    @Override
    public void onGroupsLoaded(List<GroupRsps.DataBean> groups, boolean refresh) {
        // A fresh layout manager and adapter are installed on every load, so a repeated load
        // replaces the list rather than appending to it.
        RecyclerView mRecycleView = rootView.findViewById(R.id.recycleview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        GroupDialogAdapter adapter = new GroupDialogAdapter();
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a missing listener, a null list and a position beyond the list
                // size.
                if (groupSelectListener == null || groups == null || groups.size() <= position) return;
                groupSelectListener.onGroupSelected(groups.get(position));
            }
        });
        adapter.setList(groups);
    }

    private void initData(){
        loadData();
    }

    private void setTitle(){
        TextView title = rootView.findViewById(R.id.title);
        // The name is shown in quotation marks; a null name prints as null.
        title.setText("\"" + groupName + "\" 更换分组");
    }

    public GroupDialog setOnGroupSelectListener(OnGroupSelectListener listener) {
        this.groupSelectListener = listener;
        // Returns this so that creation and listener setup can be chained.
        return this;
    }

    public interface OnGroupSelectListener {
        void onGroupSelected(GroupRsps.DataBean data);
    }
}
