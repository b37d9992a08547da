/*
 * Binds the game detail screen: mapBindings collects 39 views under a CusCoordinatorLayout root
 * into one array and hands it to the GameDetailBinding constructor. Six nested sections are
 * wrapped by their own view-binding bind methods when present. The game_content_item include is a
 * data binding held as a contained binding, and its changes come back through onFieldChange. A
 * single dirty-flag word, guarded by synchronized(this), records whether a rebind is pending.
 * invalidateAll and change callbacks set bits in it, and executeBindings clears them and runs the
 * include's pending work.
 */
package com.ld.gamemodel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ld.commonlib.view.MarqueeTextView;
import com.ld.commonlib.view.MyRecyclerView;
import com.ld.game.widget.CusCoordinatorLayout;
import com.ld.game.widget.HighBlueDownloadButton;
import com.ld.game.widget.HorizontallyNestRecyclerView;
import com.ld.gamemodel.BR;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RLinearLayout;

@SuppressWarnings("all")
public class GameDetailBindingImpl extends GameDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 39 slots, one per indexed view, with index 0 for the root. The include rule
        // says the view at index 1 contains one game_content_item include, whose binding is stored
        // at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, new String[]{"game_content_item"}, new int[]{8}, new int[]{R.layout.game_content_item});
        // Maps view ids to array indices so mapBindings can place views that carry an id. For
        // example, R.id.banner_view lands at bindings[10], which becomes the second view argument
        // passed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gbe, 2);
        sViewsWithIds.put(R.id.ggac, 3);
        sViewsWithIds.put(R.id.ggoc, 4);
        sViewsWithIds.put(R.id.gdl, 5);
        sViewsWithIds.put(R.id.gb, 6);
        sViewsWithIds.put(R.id.gr, 7);
        sViewsWithIds.put(R.id.coll_tl, 9);
        sViewsWithIds.put(R.id.banner_view, 10);
        sViewsWithIds.put(R.id.indicator_container, 11);
        sViewsWithIds.put(R.id.icon_img, 12);
        sViewsWithIds.put(R.id.title_text_id, 13);
        sViewsWithIds.put(R.id.label_layout, 14);
        sViewsWithIds.put(R.id.content_text_id, 15);
        sViewsWithIds.put(R.id.cl_msg, 16);
        sViewsWithIds.put(R.id.download_img, 17);
        sViewsWithIds.put(R.id.dating_text, 18);
        sViewsWithIds.put(R.id.tv_download_num, 19);
        sViewsWithIds.put(R.id.tv_reser_num, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.view2, 22);
        sViewsWithIds.put(R.id.commend_title, 23);
        sViewsWithIds.put(R.id.commend_num, 24);
        sViewsWithIds.put(R.id.rc_list, 25);
        sViewsWithIds.put(R.id.all_container, 26);
        sViewsWithIds.put(R.id.check_all, 27);
        sViewsWithIds.put(R.id.flYun, 28);
        sViewsWithIds.put(R.id.imageYun, 29);
        sViewsWithIds.put(R.id.tvYunContent, 30);
        sViewsWithIds.put(R.id.imageMore, 31);
        sViewsWithIds.put(R.id.download_button, 32);
        sViewsWithIds.put(R.id.source_all_button, 33);
        sViewsWithIds.put(R.id.channel_icon_img, 34);
        sViewsWithIds.put(R.id.channel_name_tv, 35);
        sViewsWithIds.put(R.id.edite_add, 36);
        sViewsWithIds.put(R.id.channel_layout, 37);
        sViewsWithIds.put(R.id.channel_recycler, 38);
    }
    /**
     * The LinearLayout at index 1 that hosts the game_content_item include; it is kept here only
     * so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 0x1 marks a change reported by gameContentItem and bit 0x2 a full invalidation. Starting
     * at -1L makes every bit read dirty until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public GameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 39-element array using sIncludes and
        // sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private GameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: gameContentItem uses local field id 0.
        // Entries at indices 2 to 7 are null-checked, so a missing section leaves its binding
        // field null instead of calling bind on null.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[26]
                , (HorizontallyNestRecyclerView) bindings[10]
                , (ImageView) bindings[34]
                , (FrameLayout) bindings[37]
                , (TextView) bindings[35]
                , (MyRecyclerView) bindings[38]
                , (TextView) bindings[27]
                , (ConstraintLayout) bindings[16]
                , (AppBarLayout) bindings[9]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (HighBlueDownloadButton) bindings[32]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[36]
                , (RLinearLayout) bindings[28]
                , (GameContentItemBinding) bindings[8]
                , bindings[6] != null ? GameBenefitBinding.bind((View) bindings[6]) : null
                , bindings[2] != null ? GameBigEventBinding.bind((View) bindings[2]) : null
                , bindings[5] != null ? GameDatingLayoutBinding.bind((View) bindings[5]) : null
                , bindings[3] != null ? GameGiftAndCouponBinding.bind((View) bindings[3]) : null
                , bindings[4] != null ? GameGiftOrCouponBinding.bind((View) bindings[4]) : null
                , bindings[7] != null ? GamesRelatedBinding.bind((View) bindings[7]) : null
                , (ImageView) bindings[12]
                , (ImageView) bindings[31]
                , (ImageView) bindings[29]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[25]
                , (CusCoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[33]
                , (MarqueeTextView) bindings[13]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[30]
                , (View) bindings[21]
                , (LinearLayout) bindings[22]
        );
        // Registers the include so its changes reach onFieldChange under local field id 0 and its
        // bindings run during executeBindings.
        setContainedBinding(this.gameContentItem);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind pass. It must come after every field is set, because
        // invalidateAll touches gameContentItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR, so a full invalidation replaces any earlier bits with
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so the next pass rebinds it along with this layout.
        gameContentItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first, then the include's, so a pending change in
            // either counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameContentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the include follows the same lifecycle.
        gameContentItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeGameContentItem((GameContentItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGameContentItem(GameContentItemBinding GameContentItem, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; any other fieldId
        // is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the pass runs, so a change that arrives
            // during the pass sets fresh bits.
            mDirtyFlags = 0;
        }
        // Running the include's pending bindings is the only work this pass does.
        executeBindingsOn(gameContentItem);
    }
}
