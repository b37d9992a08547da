/*
 * Routes link strings to screens. nav parses the text into a Uri and chooses a path by its scheme.
 * http, https and www links open either in the system browser or in FragmentContainerActivity's
 * web page. ldzs links with host nav go through handleNavJump, which dispatches on the first path
 * segment to the home, game, bbs or tab handler; any other scheme returns false. An unrecognised
 * ldzs link shows an upgrade toast, and an exception thrown by a handler goes to
 * ServerLinkException. One shared instance comes from getInstance.
 */
package com.ld.base.client.nav;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ld.base.utils.BrowserUtils;
import com.ld.base.utils.LogUtils;
import com.ld.base.utils.StringUtils;
import com.ld.base.utils.ToastUtils;
import com.ld.base.view.activity.FragmentContainerActivity;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.view.activity.SpecialSubjectActivity;

import java.util.List;

/**
 * 内部链接[站内跳转]的帮助类
 */
public class InternalLinkHelper {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile InternalLinkHelper INSTANCE = null;

    public static final String SCHEME_APP = "ldzs";
    public static final String WEB_ADAPTIVE_TITLE = "WEB_ADAPTIVE_TITLE"; // 是否用web的标题作为标题

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_type = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_SUBTYPE = "subtype";
    public static final String KEY_ABOUT_ID = "aboutId";
    public static final String KEY_BROWSER = "browser";
    public static final String VALUE_BROWSER_SYSTEM = "system";

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";
    public static final String SCHEME_WWW = "www";

    public static final String HOST_NAV = "nav";

    public static final String HOME = "home";
    public static final String GAME = "game";
    public static final String BBS = "bbs";
    public static final String TAB = "tab";

    public static final String POSTS = "posts";
    public static final String DETAIL = "detail";
    public static final String SEND = "send";
    public static final String NOTICE = "notice";
    public static final String PACKAGE = "package";
    public static final String COUPON = "coupon";
    public static final String LDCOIN = "ldcoin";
    public static final String COLLECTION = "collection";
    public static final String MINE = "mine";
    public static final String SUBJECT = "subject";
    public static final String ARTICLE = "article";

    public static final String PLATE = "plate";
    public static final String MAIN = "main";
    public static final String VIP = "vip";
    public static final String WELFARE = "welfare";
    public static final String VALUE_SUBSCRIBE = "subscribe";
    public static final String VALUE_NEW = "new";
    public static final String VALUE_HOT = "hot";
    public static final String VALUE_WELFARE = "welfare";
    public static final String VALUE_ACTIVITY = "activity";
    public static final String VALUE_rank = "rank";
    public static final String VALUE_find = "find";
    public static final String VALUE_RECOMMEND = "recommend";



    private InternalLinkHelper(){}

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static InternalLinkHelper getInstance(){
        if(INSTANCE == null){
            synchronized (InternalLinkHelper.class){
                if(INSTANCE == null){
                    INSTANCE = new InternalLinkHelper();
                }
            }
        }
        return INSTANCE;
    }


    public boolean canNavScheme(String nav){
        return null != nav && nav.startsWith(SCHEME_APP);
    }



    public boolean nav(Context context, String nav) {
        return nav(context, Uri.parse(nav));
    }



    public boolean nav(Context context, Uri uri) {
        return nav(context, uri, false, false);
    }

    /**
     * 导航
     */
    public boolean nav(Context context, String nav, boolean useUrlAsTitle, boolean webAdaptaveTitleToPageTitle) {
        return nav(context, Uri.parse(nav), useUrlAsTitle, webAdaptaveTitleToPageTitle);
    }


