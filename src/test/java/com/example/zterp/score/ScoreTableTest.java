package com.example.zterp.score;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.MainActivity;
import com.example.zterp.contacts.ContactsTest;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Score tables: personal and intermediary scores, each computed for the default range. */
public class ScoreTableTest extends AppTestCase {

    /** The cells the table shows, row by row. */
    static String[][] cells(Activity activity, int table) throws Exception {
        Field texts = com.bin.david.form.core.SmartTable.class.getDeclaredField("texts");
        texts.setAccessible(true);
        return (String[][]) texts.get(activity.findViewById(table));
    }

    @Test
    public void personalAndIntermediaryScoresShowTheirRows() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        ContactsTest.openMenu(main, "个人积分查询");
        Activity personal = next(main);
        await(() -> {
            try {
                return cells(personal, R.id.inviteCondition_smart_table).length > 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ContactsTest.openMenu(main, "中介积分查询");
        Activity intermediary = next(main);
        settle();
        String[][] rows = cells(intermediary, R.id.intermediaryIntegral_smart_table);
        assertTrue(rows.length > 1);
        // Each row names the intermediary that brought the person in.
        assertTrue(Arrays.stream(rows).allMatch(row -> !row[1].isEmpty()));
    }
}
