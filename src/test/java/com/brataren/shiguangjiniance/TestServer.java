package com.brataren.shiguangjiniance;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The stand-in server for the tests, and waiting for the app's answers on the main looper. */
public final class TestServer {

    private static StubServer sServer;

    private TestServer() {
    }

    /** Starts the server once and points the app's ApiManager at it. */
    public static synchronized StubServer get() {
        if (sServer == null) {
            sServer = StubServer.start(0);
        }
        System.setProperty(ApiManager.API_URL_PROPERTY, sServer.baseUrl());
        return sServer;
    }

    /** Runs what is queued on the (paused) main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    /** Signs a mobile in on the server as the login screen would, and stores the account. */
    public static String signIn(String mobile) throws Exception {
        StubServer server = get();
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        post("/sgjnc/account/sendVerifyCode", body);
        body.addProperty("verifyCode", server.smsCode(mobile));
        post("/sgjnc/account/login", body);
        String accountId = server.accountId(mobile);
        SPUtils.getInstance().put("ACCOUNT_ID", accountId);
        SPUtils.getInstance().put("MOBILE", mobile);
        return accountId;
    }

    /** Signs a mobile in on the login screen the app started last, with the SMS code, as a user would. */
    public static void signInOnScreen(String mobile) {
        StubServer server = get();
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        login.mBinding.edtPhone.setText(mobile);
        login.mBinding.tvCode.performClick();
        await(() -> server.smsCode(mobile) != null);
        login.mBinding.edtCode.setText(server.smsCode(mobile));
        login.mBinding.tvCheck.performClick();
        login.mBinding.tvLogin.performClick();
        await(login::isFinishing);
    }

    private static void post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
        c.disconnect();
    }
}
