/*
 * Renders the sections of a discovery page, picking a layout per section type: a banner (0), a
 * horizontal row of subject cards (1), a three-column grid of games (2), a tabbed list whose radio
 * buttons switch the shown games (3), and an empty layout (-1). Binding runs in two passes over
 * the same holder. An if-chain first sets the title, the show-more link and the layout manager,
 * and stores the inner views in shared fields. A switch then builds the inner adapter and click
 * handlers. The chosen tab index lives in the static FindGamePageFragment.checkInt, so it outlasts
 * any single bind and is both read and written here.
 */
package com.ld.base.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.FindDataBean;
import com.ld.base.network.entry.HomeNewBean;
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.view.activity.FragmentContainerActivity;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.view.activity.SpecialSubjectActivity;
import com.ld.base.view.fragment.home.FindGamePageFragment;
import com.ld.base.widget.ClLabelRadioButton;
import com.ld.base.widget.banner.BannerView;

import java.util.List;

public class FindGameAdapter extends BaseMultiItemQuickAdapter<FindDataBean.DataDTO, BaseViewHolder> {

    public FindGameAdapter(List data) {
        super(data);
        // Each DataDTO's item type selects one of these layouts; -1 maps to the empty placeholder.
        addItemType(0, R.layout.find_banner_item);
        addItemType(1, R.layout.xb_rc_list);
        addItemType(2, R.layout.find_bottom_itme);
        addItemType(3, R.layout.find_collection_item);
        addItemType(-1, R.layout.empty_default_layout);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FindDataBean.DataDTO item) {
        bindSection(holder, item);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Both fields hold views of the holder bound most recently. The switch in bindSection reads
     * them right after the if-chain sets them, so they are only meaningful within one bind call.
     */
    private RecyclerView recyclerView;
    private RadioGroup radioGroup;


    protected void bindSection(BaseViewHolder holder, final FindDataBean.DataDTO data) {

        // Types 1 to 3 share the title and show-more setup; types 0 and -1 skip this chain and use
        // no shared field.
        if (holder.getItemViewType() == 1) {
            holder.setText(R.id.item_name, "" + data.listdesc);
            holder.setVisible(R.id.show_more, true);
            recyclerView = holder.getView(R.id.hot_rc_id);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            holder.getView(R.id.show_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The show-more tap opens the shared container activity with a page code, the
                    // section's id and its title. Integer.parseInt throws NumberFormatException on
                    // the tap when aboutid is not numeric.
                    Intent intent = new Intent(getContext(), FragmentContainerActivity.class);
                    intent.putExtra("common_page", 2900);
                    intent.putExtra("common_id", Integer.parseInt(data.aboutid));
                    intent.putExtra("common_title", data.listdesc);
                    getContext().startActivity(intent);
                }
            });

        } else if (holder.getItemViewType() == 2) {
            holder.setText(R.id.item_name, "" + data.listdesc);
            holder.setVisible(R.id.show_more, true);
            recyclerView = holder.getView(R.id.hot_rc_id);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // Three columns, so the grid adapter's cap of six games fills at most two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            holder.getView(R.id.show_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext(), FragmentContainerActivity.class);
                    intent.putExtra("common_page", 2100);
                    intent.putExtra("common_id", Integer.parseInt(data.aboutid));
                    intent.putExtra("common_title", data.listdesc);
                    getContext().startActivity(intent);
                }
            });

        } else if (holder.getItemViewType() == 3) {

            holder.setText(R.id.item_name, "" + data.listdesc);
            holder.setVisible(R.id.show_more, true);
            // The radio group is kept for the switch below, which fills it with one button per
            // menu.
            radioGroup = holder.getView(R.id.cl_radio);
            recyclerView = holder.getView(R.id.hot_rc_id);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

        }
        switch (holder.getItemViewType()) {

            case 0:
                // A missing or empty banner list leaves the banner view as it was.
                if (data != null && data.bannerlist != null && data.bannerlist.size() > 0) {
                    BannerView bannerView = holder.getView(R.id.banner_view);
                    bannerView.initBanner(getContext(), data.bannerlist, 2);
                }


                break;
            case 1:
                // A new adapter is built on every bind. A tap reads the subject id from that
                // adapter's data and opens the subject page with the section's aboutid.
                XiaobianRcGameAdapter xiaobianRcGameAdapter = new XiaobianRcGameAdapter(data.subjects);
                recyclerView.setAdapter(xiaobianRcGameAdapter);
                xiaobianRcGameAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                        int flowid = ((RecommendDataBean.DataDTO.SubjectsDTO) xiaobianRcGameAdapter.getData().get(position)).id;
                        SpecialSubjectActivity.jumpDetailsActivity(getContext(), data.aboutid, flowid);
                    }
                });
                break;
            case 2:
                // Without games the adapter is cleared, so the grid shows no games.
                if (data != null && data.menu != null && data.menu.games != null && data.menu.games.size() > 0) {
                    FindButtomGameAdapter findButtomGameAdapter = new FindButtomGameAdapter(data.menu.games);
                    recyclerView.setAdapter(findButtomGameAdapter);

                    findButtomGameAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                            // The tapped game is looked up by position in the grid adapter's own
                            // data, which is the full games list even though only six are shown.
                            FindDataBean.DataDTO.MenuDTO.GamesDTO gamesDTO = (FindDataBean.DataDTO.MenuDTO.GamesDTO) findButtomGameAdapter.getData().get(position);

                            if (gamesDTO != null) {
                                GameDetailActivity.jumpDetailsActivity(getContext(), null, gamesDTO.id);
                            }
                        }
                    });

                } else {
                    recyclerView.setAdapter(null);
                }
                break;
            case 3:
                if (data != null && data.menulist != null && data.menulist.size() > 0) {
                    // The checked-change listener is detached first, so removing and re-adding
                    // buttons and setting their checked state do not run it and overwrite
                    // checkInt.
                    radioGroup.setOnCheckedChangeListener(null);
                    radioGroup.removeAllViews();
                    for (int i = 0; i < data.menulist.size(); i++) {
                        ClLabelRadioButton button = new ClLabelRadioButton(getContext());
                        button.setText(data.menulist.get(i).menuname);
                        radioGroup.addView(button);
                        // Only the button at checkInt is checked. If checkInt is past the menu
                        // count, none is, and getCheckedIndex below falls back to 0. For example,
                        // with 3 menus and checkInt 5, the first menu's games are shown with no
                        // tab checked.
                        if (i == FindGamePageFragment.checkInt) {
                            button.setChecked(true);
                        } else {
                            button.setChecked(false);
                        }
                    }


                    RecyclerExpectGameAdapter adapter = new RecyclerExpectGameAdapter(data.menulist.get(getCheckedIndex(radioGroup)).games);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                            HomeNewBean.DataDTO.MenuDTO.GamesDTO gamesDTO = (HomeNewBean.DataDTO.MenuDTO.GamesDTO) adapter.getData().get(position);
                            if (gamesDTO != null) {
                                GameDetailActivity.jumpDetailsActivity(getContext(), null, gamesDTO.id);
                            }
                        }
                    });
                    recyclerView.setAdapter(adapter);


                    // On a tab change the new index is stored in checkInt and the same adapter is
                    // refilled with that menu's games, so the inner list is not rebuilt.
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                            FindGamePageFragment.checkInt = getCheckedIndex(group);

                            adapter.setNewInstance(data.menulist.get(FindGamePageFragment.checkInt).games);
                        }
                    });


                    holder.getView(R.id.show_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The index is read from the group at tap time rather than captured at
                            // bind, so the link follows the tab checked when tapped; menuid and
                            // menuname come from that menu.
                            int checkedInt = getCheckedIndex(holder.getView(R.id.cl_radio));
                            Intent intent = new Intent(getContext(), FragmentContainerActivity.class);
                            intent.putExtra("common_page", 2100);
                            intent.putExtra("common_id", data.menulist.get(checkedInt).menuid);
                            intent.putExtra("common_title", data.menulist.get(checkedInt).menuname);
                            getContext().startActivity(intent);
                        }
                    });

                }

                break;
        }
    }

    /**
     * Returns the position of the first checked button among the group's children, or 0 when none
     * is checked or the group is empty. Every child must be a ClLabelRadioButton for the cast to
     * succeed.
     */
    private int getCheckedIndex(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            ClLabelRadioButton radioButton = (ClLabelRadioButton) (group.getChildAt(i));
            if (radioButton.isChecked()) {
                return i;
            }
        }
        return 0;
    }
}
