// Part of the stand-in for the app's backend (see StubServer): one VIP order. No payment service exists:
// the server never sets paid; only test code does.
package stubserver;

public final class Order {
    public final String orderId;
    public final String accountId;
    public final String productId;
    public final String amount;
    public final int months;
    public final String createTime;
    /** Payment channel chosen at submitOrder ("ALIPAY" / "WECHAT_PAY"), "" before. */
    public volatile String payChannel = "";
    /** Set by TEST code only, to simulate a completed payment. */
    public volatile boolean paid;
    /** True once a paid order has extended the account's VIP (so repeated queries do not extend it again). */
    public volatile boolean granted;

    Order(String orderId, String accountId, String productId, String amount, int months, String createTime) {
        this.orderId = orderId;
        this.accountId = accountId;
        this.productId = productId;
        this.amount = amount;
        this.months = months;
        this.createTime = createTime;
    }
}
