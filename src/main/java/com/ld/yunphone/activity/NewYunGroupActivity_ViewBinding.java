/*
 * Links each annotated view field of NewYunGroupActivity to its view in the layout by id. The
 * constructor fills the five fields from the source view, using the window's decor view when no
 * source is given. unbind sets them back to null and drops the activity reference.
 */
package com.ld.yunphone.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.yunphone.R;
import com.ld.yunphone.view.GroupSearchView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewYunGroupActivity_ViewBinding implements Unbinder {
  private NewYunGroupActivity target;

  public NewYunGroupActivity_ViewBinding(NewYunGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewYunGroupActivity_ViewBinding(NewYunGroupActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source view, so a layout
    // without any of these five views fails while binding.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.tvAddGroup = Utils.findRequiredViewAsType(source, R.id.tv_add_group, "field 'tvAddGroup'", RTextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rcyGroup = Utils.findRequiredViewAsType(source, R.id.rcy_group, "field 'rcyGroup'", RecyclerView.class);
    target.groupSearchView = Utils.findRequiredViewAsType(source, R.id.group_search_view, "field 'groupSearchView'", GroupSearchView.class);
  }

  @Override
  public void unbind() {
    NewYunGroupActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity after unbind.
    this.target = null;

    target.toolBar = null;
    target.tvAddGroup = null;
    target.refresh = null;
    target.rcyGroup = null;
    target.groupSearchView = null;
  }
}
