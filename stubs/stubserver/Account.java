// Part of the stand-in for the app's backend (see StubServer): one SMS-login account and its data.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class Account {
    public final String accountId;
    public final String mobile;
    public String nickname = "";
    public String headImg = "";
    /** Last day of VIP membership, or null when never VIP. */
    public LocalDate vipExpire;
    /** "NONE" or "AUDITING" (cancellation requested). */
    public String cancelStatus = "NONE";
    public String cancelApplyTime = "";
    public String notifyTime = "09:00";
    final List<JsonObject> reminders = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> moments = new ArrayList<>();

    Account(String accountId, String mobile) {
        this.accountId = accountId;
        this.mobile = mobile;
        this.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
    }

    public boolean isVip() {
        return vipExpire != null && !vipExpire.isBefore(LocalDate.now());
    }
}
