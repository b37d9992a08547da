/*
 * Implements c_2 with every method body empty, so the initialization call, the user and purchase
 * setters, the lifecycle callbacks and userEvent all return at once without storing or sending
 * anything.
 */
package com.ld.lib_base.ad.report.adreport.bean;

import android.app.Activity;
import android.content.Context;

import eo.c_2;

public class LdDataReport implements c_2 {
    /**
     * Takes no arguments and needs no setup, since the class keeps no state.
     */
    public LdDataReport() {
    }

    @Override
    public void init(Context context, InitInfo info) {

    }

    @Override
    public void setUserUniqueID(String userUniqueId) {

    }

    @Override
    public void setRegister(RegInfo info) {

    }

    @Override
    public void setRoleInfo(RoleInfo info) {

    }

    @Override
    public void setPurchase(PurchaseInfo info) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void setOaid(String oaid) {

    }

    @Override
    public void userEvent(String first, String second, String third) {

    }
}
