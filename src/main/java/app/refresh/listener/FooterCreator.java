/*
 * Factory callback that builds a refresh footer for a given context and refresh layout.
 */
package app.refresh.listener;

import app.refresh.api.RefreshFooter;
import app.refresh.api.RefreshEvent;

import android.content.Context;

public interface FooterCreator{

    RefreshFooter createRefreshFooter(Context context, RefreshEvent layout);
}
