/*
 * Declares backend endpoints that Retrofit turns into calls; relative paths resolve against the
 * base URL that ApiClient.createService chose. Observable methods rely on the RxJava2 adapter,
 * while Call methods run on demand. getTinkerVersion's absolute URL ignores the base entirely.
 */
package com.ld.lib_common.net;

import com.ld.lib_base.bean.BaseBean;
import com.ld.lib_common.bean.MessageInfo;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.bean.TinkerBean;
import com.ld.lib_common.bean.VivoTokenRsp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    // 获取消息列表
    @POST("api/rest/sys/msg/list")
    Observable<BaseBean<List<MessageInfo>>> getMessages(@Query("uid") String uid, @Query("token") String token, @Query("msgType") int msgType);

    /**
     * Uses the same path as getDeviceGroupsByName, which omits includeBorrow. Retrofit leaves out
     * any query parameter passed as null.
     */
    @POST("api/rest/cph/device/group/list")
    Observable<ResponseBody> getDeviceGroups(@Query("uid") String uid, @Query("token") String token, @Query("includeBorrow") int includeBorrow, @Query("groupName") String groupName);

    @POST("api/rest/cph/device/group/list")
    Observable<ResponseBody> getDeviceGroupsByName(@Query("uid") String uid, @Query("token") String token, @Query("groupName") String groupName);

    /**
     * The first argument, though named uid, is the request URL. Each map entry becomes a query
     * parameter.
     */
    @POST
    Observable<BaseBean<PhoneRsp>> postPhoneInfo(@Url String uid, @QueryMap Map<String, String> params);

    @POST
    Observable<ResponseBody> postRequestBody(@Url String url, @Body RequestBody body);



    // 获取 vivo token
    @GET("xiaodi/vivo_token.json")
    Call<BaseBean<VivoTokenRsp>> getVivoToken();

    @GET("https://files.service.example/xiaodi/tinker_new_version.json")
    Call<TinkerBean> getTinkerVersion();
}
