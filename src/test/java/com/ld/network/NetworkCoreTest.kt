/*
 * These tests send requests through services built by NetApi, run them with BaseModel.executeHttp
 * against StubServer, and check which ApiResponse subtype comes back. The companion starts the
 * server once and registers both routes before any test runs. Each test then builds its service
 * from NetApi.instance(). The token test calls NetworkErrorHandler.holder.init with a config whose
 * token-invalid code matches the one the denied route returns.
 */
package com.ld.network

import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.BaseModel
import com.ld.lib_common.net.ApiClient
import com.ld.network.entity.ApiErrorResponse
import com.ld.network.entity.ApiFailedResponse
import com.ld.network.entity.ApiResponse
import com.ld.network.entity.ApiSuccessResponse
import com.ld.stub.server.Reply
import com.ld.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import netconfig.NetConfig
import network.NetApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Query

/** Requests through NetApi + BaseModel.executeHttp against the stand-in server: success, error code, token invalid, no answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NetworkCoreTest {

    /**
     * Paths are relative, so they resolve against the base URL NetApi is given; both match routes
     * registered in startServer.
     */
    interface ProbeApi {
        @GET("api/test/foundation/echo")
        suspend fun echo(@Query("name") name: String): ApiResponse<Map<String, String>>

        @GET("api/test/foundation/denied")
        suspend fun denied(): ApiResponse<Map<String, String>>
    }

    /**
     * An empty anonymous subclass, used only to reach executeHttp.
     */
    private val model = object : BaseModel() {}

    private fun api(): ProbeApi = NetApi.instance().getService(ProbeApi::class.java)

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // This must run before any service is built, since the assertions compare URLs with
            // StubServer.url().
            StubServer.startAndPoint()
            StubServer.route("api/test/foundation/echo") { r -> mapOf("name" to r.param("name")) }
            // Only token "old" yields -100. ProbeApi.denied sends no token, so it always gets
            // 1001.
            StubServer.route("api/test/foundation/denied") { r ->
                if (r.param("token") == "old") Reply.fail(-100, "登录已失效") else Reply.fail(1001, "没有权限")
            }
        }
    }

    @Test
    fun successAndErrorCode() = runBlocking {
        val ok = model.executeHttp(false) { api().echo("phone") }
        assertTrue(ok is ApiSuccessResponse)
        assertEquals("phone", ok.data!!["name"])

        val failed = model.executeHttp(false) { api().denied() }
        assertTrue(failed is ApiFailedResponse)
        // 1001 and its message come from the route's else branch.
        assertEquals(1001, failed.code)
        assertEquals("没有权限", failed.msg)
    }

    @Test
    fun tokenInvalidCodeRunsTheConfiguredAction() = runBlocking {
        var signedOut = 0
        // The action counts its calls, so the test can tell whether the -100 reply reached it.
        NetworkErrorHandler.holder.init(
            BaseApplication.getInstance(),
            NetConfig.Builder().baseUrl(StubServer.url()).tokenInvalidCode(-100).tokenInvalidAction { signedOut++ }.build()
        )
        val answer = model.executeHttp(false) {
            NetApi.instance().getService(TokenApi::class.java).denied("old")
        }
        assertTrue(answer is ApiFailedResponse)
        assertEquals(1, signedOut)
    }

    interface TokenApi {
        @GET("api/test/foundation/denied")
        suspend fun denied(@Query("token") token: String): ApiResponse<Any>
    }

    @Test
    fun gameServiceAfterAnotherServiceUsesTheBackendHost() {
        // An APP_UPDATE service is built first, so the next assertion shows it leaves no other
        // host behind for GAME_SERVICE.
        ApiClient.getInstance().createService(ApiClient.APP_UPDATE)
        val game = ApiClient.getInstance().createService(ApiClient.GAME_SERVICE)
        assertEquals(StubServer.url() + "xiaodi/vivo_token.json", game.getVivoToken().request().url.toString())
    }

    @Test
    fun noAnswerIsAnErrorResponse() = runBlocking {
        // Port 1 on loopback is expected to refuse the connection, so no HTTP reply ever arrives.
        val unreachable = NetApi.instance().getService("http://127.0.0.1:1/", ProbeApi::class.java)
        val answer = model.executeHttp(false) { unreachable.echo("x") }
        assertTrue(answer is ApiErrorResponse)
        assertEquals(NetworkErrorHandler.exceptionCode(), answer.code)
    }
}
