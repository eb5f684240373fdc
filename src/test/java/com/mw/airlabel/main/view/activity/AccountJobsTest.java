package com.mw.airlabel.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mw.airlabel.R;
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.common.utils.PreferenceUtil;
import com.mw.airlabel.common.utils.SPUtils;
import com.mw.airlabel.main.view.fragment.LMMyFragment;
import com.mw.airlabel.wxapi.WXEntryActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Paths;
import java.time.Duration;

import server.StubServer;

/** The account jobs (JOBS.md A.18) from the My tab of the screen the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PREFS = "label_printer_preference";
    private static StubServer server;
    private static int accounts;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty(MwLabelHttpHelper.BASE_URL_PROPERTY);
    }

    @Before
    public void loggedOut() {
        CacheDataHelper.getInstance().setToken(null);
    }

    // ---- helpers ----

    private static void runLooper(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The backend's JSON answer to a POST (to set up accounts and check them there). */
    private static String post(String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String loginAnswer(String account, String password) throws Exception {
        return post("user_login", "{\"login_type\":1,\"login_content\":\"" + account + "\",\"password\":\"" + password + "\"}");
    }

    /** A new phone number (without the country code +44) registered at the backend with the password. */
    private static String registered(String password) throws Exception {
        String phone = "77009" + String.format("%05d", ++accounts);
        post("get_verificationcode", "{\"verification_content\":\"44" + phone + "\",\"verification_type\":1,\"code_use\":1}");
        post("user_register", "{\"login_type\":1,\"login_content\":\"44" + phone + "\",\"password\":\"" + password
                + "\",\"verification_code\":\"" + server.lastCode("44" + phone) + "\"}");
        return phone;
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** From the launcher (a later start) to the My tab of MainActivity; what MainActivity starts itself is passed over. */
    private static LMMyFragment myTab() throws Exception {
        new SPUtils("Useragreement").putBoolean("userAccept", true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launch.setClassName(app, app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        Robolectric.buildActivity(WelcomeStartActivity.class, launch).setup();
        for (int i = 0; i < 50 && CacheDataHelper.getInstance().getMyDevices().isEmpty(); i++) {
            runLooper(100);   // the device models the start fetches (the saved one decides the next screen)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = next(MainActivity.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // e.g. the request to switch Bluetooth on
        }
        main.findViewById(R.id.main_module_setting).performClick();
        return (LMMyFragment) main.getSupportFragmentManager().findFragmentByTag("MainMyFragmentKey");
    }

    /** The My tab's account row (rl_top) tapped. */
    private static void tapMyAccountRow() throws Exception {
        myTab().getView().findViewById(R.id.rl_top).performClick();
    }

    private static LoginActivity loginScreen() throws Exception {
        tapMyAccountRow();
        return next(LoginActivity.class);
    }

    /** Password login by phone (+44) on the login screen, privacy box ticked. */
    private static void login(LoginActivity login, String phone, String password) throws Exception {
        login.findViewById(R.id.ll_login_privacy_agree).performClick();
        type(login, R.id.login_country_et, "+44");
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_password_et, password);
        login.findViewById(R.id.login_tv).performClick();
        runLooper(600);
    }

    /** Logged in as a new account, on the account screen the My tab opens. */
    private static AccountSafetyActivity accountScreen(String password) throws Exception {
        login(loginScreen(), registered(password), password);
        tapMyAccountRow();
        return next(AccountSafetyActivity.class);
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
        assertEquals("pw1", PreferenceUtil.getConfigString(PREFS, "userPsd"));
        assertEquals(1, PreferenceUtil.getConfigInt(PREFS, "loginType"));
        assertTrue(login.isFinishing());   // opened from the My tab: back to MainActivity under it
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() throws Exception {
        String phone = registered("pw");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.ll_login_privacy_agree).performClick();
        login.findViewById(R.id.rb_verification_code_login).performClick();
        type(login, R.id.login_country_et, "+44");
        type(login, R.id.login_phone_et, phone);
        login.findViewById(R.id.tv_get_code).performClick();
        runLooper(500);
        type(login, R.id.login_code_login_et, server.lastCode("44" + phone));
        login.findViewById(R.id.login_tv).performClick();
        runLooper(500);
        assertNotNull(CacheDataHelper.getInstance().getToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emailPasswordLogin() throws Exception {
        post("get_verificationcode", "{\"verification_content\":\"b@example.org\",\"verification_type\":2,\"code_use\":1}");
        post("user_register", "{\"login_type\":2,\"login_content\":\"b@example.org\",\"password\":\"pw\",\"verification_code\":\""
                + server.lastCode("b@example.org") + "\"}");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.ll_login_privacy_agree).performClick();
        login.findViewById(R.id.rb_email_login).performClick();
        type(login, R.id.et_login_email, "b@example.org");
        type(login, R.id.login_password_et, "pw");
        login.findViewById(R.id.login_tv).performClick();
        runLooper(500);
        assertNotNull(CacheDataHelper.getInstance().getToken());
        assertEquals("b@example.org", PreferenceUtil.getConfigString(PREFS, "userName"));
        assertEquals(2, PreferenceUtil.getConfigInt(PREFS, "loginType"));
    }

    @Test
    public void untickedPrivacyBoxShowsTheTipAndSendsNothing() throws Exception {
        String phone = registered("pw");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.ll_login_privacy_disagree).performClick();
        type(login, R.id.login_country_et, "+44");
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_password_et, "pw");
        login.findViewById(R.id.login_tv).performClick();
        runLooper(300);
        assertEquals(login.getString(R.string.lm_login_privacy_tip), ShadowToast.getTextOfLatestToast());
        assertNull(CacheDataHelper.getInstance().getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = loginScreen();
        login(login, registered("right"), "wrong");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(CacheDataHelper.getInstance().getToken());
    }

    @Test
    public void weChatSignInLogsInThroughWXEntryActivity() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.iv_login_wechat).performClick();
        next(WXEntryActivity.class);
        runLooper(500);
        assertNotNull(CacheDataHelper.getInstance().getToken());
        assertTrue(PreferenceUtil.getConfigString(PREFS, "userName").startsWith("wechat_"));
        assertTrue(login.isFinishing());
    }

    // ---- register ----

    @Test
    public void registerByPhoneWithTheCode() throws Exception {
        loginScreen().findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        register.findViewById(R.id.rb_pwd_login).performClick();
        type(register, R.id.login_country_et, "+44");
        type(register, R.id.login_phone_et, "7700800001");
        register.findViewById(R.id.tv_get_code).performClick();
        runLooper(500);
        type(register, R.id.login_code_login_et, server.lastCode("447700800001"));
        type(register, R.id.login_password_et, "new");
        register.findViewById(R.id.tv_register).performClick();
        runLooper(500);
        assertTrue(register.isFinishing());
        assertTrue(loginAnswer("447700800001", "new").contains("\"code\":200"));
    }

    @Test
    public void registerByEmailRefusesAWrongCode() throws Exception {
        loginScreen().findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next(RegisterActivity.class);
        register.findViewById(R.id.rb_email_login).performClick();
        type(register, R.id.et_login_email, "a@example.org");
        register.findViewById(R.id.tv_get_code).performClick();
        runLooper(500);
        String code = server.lastCode("a@example.org");
        type(register, R.id.login_code_login_et, code.equals("000000") ? "000001" : "000000");
        type(register, R.id.login_password_et, "pw");
        register.findViewById(R.id.tv_register).performClick();
        runLooper(500);
        assertEquals(register.getString(R.string.check_msg_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!register.isFinishing());
    }

    // ---- forgotten password ----

    private static ForgetPwdActivity forgetScreen(String phone) throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.login_phone_et, phone);
        login.findViewById(R.id.login_forget_password_btn).performClick();
        return next(ForgetPwdActivity.class);
    }

    @Test
    public void forgottenPasswordWithCountryFromCountryActivityThenLoggedOut() throws Exception {
        String phone = registered("old");
        ForgetPwdActivity forget = forgetScreen(phone);
        CacheDataHelper.getInstance().setToken("earlier");
        forget.findViewById(R.id.login_country_ll).performClick();
        Intent pick = shadowOf(forget).getNextStartedActivity();
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        type(country, R.id.country_et_search, "United Kingdom");
        ListView list = country.findViewById(R.id.country_lv_list);
        list.performItemClick(null, 0, 0);
        shadowOf(forget).receiveResult(pick, Activity.RESULT_OK, shadowOf(country).getResultIntent());
        assertEquals("+44", ((TextView) forget.findViewById(R.id.forget_country_et)).getText().toString());

        forget.findViewById(R.id.login_verification_code_btn).performClick();
        runLooper(500);
        type(forget, R.id.login_verification_code_et, server.lastCode("44" + phone));
        type(forget, R.id.login_new_password_et, "fresh");
        forget.findViewById(R.id.login_confirm_tv).performClick();
        runLooper(500);
        assertTrue(forget.isFinishing());
        assertNull(CacheDataHelper.getInstance().getToken());
        assertTrue(loginAnswer("44" + phone, "fresh").contains("\"code\":200"));
    }

    @Test
    public void forgottenPasswordRefusesChinaAndHongKong() throws Exception {
        ForgetPwdActivity forget = forgetScreen("13800000000");
        for (String refused : new String[]{"+86", "+852"}) {
            type(forget, R.id.forget_country_et, refused);
            type(forget, R.id.login_phone_et, "13800000000");
            type(forget, R.id.login_verification_code_et, "123456");
            type(forget, R.id.login_new_password_et, "pw");
            forget.findViewById(R.id.login_confirm_tv).performClick();
            assertEquals(forget.getString(R.string.login_input_your_phone_num_options), ShadowToast.getTextOfLatestToast());
            assertEquals("", ((TextView) forget.findViewById(R.id.login_phone_et)).getText().toString());
        }
    }

    // ---- account screen ----

    @Test
    public void changePasswordWithACodeLogsOutAndOpensLogin() throws Exception {
        AccountSafetyActivity account = accountScreen("old");
        String name = PreferenceUtil.getConfigString(PREFS, "userName");
        account.findViewById(R.id.rl_update_pwd).performClick();
        SafetyVerificationActivity verify = next(SafetyVerificationActivity.class);
        verify.findViewById(R.id.tv_get_code).performClick();
        runLooper(500);
        type(verify, R.id.login_code_login_et, server.lastCode(name));
        verify.findViewById(R.id.tv_next).performClick();
        UpdatePwd2Activity update = next(UpdatePwd2Activity.class);
        type(update, R.id.et_pwd2, "newer");
        type(update, R.id.et_pwd3, "newer");
        update.findViewById(R.id.tv_save).performClick();
        runLooper(500);
        assertNull(CacheDataHelper.getInstance().getToken());
        next(LoginActivity.class);
        assertTrue(account.isFinishing() && verify.isFinishing() && update.isFinishing());
        assertTrue(loginAnswer(name, "newer").contains("\"code\":200"));
    }

    @Test
    public void bindPhoneWithItsCode() throws Exception {
        AccountSafetyActivity account = accountScreen("pw");
        account.findViewById(R.id.rl_update_phone).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.login_country_et)).setText("+44");
        ((TextView) form.findViewById(R.id.login_phone_et)).setText("7700700001");
        form.findViewById(R.id.tv_get_code).performClick();
        runLooper(500);
        ((TextView) form.findViewById(R.id.login_verification_code_et)).setText(server.lastCode("447700700001"));
        form.findViewById(R.id.tv_bind).performClick();
        runLooper(500);
        assertEquals(account.getString(R.string.bind_phone_done), ShadowToast.getTextOfLatestToast());
        assertEquals("447700700001", PreferenceUtil.getConfigString(PREFS, "userName"));
        assertTrue(!form.isShowing());
    }

    @Test
    public void deleteAccountWithPasswordAndCodeLogsOut() throws Exception {
        AccountSafetyActivity account = accountScreen("pw");
        String name = PreferenceUtil.getConfigString(PREFS, "userName");
        account.findViewById(R.id.rl_logout_account).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.tv_get_code).performClick();
        runLooper(500);
        ((TextView) form.findViewById(R.id.register_password_et)).setText("pw");
        ((TextView) form.findViewById(R.id.login_verification_code_et)).setText(server.lastCode(name));
        form.findViewById(R.id.tv_bind).performClick();
        runLooper(500);
        assertNull(CacheDataHelper.getInstance().getToken());
        assertTrue(account.isFinishing());
        assertTrue(loginAnswer(name, "pw").contains("\"code\":203"));
    }

    @Test
    public void logoutAfterConfirming() throws Exception {
        AccountSafetyActivity account = accountScreen("pw");
        account.findViewById(R.id.tv_logout_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runLooper(500);
        assertNull(CacheDataHelper.getInstance().getToken());
        assertTrue(account.isFinishing());
    }

    // ---- settings ----

    @Test
    public void settingRowsOpenWhatTheirCodeSays() throws Exception {
        myTab().getView().findViewById(R.id.rl_settings).performClick();
        SettingActivity settings = next(SettingActivity.class);
        CacheDataHelper.getInstance().setToken("t");
        settings.findViewById(R.id.rl_setting_item_deleteuser).performClick();
        next(LoginActivity.class);
        settings.findViewById(R.id.rl_setting_item_logout).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        CacheDataHelper.getInstance().setToken(null);
        settings.findViewById(R.id.rl_setting_item_logout).performClick();
        next(AccountSafetyActivity.class);
    }
}
