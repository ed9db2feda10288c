package com.example.zterp.helper;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks phone numbers typed into forms.
 */
public class MyPhoneState {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9, e.g.
     * 13812345678.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }
}
