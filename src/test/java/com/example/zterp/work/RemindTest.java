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
