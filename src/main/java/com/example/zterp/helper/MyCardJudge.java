package com.example.zterp.helper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident ID card number: 18 characters (17 digits and a check digit 0-9 or X) or the
 * older 15 digits, with a real date of birth, and for 18 characters a matching check digit.
 */
public class MyCardJudge {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean IDCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        String card = idCard.trim().toUpperCase(Locale.ROOT);
        if (card.matches("\\d{15}")) {
            return isBirthday("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isBirthday(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    /**
     * True for a real calendar day in "yyyyMMdd" that is not in the future.
     */
    private static boolean isBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
