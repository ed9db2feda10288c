package com.example.zterp.enrolment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.fragment.WorkFragment;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the enrolment and interview jobs' tests: menu entries, lists, tabs, dialogs. */
abstract class EnrolmentTestCase extends AppTestCase {

    /** Signs user 1 (张敏, every menu) in. */
    static Activity main() {
        return signIn("13800000001", "123456");
    }

    /** Taps the work tab's menu entry of that name, as the user does; returns the screen it opens. */
    static <A extends Activity> A openEntry(Activity main, String name) {
        View work = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkFragment.TAG).getView();
        ExpandableListView list = work.findViewById(R.id.work_expandable_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            View child = adapter.getChildView(group, 0, true, null, list);
            child.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            child.layout(0, 0, 1080, child.getMeasuredHeight());
            View entry = find(child, name);
            if (entry != null) {
                ((View) entry.getParent()).performClick();
                return next(main);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** The shown TextView with exactly that text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View shown(View root, String text) {
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        return view;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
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

    /** Each row of the list, as its adapter draws it now. */
    static List<String> rows(View root, int listId) {
        AdapterView<?> list = root.findViewById(listId);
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
        throw new AssertionError("no row " + text + " in " + rows(root, listId));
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
        throw new AssertionError("no row " + text + " in " + rows(screen(activity), listId));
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

    /** Scrolls the list to its end and pulls up there, as for the next page. */
    static void pullUp(View root, int swipeId, int listId) {
        ListView list = root.findViewById(listId);
        list.setSelection(list.getCount() - 1);
        settle();
        View swipe = root.findViewById(swipeId);
        long time = android.os.SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 60, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        settle();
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

    /** Types the keyword and presses enter, as a search. */
    static void search(View root, int editId, String text) {
        EditText edit = root.findViewById(editId);
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Taps the text in the dialog on top (a picker's 确定, a choice). */
    static void tapDialog(String text) {
        shown(shownDialog().getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** The finished screen's result goes back to the one that started it. */
    static void giveBack(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** Closes the screen with its title's back arrow and hands its result back. */
    static void back(Activity caller, Activity callee) {
        screen(callee).findViewById(R.id.topTitle_back_image).performClick();
        giveBack(caller, callee);
    }

    static void assertToast(String text) {
        assertEquals(text, lastToast());
    }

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
}
