/*
 * Node provider for view type 3. It renders a game collection header with a title and one radio
 * button per menu, and checks the button whose index matches the static
 * FindGamePageFragment.checkInt. That static is shared by every binding and by the fragment. "Show
 * more" opens FragmentContainerActivity for the checked menu. Changing the checked button stores
 * the new index in checkInt and posts an update that replaces the node's first few child entries
 * with the chosen menu's games.
 */
package com.ld.base.client.home.FindGame;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.client.home.FindGame.model.GameCollectionNode;
import com.ld.base.network.entry.FindDataBean;
import com.ld.base.network.entry.HomeNewBean;
import com.ld.base.view.activity.FragmentContainerActivity;
import com.ld.base.view.fragment.home.FindGamePageFragment;
import com.ld.base.widget.ClLabelRadioButton;

public class PlateProvider extends BaseNodeProvider {
    private boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.find_collection_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        GameCollectionNode gameCollectionNode = (GameCollectionNode) item;
        if (gameCollectionNode != null && gameCollectionNode.menuList != null) {
            // A null listdesc leaves item_name with whatever text it already had.
            if (gameCollectionNode.listdesc != null)
                helper.setText(R.id.item_name, gameCollectionNode.listdesc);
            RadioGroup radioGroup = helper.getView(R.id.cl_radio);
            // Old buttons are removed so rebinding does not add duplicates.
            radioGroup.removeAllViews();
            for (int i = 0; i < gameCollectionNode.menuList.size(); i++) {
                ClLabelRadioButton radioButton = new ClLabelRadioButton(getContext());
                radioButton.setText(gameCollectionNode.menuList.get(i).menuname);
                radioGroup.addView(radioButton);
                // If checkInt is outside the menu range, no button is checked, and
                // setCurrentMenuId then gives 0.
                if (i == FindGamePageFragment.checkInt) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
            }
            helper.getView(R.id.show_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent carries page code 2100 and the checked menu's id and name as
                    // extras.
                    int currentId = setCurrentMenuId(radioGroup);
                    Intent intent = new Intent(getContext(), FragmentContainerActivity.class);
                    intent.putExtra("common_page", 2100);
                    intent.putExtra("common_id", gameCollectionNode.menuList.get(currentId).menuid);
                    intent.putExtra("common_title", gameCollectionNode.menuList.get(currentId).menuname);
                    getContext().startActivity(intent);

                }
            });
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The guard means a check that already matches checkInt does nothing, so only
                    // a real change reloads the games.
                    if (FindGamePageFragment.checkInt != setCurrentMenuId(group)) {
                        FindGamePageFragment.checkInt = setCurrentMenuId(group);
                        // The Handler uses the current thread's looper, so the data swap runs as a
                        // later message after this callback returns.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                FindDataBean.DataDTO.MenulistDTO menulistDTO = gameCollectionNode.menuList.get(FindGamePageFragment.checkInt);
                                // At most three games are copied: 5 games fill child indices 0–2,
                                // and 2 games fill 0–1. The node must already have a child at each
                                // index used.
                                if (menulistDTO.games.size() > 3) {
                                    for (int i = 0; i < 3; i++) {
                                        HomeNewBean.DataDTO.MenuDTO.GamesDTO gamesDTO =
                                                menulistDTO.games.get(i);
                                        getAdapter().nodeSetData(gameCollectionNode, i, gamesDTO);
                                    }
                                } else {
                                    for (int i = 0; i < menulistDTO.games.size(); i++) {
                                        HomeNewBean.DataDTO.MenuDTO.GamesDTO gamesDTO =
                                                menulistDTO.games.get(i);
                                        getAdapter().nodeSetData(gameCollectionNode, i, gamesDTO);
                                    }
                                }

                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Returns the index of the first checked button, or 0 when none is checked. It changes no
     * state.
     */
    private int setCurrentMenuId(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // The cast holds because convert adds only ClLabelRadioButton children to this group.
            if (((ClLabelRadioButton) radioGroup.getChildAt(i)).isChecked()) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public int getItemViewType() {
        return 3;
    }

}
