/*
 * Drives the login, registration, forgotten-password and account-safety screens end to end under
 * Robolectric. The backend is a local StubServer loaded from stubs/server/data.json and reached
 * through the MwLabelHttpHelper base-URL system property. The helpers open the screen under test
 * from MainActivity's My tab and type and tap through JobRun. They read the verification codes the
 * server sent with lastCode, and they POST to the server directly to register accounts and later
 * to check which password logs in. Each test starts logged out. The server lives for the whole
 * class, so a shared counter gives every registered phone a number of its own.
 */
package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mw.airlabel.main.view.activity.JobRun.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mw.airlabel.R;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.main.view.fragment.LMMyFragment;
import com.mw.airlabel.wxapi.WXEntryActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Paths;

import server.StubServer;

/** The account jobs from the My tab of the screen the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * The preference file from which the assertions read userName, userPsd and loginType.
     */
    private static final String PREFS = "label_printer_preference";
    /**
     * One server serves every test in the class, so accounts and codes created by one test remain
     * on it for the later ones.
     */
    private static StubServer server;
    /**
     * The counter is never reset, so numbers from registered stay distinct across all tests in a
     * run.
     */
    private static int accounts;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 is passed in, and every URL is later built from server.baseUrl() rather than from
        // a fixed port.
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        // The property is set before any screen is created, so every request the app makes goes to
        // this server.
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // Clearing the property after stopping the server keeps later test classes from sending
        // requests to it.
        System.clearProperty(MwLabelHttpHelper.BASE_URL_PROPERTY);
    }

    @Before
    public void loggedOut() {
        // CacheDataHelper is a singleton that outlives each test, so a token left over from an
        // earlier login would make the My tab open the account screen instead of the login screen.
        CacheDataHelper.getInstance().setToken(null);
    }

    // ---- helpers ----

    /** The backend's JSON answer to a POST (to set up accounts and check them there). */
    private static String post(String path, String json) throws Exception {
        // The path is appended to baseUrl as it stands, so callers pass it with no leading slash,
        // as in "user_login".
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String loginAnswer(String account, String password) throws Exception {
        // login_type 1 is the phone login used by registered; the email test sends 2, and these
        // match the loginType values asserted later.
        return post("user_login", "{\"login_type\":1,\"login_content\":\"" + account + "\",\"password\":\"" + password + "\"}");
    }

    /** A new phone number (without the country code +44) registered at the backend with the password. */
    private static String registered(String password) throws Exception {
        // Each call makes a ten-digit local number; the first gives 77009 followed by 00001. The
        // server always sees it with the country code 44 in front.
        String phone = "77009" + String.format("%05d", ++accounts);
        // Asking for a code first makes the server record one for this number, which lastCode then
        // returns for the register request.
        post("get_verificationcode", "{\"verification_content\":\"44" + phone + "\",\"verification_type\":1,\"code_use\":1}");
        post("user_register", "{\"login_type\":1,\"login_content\":\"44" + phone + "\",\"password\":\"" + password
                + "\",\"verification_code\":\"" + server.lastCode("44" + phone) + "\"}");
        return phone;
    }

    /** The icon button under the word laid over it (an ImageView shows no word itself). */
    private static void tapIcon(View icon) {
        // The tappable view is the icon's parent container, so the tap goes there.
        tap((View) icon.getParent());
    }

    /** A country picked in CountriesSelectDialog (opened by the view) or CountryActivity's list: searched, first row tapped. */
    private static void pickCountry(View list, String search) throws Exception {
        // Typing into the search field filters the list; the looper then runs so the filtered rows
        // are laid out before the first one is tapped.
        type(list.getRootView().findViewById(R.id.country_et_search), search);
        runLooper(100);
        tap(((ListView) list.getRootView().findViewById(R.id.country_lv_list)).getChildAt(0));
        runLooper(300);   // the list's item click follows its pressed state
    }

    private static void pickCountryIn(View opener, String search) throws Exception {
        tap(opener);
        // The country dialog opened by the tap is the latest dialog, and its list is passed on as
        // the root to search from.
        pickCountry(ShadowDialog.getLatestDialog().findViewById(R.id.country_lv_list), search);
    }

    /** From the launcher (a later start) to the My tab of MainActivity; what MainActivity starts itself is passed over. */
    private static LMMyFragment myTab() throws Exception {
        MainActivity main = home();
        // Every intent MainActivity started at launch is consumed here, so the next call to next()
        // returns only what the test's own tap starts.
        while (next() != null) {
            // e.g. the request to switch Bluetooth on
        }
        tap(main.findViewById(R.id.main_module_setting));
        // The My tab fragment is found by the tag MainMyFragmentKey after its bottom tab has been
        // tapped.
        return (LMMyFragment) main.getSupportFragmentManager().findFragmentByTag("MainMyFragmentKey");
    }

    /** The My tab's account row (rl_top) tapped. */
    private static void tapMyAccountRow() throws Exception {
        tap(myTab().getView().findViewById(R.id.rl_top));
    }

    private static LoginActivity loginScreen() throws Exception {
        tapMyAccountRow();
        // Tapping the account row while logged out starts LoginActivity, which open builds from
        // that intent.
        return open(LoginActivity.class, next());
    }

    /** Password login by phone (+44, picked in the country list) on the login screen, privacy agreed. */
    private static void login(LoginActivity login, String phone, String password) throws Exception {
        tap(login.findViewById(R.id.ll_login_privacy_agree));
        pickCountryIn(login.findViewById(R.id.ll_city_select), "United Kingdom");
        type(login.findViewById(R.id.login_phone_et), phone);
        type(login.findViewById(R.id.login_password_et), password);
        tap(login.findViewById(R.id.login_tv));
        // Six hundred milliseconds of looper time lets the login request to the server finish and
        // its answer be handled before the assertions run.
        runLooper(600);
    }

    /** Logged in as a new account, on the account screen the My tab opens. */
    private static AccountSafetyActivity accountScreen(String password) throws Exception {
        // Arguments are evaluated left to right, so the login screen is opened first and the phone
        // is then registered at the server.
        login(loginScreen(), registered(password), password);
        // With a token now stored, the same account row opens AccountSafetyActivity instead of the
        // login screen.
        tapMyAccountRow();
        return open(AccountSafetyActivity.class, next());
    }

    // ---- login ----

    @Test
    public void passwordLoginKeepsTokenAndAccountAndReturnsToMain() throws Exception {
        String phone = registered("pw1");
        LoginActivity login = loginScreen();
        login(login, phone, "pw1");
        assertNotNull(CacheDataHelper.getInstance().getToken());
        assertTrue(CacheDataHelper.getInstance().getUserId() > 0);
        assertEquals("44" + phone, PreferenceUtil.getConfigString(PREFS, "userName"));
        assertEquals("", PreferenceUtil.getConfigString(PREFS, "userPsd"));   // kept only when "remember" is on
        assertEquals(1, PreferenceUtil.getConfigInt(PREFS, "loginType"));
        assertTrue(login.isFinishing());   // opened from the My tab: back to MainActivity under it
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() throws Exception {
        String phone = registered("pw");
        LoginActivity login = loginScreen();
        tap(login.findViewById(R.id.ll_login_privacy_agree));
        tap(login.findViewById(R.id.rb_verification_code_login));
        pickCountryIn(login.findViewById(R.id.ll_city_select), "United Kingdom");
        type(login.findViewById(R.id.login_phone_et), phone);
        tap(login.findViewById(R.id.tv_get_code));
        runLooper(500);
        // The server keys the sent code by country code plus number, for example 44 followed by
        // the ten-digit phone.
        type(login.findViewById(R.id.login_code_login_et), server.lastCode("44" + phone));
        tap(login.findViewById(R.id.login_tv));
        runLooper(500);
        assertNotNull(CacheDataHelper.getInstance().getToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emailPasswordLogin() throws Exception {
        // The email account is set up at the server directly, with verification_type 2 for the
        // code and login_type 2 for the account.
        post("get_verificationcode", "{\"verification_content\":\"b@example.org\",\"verification_type\":2,\"code_use\":1}");
        post("user_register", "{\"login_type\":2,\"login_content\":\"b@example.org\",\"password\":\"pw\",\"verification_code\":\""
                + server.lastCode("b@example.org") + "\"}");
        LoginActivity login = loginScreen();
        tap(login.findViewById(R.id.ll_login_privacy_agree));
        tap(login.findViewById(R.id.rb_email_login));
        type(login.findViewById(R.id.et_login_email), "b@example.org");
        type(login.findViewById(R.id.login_password_et), "pw");
        tap(login.findViewById(R.id.login_tv));
        runLooper(500);
        assertNotNull(CacheDataHelper.getInstance().getToken());
        assertEquals("b@example.org", PreferenceUtil.getConfigString(PREFS, "userName"));
        assertEquals(2, PreferenceUtil.getConfigInt(PREFS, "loginType"));
    }

    @Test
    public void untickedPrivacyBoxShowsTheTipAndSendsNothing() throws Exception {
        String phone = registered("pw");
        LoginActivity login = loginScreen();
        // Choosing disagree leaves the privacy box unticked, so the login tap only shows the tip
        // and no token is stored.
        tap(login.findViewById(R.id.ll_login_privacy_disagree));
        pickCountryIn(login.findViewById(R.id.ll_city_select), "United Kingdom");
        type(login.findViewById(R.id.login_phone_et), phone);
        type(login.findViewById(R.id.login_password_et), "pw");
        tap(login.findViewById(R.id.login_tv));
        runLooper(300);
        assertEquals(login.getString(R.string.lm_login_privacy_tip), ShadowToast.getTextOfLatestToast());
        assertNull(CacheDataHelper.getInstance().getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = loginScreen();
        login(login, registered("right"), "wrong");
        // The toast shows the server's error message exactly as the server wrote it.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(CacheDataHelper.getInstance().getToken());
    }

    @Test
    public void weChatSignInLogsInThroughWXEntryActivity() throws Exception {
        LoginActivity login = loginScreen();
        tapIcon(login.findViewById(R.id.iv_login_wechat));
        // The WeChat button's intent is opened as WXEntryActivity, and its handling logs in with a
        // userName that starts with "wechat_".
        open(WXEntryActivity.class, next());
        runLooper(500);
        assertNotNull(CacheDataHelper.getInstance().getToken());
        assertTrue(PreferenceUtil.getConfigString(PREFS, "userName").startsWith("wechat_"));
        assertTrue(login.isFinishing());
    }

    // ---- register ----

    private static RegisterActivity registerScreen() throws Exception {
        tap(loginScreen().findViewById(R.id.tv_register));
        return open(RegisterActivity.class, next());
    }

    @Test
    public void registerByPhoneWithTheCode() throws Exception {
        RegisterActivity register = registerScreen();
        // This switches the register screen to the phone form, since the email form is shown
        // first.
        tap(register.findViewById(R.id.rb_pwd_login));
        pickCountryIn(register.findViewById(R.id.ll_city_select), "United Kingdom");
        type(register.findViewById(R.id.login_phone_et), "7700800001");
        tap(register.findViewById(R.id.tv_get_code));
        runLooper(500);
        type(register.findViewById(R.id.login_code_login_et), server.lastCode("447700800001"));
        type(register.findViewById(R.id.login_password_et), "new");
        tap(register.findViewById(R.id.tv_register));
        runLooper(500);
        assertTrue(register.isFinishing());
        // The new account is checked at the server itself: a login with the new password answers
        // with code 200.
        assertTrue(loginAnswer("447700800001", "new").contains("\"code\":200"));
    }

    @Test
    public void registerByEmailRefusesAWrongCode() throws Exception {
        RegisterActivity register = registerScreen();   // email is the screen's first mode
        type(register.findViewById(R.id.et_login_email), "a@example.org");
        tap(register.findViewById(R.id.tv_get_code));
        runLooper(500);
        String code = server.lastCode("a@example.org");
        // This always enters a code that differs from the one sent: 000001 if the real code is
        // 000000, and 000000 otherwise.
        type(register.findViewById(R.id.login_code_login_et), code.equals("000000") ? "000001" : "000000");
        type(register.findViewById(R.id.login_password_et), "pw");
        tap(register.findViewById(R.id.tv_register));
        runLooper(500);
        assertEquals(register.getString(R.string.check_msg_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!register.isFinishing());
    }

    // ---- forgotten password ----

    private static ForgetPwdActivity forgetScreen(String phone) throws Exception {
        LoginActivity login = loginScreen();
        // The phone is typed on the login screen before the forgotten-password link is tapped.
        type(login.findViewById(R.id.login_phone_et), phone);
        tap(login.findViewById(R.id.login_forget_password_btn));
        return open(ForgetPwdActivity.class, next());
    }

    @Test
    public void forgottenPasswordWithCountryFromCountryActivityThenLoggedOut() throws Exception {
        String phone = registered("old");
        ForgetPwdActivity forget = forgetScreen(phone);
        // Storing a token here lets the final null assertion show that a successful reset logs the
        // user out.
        CacheDataHelper.getInstance().setToken("earlier");
        tap(forget.findViewById(R.id.login_country_ll));
        // The started intent is kept so that CountryActivity's result can be delivered against it
        // with receiveResult below.
        Intent pick = shadowOf(forget).getNextStartedActivity();
        CountryActivity country = open(CountryActivity.class, pick);
        pickCountry(country.findViewById(R.id.country_lv_list), "United Kingdom");
        // The test hands CountryActivity's result back to the forgotten-password screen, which
        // then shows the picked code as "+44".
        shadowOf(forget).receiveResult(pick, Activity.RESULT_OK, shadowOf(country).getResultIntent());
        assertEquals("+44", ((TextView) forget.findViewById(R.id.forget_country_et)).getText().toString());

        tap(forget.findViewById(R.id.login_verification_code_btn));
        runLooper(500);
        type(forget.findViewById(R.id.login_verification_code_et), server.lastCode("44" + phone));
        type(forget.findViewById(R.id.login_new_password_et), "fresh");
        tap(forget.findViewById(R.id.login_confirm_tv));
        runLooper(500);
        assertTrue(forget.isFinishing());
        assertNull(CacheDataHelper.getInstance().getToken());
        assertTrue(loginAnswer("44" + phone, "fresh").contains("\"code\":200"));
    }

    @Test
    public void forgottenPasswordRefusesChinaAndHongKong() throws Exception {
        ForgetPwdActivity forget = forgetScreen("13800000000");
        for (String refused : new String[]{"+86", "+852"}) {
            // Each refused code is picked through the dialog that forget_country_et opens, and the
            // field then shows that code.
            pickCountryIn(forget.findViewById(R.id.forget_country_et), refused);
            assertEquals(refused, ((TextView) forget.findViewById(R.id.forget_country_et)).getText().toString());
            // All fields are typed again each time round, because a refused attempt empties the
            // phone field, as the last assertion checks.
            type(forget.findViewById(R.id.login_phone_et), "13800000000");
            type(forget.findViewById(R.id.login_verification_code_et), "123456");
            type(forget.findViewById(R.id.login_new_password_et), "pw");
            tap(forget.findViewById(R.id.login_confirm_tv));
            assertEquals(forget.getString(R.string.login_input_your_phone_num_options), ShadowToast.getTextOfLatestToast());
            assertEquals("", ((TextView) forget.findViewById(R.id.login_phone_et)).getText().toString());
        }
    }

    // ---- account screen ----

    @Test
    public void changePasswordWithACodeLogsOutAndOpensLogin() throws Exception {
        AccountSafetyActivity account = accountScreen("old");
        // userName holds the account's login name with its country code, which is also the key the
        // server stores the sent code under.
        String name = PreferenceUtil.getConfigString(PREFS, "userName");
        tap(account.findViewById(R.id.rl_update_pwd));
        SafetyVerificationActivity verify = open(SafetyVerificationActivity.class, next());
        tap(verify.findViewById(R.id.tv_get_code));
        runLooper(500);
        type(verify.findViewById(R.id.login_code_login_et), server.lastCode(name));
        tap(verify.findViewById(R.id.tv_next));
        UpdatePwd2Activity update = open(UpdatePwd2Activity.class, next());
        type(update.findViewById(R.id.et_pwd2), "newer");
        type(update.findViewById(R.id.et_pwd3), "newer");
        tap(update.findViewById(R.id.tv_save));
        runLooper(500);
        assertNull(CacheDataHelper.getInstance().getToken());
        open(LoginActivity.class, next());
        // A password change finishes all three screens of the flow and starts LoginActivity.
        assertTrue(account.isFinishing() && verify.isFinishing() && update.isFinishing());
        assertTrue(loginAnswer(name, "newer").contains("\"code\":200"));
    }

    @Test
    public void bindPhoneWithItsCode() throws Exception {
        AccountSafetyActivity account = accountScreen("pw");
        tap(account.findViewById(R.id.rl_update_phone));
        Dialog form = ShadowDialog.getLatestDialog();
        // The bind form's country code is taken from the one used to log in.
        assertEquals("+44", ((TextView) form.findViewById(R.id.login_country_et)).getText().toString());   // the login's
        type(form.findViewById(R.id.login_phone_et), "7700700001");
        tap(form.findViewById(R.id.tv_get_code));
        runLooper(500);
        type(form.findViewById(R.id.login_verification_code_et), server.lastCode("447700700001"));
        tap(form.findViewById(R.id.tv_bind));
        runLooper(500);
        assertEquals(account.getString(R.string.bind_phone_done), ShadowToast.getTextOfLatestToast());
        // After binding, the stored userName becomes the new number with its country code.
        assertEquals("447700700001", PreferenceUtil.getConfigString(PREFS, "userName"));
        assertTrue(!form.isShowing());
    }

    @Test
    public void deleteAccountWithPasswordAndCodeLogsOut() throws Exception {
        AccountSafetyActivity account = accountScreen("pw");
        String name = PreferenceUtil.getConfigString(PREFS, "userName");
        tap(account.findViewById(R.id.rl_logout_account));
        Dialog form = ShadowDialog.getLatestDialog();
        tap(form.findViewById(R.id.tv_get_code));
        runLooper(500);
        type(form.findViewById(R.id.register_password_et), "pw");
        type(form.findViewById(R.id.login_verification_code_et), server.lastCode(name));
        tap(form.findViewById(R.id.tv_bind));
        runLooper(500);
        assertNull(CacheDataHelper.getInstance().getToken());
        assertTrue(account.isFinishing());
        // Once the account is deleted, a login with the old password no longer answers code 200
        // but code 203.
        assertTrue(loginAnswer(name, "pw").contains("\"code\":203"));
    }

    @Test
    public void logoutAfterConfirming() throws Exception {
        AccountSafetyActivity account = accountScreen("pw");
        tap(account.findViewById(R.id.tv_logout_login));
        // The positive button of the confirmation dialog carries out the logout.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        runLooper(500);
        assertNull(CacheDataHelper.getInstance().getToken());
        assertTrue(account.isFinishing());
    }
}
