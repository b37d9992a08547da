// Stand-in for Qiyu SDK's OnMessageItemClickListener (com.qiyukf.unicorn.api), not served here.
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
