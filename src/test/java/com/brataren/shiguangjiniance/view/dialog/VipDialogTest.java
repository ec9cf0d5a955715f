/*
 * Opens the VIP dialog from the My tab and runs its purchase flow against the stub server: signed
 * out, paying leads to sign-in; signed in, Alipay and WeChat each create an order for their
 * channel and store its id, but with neither app present the payment fails and no VIP is granted
 * locally or on the server.
 */
package com.brataren.shiguangjiniance.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;
import com.brataren.shiguangjiniance.ui.fragment.MyFragment;
import com.brataren.shiguangjiniance.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Order;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipDialogTest {

    /**
     * Idling after each tap lets the click be handled, including opening the next dialog, before
     * the caller looks it up.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps buy on the VIP dialog and pays on the channel sheet with the given channel row. */
    private static Dialog pay(Dialog vip, int channel) {
        click(vip, R.id.tv_buy);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PayChannelDialog);
        click(sheet, channel);
        click(sheet, R.id.btn_pay);
        return sheet;
    }

    @Test
    public void myTabOpensTheDialogWhichAsksForSignInThenOrdersThroughAlipayAndWechatButStaysUnpaid() throws Exception {
        StubServer server = TestServer.get();
        Intent intent = new Intent().putExtra(ContainerActivity.FRAGMENT_NAME, MyFragment.class.getName());
        Activity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog);
        TextView buy = vip.findViewById(R.id.tv_buy);
        // The dialog fills in its price and available channels after showing; the channel flags
        // are private fields, so they are read reflectively, and buying is only tried once all
        // three are set.
        TestServer.await(() -> "¥18.00(连续包月)".equals(buy.getText().toString())
                && ReflectionHelpers.<Boolean>getField(vip, "zfbChannel")
                && ReflectionHelpers.<Boolean>getField(vip, "wxChannel"));

        // Signed out: the sheet shows the price and both channels, paying asks for sign-in.
        Dialog sheet = pay(vip, R.id.stv_alipay);
        // The sheet's cost is the price_pay string filled with the bare amount from the price
        // text.
        assertEquals(activity.getString(R.string.price_pay, "18.00"), ((TextView) sheet.findViewById(R.id.tv_cost)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.stv_wechat).getVisibility());
        assertEquals(LoginActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signed in, Alipay: the order is created and submitted, the served SDK answers without
        // an Alipay app, and the order stays unpaid.
        String accountId = TestServer.signIn("13800013001");
        // The same VIP dialog is reused after sign-in; pay opens a fresh channel sheet from it
        // each time.
        pay(vip, R.id.stv_alipay);
        // The failure toast only appears after the order round trip, so the test waits for it
        // instead of asserting at once.
        TestServer.await(() -> activity.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        Order alipay = server.lastOrder();
        assertEquals(accountId, alipay.accountId);
        assertEquals("ALIPAY", alipay.payChannel);
        assertEquals(alipay.orderId, SPUtils.getInstance().getString("ORDER_ID"));

        // WeChat: a new order, submitted for WeChat; no WeChat app is installed here.
        pay(vip, R.id.stv_wechat);
        TestServer.await(() -> activity.getString(R.string.please_update_wechat).equals(ShadowToast.getTextOfLatestToast()));
        Order wechat = server.lastOrder();
        assertEquals("WECHAT_PAY", wechat.payChannel);
        // ORDER_ID is overwritten by each new order, which is why it now matches the WeChat order
        // rather than the Alipay one.
        assertEquals(wechat.orderId, SPUtils.getInstance().getString("ORDER_ID"));
        assertFalse(alipay.paid || wechat.paid);
        assertFalse(SPUtils.getInstance().getBoolean("VIP_STATUS"));
        assertFalse(server.account(accountId).isVip());
    }
}
