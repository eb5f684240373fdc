package com.mw.airlabel.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.bean.LoginResultBean;
import com.mw.airlabel.bean.RegisterResultBean;
import com.mw.airlabel.bean.TemplateResultBean;
import com.mw.airlabel.bean.UploadTempletBean;
import com.mw.airlabel.bean.UploadTempletResultBean;
import com.mw.airlabel.common.utils.CacheDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import server.StubServer;

/** The app's HTTP helper against the stand-in backend of stubs/server, started on a free port. */
@RunWith(RobolectricTestRunner.class)
public class MwLabelHttpHelperTest {
    private static final String PHONE = "8613800000000";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/data.json"));
        System.setProperty(MwLabelHttpHelper.BASE_URL_PROPERTY, server.baseUrl());
        MwLabelHttpHelper.init(RuntimeEnvironment.getApplication());
        CacheDataHelper.getInstance().setToken(null);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(MwLabelHttpHelper.BASE_URL_PROPERTY);
    }

    /** Subscribes as the screens do and runs the main looper until the reply or error arrives there. */
    @SuppressWarnings("unchecked")
    private static <T> T deliver(Observable<?> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) result.get();
    }

    @Test
    public void registerLogInUploadAListItBackAndFailWithAWrongPassword() throws Exception {
        deliver(MwLabelHttpHelper.smsFromRegister(PHONE, 1, 1));
        RegisterResultBean registered = deliver(MwLabelHttpHelper.userRegister(1, PHONE, server.lastCode(PHONE), "secret1"));
        assertEquals(200, registered.getCode());

        LoginResultBean login = deliver(MwLabelHttpHelper.userLogin(PHONE, "secret1", 1, ""));
        assertEquals(200, login.getCode());
        CacheDataHelper.getInstance().setToken(login.getData().getUserToken());
        CacheDataHelper.getInstance().setUserId(login.getData().getUserId());

        UploadTempletBean template = new UploadTempletBean();
        template.setName("Shelf A");
        template.setWidth(40);
        template.setHeight(30);
        template.setMachine("D50");
        template.setMachineId("10");
        template.setValue("{\"elements\":[]}");
        template.setUserId(login.getData().getUserId());
        UploadTempletResultBean uploaded = deliver(MwLabelHttpHelper.addTemplate(template, "zh"));
        assertEquals(200, uploaded.getCode());

        TemplateResultBean mine = deliver(MwLabelHttpHelper.getLabels("zh", 1, 20, 0, "D50", login.getData().getUserId()));
        assertEquals(1, mine.getData().getTotalCount());
        LabelItemBean label = mine.getData().getLabels().get(0);
        assertEquals("Shelf A", label.getLabelName());
        assertEquals(40, label.getWidth());
        assertEquals(10, label.getMachineId());

        LoginResultBean wrong = deliver(MwLabelHttpHelper.userLogin(PHONE, "secret2", 1, ""));
        assertEquals(202, wrong.getCode());
        assertEquals("账号或密码错误", wrong.getMsg());
        assertNull(wrong.getData());
    }

    /** Uploading while logged out is refused with HTTP 401, which reaches the caller's error callback. */
    @Test
    public void uploadWithoutLoginEndsInHttpError() throws Exception {
        HttpException error = deliver(MwLabelHttpHelper.addTemplate(new UploadTempletBean(), "zh"));
        assertEquals(401, error.code());
    }

    /** A wrong verification code comes back as code 204 with the text the register screen looks for. */
    @Test
    public void registerWithAWrongCodeIsRefusedInTheBody() throws Exception {
        deliver(MwLabelHttpHelper.smsFromRegister(PHONE, 1, 1));
        String wrongCode = server.lastCode(PHONE).equals("000000") ? "000001" : "000000";
        RegisterResultBean refused = deliver(MwLabelHttpHelper.userRegister(1, PHONE, wrongCode, "secret1"));
        assertEquals(204, refused.getCode());
        assertTrue(refused.getMsg().contains("验证码错误"));
    }
}
