package mine.api;

import com.ld.lib_common.bean.ArticleDetailRsp;
import com.ld.lib_common.bean.MessageInfo;
import com.ld.mine.bean.ActiveRecordBean;
import com.ld.mine.bean.ArticleItemBean;
import com.ld.mine.bean.CheckActiveCodeInfo;
import com.ld.mine.bean.ExchangeWelfareBean;
import com.ld.mine.bean.PushAppMessageConfigBean;
import com.ld.mine.bean.PushAppMessageConfigRequest;
import com.ld.mine.bean.PushAppMessageFrequencyBean;
import com.ld.mine.bean.PushAppMessageFrequencyRequest;
import com.ld.mine.bean.PushSettingBean;
import com.ld.mine.bean.PushSettingUpdateRequest;
import com.ld.network.entity.ApiResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Metadata;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

@Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = "\0\u008a\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010$\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J#\u0010\u0002\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0007JI\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\t0\u00032\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\f\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\r\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\u000e\u001a\u0004\u0018\u00010\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u000fJI\u0010\u0010\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u00032\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\f\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\r\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\u000e\u001a\u0004\u0018\u00010\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u000fJK\u0010\u0011\u001a\u00020\u00122\b\b\u0001\u0010\u0013\u001a\u00020\u000b2\n\b\u0001\u0010\u0014\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\u0015\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\u0016\u001a\u0004\u0018\u00010\u000bH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0017J#\u0010\u0018\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00190\u00032\b\b\u0001\u0010\u001a\u001a\u00020\u001bH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u001cJ-\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u001e0\u00032\b\b\u0001\u0010\u001f\u001a\u00020\u000b2\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u000bH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010 JA\u0010!\u001a\u0010\u0012\f\u0012\n\u0012\u0004\u0012\u00020#\u0018\u00010\"0\u00032\n\b\u0001\u0010\n\u001a\u0004\u0018\u00010\u000b2\n\b\u0001\u0010\f\u001a\u0004\u0018\u00010\u000b2\b\b\u0001\u0010$\u001a\u00020\u0004H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010%J%\u0010&\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010'0\u00032\n\b\u0001\u0010(\u001a\u0004\u0018\u00010\u000bH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010)J\u0019\u0010*\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010+0\u0003H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010,J)\u0010-\u001a\u0010\u0012\f\u0012\n\u0012\u0004\u0012\u00020.\u0018\u00010\"0\u00032\b\b\u0001\u0010/\u001a\u00020\u000bH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010)J-\u00100\u001a\b\u0012\u0004\u0012\u0002010\u00032\u0014\b\u0001\u00102\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\u000b03H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u00104J#\u00105\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u00032\b\b\u0001\u0010\u0005\u001a\u000206H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u00107J#\u00108\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u00032\b\b\u0001\u0010\u0005\u001a\u000209H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0002\u0010:\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006;", d2 = {"Lcom/ld/mine/api/ApiMineService;", "", "addPushAppMessageConfigs", "Lcom/ld/network/entity/ApiResponse;", "", "request", "Lcom/ld/mine/bean/PushAppMessageConfigRequest;", "(Lcom/ld/mine/bean/PushAppMessageConfigRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "checkActiveCode", "Lcom/ld/mine/bean/CheckActiveCodeInfo;", "uid", "", "token", "activeCode", "deviceId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "confirmActiveCode", "exchangeWelfare", "Lcom/ld/mine/bean/ExchangeWelfareBean;", "url", "redemptionCode", "timestamp", "sign", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getActiveRecords", "Lcom/ld/mine/bean/ActiveRecordBean;", "requestBody", "Lokhttp3/RequestBody;", "(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getArticleDetail", "Lcom/ld/lib_common/bean/ArticleDetailRsp;", "id", "(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getMsgList", "", "Lcom/ld/lib_common/bean/MessageInfo;", "msgType", "(Ljava/lang/String;Ljava/lang/String;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getPushAppMessageConfigs", "Lcom/ld/mine/bean/PushAppMessageConfigBean;", "deviceIds", "(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getPushAppMessageFrequency", "Lcom/ld/mine/bean/PushAppMessageFrequencyBean;", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "getPushSettings", "Lcom/ld/mine/bean/PushSettingBean;", "switchVersion", "requestArticleList", "Lcom/ld/mine/bean/ArticleItemBean;", "map", "", "(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "updatePushAppMessageFrequency", "Lcom/ld/mine/bean/PushAppMessageFrequencyRequest;", "(Lcom/ld/mine/bean/PushAppMessageFrequencyRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "updatePushSetting", "Lcom/ld/mine/bean/PushSettingUpdateRequest;", "(Lcom/ld/mine/bean/PushSettingUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "module_mine_wholeRelease"})
public interface MineApi {
    @POST(value = "api/rest/sys/msg/push-settings/update")
    Object updatePushSetting(@Body
    PushSettingUpdateRequest request,
    Continuation<? super ApiResponse<Object>> $completion);
    
    @GET(value = "api/rest/sys/msg/push-settings/list")
    Object getPushSettings(@Query(value = "switchVersion")
    String switchVersion,
    Continuation<? super ApiResponse<List<PushSettingBean>>> $completion);
    
    @POST(value = "api/rest/sys/msg/push-app-message-configs/add")
    Object addPushAppMessageConfigs(@Body
    PushAppMessageConfigRequest request,
    Continuation<? super ApiResponse<Integer>> $completion);
    
    @POST(value = "api/rest/sys/msg/push-app-message-configs/frequency/update")
    Object updatePushAppMessageFrequency(@Body
    PushAppMessageFrequencyRequest request,
    Continuation<? super ApiResponse<Object>> $completion);
    
    @POST(value = "api/rest/sys/msg/list")
    Object getMsgList(@Query(value = "uid")
    String uid, @Query(value = "token")
    String token, @Query(value = "msgType")
    int msgType,
    Continuation<? super ApiResponse<List<MessageInfo>>> $completion);
    
    @POST(value = "api/rest/active-code/check")
    Object checkActiveCode(@Query(value = "uid")
    String uid, @Query(value = "token")
    String token, @Query(value = "activeCode")
    String activeCode, @Query(value = "deviceId")
    Integer deviceId,
    Continuation<? super ApiResponse<CheckActiveCodeInfo>> $completion);
    
    @FormUrlEncoded
    @POST
    Object exchangeWelfare(@Url
    String url, @Field(value = "redemptionCode")
    String redemptionCode, @Field(value = "uid")
    String uid, @Field(value = "timestamp")
    String timestamp, @Field(value = "sign")
    String sign,
    Continuation<? super ExchangeWelfareBean> $completion);
    
    @POST(value = "api/rest/content/article")
    Object getArticleDetail(@Query(value = "id")
    String id, @Query(value = "uid")
    String uid,
    Continuation<? super ApiResponse<ArticleDetailRsp>> $completion);
    
    @GET(value = "api/rest/sys/msg/push-app-message-configs/list")
    Object getPushAppMessageConfigs(@Query(value = "deviceIds")
    String deviceIds,
    Continuation<? super ApiResponse<PushAppMessageConfigBean>> $completion);
    
    @POST(value = "api/rest/content/article/list")
    Object requestArticleList(@QueryMap
    Map<String, String> map,
    Continuation<? super ApiResponse<ArticleItemBean>> $completion);
    
    @GET(value = "api/rest/sys/msg/push-app-message-configs/frequency/list")
    Object getPushAppMessageFrequency(
    Continuation<? super ApiResponse<PushAppMessageFrequencyBean>> $completion);
    
    @POST(value = "api/active-code/page-history")
    Object getActiveRecords(@Body
    RequestBody requestBody,
    Continuation<? super ApiResponse<ActiveRecordBean>> $completion);
    
    @POST(value = "api/rest/active-code/confirm")
    Object confirmActiveCode(@Query(value = "uid")
    String uid, @Query(value = "token")
    String token, @Query(value = "activeCode")
    String activeCode, @Query(value = "deviceId")
    Integer deviceId,
    Continuation<? super ApiResponse<Object>> $completion);
}
