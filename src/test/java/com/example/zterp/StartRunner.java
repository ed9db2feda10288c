/*
 * Starts a StubServer on the port of the app's base_url, then drives activities from the launcher
 * intent under Robolectric with native graphics on a 360×720 dp screen. follow starts each
 * activity, lets the main looper run, and keeps going with whatever that activity started next.
 * Every activity still running when reached is passed to show, which prints its visible texts and
 * saves a numbered PNG of its window. The optional sign-in steps reuse follow, and the finally
 * block stops the server even when a step throws.
 */
package com.example.zterp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zterp.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The start command (README): starts the server stand-in, then runs the app from its launcher
 * activity as Android's launcher would, printing each activity it reaches with the text on its
 * screen and saving a PNG of the screen under target/screens/. With -Dstart.phone and
 * -Dstart.password it signs in on the sign-in screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartRunner {

    private final File screens = new File("target/screens");
    /**
     * Counts saved screens so file names sort in the order reached; the third screen of a run
     * becomes "03-" plus the activity's simple name.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        String base = MyApplication.getContext().getString(R.string.base_url);
        StubServer server = StubServer.start(android.net.Uri.parse(base).getPort());
        try {
            screens.mkdirs();
            Intent launcher = MyApplication.getContext().getPackageManager()
                    .getLaunchIntentForPackage(MyApplication.getContext().getPackageName());
            Activity activity = follow(launcher);
            String phone = System.getProperty("start.phone", "");
            // follow returns null when nothing stayed open, and then sign-in is skipped; otherwise
            // the last screen shown must hold register_login_text.
            if (!phone.isEmpty() && activity != null) {
                activity.findViewById(R.id.register_login_text).performClick();
                activity = follow(shadowOf(activity).getNextStartedActivity());
                ((EditText) activity.findViewById(R.id.login_account_edit)).setText(phone);
                ((EditText) activity.findViewById(R.id.login_password_edit)).setText(System.getProperty("start.password", ""));
                activity.findViewById(R.id.login_login_text).performClick();
                // The sign-in answer arrives through the main looper, so the next started activity
                // can only be read after settling.
                settle();
                follow(shadowOf(activity).getNextStartedActivity());
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the intent's activity and the ones it starts in turn; returns the last one shown. */
    private Activity follow(Intent intent) throws Exception {
        Activity last = null;
        while (intent != null) {
            // An intent without a component names no class here to load, so following stops at it.
            if (intent.getComponent() == null) {
                System.out.println("== (hands on to another app: " + intent.getAction() + ")");
                break;
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            Activity activity = controller.get();
            // An activity that finishes right after starting another is neither printed nor
            // returned, but the intent it started is still followed.
            if (!activity.isFinishing()) {
                show(activity);
                last = activity;
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return last;
    }

    /** Lets the stand-in answer and the main looper deliver the answers. */
    private static void settle() throws InterruptedException {
        // 15 passes of 100 ms give the server about 1.5 seconds to answer.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        // Bitmap.createBitmap rejects a zero width or height, so a window not laid out yet still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Newlines become spaces so each screen prints on one line, its texts joined by "
                // | ".
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
