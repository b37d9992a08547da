/*
 * Retrofit declarations of the cloud drive's HTTP endpoints, each answer wrapped in LDResult,
 * whose isSuccess compares its code with the configured success code. Most calls name the user
 * with uid and token sent as query or form fields. saveFilePath carries them inside its field map,
 * and the time and credential calls send neither. Listing, space, deletion and absent calls return
 * RxJava Flowable; the apk check, save, time and credential calls return Observable.
 */
package cloud.alvania;

import com.ld.cloud.sdk.base.base.LDResult;
import com.ld.cloud.sdk.base.bean.MineFileBean;
import com.ld.cloud.sdk.base.bean.YunApk;
import com.ld.cloud.sdk.base.bean.YunPanBean;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The cloud drive's endpoints on LDApi's base URL.
 */
public interface LDDriveService {

    /**
     * fileType, current and size go out as query parameters beside uid and token; current and size
     * pick the page of the list.
     */
    @GET("api/rest/cloud-disk/file/list")
    Flowable<LDResult<MineFileBean>> getMineFile(@Query("uid") String uid, @Query("token") String token,
                                                @Query("fileType") int fileType, @Query("current") int current,
                                                @Query("size") int size);

    @GET("api/rest/cloud-disk/space")
    Flowable<LDResult<YunPanBean>> getYunPan(@Query("uid") String uid, @Query("token") String token);

    /**
     * The Java parameter fid is sent under the form name ids as one string value.
     */
    @FormUrlEncoded
    @POST("api/rest/cloud-disk/file/delete")
    Flowable<LDResult<Object>> deleteFile(@retrofit2.http.Field("uid") String uid,
                                          @retrofit2.http.Field("token") String token,
                                          @retrofit2.http.Field("ids") String fid);

    /**
     * Looks up a stored apk by md5 and package name; a match comes back as YunApk in data.
     */
    @GET("api/rest/cloud-disk/file/check")
    Observable<LDResult<YunApk>> checkApkInOBS(@Query("uid") String uid, @Query("token") String token,
                                              @Query("md5") String md5, @Query("packageName") String packageName);

    /**
     * The map carries uid, token, md5, size, fileType and the names; path is the stored url.
     */
    @FormUrlEncoded
    @POST("api/rest/cloud-disk/file/save")
    Observable<LDResult<Object>> saveFilePath(@FieldMap Map<String, String> map,
                                              @retrofit2.http.Field("path") String path,
                                              @retrofit2.http.Field("icon") String icon);

    /**
     * Takes no parameters; the server time arrives as a string in data.
     */
    @GET("api/rest/sys/time/millis")
    Observable<LDResult<String>> getSystemMills();

    /**
     * Sends one md5 with uid and token as form fields; the answer has no typed payload.
     */
    @FormUrlEncoded
    @POST("api/rest/cloud-disk/file/absent")
    Flowable<LDResult<Object>> absentFile(@retrofit2.http.Field("uid") String uid,
                                          @retrofit2.http.Field("token") String token,
                                          @retrofit2.http.Field("md5") String md5);

    /**
     * Object-storage credentials, AES-encrypted with the key sent (RSA-wrapped) in the header.
     */
    @POST("api/rest/cloud-disk/obs/credential")
    Observable<LDResult<String>> getObsParams(@Header("x-key") String key, @Header("x-time") String time,
                                             @Header("x-nonce") String nonce, @Body RequestBody body,
                                             @Header("x-sign") String signature, @Header("x-product") String product);
}
