/*
 * Binds ChangeGroupActivity's top bar, list and refresh layout with ButterKnife and nulls them in
 * unbind. The one-argument constructor searches the window's decor view, and a missing or mistyped
 * view throws.
 */
package com.ld.yunphone.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChangeGroupActivity_ViewBinding implements Unbinder {
  private ChangeGroupActivity target;

  public ChangeGroupActivity_ViewBinding(ChangeGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeGroupActivity_ViewBinding(ChangeGroupActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarLayout.class);
    target.rcyChange = Utils.findRequiredViewAsType(source, R.id.rcy_change, "field 'rcyChange'", RecyclerView.class);
    // Only fields are bound; no click handlers are wired for this activity.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangeGroupActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rcyChange = null;
    target.refresh = null;
  }
}
