// Part of the XPopup stand-in (com.lxj.xpopup.core), not served here: a popup's show settings.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public boolean isCenterHorizontal;
    public int offsetX;
    public int offsetY;
    public View atView;
    public SimpleCallback callback;
}