    /**
     * 导航
     */
    public boolean nav(Context context, Uri uri, boolean useUrlAsTitle, boolean webAdaptaveTitleToPageTitle) {
        // Returns true when the link was taken: web links always, ldzs links when a handler
        // accepts the path, other schemes never, and with no toast.
        LogUtils.d(String.format("InternalLinkHelper nav uri(%s)", uri.toString()));

        String scheme = uri.getScheme();
        // Web schemes are compared ignoring case, but ldzs must match exactly. A string with no
        // scheme gives null, which matches neither branch and falls through to false.
        if (SCHEME_HTTP.equalsIgnoreCase(scheme)
                || SCHEME_HTTPS.equalsIgnoreCase(scheme)
                || SCHEME_WWW.equalsIgnoreCase(scheme)) {
            handleWeb(context, uri, useUrlAsTitle, webAdaptaveTitleToPageTitle);
            return true;
        } else if (SCHEME_APP.equals(scheme)) {
            // If a handler throws, this stays true, so the method returns true after
            // ServerLinkException's toast instead of showing the upgrade toast.
            boolean retCanParse = true;
            String host = uri.getHost();

            if (HOST_NAV.equals(host)) {
                try{
                    retCanParse = handleNavJump(context, uri);
                }catch (Exception e){
                    new ServerLinkException(e).handle(uri);
                }
            } else {
                retCanParse = false;
            }

            if(!retCanParse){
                ToastUtils.show("不支持的跳转链接，请升级到最新版本");
            }
            return retCanParse;
        } else {

            return false;
        }
    }

