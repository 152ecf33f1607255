/*
 * Calls the login REST service through a real RestClient aimed at the stub backend's URL, and the
 * startup handshake through NetworkClient. Tests read the backend's store directly to get the SMS
 * code and to check issued tokens. One test starts a second backend with another key and checks
 * that its answers are refused. Another checks that the handshake stores the backend's sign key in
 * NetworkConfig.
 */
package com.garvoza.network.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.network.AppExternalParams;
import app.network.NetworkClient;
import app.network.NetworkConfig;
import app.network.StartupCallback;
import app.network.error.ApiCodeException;
import app.network.error.NonOfficialVersionException;

import com.garvoza.dispensers.rest.bean.LoginReq;
import com.garvoza.dispensers.rest.response.MsgCode;
import com.garvoza.dispensers.rest.response.UserToken;
import com.garvoza.dispensers.rest.service.LoginService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;
import stub.backend.Backend;
import testsupport.TestApp;

/** RestClient and LoginService against the stub backend, in-process. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    private static final String PHONE = "13800000001";
    /**
     * The shared backend from TestApp, held statically so every test and the restoring step use
     * the same instance.
     */
    private static Backend backend;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        // The base URL property is reset before each test because the foreign-key test points it
        // elsewhere.
        System.setProperty(AppExternalParams.BASE_URL, backend.url());
    }

    private LoginService loginService() {
        // Built fresh in each test, after the base URL property has been set.
        return new RestClient(RestClient.Timeout.DEFAULT).create(LoginService.class);
    }

    @Test
    public void rightCodeLogsInWithTokenAndBothShops() {
        LoginService service = loginService();
        // Requesting a code first makes the backend store one for this phone in smsCodes, and the
        // login below sends that code.
        service.getMsgCode(PHONE).toBlocking().single();
        UserToken token = service.login(new LoginReq(PHONE, backend.store.smsCodes.get(PHONE))).toBlocking().single();
        // The issued token maps to user 10001 in the backend's token table.
        assertEquals("10001", backend.store.tokens.get(token.getTokenStr()));
        assertEquals(2, token.getShopList().size());
        assertEquals("20002", token.getShopList().get(1).getShopId());
    }

    @Test
    public void wrongCodeEndsInServerMessage() {
        LoginService service = loginService();
        service.getMsgCode(PHONE).toBlocking().single();
        try {
            // Code 0 is not the stored one, so login fails with the server's code 1001 and its
            // message.
            service.login(new LoginReq(PHONE, "0")).toBlocking().single();
            fail();
        } catch (ApiCodeException e) {
            assertEquals("验证码错误，请重新输入", e.getMessage());
            assertEquals(1001, e.getCode());
        }
    }

    @Test
    public void answerWithForeignXkcodeIsRefused() throws Exception {
        // A second backend created with a different key string, whose answers the client should
        // refuse with NonOfficialVersionException.
        Backend rogue = Backend.start(0, "not-the-native-key");
        System.setProperty(AppExternalParams.BASE_URL, rogue.url());
        TestSubscriber<MsgCode> subscriber = new TestSubscriber<>();
        loginService().getMsgCode(PHONE).subscribe(subscriber);
        // Waits up to 10 s, then stops the second backend and restores the base URL before
        // asserting, so even a failed assertion leaves later tests on the shared backend.
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);
        rogue.stop();
        System.setProperty(AppExternalParams.BASE_URL, backend.url());
        subscriber.assertError(NonOfficialVersionException.class);
    }

    @Test
    public void startupHandshakeStoresSignKey() throws Exception {
        // One-element arrays let the anonymous callback set values that the test reads after
        // waiting.
        final Throwable[] result = new Throwable[1];
        final boolean[] done = new boolean[1];
        NetworkClient.getInstance().requestStartup(new StartupCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable e) {
                result[0] = e;
                done[0] = true;
            }
        });
        // waitFor idles the main looper while it polls, giving the callback a chance to run.
        TestApp.waitFor(() -> done[0]);
        assertTrue(done[0] && result[0] == null);
        assertEquals(backend.signKey(), NetworkConfig.getInstance().getSignKey());
    }
}
