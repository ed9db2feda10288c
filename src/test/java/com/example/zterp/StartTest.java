package com.example.zterp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.zterp.activity.MainActivity;
import com.example.zterp.activity.RegisterActivity;
import com.example.zterp.activity.WelcomeActivity;
import com.example.zterp.application.MyApplication;

import org.junit.Test;

/** The start job: the launcher opens the sign-in screen, or the main screen once signed in. */
public class StartTest extends AppTestCase {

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
        Activity main = signIn("13800000001", "123456");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(MainActivity.class, launch().getClass());
        assertEquals("1", MyApplication.userId);
    }
}
