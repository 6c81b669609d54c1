package com.pridarix.client;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.login.api.LoginApi;
import com.pridarix.client.network.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.BackendServer;

/**
 * Runs the app against the backend stand-in, started in-process and reached through the app's own
 * setting (the pridarix.backend property read by DebugFlavors when EsApplication builds its client).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("pridarix.backend", "http://127.0.0.1:" + backend.port());
    }

    /** The login and the city are kept in statics; each test starts without them, as its files folder is new. */
    @Before
    public void freshStart() throws Exception {
        EsApplication.loginDetail = null;
        Field city = CurrentCity.class.getDeclaredField("city");
        city.setAccessible(true);
        city.set(null, null);
    }

    /** Lets answers still on their way reach the main looper while this test's screens exist, not in the next test. */
    @After
    public void drain() throws Exception {
        for (int i = 0; i < 6; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        offline(false);
    }

    /** Takes the phone off the network, or back on: the app's client is made again for a port where nothing answers, or for the stand-in. */
    protected static void offline(boolean off) {
        System.setProperty("pridarix.backend", "http://127.0.0.1:" + (off ? 1 : backend.port()));
        RetrofitClient.init();
    }

    /** Runs the main looper, where the app's Rx chains deliver, until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 300; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(50);
            }
            assertTrue("timed out", condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's login API with the code the stand-in "sends", and saves it as the app does. */
    protected static LoginDetail login(String phone) {
        LoginApi api = RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", LoginApi.class);
        api.requestVerificationCode(phone).toBlocking().first();
        LoginDetail detail = api.verifyLogin(phone, backend.smsCode(phone)).toBlocking().first().getResult();
        LoginManager.saveLogin(RuntimeEnvironment.getApplication(), detail);
        return detail;
    }
}
