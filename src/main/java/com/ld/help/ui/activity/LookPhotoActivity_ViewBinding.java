/*
 * Fills the activity's two bound view fields by looking up their ids in a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source,
 * so it needs the layout to be set first. A second call to unbind throws.
 */
package com.ld.help.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ld.help.R;
import com.ld.lib_common.ui.view.LdViewPagerFixed;

public class LookPhotoActivity_ViewBinding implements Unbinder {
  private LookPhotoActivity target;

  public LookPhotoActivity_ViewBinding(LookPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookPhotoActivity_ViewBinding(LookPhotoActivity target, View source) {
    this.target = target;

    target.mVpLookPhoto = Utils.findRequiredViewAsType(source, R.id.ld_vp_look_photo, "field 'mVpLookPhoto'", LdViewPagerFixed.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    LookPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpLookPhoto = null;
    target.mTvIndicator = null;
  }
}
