/*
 * Wraps a Retrofit call in a LiveData that enqueues the request when it first gains an active
 * observer and posts the result into itself. A successful non-null body is posted as it is. HTTP
 * errors and transport failures become ApiResponse values, and when isApiResponse is set the error
 * body is read as a JSON object to build a business error. Every result goes through postValue,
 * which may be called from any thread.
 */
package com.ld.phonestore.network.retrofit

import android.util.JsonReader
import androidx.lifecycle.LiveData
import com.ld.phonestore.network.entry.ApiResponse
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * LiveData 类型的网络请求 CallAdapter
 */
class LiveDataCallAdapter(
    private val responseType: Type,
    private val isApiResponse: Boolean
) : CallAdapter<Any, LiveData<Any>> {
    /**
     * The body type is passed in by the caller rather than read from the call.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<Any>): LiveData<Any> {
        return MyLiveData(call, isApiResponse)
    }

    private class MyLiveData(
        private val call: Call<Any>,
        private val isApiResponse: Boolean
    ) : LiveData<Any>() {

        /**
         * Ensures the call is enqueued once per LiveData instance, so observers leaving and
         * returning do not send the request again.
         */
        private val start = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            if (start.compareAndSet(false, true)) {
                call.enqueue(object : Callback<Any> {

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            val value = response.body()
                            // A successful response with no body posts nothing, so observers keep
                            // whatever value they already had.
                            if(value!=null) {
                                postValue(value)
                            }
                        } else {
                            val errorBody = response.errorBody()
                            // When there is no error body, or the caller did not ask for
                            // ApiResponse parsing, the HTTP status is wrapped as an unknown error.
                            if (errorBody == null || !isApiResponse) {
                                postValue(ApiResponse.UnknownError(HttpException(response)))
                            } else {
                                //尝试提取errMsg
                                val jsonReader = JsonReader(errorBody.charStream())
                                runCatching {
                                    // Fields missing from the body keep these defaults, so
                                    // {"message":"x"} gives BizError(-1, "x"). Malformed JSON or a
                                    // non-integer code throws, and the onFailure handler below
                                    // then posts UnknownError instead.
                                    var errorCode = -1
                                    var errorMsg = ""
                                    jsonReader.beginObject()
                                    while (jsonReader.hasNext()) {
                                        when (jsonReader.nextName()) {
                                            "code" -> {
                                                errorCode = jsonReader.nextInt()
                                            }
                                            "message" -> {
                                                errorMsg = jsonReader.nextString()
                                            }
                                            else -> {
                                                jsonReader.skipValue()
                                            }
                                        }
                                    }
                                    jsonReader.endObject()
                                    ApiResponse.BizError(errorCode, errorMsg)
                                }.onFailure {
                                    postValue(ApiResponse.UnknownError(HttpException(response)))
                                }.getOrNull()?.let { postValue(it) }
                            }
                        }
                    }

                    override fun onFailure(call: Call<Any>, throwable: Throwable) {
                        //如果是取消请求，则不post到livedata
                        if (this@MyLiveData.call.isCanceled) {
                            return
                        }
                        postValue(ApiResponse.UnknownError(throwable))
                    }
                })
            }
        }
    }
}
