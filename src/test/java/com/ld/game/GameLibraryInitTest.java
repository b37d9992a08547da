/*
 * Checks how the host's hooks reach the game library, and checks the library's small helpers.
 * ApplicationUtils.init must store the host's GameModelImpl so that ApplicationUtils and
 * LibApplicationUtils both return it, and it must reject a null host. After init,
 * LdReportManager's events are read back from LdAnalyticsSdkMgr's reported list. ApiResponse
 * results are unwrapped and checked with the helpers in ApiResponseKtKt.
 */
package com.ld.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.ld.analytics.sdk.LdAnalyticsSdkMgr;
import com.ld.commonlib.utils.LibApplicationUtils;
import com.ld.game.manager.LdReportManager;
import com.ld.game.utils.ApplicationUtils;
import com.ld.phonestore.network.converter.GsonResponseBodyConverter;
import com.ld.phonestore.network.entry.ApiResponse;
import com.ld.phonestore.network.entry.ApiResponseKtKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import gamemodel.GameModelImpl;
import kotlin.Pair;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The host hands its hooks to the game library (SdkManageUtils.initGameLibrary ->
 * ApplicationUtils.init) and the library's reports and answers follow their rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameLibraryInitTest {

    @Test
    public void initHandsTheHostHooksToTheLibrary() {
        Application app = ApplicationProvider.getApplicationContext();
        GameModelImpl host = new GameModelImpl();
        ApplicationUtils.init(app, host);

        // The same host object must come back from ApplicationUtils and from LibApplicationUtils,
        // and the Application is passed through unchanged.
        assertSame(host, ApplicationUtils.getGameModelInterface());
        assertSame(app, LibApplicationUtils.getSApplication());
        assertSame(host, LibApplicationUtils.getGameLibInterface());
        // no channel meta-data in this manifest: both ids empty, joined with a hyphen
        assertEquals("-", host.getGameChannel());
    }

    /**
     * A null host fails at once with IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void initNeedsTheHostHooks() {
        ApplicationUtils.init(ApplicationProvider.getApplicationContext(), null);
    }

    @Test
    public void reportsCarryTheCommonFieldsAndCallerValuesAreOverwritten() throws Exception {
        ApplicationUtils.init(ApplicationProvider.getApplicationContext(), new GameModelImpl());
        // The pairs become fields of the event's JSON object; the caller also passes "env", which
        // the common fields replace.
        LdReportManager.report("game_open", new Pair<>("game_id", 7), new Pair<>("env", "test"));

        List<Pair<String, JSONObject>> events = LdAnalyticsSdkMgr.getInstance().reported();
        // The newest entry is the event just reported, since earlier reports may still be in the
        // list.
        Pair<String, JSONObject> last = events.get(events.size() - 1);
        assertEquals("game_open", last.getFirst());
        assertEquals(7, last.getSecond().getInt("game_id"));
        // The caller never passed "terminal", so it can only come from the common fields the
        // manager adds; "env" ends as "pro", not the caller's "test".
        assertEquals("ANDROID", last.getSecond().getString("terminal"));
        assertEquals("pro", last.getSecond().getString("env"));
    }

    @Test
    public void unknownSubChannelsAreReportedAsGiven() {
        ApplicationUtils.init(ApplicationProvider.getApplicationContext(), new GameModelImpl());
        // A sub-channel id with no known mapping comes back as the same string.
        assertEquals("999", LdReportManager.INSTANCE.getSunChannelId("999"));
    }

    @Test
    public void answersUnwrapToDataOrNull() {
        // Success yields its data; a business error and an exception-wrapped failure both yield
        // null.
        assertEquals("x", ApiResponseKtKt.getOrNull(new ApiResponse.Success<>("x", null)));
        assertNull(ApiResponseKtKt.getOrNull(new ApiResponse.BizError(5, "no")));
        assertNull(ApiResponseKtKt.getOrNull(new ApiResponse.UnknownError(new IOException("down"))));
        assertTrue(ApiResponseKtKt.isSuccess(new ApiResponse.Success<>(1, null)));
    }

    @Test
    public void successWithoutDataUnwrapsToNull() throws Exception {
        Gson gson = new Gson();
        // The body has code 0 and no data field; converting it must still give an answer, and that
        // answer's getOrNull is null.
        ApiResponse<String> answer = new GsonResponseBodyConverter<>(gson, gson.getAdapter(String.class))
                .convert(ResponseBody.create(MediaType.get("application/json"), "{\"code\":0,\"msg\":\"ok\"}"));
        String data = ApiResponseKtKt.getOrNull(answer);
        assertNull(data);
    }

    @Test
    public void expiredTokenTextReplacesOnly401() {
        ApiResponse.BizError expired = new ApiResponse.BizError(401, "x");
        // checkTokenErrorText changes the message in place and only for code 401, so the code 500
        // error keeps "x".
        ApiResponseKtKt.checkTokenErrorText(expired);
        assertEquals("登录已过期，请重新登录", expired.getErrorMessage());
        ApiResponse.BizError other = new ApiResponse.BizError(500, "x");
        ApiResponseKtKt.checkTokenErrorText(other);
        assertEquals("x", other.getErrorMessage());
    }
}
