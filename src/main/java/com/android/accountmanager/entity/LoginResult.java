/*
 * Turns a login response JSON string into a LoginResult with a status code and message, plus
 * token, uid and sign when the response reports success. parseJson reads one of two layouts,
 * chosen by isNewUrl: a code/message/data envelope, or an older shape whose status sits either in
 * a nested login object or at the top level. Empty input and malformed JSON become results with
 * fixed codes instead of exceptions.
 */
package com.android.accountmanager.entity;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResult implements Serializable {

    public static final int SUCCESS = 200;

    public static final int Error = -1;

    public static final int EXCEPTION = -2;

    public int code;
    public String message;
    public String token;
    public String uid;
    public String sign;

    public static LoginResult parseJson(String json, boolean isNewUrl) {
        LoginResult loginResult = new LoginResult();

        // Null or empty input returns code 1002 without parsing, which keeps it apart from a parse
        // failure (EXCEPTION).
        if (TextUtils.isEmpty(json)) {
            loginResult.code = 1002;
            loginResult.message = "网络异常";
            return loginResult;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            if (isNewUrl) {
                loginResult.message = jsonObject.optString("message");
                loginResult.code = jsonObject.optInt("code");
                // Credentials are read only when code equals SUCCESS. If data is then missing,
                // getJSONObject throws and the result ends up as EXCEPTION.
                if (loginResult.code == SUCCESS) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    loginResult.token = data.optString("token");
                    loginResult.uid = data.optString("uid");
                    loginResult.sign = data.optString("sign");
                }
            } else {
                if (!jsonObject.isNull("login")) {
                    JSONObject login = jsonObject.getJSONObject("login");
                    loginResult.message = login.optString("info");
                    // A login type of 0, or no type at all, becomes Error (-1), so this branch
                    // never reaches the success check below with 0. Any other type passes through
                    // unchanged.
                    loginResult.code = login.optInt("type") == 0 ? Error : login.optInt("type");
                } else {
                    loginResult.message = jsonObject.optString("msg");
                    loginResult.code = jsonObject.optInt("code");
                }
                // In the older layout both 1 and 0 count as success. A top-level reply with no
                // code also reads as 0 here. Credentials come from top-level fields: sign falls
                // back to token when sign is null or absent, and token is taken from loginkey.
                if (loginResult.code == 1 || loginResult.code == 0) {
                    loginResult.uid = jsonObject.optString("uid");
                    if (!jsonObject.isNull("sign")) {
                        loginResult.sign = jsonObject.optString("sign");
                    } else {
                        loginResult.sign = jsonObject.optString("token");
                    }
                    loginResult.token = jsonObject.optString("loginkey");
                }
            }
        } catch (JSONException e) {
            loginResult.message = "数据解析异常";
            loginResult.code = EXCEPTION;
            e.printStackTrace();
        }
        return loginResult;
    }
}
