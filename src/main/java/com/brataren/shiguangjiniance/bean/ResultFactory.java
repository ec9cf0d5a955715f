/*
 * Groups the response and screen-passing beans as static nested classes. Remind is the only
 * Parcelable one: its Parcel constructor and writeToParcel have to stay in lockstep field for
 * field. The other classes are plain holders, some read-only (getters only) and some write-only
 * (setters only).
 */
package com.brataren.shiguangjiniance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The beans the server's XResult.result is parsed into (Gson maps by field name), plus the
 * client-side beans passed between screens.
 */
public class ResultFactory {

    /**
     * A reminder from remind/getAll. category, remindType, notifyType and surplusDay are only set
     * on the client.
     */
    public static class Remind implements Parcelable {
        private String remindId;
        private String title;
        private long remindDate;
        /**
         * The "SOLAR" default applies only through the no-arg constructor. The Parcel constructor
         * overwrites it with whatever was written, including null.
         */
        private String calendarType = "SOLAR";
        private String lunarCalendar;
        private String sortDate;
        private String week;
        private String isRemind;
        /**
         * remindIcon is kept as a string, with "0" as its default.
         */
        private String remindIcon = "0";
        private String typeId;
        /**
         * reminderTime, repetition and typeId have no setters in this class. Apart from the Parcel
         * constructor, nothing here changes them, so they keep their defaults (-1, -1, null)
         * unless filled elsewhere.
         */
        private int reminderTime = -1;
        private int repetition = -1;
        /**
         * An int that defaults to 0 until setSurplusDay runs.
         */
        private int surplusDay;
        private String category;
        private String remindType;
        private int notifyType = -1;

        public Remind() {
        }

        /**
         * Reads 16 values in exactly the order writeToParcel writes them: 11 strings, one long and
         * four ints, interleaved. Reading any value out of sequence shifts every later field.
         */
        protected Remind(Parcel in) {
            remindId = in.readString();
            title = in.readString();
            remindDate = in.readLong();
            calendarType = in.readString();
            lunarCalendar = in.readString();
            sortDate = in.readString();
            week = in.readString();
            isRemind = in.readString();
            remindIcon = in.readString();
            typeId = in.readString();
            reminderTime = in.readInt();
            repetition = in.readInt();
            surplusDay = in.readInt();
            category = in.readString();
            remindType = in.readString();
            notifyType = in.readInt();
        }

        /**
         * Any field added to Remind must be written here and read back at the same position in the
         * Parcel constructor. Otherwise the values after it come out in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(remindId);
            dest.writeString(title);
            // remindDate is the only long, so it must be read with readLong, or the read position
            // drifts.
            dest.writeLong(remindDate);
            dest.writeString(calendarType);
            dest.writeString(lunarCalendar);
            dest.writeString(sortDate);
            dest.writeString(week);
            dest.writeString(isRemind);
            dest.writeString(remindIcon);
            dest.writeString(typeId);
            dest.writeInt(reminderTime);
            dest.writeInt(repetition);
            dest.writeInt(surplusDay);
            dest.writeString(category);
            dest.writeString(remindType);
            dest.writeInt(notifyType);
        }

        /**
         * Returns 0 because no file descriptors are part of the flattened content.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable contract needs this public static field named CREATOR to rebuild Remind
         * from a Parcel, for example out of an Intent extra or a Bundle.
         */
        public static final Creator<Remind> CREATOR = new Creator<Remind>() {
            @Override
            public Remind createFromParcel(Parcel in) {
                return new Remind(in);
            }

            @Override
            public Remind[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new Remind[size];
            }
        };

        public String getRemindId() {
            return remindId;
        }

        public void setRemindId(String remindId) {
            this.remindId = remindId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getRemindDate() {
            return remindDate;
        }

        public void setRemindDate(long remindDate) {
            this.remindDate = remindDate;
        }

        public String getCalendarType() {
            return calendarType;
        }

        public void setCalendarType(String calendarType) {
            this.calendarType = calendarType;
        }

        public String getLunarCalendar() {
            return lunarCalendar;
        }

        public void setLunarCalendar(String lunarCalendar) {
            this.lunarCalendar = lunarCalendar;
        }

        public String getSortDate() {
            return sortDate;
        }

        public void setSortDate(String sortDate) {
            this.sortDate = sortDate;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(String isRemind) {
            this.isRemind = isRemind;
        }

        public String getRemindIcon() {
            return remindIcon;
        }

        public void setRemindIcon(String remindIcon) {
            this.remindIcon = remindIcon;
        }

        public String getTypeId() {
            return typeId;
        }

        public int getReminderTime() {
            return reminderTime;
        }

        public int getRepetition() {
            return repetition;
        }

        public int getSurplusDay() {
            return surplusDay;
        }

        public void setSurplusDay(int surplusDay) {
            this.surplusDay = surplusDay;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getRemindType() {
            return remindType;
        }

        public void setRemindType(String remindType) {
            this.remindType = remindType;
        }

        public void setNotifyType(int notifyType) {
            this.notifyType = notifyType;
        }
    }

    /**
     * A category from remindType/getAll; the four built-in ones have a null id.
     */
    public static class GetCategoryInfoResult {
        private String id;
        private String name;

        /**
         * Leaves both id and name null.
         */
        public GetCategoryInfoResult() {
        }

        /**
         * Lets client code build categories directly; id may be null, which is how the built-in
         * entries are made.
         */
        public GetCategoryInfoResult(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Read-only profile holder. vipAccount is false and the strings are null unless filled.
     * vipExpireTime stays a raw string and is not parsed to a date here.
     */
    public static class GetAccountInfoResult {
        private String nickname;
        private String headImg;
        private boolean vipAccount;
        private String vipExpireTime;

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public boolean isVipAccount() {
            return vipAccount;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }
    }

    /**
     * Read-only pair of account id and token, both strings.
     */
    public static class LoginResult {
        private String accountId;
        private String token;

        public String getAccountId() {
            return accountId;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * amount and discountPrice are strings rather than numbers, so any price arithmetic needs
     * parsing first, and that parsing can fail on malformed text.
     */
    public static class ProductResult {
        private int id;
        private String productId;
        private String amount;
        private String discountPrice;

        public int getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getAmount() {
            return amount;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }
    }

    /**
     * Holds only a payment channel type string.
     */
    public static class PayChannel {
        private String type;

        public String getType() {
            return type;
        }
    }

    /**
     * Carries a single result-code string for an order query.
     */
    public static class queryOrderResult {
        private String resultCode;

        public String getResultCode() {
            return resultCode;
        }
    }

    /**
     * A moment just added, published to the moments list.
     */
    public static class Moment {
        /**
         * Filled field by field through its setters; this class reads none of the values back.
         */
        private String momentId;
        private String content;
        private String location;
        private String firstImgSize;
        private String momentTime;
        private List<String> imgUrls;

        public void setMomentId(String momentId) {
            this.momentId = momentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setFirstImgSize(String firstImgSize) {
            this.firstImgSize = firstImgSize;
        }

        public void setMomentTime(String momentTime) {
            this.momentTime = momentTime;
        }

        /**
         * Stores the caller's list reference itself rather than a copy, so later changes to that
         * list show through here.
         */
        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }
    }

    /**
     * Held in SharedViewModel's list; nothing reads its content.
     */
    public static class TodayInHistory {
    }
}
