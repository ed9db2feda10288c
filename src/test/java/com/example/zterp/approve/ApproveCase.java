package com.example.zterp.approve;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.AppTestCase;
import com.example.zterp.helper.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Steps of the approval tests: screens tall enough to show whole forms, found by their texts. */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class ApproveCase extends AppTestCase {

    static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts shown, joined by "|". */
    static String shown(View root) {
        StringBuilder texts = new StringBuilder();
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) {
                texts.append(((TextView) view).getText()).append('|');
            }
        }
        return texts.toString();
    }

    /** The row of a form (a child of its RecyclerView) that holds the label. */
    static View row(Activity activity, String label) {
        View view = withText(root(activity), label);
        assertNotNull("no text " + label + " in " + shown(root(activity)), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types into the first input of the form row or dialog. */
    static void fill(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof EditText) {
                ((EditText) view).setText(text);
                return;
            }
        }
        throw new AssertionError("no input");
    }

    /** Writes in the dialog's input and taps its button. */
    static void answer(String text, String button) {
        fill(dialog(), text);
        tap(dialog(), button);
    }

    /** Turns the picker's wheels to the option and confirms. */
    static void choose(int option) {
        for (View view : views(dialog())) {
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(option);
            }
        }
        tap(dialog(), "确定");
    }

    /** The screen the activity opened for a result. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A picker(Activity from) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker", asked);
        try {
            return start((Class<A>) Class.forName(asked.intent.getComponent().getClassName()), asked.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs the user in from the launcher as on a phone the app has just been put on (the app has no
     * sign-out); screens opened before and not followed are left aside.
     */
    static Activity as(String phone) {
        SPUtils.putBoolean("login", false);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return signIn(phone, "123456");
    }

    /** Signs in and opens 审批 on the work tab. */
    static Activity approvals(String phone) {
        return openMenu(as(phone), "常用功能", "审批");
    }

    /** One of the four lists of OA审批 (待我处理, 抄送我的, 我处理的, 我发起的) of the user. */
    static Activity list(String phone, String which) {
        Activity approved = approvals(phone);
        tap(root(approved), which);
        return next(approved);
    }

    /** The list's row with the title, opened. */
    static Activity open(Activity list, String title) {
        tap(root(list), title);
        return next(list);
    }
}
