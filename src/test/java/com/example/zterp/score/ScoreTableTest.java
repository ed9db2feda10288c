/*
 * Checks the score tables by reading what a SmartTable holds. cells reflects into its private
 * texts field and returns it as rows of strings, so a row count is the array's length. The tests
 * change the start year and other filters and assert the counts and cell texts. When a filter is
 * chosen on another screen, the request intent is peeked first and the chosen screen's result is
 * then fed back through receiveResult.
 */
package com.example.zterp.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.MainActivity;
import com.example.zterp.activity.SmartDetailActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;

/** Score tables: personal and intermediary scores, the report detail over a chosen range. */
public class ScoreTableTest extends AppTestCase {

    /** The cells the table shows, row by row. */
    static String[][] cells(Activity activity, int table) {
        try {
            // Any reflective failure is rethrown as an AssertionError, so callers need no checked
            // exception and the test simply fails.
            Field texts = com.bin.david.form.core.SmartTable.class.getDeclaredField("texts");
            texts.setAccessible(true);
            return (String[][]) texts.get(activity.findViewById(table));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void personalAndIntermediaryScoresFollowTheirFilters() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        Activity personal = openMenu(main, "协同办公", "个人积分查询");
        // This month the two the user placed who started today; from a year back also the one
        // who started 80 days ago, the only one a month on the job.
        await(() -> cells(personal, R.id.inviteCondition_smart_table).length == 2);
        click(personal, R.id.inviteCondition_timeStart_text);
        // turn picks the year before the current one, widening the range to include the earlier
        // start.
        turn(LocalDate.now().getYear() - 1 + "年");
        assertEquals(3, cells(personal, R.id.inviteCondition_smart_table).length);
        click(personal, R.id.inviteCondition_day_text);
        pick(1);
        settle();
        assertEquals(1, cells(personal, R.id.inviteCondition_smart_table).length);

        Activity intermediary = openMenu(main, "协同办公", "中介积分查询");
        await(() -> cells(intermediary, R.id.intermediaryIntegral_smart_table).length == 2);
        click(intermediary, R.id.intermediaryIntegral_timeStart_text);
        turn(LocalDate.now().getYear() - 1 + "年");
        assertEquals(4, cells(intermediary, R.id.intermediaryIntegral_smart_table).length);
        click(intermediary, R.id.intermediaryIntegral_intermediary_text);
        // The request is peeked before next opens the agency screen, so the same intent can be
        // passed to receiveResult.
        Intent asked = shadowOf(intermediary).peekNextStartedActivityForResult().intent;
        Activity agencies = next(intermediary);
        tap(agencies.getWindow().getDecorView(), "立达劳务");
        shadowOf(intermediary).receiveResult(asked, Activity.RESULT_OK, shadowOf(agencies).getResultIntent());
        settle();
        String[][] rows = cells(intermediary, R.id.intermediaryIntegral_smart_table);
        assertEquals(2, rows.length);
        // The agency tapped by its short name shows in column 1 under a longer full name, and both
        // remaining rows carry it.
        assertTrue(Arrays.stream(rows).allMatch(row -> row[1].equals("昆山立达劳务")));
    }

    /** The post, then what reported to it, passed the interview, started work and stayed a month. */
    static String row(String[] cells) {
        return String.join(" ", cells);
    }

    /** Nothing opens the report detail: it is opened with today as the app's call would. */
    @Test
    public void reportDetailCountsEachPostsRecordsOfTheChosenRange() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        // todayTime is today as LocalDate.toString gives it, in yyyy-MM-dd form.
        Activity detail = start(SmartDetailActivity.class, new Intent(main, SmartDetailActivity.class)
                .putExtra("todayTime", LocalDate.now().toString()));
        String[][] today = cells(detail, R.id.smartDetail_smart_table);
        assertEquals(1, today.length);
        // Read against row's columns: today 2 reported, 1 passed, 1 started and none has reached a
        // month yet. The row text doubles as the failure message.
        assertTrue(row(today[0]), row(today[0]).endsWith("-包装工 2 1 1 0"));

        detail.findViewById(R.id.topTitle_rightTextImgOne_text).performClick();
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity range = next(detail);
        click(range, R.id.dataTime_start_text);
        // A start year of 2100 is after the end, so it is refused with a toast. A year back is
        // then chosen and confirmed instead.
        turn("2100年");
        assertEquals("开始时间不能大于结束时间", lastToast());
        click(range, R.id.dataTime_start_text);
        turn(LocalDate.now().getYear() - 1 + "年");
        range.findViewById(R.id.topTitle_rightLinearOne_layout).performClick();
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(range).getResultIntent());
        settle();
        String[][] year = cells(detail, R.id.smartDetail_smart_table);
        assertTrue(year.length >= 3);
        // Over the year the same post counts 3, 2, 2 and 0, and the table holds at least three
        // rows.
        assertTrue(Arrays.stream(year).anyMatch(cells -> row(cells).endsWith("-包装工 3 2 2 0")));
    }
}
