package com.example.zterp.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Compares the "yyyy-MM-dd" dates of a start/end range.
 */
public class JudgeDateSize {

    /**
     * True when the start date is not after the end date (the same day counts as a valid
     * range), e.g. ("2020-05-01", "2020-05-31") is true and ("2020-06-01", "2020-05-31") false.
     * A date that can't be read gives false.
     */
    public static boolean getTimeCompareSize(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            return !start.after(end);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
