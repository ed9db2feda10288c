/*
 * Checks app start-up. The launcher intent must resolve to WelcomeActivity. The screen that
 * follows is the sign-in screen when no sign-in is stored, and the main screen once one is. In the
 * signed-in case, the shared static data in MyApplication is wiped before relaunching, so each
 * assertion shows what the relaunch itself loaded. The test then closes the first reminder dialog
 * and checks that the second one appears and that the queue shrinks.
 */
package com.example.zterp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.zterp.activity.MainActivity;
import com.example.zterp.activity.RegisterActivity;
import com.example.zterp.activity.WelcomeActivity;
import com.example.zterp.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start job: the launcher opens the sign-in screen, or the main screen once signed in, which
 * loads the dictionary, the talent filters and the reminders.
 */
public class StartTest extends AppTestCase {

    /**
     * Asks the package manager for the launch intent instead of naming the activity, so a change
     * to the manifest's launcher entry also fails here. Callers check whatever screen
     * WelcomeActivity moves on to.
     */
    private static Activity launch() {
        Intent launcher = MyApplication.getContext().getPackageManager()
                .getLaunchIntentForPackage(MyApplication.getContext().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return next(start(WelcomeActivity.class, launcher));
    }

    @Test
    public void withoutStoredSignInTheLauncherOpensSignIn() {
        assertEquals(RegisterActivity.class, launch().getClass());
    }

    @Test
    public void withStoredSignInTheLauncherOpensTheMainScreen() {
        // Signing in first stores the sign-in that the later launch relies on.
        Activity main = signIn("13800000001", "123456");
        assertEquals(MainActivity.class, main.getClass());
        // Wipes what the first sign-in already loaded; without this the checks below could pass on
        // leftovers rather than on data loaded by the relaunch.
        MyApplication.dictionary = null;
        MyApplication.postFiltrateData.clear();
        MyApplication.companyType.clear();
        assertEquals(MainActivity.class, launch().getClass());
        assertEquals("1", MyApplication.userId);
        assertEquals("本科", MyApplication.dictionary.getEducation().get(4).getDictName());
        assertEquals(Arrays.asList("派遣", "外包", "代招"), MyApplication.companyType);
        assertEquals("工作状态", MyApplication.postFiltrateData.get(0).getHeadName());
        assertEquals("已离职", MyApplication.postFiltrateData.get(0).getList().get(6).getDictName());

        // The user's reminders show one after another, each dropped once closed.
        assertEquals(2, MyApplication.remindDialogList.size());
        // The most recent dialog is the first reminder; closing it should bring up the next one.
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("本月您的入职人数为3人，距离业绩目标还差5人。", remindText(first, R.id.dialogRemindOne_content_text));
        first.findViewById(R.id.dialogRemindOne_close_image).performClick();
        settle();
        // Runs the main looper 600 ms ahead so that work posted with a delay when the first dialog
        // closes has run before the second dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("您有2条待办事项尚未处理。", remindText(ShadowDialog.getLatestDialog(), R.id.dialogRemindTwo_content_text));
        // The closed reminder leaves the queue: two before, one now, while the server store still
        // holds one reminder row for the user.
        assertEquals(1, MyApplication.remindDialogList.size());
        assertEquals(1, server.store().where("reminds", "userId", "1").size());
    }

    /**
     * Reads the text of a view inside a dialog; the id must name a TextView in that dialog or the
     * cast fails.
     */
    private static String remindText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
