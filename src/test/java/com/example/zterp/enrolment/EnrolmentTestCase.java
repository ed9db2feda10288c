package com.example.zterp.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the enrolment and interview jobs' tests: lists, tabs, results. */
abstract class EnrolmentTestCase extends AppTestCase {

    /** Signs user 1 (张敏, every menu) in; returns the main screen. */
    static Activity main() {
        return signIn("13800000001", "123456");
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown view with exactly that text. */
    static View shown(View root, String text) {
        View view = withText(root, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** The texts shown, "|"-joined. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of each row of the list, as its adapter draws it now. */
    static List<String> listed(View root, int listId) {
        ListView list = root.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** A fresh view of the first row showing the text. */
    static View row(View root, int listId, String text) {
        ListView list = root.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + listed(root, listId));
    }

    /** Taps the view of the row showing the text. */
    static void tapRow(View root, int listId, String text, int viewId) {
        assertTrue(row(root, listId, text).findViewById(viewId).performClick());
        settle();
    }

    /** Taps the row showing the text as a list item; returns the screen it opens. */
    static <A extends Activity> A openRow(Activity activity, int listId, String text) {
        ListView list = activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return next(activity);
            }
        }
        throw new AssertionError("no row " + text + " in " + listed(screen(activity), listId));
    }

    /** Shows the tab of the pager; returns its page. */
    static View page(View root, int pagerId, int index) {
        ViewPager pager = root.findViewById(pagerId);
        pager.setCurrentItem(index);
        settle();
        PagerAdapter adapter = pager.getAdapter();
        adapter.startUpdate(pager);
        Fragment fragment = (Fragment) adapter.instantiateItem(pager, index);
        adapter.finishUpdate(pager);
        return fragment.getView();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    static void typeDialog(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    /** Closes the screen with its title's back arrow and hands its result back. */
    static void back(Activity caller, Activity callee) {
        screen(callee).findViewById(R.id.topTitle_back_image).performClick();
        returnResult(caller, callee);
    }

    static void assertToast(String text) {
        assertEquals(text, lastToast());
    }

    /** The rows show these names first, in this order. */
    static void assertNames(List<String> rows, String... names) {
        assertEquals(rows.toString(), names.length, rows.size());
        for (int i = 0; i < names.length; i++) {
            assertTrue(rows.toString(), rows.get(i).startsWith(names[i] + "|"));
        }
    }

    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static void assertHidden(View root, int id) {
        assertFalse(root.findViewById(id).isShown());
    }

    /** An enrolment of user 1 for post 1 put in the stand-in's store, as another device's. */
    JsonObject enrolment(String talentId, String status, String createTime) {
        JsonObject row = new JsonObject();
        row.addProperty("postId", "1");
        row.addProperty("talentId", talentId);
        row.addProperty("userId", "1");
        row.addProperty("status", status);
        row.addProperty("createTime", createTime);
        return server.store().insert("enrolments", "id", row);
    }
}
