// Stand-in for the maker's com.boniu.byutils TextUtils, not served by any registry: only what the app calls.
package com.boniu.byutils.utils;

import java.util.regex.Pattern;

public class TextUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
