package com.example.zterp.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reminder dialogs after sign-in: shown in turn; closing one tells the stand-in and opens its screen. */
public class RemindTest extends AppTestCase {

    /** The reminder dialogs the screen shows now. */
    private static List<Dialog> shown(Activity screen) {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != screen) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == screen && dialog.isShowing()) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    private static String texts(Dialog dialog, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() == 0 ? "" : " ").append(((TextView) dialog.findViewById(id)).getText());
        }
        return text.toString();
    }

    /** The 600 ms until the next reminder, and its answer. */
    private static void waitForNext() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
    }

    @Test
    public void remindersShowInTurnAndOpenTheirScreens() {
        Activity main = signIn("13800000001", "123456");
        List<Dialog> dialogs = shown(main);
        assertEquals(1, dialogs.size());
        assertEquals("本月您的入职人数为3人，距离业绩目标还差5人。 请及时跟进待入职人才",
                texts(dialogs.get(0), R.id.dialogRemindOne_content_text, R.id.dialogRemindOne_note_text));
        dialogs.get(0).findViewById(R.id.dialogRemindOne_contact_text).performClick();
        settle();
        assertEquals("MyPersonActivity", next(main).getClass().getSimpleName());
        assertEquals(0, shown(main).size());

        waitForNext();
        dialogs = shown(main);
        assertEquals(1, dialogs.size());
        assertEquals("您有2条待办事项尚未处理。 点击查看待办",
                texts(dialogs.get(0), R.id.dialogRemindTwo_content_text, R.id.dialogRemindTwo_note_text));
        dialogs.get(0).findViewById(R.id.dialogRemindTwo_close_image).performClick();
        settle();
        Intent waiting = shadowOf(main).getNextStartedActivity();
        assertEquals("WaitThingActivity wait", waiting.getComponent().getShortClassName().replace(".activity.", "")
                + " " + waiting.getStringExtra("type"));
        waitForNext();
        assertEquals(0, shown(main).size());
        assertEquals(0, server.store().where("reminds", "userId", "1").size());
    }

    @Test
    public void aCloseTheStandInDoesNotGetKeepsTheReminder() {
        Activity main = signIn("13800000002", "123456");
        Dialog dialog = shown(main).get(0);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens, not this test's
        }
        server.stop();
        dialog.findViewById(R.id.dialogRemindTwo_close_image).performClick();
        settle();
        waitForNext();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, shown(main).size());
        assertEquals(2, MyApplication.remindDialogList.size());
    }
}
