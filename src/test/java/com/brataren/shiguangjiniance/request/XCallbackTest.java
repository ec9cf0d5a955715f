/*
 * Checks XCallback over real Retrofit calls made through ApiManager. A success must reach
 * onLoadSuccess, and a server error must reach onLoadError with a specific message rather than the
 * generic one. Error codes 9991 and 9990 must clear the stored account, report a fixed message and
 * start LoginActivityNew. mDone is the flag every await polls, so it is reset before each new
 * call; mData and mError keep the outcome. The test object also subscribes to EventBus to catch
 * the sign-out event.
 */
package com.brataren.shiguangjiniance.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.boniu.byutils.utils.aes.AESUtil;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class XCallbackTest {

    private String mError;
    private XResult mData;
    private boolean mDone;
    private EventBean.OutLoginBean mOutLogin;

    /**
     * Each callback stores its outcome before it sets mDone, so once await sees the flag, the data
     * or the message is already in place.
     */
    private final XCallback<XResult> mCallback = new XCallback<XResult>() {
        @Override
        public void onLoadSuccess(Call<XResult> call, XResult data) {
            mData = data;
            mDone = true;
        }

        @Override
        public void onLoadError(String msg) {
            mError = msg;
            mDone = true;
        }
    };

    /**
     * This receives events only while the object is registered, and only the 9991 test registers
     * it.
     */
    @Subscribe
    public void onOutLogin(EventBean.OutLoginBean bean) {
        mOutLogin = bean;
    }

    private static RequestBody json(JsonObject o) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void successReachesTheServerInAllStylesAndErrorsGiveTheServersMessage() throws Exception {
        String accountId = TestServer.signIn("13800000001");
        AuthApi api = ApiManager.getInstance().create(AuthApi.class);

        JsonObject inner = new JsonObject();
        inner.addProperty("accountId", accountId);
        JsonObject vs = new JsonObject();
        // The body carries the account id as JSON, AES-encrypted with BODY_KEY under "vs". The
        // header argument is the base params encrypted with HEADER_KEY.
        vs.addProperty("vs", AESUtil.encrypt(inner.toString(), ApiHelper.BODY_KEY));
        api.getCancleInfo(json(vs), ApiHelper.APP_NAME, AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY)).enqueue(mCallback);
        TestServer.await(() -> mDone);
        assertNull(mError);
        assertTrue(mData.result.contains("\"status\""));

        mDone = false;
        mData = null;
        // The same category is added twice. The second add is expected to fail with a non-empty
        // message other than the generic 服务器异常.
        api.addCategoryInfo("生日", accountId).enqueue(mCallback);
        TestServer.await(() -> mDone);
        mDone = false;
        api.addCategoryInfo("生日", accountId).enqueue(mCallback);
        TestServer.await(() -> mDone);
        assertTrue(mError, mError != null && !mError.isEmpty() && !"服务器异常".equals(mError));
    }

    @Test
    public void error9991SignsOutAndOpensSignIn() {
        TestServer.get();
        // These values are stored first so that the assertions can show the 9991 handling cleared
        // ACCOUNT_ID and NICK_NAME.
        SPUtils.getInstance().put("ACCOUNT_ID", "nobody");
        SPUtils.getInstance().put("NICK_NAME", "旧名字");
        // Unregistering in finally means a failed await cannot leave this object subscribed on the
        // shared default EventBus.
        EventBus.getDefault().register(this);
        try {
            ApiManager.getInstance().create(AuthApi.class).getRemindList("nobody").enqueue(mCallback);
            TestServer.await(() -> mDone);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("账号登录已失效，请重新登录", mError);
        assertEquals("", SPUtils.getInstance().getString("ACCOUNT_ID"));
        assertEquals("", SPUtils.getInstance().getString("NICK_NAME"));
        assertTrue(mOutLogin != null);
        assertEquals(LoginActivityNew.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void error9990ResetsTheAccountAndReportsIt() throws Exception {
        // Port 0 takes any free port. Every path returns the same 9990 body with HTTP 200, so only
        // the errorCode in the JSON signals the failure.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"success\":false,\"errorCode\":\"9990\",\"errorMsg\":\"reset\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The previous base URL is saved here and put back in finally, so later tests reach
        // TestServer's server again.
        String old = System.getProperty(ApiManager.API_URL_PROPERTY);
        System.setProperty(ApiManager.API_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            SPUtils.getInstance().put("ACCOUNT_ID", "someone");
            ApiManager.getInstance().create(AuthApi.class).getRemindList("someone").enqueue(mCallback);
            TestServer.await(() -> "".equals(SPUtils.getInstance().getString("ACCOUNT_ID")));
        } finally {
            server.stop(0);
            if (old != null) {
                System.setProperty(ApiManager.API_URL_PROPERTY, old);
            }
        }
        Intent login = nextStarted();
        assertEquals(LoginActivityNew.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is expected because Android requires it when an activity is
        // started from a non-Activity context.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("账号登录已失效，请重新登录", mError);
    }
}
