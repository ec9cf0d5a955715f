/*
 * Starts the VIP purchase screen for a signed-in account and follows an Alipay order through the
 * stub server, which records the order but never marks it paid. The test waits for the product
 * price and payment channel to load, opens the payment sheet and confirms. It then checks that the
 * order exists on the server and in SPUtils while the user stays non-VIP everywhere.
 */
package com.brataren.shiguangjiniance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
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
public class VipActivityTest {

    @Test
    public void vipScreenOffersTheProductAndOrdersThroughAlipayButStaysUnpaid() throws Exception {
        StubServer server = TestServer.get();
        String accountId = TestServer.signIn("13800013201");
        // Nothing in the app opens this screen; it is started here as its launcher would.
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("普通用户", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        TextView pay = activity.findViewById(R.id.tv_pay);
        // The price label and the private zfbChannel flag are both filled in after server replies,
        // so the pay button is tapped only once both are ready.
        TestServer.await(() -> "¥18.00(连续包月)".equals(pay.getText().toString())
                && ReflectionHelpers.<Boolean>getField(activity, "zfbChannel"));

        pay.performClick();
        // The main looper is idled so anything the click posted has run before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.price_pay, "12.00"), ((TextView) sheet.findViewById(R.id.tv_cost)).getText().toString());
        sheet.findViewById(R.id.tv_pay).performClick();
        // With the order left unpaid, the flow ends in the pay_fail toast, which the test waits
        // for.
        TestServer.await(() -> activity.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));

        Order order = server.lastOrder();
        assertEquals(accountId, order.accountId);
        assertEquals("ALIPAY", order.payChannel);
        assertEquals(order.orderId, SPUtils.getInstance().getString("ORDER_ID"));
        // Every account-side check stays negative: the order is unpaid, VIP_STATUS is false, the
        // name label is unchanged and the server account is not VIP.
        assertFalse(order.paid);
        assertFalse(SPUtils.getInstance().getBoolean("VIP_STATUS"));
        assertEquals("普通用户", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(server.account(accountId).isVip());
    }
}
