/*
 * Feeds callkit messages straight into a service built by Robolectric, then checks the intents
 * recorded in JThirdPlatFormInterface.sentActions and the VoIP status stored in Sp. The message
 * content is JSON whose msg_id, _j_data_ and extraData fields become intent extras; content that
 * is not JSON is forwarded as-is, and empty content sends nothing. The status is saved under
 * platform byte 4 and reported to OppoVoipRegistrar only the first time.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.account.UserManager;
import app.account.UserSession;

import cn.jpush.android.api.JThirdPlatFormInterface;
import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.thirdpush.oppo.helper.OppoVoipRegistrar;

import com.heytap.msp.push.mode.CallkitDataMessage;
import com.ld.lib_base.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A HeyTap callkit (VoIP) push handed to the service registered in the manifest reaches the
 * code's handler, which passes it on to the JPush core as ON_VOIP_MESSAGING and records the VoIP
 * status once. A push addressed to the signed-in user's alias reaches it, one to another user's alias doesn't.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OPCallkitPushMessageServiceTest {
    /**
     * A new service for each test, created through its lifecycle.
     */
    private OPCallkitPushMessageService service;

    @Before
    public void setUp() {
        // These recorders are static and shared, so they are cleared before each test to stop one
        // test seeing another's intents or registration id.
        JThirdPlatFormInterface.sentActions.clear();
        OppoVoipRegistrar.lastRegId = null;
        service = Robolectric.buildService(OPCallkitPushMessageService.class).create().get();
    }

    /**
     * The most recent forwarded intent; it throws if nothing was sent.
     */
    private Intent last() {
        return JThirdPlatFormInterface.sentActions.get(JThirdPlatFormInterface.sentActions.size() - 1);
    }

    @Test
    public void pushedMessageReachesTheHandler() {
        // The msg_id inside the content ("m2") overrides the message's own id ("m1"); extraData is
        // a JSON object and is forwarded as its JSON text.
        service.deliver(new CallkitDataMessage("m1", "{\"msg_id\":\"m2\",\"_j_data_\":\"jd\",\"extraData\":{\"room\":7}}"));

        Intent sent = last();
        assertEquals("intent.plugin.platform.ON_VOIP_MESSAGING", sent.getAction());
        assertEquals("m2", sent.getStringExtra("msg_id"));
        assertEquals("jd", sent.getStringExtra("_j_data_"));
        assertEquals("{\"room\":7}", sent.getStringExtra("extraData"));
        // Platform 4 is the same byte later used in the Sp keys for the status and registration
        // id.
        assertEquals(4, sent.getByteExtra("platform", (byte) 0));
        assertEquals(2, sent.getIntExtra("voip_status", 0));
    }

    @Test
    @Config(application = BaseApplication.class)
    public void pushToTheSignedInUsersAliasReachesTheHandlerAnotherUsersDoesNot() {
        // a sign-in sets the JPush alias to the uid
        UserManager.getInstance().setSession(new UserSession("10001"));

        // The overload that takes an alias returns whether the message was forwarded; for another
        // user's alias it returns false and sends nothing.
        assertFalse(service.deliver("10002", new CallkitDataMessage("m1", "{\"extraData\":\"for 10002\"}")));
        assertTrue(JThirdPlatFormInterface.sentActions.isEmpty());
        // The signed-in session's uid matches this alias, so the message goes through.
        assertTrue(service.deliver("10001", new CallkitDataMessage("m2", "{\"extraData\":\"for 10001\"}")));
        assertEquals("for 10001", last().getStringExtra("extraData"));
    }

    @Test
    public void contentThatIsNoJsonIsForwardedRaw() {
        // Without JSON, msg_id falls back to the message id and the whole content becomes
        // extraData.
        service.deliver(new CallkitDataMessage("m1", "plain text"));
        assertEquals("m1", last().getStringExtra("msg_id"));
        assertEquals("plain text", last().getStringExtra("extraData"));
    }

    @Test
    public void explicitNullExtraDataBecomesEmpty() {
        // A JSON null for extraData is sent as an empty string, not left out.
        service.deliver(new CallkitDataMessage("m1", "{\"extraData\":null}"));
        assertEquals("", last().getStringExtra("extraData"));
        assertEquals("m1", last().getStringExtra("msg_id"));
    }

    @Test
    public void emptyContentSendsNothingButStatusIsStillRecorded() {
        service.deliver(new CallkitDataMessage("m1", ""));
        assertTrue(JThirdPlatFormInterface.sentActions.isEmpty());
        Context context = ApplicationProvider.getApplicationContext();
        // The status is saved before the empty content is checked, so it is kept even though
        // nothing is sent.
        assertEquals(Integer.valueOf(2), Sp.get(context, Key.VoipStatus((byte) 4)));
    }

    @Test
    public void voipStatusIsReportedOnceWithTheRegistrationId() {
        Context context = ApplicationProvider.getApplicationContext();
        // The registration id saved under platform 4 is the one reported with the status.
        Sp.set(context, Key.ThirdPush_RegID((byte) 4).set("reg-1"));

        service.deliver(new CallkitDataMessage("m1", "{}"));
        assertEquals("reg-1", OppoVoipRegistrar.lastRegId);
        assertEquals(2, OppoVoipRegistrar.lastStatus);

        // Cleared so the next call shows whether a second report happens.
        OppoVoipRegistrar.lastRegId = null;
        service.deliver(new CallkitDataMessage("m2", "{}"));
        assertNull("status already 2: not reported again", OppoVoipRegistrar.lastRegId);
    }
}
