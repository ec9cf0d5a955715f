/*
 * Checks how the WeChat pay result screen reacts to each answer: order signs in and creates a
 * server order, and answer builds the intent WeChat would send back with a given error code and
 * launches the screen with it. A success code makes the screen query the order after a delay, and
 * only a paid order turns VIP on locally, on the server and in the shared view model; cancel and
 * failure codes close at once with their toast and never query.
 */
package com.brataren.shiguangjiniance.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** Signs in and creates an order as VipDialog does before handing it to WeChat. */
    private static String order(String mobile) throws Exception {
        String accountId = TestServer.signIn(mobile);
        // The body names the product and the account id is passed as a separate argument; the
        // order id returned in result is stored as ORDER_ID, the key the tests later use to reach
        // the order on the server.
        XResult created = ApiManager.getInstance().create(AuthApi.class).payCreate(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), "{\"productId\":\"sgjnc_vip_month\"}"), accountId).execute().body();
        SPUtils.getInstance().put("ORDER_ID", created.result);
        return accountId;
    }

    /** The intent WeChat sends back after a payment, in the form the OpenSDK's handleIntent checks. */
    private static Activity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response, including errCode, into the extras the screen receives.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=otherKey";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    private static void queryAfterTwoSeconds() {
        // Advancing the main looper two seconds lets the delayed order query run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void paidAnswerQueriesTheOrderAndOnlyAPaidOrderTurnsVipOn() throws Exception {
        StubServer server = TestServer.get();
        String accountId = order("13800013101");

        Activity unpaid = answer(0);
        queryAfterTwoSeconds();
        // Code 0 alone does not mean paid: the server still has the order unpaid, so the query
        // reports failure and VIP stays off.
        TestServer.await(unpaid::isFinishing);
        assertEquals(unpaid.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("VIP_STATUS"));
        assertFalse(server.account(accountId).isVip());

        // Marking the stored order paid on the server lets the next, identical answer succeed.
        server.order(SPUtils.getInstance().getString("ORDER_ID")).paid = true;
        Activity paid = answer(0);
        queryAfterTwoSeconds();
        // Waiting also for a non-empty VIP_TIME makes the test read the settings only after the
        // expiry has been stored.
        TestServer.await(() -> paid.isFinishing() && !"".equals(SPUtils.getInstance().getString("VIP_TIME")));
        assertEquals(paid.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertTrue(SPUtils.getInstance().getBoolean("VIP_STATUS"));
        assertTrue(App.getInstance().getAppViewModelProvider(paid).get(SharedViewModel.class).payedCallback.getValue());
        assertTrue(server.account(accountId).isVip());
        // VIP_TIME holds the server account's expiry in its toString form.
        assertEquals(server.account(accountId).vipExpire.toString(), SPUtils.getInstance().getString("VIP_TIME"));
    }

    @Test
    public void cancelledAndFailedAnswersCloseWithoutQueryingOrVip() throws Exception {
        StubServer server = TestServer.get();
        String accountId = order("13800013102");
        // The order is made paid first, so any query would turn VIP on; VIP still being off after
        // the two-second advance shows that neither answer queried.
        server.order(SPUtils.getInstance().getString("ORDER_ID")).paid = true;

        Activity cancelled = answer(-2);
        // No wait is needed here: these answers finish the screen during setup.
        assertTrue(cancelled.isFinishing());
        assertEquals(cancelled.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        Activity failed = answer(-1);
        assertTrue(failed.isFinishing());
        assertEquals(failed.getString(R.string.pay_config_error), ShadowToast.getTextOfLatestToast());
        queryAfterTwoSeconds();
        assertFalse(SPUtils.getInstance().getBoolean("VIP_STATUS"));
        assertFalse(server.account(accountId).isVip());
    }
}
