// Stand-in for ShanYan one-key login (com.chuanglan.shanyan_sdk), not served by any registry: only what the app calls.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Look of the one-key login auth page. The login service is not part of this build, so the
 * builder only stores the values (by setter name) and the custom views.
 */
public class ShanYanUIConfig {

    private final Map<String, Object> mValues;
    private final List<View> mCustomViews;

    private ShanYanUIConfig(Builder builder) {
        mValues = Collections.unmodifiableMap(new LinkedHashMap<>(builder.mValues));
        mCustomViews = Collections.unmodifiableList(new ArrayList<>(builder.mCustomViews));
    }

    public static class Builder {
        private final Map<String, Object> mValues = new LinkedHashMap<>();
        private final List<View> mCustomViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            mValues.put(key, value);
            return this;
        }

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            return put("activityTranslateAnim", new String[]{enterAnim, exitAnim});
        }

        public Builder setFullScreen(boolean fullScreen) {
            return put("fullScreen", fullScreen);
        }

        public Builder setNavColor(int navColor) {
            return put("navColor", navColor);
        }

        public Builder setNavText(String navText) {
            return put("navText", navText);
        }

        public Builder setNavReturnBtnWidth(int navReturnBtnWidth) {
            return put("navReturnBtnWidth", navReturnBtnWidth);
        }

        public Builder setNavReturnBtnHeight(int navReturnBtnHeight) {
            return put("navReturnBtnHeight", navReturnBtnHeight);
        }

        public Builder setAuthBGImgPath(Drawable authBGImg) {
            return put("authBGImgPath", authBGImg);
        }

        public Builder setDialogDimAmount(float dialogDimAmount) {
            return put("dialogDimAmount", dialogDimAmount);
        }

        public Builder setStatusBarHidden(boolean statusBarHidden) {
            return put("statusBarHidden", statusBarHidden);
        }

        public Builder setLogoImgPath(Drawable logoImg) {
            return put("logoImgPath", logoImg);
        }

        public Builder setLogoWidth(int logoWidth) {
            return put("logoWidth", logoWidth);
        }

        public Builder setLogoHeight(int logoHeight) {
            return put("logoHeight", logoHeight);
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            return put("logoOffsetY", logoOffsetY);
        }

        public Builder setLogoHidden(boolean logoHidden) {
            return put("logoHidden", logoHidden);
        }

        public Builder setNumberColor(int numberColor) {
            return put("numberColor", numberColor);
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            return put("numFieldOffsetY", numFieldOffsetY);
        }

        public Builder setNumberSize(int numberSize) {
            return put("numberSize", numberSize);
        }

        public Builder setNumFieldHeight(int numFieldHeight) {
            return put("numFieldHeight", numFieldHeight);
        }

        public Builder setLogBtnText(String logBtnText) {
            return put("logBtnText", logBtnText);
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            return put("logBtnTextColor", logBtnTextColor);
        }

        public Builder setLogBtnImgPath(Drawable logBtnImg) {
            return put("logBtnImgPath", logBtnImg);
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            return put("logBtnTextSize", logBtnTextSize);
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            return put("logBtnHeight", logBtnHeight);
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            return put("logBtnOffsetY", logBtnOffsetY);
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            return put("logBtnWidth", logBtnWidth);
        }

        public Builder setPrivacyState(boolean privacyState) {
            return put("privacyState", privacyState);
        }

        public Builder setUncheckedImgPath(Drawable uncheckedImg) {
            return put("uncheckedImgPath", uncheckedImg);
        }

        public Builder setCheckedImgPath(Drawable checkedImg) {
            return put("checkedImgPath", checkedImg);
        }

        public Builder setCheckBoxHidden(boolean checkBoxHidden) {
            return put("checkBoxHidden", checkBoxHidden);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return put("appPrivacyColor", new int[]{baseColor, privacyColor});
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return put("privacyText", new String[]{text1, text2, text3, text4, text5});
        }

        public Builder setPrivacyOffsetBottomY(int privacyOffsetBottomY) {
            return put("privacyOffsetBottomY", privacyOffsetBottomY);
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            return put("privacyTextSize", privacyTextSize);
        }

        public Builder setPrivacyOffsetX(int privacyOffsetX) {
            return put("privacyOffsetX", privacyOffsetX);
        }

        public Builder setPrivacyGravityHorizontalCenter(boolean privacyGravityHorizontalCenter) {
            return put("privacyGravityHorizontalCenter", privacyGravityHorizontalCenter);
        }

        public Builder setSloganHidden(boolean sloganHidden) {
            return put("sloganHidden", sloganHidden);
        }

        public Builder setShanYanSloganTextColor(int shanYanSloganTextColor) {
            return put("shanYanSloganTextColor", shanYanSloganTextColor);
        }

        /** Adds a view to the auth page; listener (may be null) hears its clicks. */
        public Builder addCustomView(View view, boolean finishOnClick, boolean isNavView, View.OnClickListener listener) {
            mCustomViews.add(view);
            if (listener != null) view.setOnClickListener(listener);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
