/*
 * Supplies the base_layout_timeout layout as the view of a LoadSir page state.
 */
package com.ld.lib_base.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.ld.lib_base.R;

public class TimeoutCallback extends Callback {

    @Override
	public int onCreateView() {
		return R.layout.base_layout_timeout;
	}
}
