/*
 * Factory callback that builds a refresh header for a given context and refresh layout.
 */
package app.refresh.listener;

import app.refresh.api.RefreshHeader;
import app.refresh.api.RefreshEvent;

import android.content.Context;

public interface HeaderCreator{

    RefreshHeader createRefreshHeader(Context context, RefreshEvent layout);
}
