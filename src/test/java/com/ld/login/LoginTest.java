/*
 * Robolectric tests of password sign-in, registration, WeChat and QQ entry, and the account-safety
 * page, all against the StubServer started once for the class. Each test begins signed out, then
 * drives a screen and waits with UiTestUtils.waitFor on the view model's login result or on
 * started activities. It then checks UserManager state, toasts, and the server's recorded requests
 * and state. Flows that cross screens are followed by building the next activity from the Intent
 * the previous one started.
 */
package com.ld.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.stream.Collectors;

import app.account.UserManager;
import app.account.UserSession;
import com.ld.lib_common.bean.PLoginBean;
import com.ld.login.ui.activity.BindPhoneActivity;
import com.ld.login.ui.activity.LoginAccountSafetyActivity;
import com.ld.login.ui.activity.FindPwdPwdActivity;
import com.ld.login.ui.activity.LoginActivity;
import com.ld.stub.server.StubServer;
import com.ld.xdcloudphone.UiTestUtils;
import com.ld.xdcloudphone.ui.activity.HomeActivity;
import com.ld.xdcloudphone.ui.activity.SplashActivity;
import com.ld.xdcloudphone.wxapi.WXEntryActivity;
import com.ld.yunphone.activity.SettingActivity;
import com.ld.yunphone.fragment.HomeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in through the login screen against the stand-in account server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void backend() {
        // The server is started once for the class; tests read its user and device state and its
        // request log.
        StubServer.startAndPoint();
    }

    @Before
    public void signedOut() {
        // resetForTest drops the manager's in-memory state and logout clears any stored session,
        // so no earlier test leaves isLoggedIn true.
        UserManager.resetForTest();
        UserManager.getInstance().logout();
    }

    /**
     * Fills phone, password and the agreement box, clicks login, and returns at once; callers do
     * their own waiting.
     */
    private static LoginActivity signIn(String phone, String password, boolean agreed) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.getMBinding().etPhone.setText(phone);
        activity.getMBinding().etPwd.setText(password);
        activity.getMBinding().cbCheck.setChecked(agreed);
        activity.getMBinding().tvLogin.performClick();
        return activity;
    }

    @Test
    public void seededUserSignsInAndReachesTheMainScreen() {
        // 13800000000 with 123456 is the account the tests expect the server to accept.
        LoginActivity activity = signIn("13800000000", "123456", true);
        UiTestUtils.waitFor(() -> activity.getViewModel().getLoginResult().getValue() != null);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("13800000000", UserManager.getInstance().getMobile());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A good sign-in starts the home screen named by SplashActivity.HOME_ACTIVITY and finishes
        // the login page.
        assertEquals(SplashActivity.HOME_ACTIVITY, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The main screen it opens lists this user's devices as the stand-in holds them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Expected names come from the server's devices for this uid and are sorted, as are the
        // shown aliases, so order doesn't matter. waitFor polls until the list loads.
        long uid = StubServer.state().userByPhone("13800000000").uid;
        List<String> expected = StubServer.state().devicesOf(uid).stream().map(d -> d.name).sorted().collect(Collectors.toList());
        UiTestUtils.waitFor(() -> expected.equals(shownDevices(home)));
    }

    private static List<String> shownDevices(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return ((HomeFragment) f).getPhoneAdapter().getData().stream().map(d -> d.alias).sorted().collect(Collectors.toList());
            }
        }
        // Null when no HomeFragment is attached yet; expected.equals(null) is false, so waitFor
        // keeps polling.
        return null;
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        // A wrong password still sets a login result, but nobody is signed in, the server's
        // message is toasted, and the page stays open without starting another.
        LoginActivity activity = signIn("13800000000", "654321", true);
        UiTestUtils.waitFor(() -> activity.getViewModel().getLoginResult().getValue() != null);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatEntryWithoutAnAnswerClosesAndSignsNobodyIn() {
        // An empty Intent carries no WeChat answer; the entry page must finish at once.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(entry.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void signInNeedsTheAgreementAndAValidPhone() {
        // Without the agreement only a toast appears. A 7-digit phone must not reach the server:
        // the first page's result stays null and the log has no login request for that number.
        LoginActivity activity = signIn("13800000000", "123456", false);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        signIn("1380000", "123456", true);
        assertNull(activity.getViewModel().getLoginResult().getValue());
        assertTrue(StubServer.requests().stream().noneMatch(r -> r.path.equals("api/account/login")
                && "1380000".equals(r.param("phone"))));
    }

    @Test
    public void aNewAccountReachesTheMainScreenSignedIn() {
        // The server is reset first, so 13912345678 is not yet registered.
        StubServer.reset();
        // These extras open the page in registration mode for this phone; code and password are
        // then filled and submitted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdPwdActivity.class)
                .putExtra("key_login_is_register", true).putExtra("key_login_phone_number", "13912345678");
        FindPwdPwdActivity page = Robolectric.buildActivity(FindPwdPwdActivity.class, intent).setup().get();
        ((EditText) page.findViewById(com.app.login.R.id.et_code)).setText("123456");
        ((EditText) page.findViewById(com.app.login.R.id.et_pwd)).setText("abc123");
        page.findViewById(com.app.login.R.id.tv_submit).performClick();
        UiTestUtils.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The main screen asks for the new user's data (new-user flag, devices) only when signed in.
        assertEquals(SplashActivity.HOME_ACTIVITY, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void accountSafetyShowsWhetherQqAndWeChatAreBound() {
        // An account the server says has WeChat bound (isbindwxqq 1; 2 is QQ, 3 both: AccountStatusUtils).
        UserManager.getInstance().setSession(new UserSession("10001", "10001", null, "13800000000", "t1", "t1", "t1", null, null, 1));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the account-safety row opens LoginAccountSafetyActivity, which is built from
        // that Intent and must show WeChat bound and QQ unbound for status 1.
        settings.findViewById(com.ld.yunphone.R.id.rr_account_safety).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAccountSafetyActivity.class.getName(), next.getComponent().getClassName());
        LoginAccountSafetyActivity page = Robolectric.buildActivity(LoginAccountSafetyActivity.class, next).setup().get();
        assertEquals("已绑定", ((TextView) page.findViewById(com.app.login.R.id.tv_wx_status)).getText().toString());
        assertEquals("未绑定", ((TextView) page.findViewById(com.app.login.R.id.tv_qq_status)).getText().toString());
    }

    @Test
    public void qqSignInBindsAPhoneAndEndsSignedIn() {
        // The phone's QQ app is signed in as "qq-tester", who approves the sign-in there (the QQ stand-in's setting).
        System.setProperty("ld.qq.user", "qq-tester");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // The QQ icon starts the accountmanager login page. Building that page with its Intent
            // runs the approval as qq-tester, after which the login page starts the bind page.
            login.getMBinding().ivLoginQq.performClick();
            Intent qq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(com.android.accountmanager.LoginActivity.class, qq).setup();
            UiTestUtils.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent toBind = shadowOf(login).getNextStartedActivity();
            // The bind page gets the QQ user's nickname from the user-info answer.
            PLoginBean bean = toBind.getParcelableExtra("key_third_login_type");
            // The open id the bind page receives is the QQ user's union id.
            assertEquals("unionid-qq-tester", bean.getOpenId());
            assertEquals("qq-tester", bean.getNickName());
            BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
            ((EditText) bind.findViewById(com.app.login.R.id.et_phone)).setText("13912340001");
            ((EditText) bind.findViewById(com.app.login.R.id.et_code)).setText("123456");
            // Submitting binds 13912340001. The test waits until the bind page finishes, then
            // expects a signed-in session with that mobile and the QQ union id stored on the
            // server's user.
            bind.findViewById(com.app.login.R.id.tv_submit).performClick();
            UiTestUtils.waitFor(bind::isFinishing);
            assertTrue(UserManager.getInstance().isLoggedIn());
            assertEquals("13912340001", UserManager.getInstance().getMobile());
            assertEquals("unionid-qq-tester", StubServer.state().userByPhone("13912340001").extra.get("qq"));
            // kept as a password sign-in is: a new process reads it back
            UserManager.resetForTest();
            // After resetForTest the session must still read as signed in, so it was stored and
            // not only held in memory.
            assertTrue(UserManager.getInstance().isLoggedIn());
        } finally {
            // The property is cleared even if an assert fails, so later tests don't see a
            // signed-in QQ user.
            System.clearProperty("ld.qq.user");
        }
    }
}
