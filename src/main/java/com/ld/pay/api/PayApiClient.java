/*
 * Talks to the pay backend over HTTP and turns its replies into strings and order objects. One
 * lazily created instance holds an OkHttpClient, and each request method builds a parameter map,
 * signs some of its fields with SignUtil.sign and posts it through postForm or postJson to
 * postBody. Every request method returns the raw reply body, or null on any failure, and leaves
 * parsing to the caller. parseOrderXml reads an order reply with XmlPullParser and hands tags it
 * does not own to an inner CouponParser, which collects coupons. parseXml walks any XML reply and
 * passes each tag to a caller-supplied XmlTagHandler.
 */
package com.ld.pay.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Xml;

import com.ld.lib_common.utils.AppConfig;
import com.ld.pay.entry.ChargeInfo;
import com.ld.pay.util.SignUtil;
import com.ld.sdk.account.api.AccountMgr;
import com.ld.sdk.common.http.CustomDns;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class PayApiClient {
    private static PayApiClient instance;
    /**
     * Built once, during construction, so the DNS resolver keeps whatever context AccountMgr held
     * at that moment.
     */
    private OkHttpClient httpClient = buildHttpClient();

    private PayApiClient() {
    }

    /**
     * The first call creates the instance and every later call returns that same one, so the HTTP
     * client is built once.
     */
    public static PayApiClient getInstance() {
        if (instance == null) {
            instance = new PayApiClient();
        }
        return instance;
    }

    /**
     * retryOnConnectionFailure lets OkHttp retry a request silently when the connection fails,
     * before postBody ever sees an IOException.
     */
    private OkHttpClient buildHttpClient() {
        Context context = AccountMgr.getInstance().getContext();
        return new OkHttpClient.Builder()
                .dns(CustomDns.getDefault(context))
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Returns false when there is no active network, and true while one is connected or still
     * connecting.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    // Asks the config service for the pay base URL; the result always ends with "/".
    public String fetchPayConfigUrl(ChargeInfo chargeInfo, int payType) {
        try {
            // Epoch milliseconds here, while the order methods send a yyyyMMddHHmmss local time,
            // so the two timestamp formats must not be swapped.
            String timestamp = String.valueOf(System.currentTimeMillis());
            JSONObject json = new JSONObject();
            json.put("appkey", chargeInfo.appSecret);
            json.put("gameid", chargeInfo.gameId);
            // Only the three codes 1, 3 and 7 map to a paytype string; any other payType sends no
            // paytype key at all.
            if (payType == PayApiUrls.payTypeWeChat) {
                json.put("paytype", "wxpay");
            }
            if (payType == PayApiUrls.payTypeAlipay) {
                json.put("paytype", "alipay");
            }
            if (payType == PayApiUrls.payTypeCode) {
                json.put("paytype", "code");
            }
            json.put("time", timestamp);
            // The signature covers the JSON text before the sign key exists, so moving this put
            // earlier, or adding a key after it, changes what the server has to verify.
            json.put("sign", SignUtil.sign(json.toString().getBytes()));

            // Java skips close() for a null resource, so a null return from postJson needs no
            // special handling here.
            try (Response response = postJson(PayApiUrls.getPayConfigUrl(), json.toString())) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String responseText = body.string();
                        if (!TextUtils.isEmpty(responseText)) {
                            JSONObject root = new JSONObject(responseText);
                            // getInt throws when code is missing or not numeric; the outer catch
                            // turns that into a null result.
                            int code = root.getInt("code");
                            if (code == 200) {
                                String url = root.getString("data");
                                if (!TextUtils.isEmpty(url)) {
                                    // A data value of "abc" comes back as "abc/", while "abc/"
                                    // comes back unchanged.
                                    return !url.endsWith("/") ? url + "/" : url;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the basic order request. It packs the order fields into one auth value and signs that
     * value, returning the raw reply text or null.
     */
    public String postUnifiedOrder(ChargeInfo chargeInfo) {
        try {
            // Each call makes its own formatter in the device's default time zone, so the server
            // receives local wall-clock time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = formatter.format(new Date(System.currentTimeMillis()));

            Map<String, String> params = new HashMap<>();
            params.put("gameName", chargeInfo.gameId);
            params.put("time", timestamp);
            params.put("ver", "4");

            StringBuilder authBuilder = new StringBuilder();
            // Only productName is URL-encoded. The other values go in raw, so an "&" or "=" inside
            // them would split the auth pairs differently.
            authBuilder.append("userid=").append(chargeInfo.uid);
            authBuilder.append("&").append("userName=").append(chargeInfo.username);
            // The one-argument URLEncoder.encode uses the platform default charset.
            authBuilder.append("&").append("productName=").append(URLEncoder.encode(chargeInfo.productName));
            authBuilder.append("&").append("amount=").append(chargeInfo.amount);
            authBuilder.append("&").append("serverID=").append(chargeInfo.serverId);
            authBuilder.append("&").append("roleID=").append(chargeInfo.roleId);
            authBuilder.append("&").append("game_order_id=").append(chargeInfo.orderId);
            // The auth parameter is whatever AppConfig.debug returns for these bytes, and the
            // signature is computed over that result, not over the plain pairs.
            String auth = AppConfig.debug(authBuilder.toString().getBytes());

            // The verify value signs the encoded auth string, the timestamp and the app secret.
            authBuilder.setLength(0);
            // The builder was emptied just before this, so none of the raw pairs enter the signed
            // text. Only the auth result, the timestamp and the secret do.
            String verify = SignUtil.sign(authBuilder.append(auth).append(timestamp).append(chargeInfo.appSecret).toString().getBytes());

            params.put("verify", verify);
            params.put("auth", auth);
            // The platform value joins channel and sunChannel with "_". A channel of "a" and a
            // sunChannel of "b" give "a_b".
            params.put("platform", chargeInfo.channel + "_" + chargeInfo.sunChannel);

            // The base URL is joined to the path with no separator, so it has to end in "/".
            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.unifiedOrderPath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requires chargeInfo.order to be set. A null order throws on billNo, and the catch returns
     * null.
     */
    public String postWechatUnifiedOrder(ChargeInfo chargeInfo) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = formatter.format(new Date(System.currentTimeMillis()));

            Map<String, String> params = new HashMap<>();
            params.put("gameName", chargeInfo.gameId);
            params.put("tradeType", chargeInfo.tradeType);
            params.put("billno", chargeInfo.order.billNo);
            params.put("ver", "1");
            params.put("wcver", "1");

            String platform = chargeInfo.channel + "_" + chargeInfo.sunChannel;
            params.put("platform", platform);
            params.put("time", timestamp);

            // coupon_id goes out only when set, and it is not part of the signed text.
            if (chargeInfo.couponsId != null) {
                params.put("coupon_id", chargeInfo.couponsId);
            }

            // The field order billNo, platform, timestamp, tradeType, secret is part of the
            // signature, so reordering these appends breaks verification.
            StringBuilder signBuilder = new StringBuilder();
            signBuilder.append(chargeInfo.order.billNo);
            signBuilder.append(platform);
            signBuilder.append(timestamp);
            signBuilder.append(chargeInfo.tradeType);
            signBuilder.append(chargeInfo.appSecret);

            params.put("sign", SignUtil.sign(signBuilder.toString().getBytes()));

            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.wechatUnifiedOrderPath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parameters and signature as postWechatUnifiedOrder, without wcver, plus the optional
     * auto-pay fields.
     */
    public String postAlipayUnifiedOrder(ChargeInfo chargeInfo) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = formatter.format(new Date(System.currentTimeMillis()));

            Map<String, String> params = new HashMap<>();
            params.put("gameName", chargeInfo.gameId);
            params.put("tradeType", chargeInfo.tradeType);
            params.put("billno", chargeInfo.order.billNo);
            params.put("ver", "1");

            String platform = chargeInfo.channel + "_" + chargeInfo.sunChannel;
            params.put("platform", platform);
            params.put("time", timestamp);

            if (chargeInfo.couponsId != null) {
                params.put("coupon_id", chargeInfo.couponsId);
            }

            // These three auto-pay fields are sent but not signed.
            if (chargeInfo.isAutoPay()) {
                params.put("is_alipay_sign", "1");
                params.put("alipay_days", String.valueOf(chargeInfo.alipayDays));
                params.put("sign_amount", chargeInfo.signAmount);
            }

            StringBuilder signBuilder = new StringBuilder();
            signBuilder.append(chargeInfo.order.billNo);
            signBuilder.append(platform);
            signBuilder.append(timestamp);
            signBuilder.append(chargeInfo.tradeType);
            signBuilder.append(chargeInfo.appSecret);

            params.put("sign", SignUtil.sign(signBuilder.toString().getBytes()));

            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.alipayUnifiedOrderPath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as the other order calls, but it sends no ver or tradeType.
     */
    public String postLdbitUnifiedOrder(ChargeInfo chargeInfo) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = formatter.format(new Date(System.currentTimeMillis()));

            Map<String, String> params = new HashMap<>();
            params.put("gameName", chargeInfo.gameId);
            params.put("billno", chargeInfo.order.billNo);

            String platform = chargeInfo.channel + "_" + chargeInfo.sunChannel;
            params.put("platform", platform);
            params.put("time", timestamp);

            if (chargeInfo.couponsId != null) {
                params.put("coupon_id", chargeInfo.couponsId);
            }

            // Unlike postWechatUnifiedOrder, tradeType is left out of the signed text.
            StringBuilder signBuilder = new StringBuilder();
            signBuilder.append(chargeInfo.order.billNo);
            signBuilder.append(platform);
            signBuilder.append(timestamp);
            signBuilder.append(chargeInfo.appSecret);

            params.put("sign", SignUtil.sign(signBuilder.toString().getBytes()));

            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.ldbitUnifiedOrderPath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same shape as postLdbitUnifiedOrder, but here the coupon id is also signed.
     */
    public String postCashCouponUnifiedOrder(ChargeInfo chargeInfo) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = formatter.format(new Date(System.currentTimeMillis()));

            Map<String, String> params = new HashMap<>();
            params.put("gameName", chargeInfo.gameId);
            params.put("billno", chargeInfo.order.billNo);

            String platform = chargeInfo.channel + "_" + chargeInfo.sunChannel;
            params.put("platform", platform);
            params.put("time", timestamp);

            if (chargeInfo.couponsId != null) {
                params.put("coupon_id", chargeInfo.couponsId);
            }

            StringBuilder signBuilder = new StringBuilder();
            signBuilder.append(chargeInfo.order.billNo);
            signBuilder.append(platform);
            signBuilder.append(timestamp);
            // A null couponsId appends the four characters "null", so the signature still covers a
            // value even though no coupon_id parameter is sent.
            signBuilder.append(chargeInfo.couponsId);
            signBuilder.append(chargeInfo.appSecret);

            params.put("sign", SignUtil.sign(signBuilder.toString().getBytes()));

            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.cashCouponUnifiedOrderPath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A plain status query. It sends no timestamp and no signature, only the bill number and game.
     */
    public String queryLdbitCharge(String billNo, String gameName) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("billno", billNo);
            params.put("gameName", gameName);

            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.ldbitChargeQueryPath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as queryLdbitCharge, plus the coupon's own bill number.
     */
    public String queryCashCouponCharge(String billNo, String couponBillNo, String gameName) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("billno", billNo);
            params.put("coupon_billno", couponBillNo);
            params.put("gameName", gameName);

            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.cashCouponChargeQueryPath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the key "verify" rather than "sign", and signs only billNo, timestamp and secret;
     * platform and gameName are sent unsigned.
     */
    public String postCharge(ChargeInfo chargeInfo) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = formatter.format(new Date(System.currentTimeMillis()));

            Map<String, String> params = new HashMap<>();
            params.put("billno", chargeInfo.order.billNo);

            String platform = chargeInfo.channel + "_" + chargeInfo.sunChannel;
            params.put("platform", platform);

            params.put("gameName", chargeInfo.gameId);
            params.put("time", timestamp);
            params.put("ver", "1");

            StringBuilder signBuilder = new StringBuilder();
            signBuilder.append(chargeInfo.order.billNo);
            signBuilder.append(timestamp);
            signBuilder.append(chargeInfo.appSecret);

            params.put("verify", SignUtil.sign(signBuilder.toString().getBytes()));

            try (Response response = postForm(PayApiUrls.getBaseUrl() + PayApiUrls.chargePath, params)) {
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        return body.string();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The parameters come from a HashMap, so their order in the encoded body is not fixed. The
     * body is labelled text/plain rather than a form type.
     */
    private Response postForm(String url, Map<String, String> params) {
        return postBody(url, RequestUtil.FormBodyEncoder.encode(params), MediaType.parse("text/plain; charset=utf-8"));
    }

    /**
     * The server receives the JSON text exactly as given, labelled application/json.
     */
    private Response postJson(String url, String json) {
        return postBody(url, json, MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * Returns null instead of throwing on IOException. The caller owns the returned Response and
     * must close it, which every caller here does with try-with-resources.
     */
    private Response postBody(String url, String bodyContent, MediaType mediaType) {
        RequestBody body = RequestBody.create(bodyContent, mediaType);
        Request request = new Request.Builder().url(url).post(body).build();

        try {
            // execute() blocks until the reply arrives, so on Android this must not run on the
            // main thread.
            return httpClient.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reads the order fields from the "ldmnq" element; other tags go to the coupon parser.
    public ChargeInfo.Order parseOrderXml(String xmlContent) {
        // Stays null unless an "ldmnq" start tag is seen, so a reply without that element parses
        // to null.
        ChargeInfo.Order order = null;
        CouponParser couponParser = new CouponParser();
        ByteArrayInputStream inputStream = null;
        try {
            // A null or blank string leaves the stream null.
            if (xmlContent != null && !xmlContent.trim().equals("")) {
                inputStream = new ByteArrayInputStream(xmlContent.getBytes());
            }

            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(inputStream, "utf-8");

            // Each field tag is read with nextText, which stops on its end tag. The next() here
            // then steps past that end tag, so case 3 only sees container end tags such as
            // "coupon".
            for (int eventType = pullParser.getEventType();
                 eventType != XmlPullParser.END_DOCUMENT; eventType = pullParser.next()) {
                // getName is null for text and document events, which is why every comparison
                // below checks tagName first.
                String tagName = pullParser.getName();
                switch (eventType) {
                    default:
                    // The numbers are XmlPullParser's event constants: 0 is START_DOCUMENT, 2 is
                    // START_TAG and 3 is END_TAG. Text and other events fall through to the break.
                    case 0:
                        break;
                    case 2:
                        // A field tag seen before "ldmnq" is dropped, because order is still null.
                        if (tagName != null && "ldmnq".trim().equals(tagName)) {
                            order = new ChargeInfo.Order();
                        } else if (tagName != null && "state".trim().equals(tagName)) {
                            if (order != null) {
                                // A non-numeric state ends the whole parse through the catch,
                                // leaving a partly filled order whose coupon list is never
                                // attached.
                                order.state = Integer.valueOf(pullParser.nextText());
                            }
                        } else if (tagName != null && "billno".trim().equals(tagName)) {
                            if (order != null) {
                                order.billNo = pullParser.nextText();
                            }
                        } else if (tagName != null && "ldbit".trim().equals(tagName)) {
                            if (order != null) {
                                order.totalCoins = pullParser.nextText();
                            }
                        } else if (tagName != null && "realamount".trim().equals(tagName)) {
                            if (order != null) {
                                order.realamount = pullParser.nextText();
                            }
                        } else if (tagName != null && "isldpay".trim().equals(tagName)) {
                            if (order != null) {
                                order.isldpay = Integer.valueOf(pullParser.nextText());
                            }
                        } else {
                            // Every tag not listed above goes to the coupon parser, including
                            // unknown ones, which it ignores.
                            couponParser.parseElement(tagName, pullParser);
                        }
                        break;
                    case 3:
                        // The coupon parser sees every end tag, including the document's own
                        // closing tags.
                        couponParser.finishElement(tagName, pullParser);
                        break;
                }
            }

            if (order != null) {
                // couponsList is null when the reply had no "couponlist" element.
                order.couponsList = couponParser.getCoupons();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return order;
    }

    /**
     * Returns at once for null or blank input. A null handler still walks the whole document but
     * calls nothing.
     */
    public void parseXml(String xmlContent, XmlTagHandler parser) {
        ByteArrayInputStream inputStream = null;
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            if (xmlContent == null || xmlContent.trim().equals("")) {
                return;
            }
            inputStream = new ByteArrayInputStream(xmlContent.getBytes());
            XmlPullParser parser2 = Xml.newPullParser();
            parser2.setInput(inputStream, "utf-8");

            for (int eventType = parser2.getEventType();
                 eventType != XmlPullParser.END_DOCUMENT; eventType = parser2.next()) {
                String tagName = parser2.getName();
                switch (eventType) {
                    default:
                    case 0:
                        break;
                    case 2:
                        if (parser != null) {
                            // The handler gets the live parser. If it calls nextText, the tag's
                            // end event is consumed and onEndTag never fires for that tag.
                            parser.onStartTag(tagName, parser2);
                        }
                        break;
                    case 3:
                        if (parser != null) {
                            parser.onEndTag(tagName);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback pair for parseXml: onStartTag may read the tag's text from the parser, and onEndTag
     * receives only the tag name.
     */
    public interface XmlTagHandler {
        void onEndTag(String tagName);
        void onStartTag(String tagName, XmlPullParser parser);
    }

    /**
     * Holds parse state across calls while parseOrderXml walks one document, so each document
     * needs its own instance.
     */
    class CouponParser {
        /**
         * The coupon currently being filled. Each "coupon" start tag replaces it with a new
         * object, so list entries are distinct.
         */
        private ChargeInfo.Coupons currentCoupon;
        /**
         * Created only by a "couponlist" start tag. Until then, finished coupons are not
         * collected.
         */
        private List<ChargeInfo.Coupons> coupons = null;

        private CouponParser() {
            this.currentCoupon = null;
        }

        /**
         * Each call handles one start tag. Any exception, such as a field tag arriving before any
         * "coupon" tag while currentCoupon is null, skips just that tag.
         */
        private void parseElement(String tagName, XmlPullParser parser) {
            try {
                if (tagName != null && "couponlist".trim().equals(tagName)) {
                    this.coupons = new ArrayList<>();
                } else if (tagName != null && "coupon".trim().equals(tagName)) {
                    this.currentCoupon = new ChargeInfo.Coupons();
                } else if (tagName != null && "coupon_id".trim().equals(tagName)) {
                    this.currentCoupon.number = parser.nextText();
                } else if (tagName != null && "coupon_desc".trim().equals(tagName)) {
                    this.currentCoupon.desc = parser.nextText();
                } else if (tagName != null && "coupon_type".trim().equals(tagName)) {
                    this.currentCoupon.type = Integer.parseInt(parser.nextText());
                } else if (tagName != null && "coupon_right".trim().equals(tagName)) {
                    String rightText = parser.nextText();
                    this.currentCoupon.couponRight = rightText;
                    // Type 1 holds a rate that is shown times ten; other types hold "condition,name".
                    if (this.currentCoupon.type == 1) {
                        // coupon_type must come before coupon_right, since type is read as it
                        // stands here. With a type of 1, a rate of "0.85" becomes 8.5 and the name
                        // "8.5". String.format uses the default locale, so some locales print
                        // "8,5".
                        double right = Double.valueOf(rightText);
                        double right2 = 10.0d * right;
                        this.currentCoupon.name = String.format("%.1f", Double.valueOf(right2));
                        this.currentCoupon.condition = null;
                    } else {
                        // "100,Off" gives condition "100" and name "Off". Any text that does not
                        // split into exactly two parts leaves both fields as they were.
                        String[] splitRight = rightText.split(",");
                        if (splitRight != null && splitRight.length == 2) {
                            this.currentCoupon.condition = splitRight[0];
                            this.currentCoupon.name = splitRight[1];
                        }
                    }
                } else if ((tagName == null || !"game_code".trim().equals(tagName)) &&
                        (tagName == null || !"game_name".trim().equals(tagName))
                ) {
                    // game_code and game_name are skipped on purpose. Their text events reach no
                    // handler.
                    if (tagName != null && "is_date".trim().equals(tagName)) {
                        boolean z = true;
                        // is_date "0" sets hasDeadline to true, and any other number sets it to
                        // false.
                        if (Integer.parseInt(parser.nextText()) != 0) {
                            z = false;
                        }
                        this.currentCoupon.hasDeadline = z;
                    } else if (tagName != null && "min_date".trim().equals(tagName)) {
                        this.currentCoupon.deadline = parser.nextText();
                    } else if (tagName != null && "real_amount".trim().equals(tagName)) {
                        this.currentCoupon.realAmount = parser.nextText();
                    } else if (tagName != null && "is_available".trim().equals(tagName)) {
                        // Only "1" counts as available; any other number is false.
                        this.currentCoupon.isAvailable = Integer.parseInt(parser.nextText()) == 1;
                    } else if (tagName != null && "remaining_amount".trim().equals(tagName)) {
                        this.currentCoupon.remainingAmount = Integer.parseInt(parser.nextText());
                    } else if (tagName != null && "coupon_log_id".trim().equals(tagName)) {
                        this.currentCoupon.couponLogId = parser.nextText();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Adds the current coupon at each "coupon" end tag, but only once a "couponlist" has
         * started.
         */
        private void finishElement(String tagName, XmlPullParser parser) {
            if ((tagName == null || !"couponlist".trim().equals(tagName)) &&
                    tagName != null &&
                    "coupon".trim().equals(tagName) &&
                    this.coupons != null) {
                this.coupons.add(this.currentCoupon);
            }
        }

        /**
         * Returns the live list, or null when no "couponlist" was seen.
         */
        public List<ChargeInfo.Coupons> getCoupons() {
            return this.coupons;
        }
    }
}