    private void handleWeb(Context context, Uri uri, boolean useUrlAsTitle, boolean webAdaptaveTitleToPageTitle){
        String nav = uri.toString();
        // Uri.parse treats '#' as the start of a fragment. Replacing it with the token keeps the
        // following text in the path or query. Each later use turns the token back into '#'.
        nav = nav.replace("#", "localhash");
        uri = Uri.parse(nav);

        String isSys = null;
        String title = null;

        // A failing query lookup, as on an opaque URI, leaves both values null, so the in-app page
        // is used.
        try {
            isSys = uri.getQueryParameter(KEY_BROWSER);
            title = uri.getQueryParameter(KEY_TITLE);
        }catch (Exception e){}


        if (VALUE_BROWSER_SYSTEM.equals(isSys)) {
            BrowserUtils.openUrl(context, "2", uri.toString().replace("localhash", "#"));
            return;
        }

        // The in-app page gets the percent-decoded form, where "a%20b" becomes "a b". The
        // system-browser branch above receives the text undecoded.
        String url = Uri.decode(uri.toString().replace("localhash","#"));

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, FragmentContainerActivity.class));
        intent.putExtra("common_page", 1800);
        intent.putExtra("common_url", url);
        // With useUrlAsTitle true and no title parameter, the url becomes the title. Otherwise the
        // title parameter is passed as is, and it is null when absent.
        String reportTitle = useUrlAsTitle && TextUtils.isEmpty(title)?url:title;
        intent.putExtra("common_title", reportTitle);
        intent.putExtra(WEB_ADAPTIVE_TITLE, webAdaptaveTitleToPageTitle);  // 由web决定标题
        context.startActivity(intent);
    }

    private boolean handleNavJump(Context context, Uri uri) throws Exception{
        LogUtils.d(String.format("InternalLinkHelper handleNavJump uri(%s)", uri.toString()));
        boolean retCanParse = false;
        List<String> pathSegment =  uri.getPathSegments();

        if(null != pathSegment && !pathSegment.isEmpty()) {
            String firstSegment = pathSegment.get(0);
            if (null != firstSegment) {
                switch (firstSegment) {
                    case HOME:
                        retCanParse = handleNavHome(context, uri);
                        break;
                    case GAME:
                        retCanParse = handleNavGame(context, uri);
                        break;
                    case BBS:
                        retCanParse = handleNavBBS(context, uri);
                        break;
                    case TAB:
                        retCanParse = handleNavTab(context, uri);
                        break;
                }
            }
        }
        return retCanParse;
    }

    private boolean handleNavHome(Context context, Uri uri) {
        String leftPath = uri.getPath();
        // Stripping "/home/" turns "/home/collection" into "collection". The remainder must equal
        // a key exactly, so "/home/collection/" or "/home" return false.
        leftPath = leftPath.replace("/" + HOME + "/", "");

        boolean retCanParse = false;
        switch (leftPath){
            // vip, coupon, package and ldcoin report success without starting anything; only
            // collection opens a page.
            case VIP : {
                retCanParse = true;
            }
            break;

            case COUPON: {
                retCanParse = true;
            }
            break;

            case PACKAGE: {
                retCanParse = true;
            }
            break;

            case LDCOIN: {
                retCanParse = true;
            }
            break;

            case COLLECTION: {
                ComponentName cn = new ComponentName(context, FragmentContainerActivity.class);
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.putExtra("common_page", 2200);
                intent.putExtra("common_title", "我的收藏");
                intent.putExtra("common_id", 0);
                context.startActivity(intent);
                retCanParse = true;
            }
            break;

        }
        return retCanParse;
    }

    private boolean handleNavTab(Context context, Uri uri) {
        String leftPath = uri.getPath();
        // Uses the same stripping as handleNavHome. Each of the four tab names only returns true
        // here, and no screen is started.
        leftPath = leftPath.replace("/" + TAB + "/", "");

        boolean retCanParse = false;
        switch (leftPath){
            case WELFARE: {
                // todo 跳到福利tab，不带参数
                retCanParse = true;
            }
            break;

            case MINE: {
                // todo 跳到我的页面，不带参数
                retCanParse = true;
            }
            break;

            case MAIN: {
                // todo 跳到首页tab，不带参数
                retCanParse = true;
            }
            break;

            case BBS: {
                // todo 跳到社区tab，不带参数
                retCanParse = true;
            }
            break;

        }
        return retCanParse;
    }


    private boolean handleNavGame(Context context, Uri uri) {
        String leftPath = uri.getPath();
        leftPath = leftPath.replace("/" + GAME + "/", "");
        // Starts true and only the default branch clears it, so a recognised name returns true
        // unless it throws.
        boolean retCanParse = true;
        switch (leftPath) {
            case DETAIL: {
                // id stays 0 when the parameter is absent or non-numeric, as in "?id=abc", and the
                // detail screen opens anyway.
                int id = 0;
                try {
                    String param_id = uri.getQueryParameter(KEY_ID);
                    id = Integer.parseInt(param_id);
                } catch (Exception e) {
                    // 有的参数不是必填，忽略
                }
                // 不管id是否传入正确的值，都进入
                GameDetailActivity.jumpDetailsActivity(context, null, id);
            }
            break;

            case ARTICLE: {
                String id = null;
                String title = null;
                try {
                    id = uri.getQueryParameter(KEY_ID);
                    title = uri.getQueryParameter(KEY_TITLE);
                }catch (Exception e){
                    // 有的参数不是必填项，本处忽略
                }


                // A missing id throws NumberFormatException, which nav wraps so the
                // parameter-error toast appears. The id is passed on as a string without being
                // parsed.
                if (id == null) {
                    throw new NumberFormatException("");
                }

                Intent intent = new Intent(context, FragmentContainerActivity.class);
                intent.putExtra("common_id", id);
                intent.putExtra("common_page", 1700);
                intent.putExtra("common_title", (StringUtils.isEmpty(title)) ? "详情" : title);
                context.startActivity(intent);

            }
            break;

            case SUBJECT: {
                String id = null;
                int subtype = 0;
                try {
                    // aboutId is read before id is parsed, so a bad id keeps aboutId and leaves
                    // subtype at 0. Only a missing aboutId throws below.
                    id = uri.getQueryParameter(KEY_ABOUT_ID);
                    subtype = Integer.parseInt(uri.getQueryParameter(KEY_ID));
                }catch (Exception e){
                    // 有的参数不是必填项，本处忽略
                }
                if (id == null) {
                    throw new NumberFormatException("");
                }

                SpecialSubjectActivity.jumpDetailsActivity(context, id, subtype);

            }
            break;

            default:{
                retCanParse = false;
            }
            break;

        }
        return retCanParse;

    }



    private boolean handleNavBBS(Context context, Uri uri) {
        String leftPath = uri.getPath();
        // "/bbs/posts/detail" becomes "posts/detail", which is compared with the joined constants.
        // The three known paths return true without starting a screen.
        leftPath = leftPath.replace("/" + BBS + "/", "");

        boolean retCanParse = true;
        switch (leftPath) {
            case POSTS + "/" + DETAIL: {
                // TODO 社区的帖子详情
            }
            break;

            case NOTICE: {
                // TODO 社区的公告页面
            }
            break;

            case POSTS + "/" + SEND: {
                // TODO 发帖，不带参数
            }
            break;

            default:{
                retCanParse = false;
            }
            break;

        }

        return retCanParse;
    }
}
