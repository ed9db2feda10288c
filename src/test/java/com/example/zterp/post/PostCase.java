package com.example.zterp.post;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.NumberPicker;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.model.WorkModel;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Steps the post and job tests share: menus, taps on texts, pickers and results. */
public abstract class PostCase extends AppTestCase {

    /** The first view under root showing the text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text under root (or the row holding it), then lets the answers come. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row of the list, as a finger does. */
    static void row(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        settle();
    }

    /** The latest dialog, its window laid out. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Confirms the picker shown (its wheels where they stand). */
    static void confirmPicker() {
        tap(dialog(), "确定");
    }

    /** Turns the picker's first wheel to the position and confirms. */
    protected static void pick(int position) {
        first(dialog(), NumberPicker.class).setValue(position);
        confirmPicker();
    }

    protected static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list that shows the text. */
    static View rowOf(ListView list, String text) {
        View view = find(list, text);
        assertNotNull("no row shows " + text, view);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lets the delayed tasks of the next time span run. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    static void back(Activity caller, Activity picker) {
        ShadowActivity shadow = shadowOf(picker);
        assertTrue("still open", picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        later(300);
    }

    /** Taps the entry of the work tab's group on the main screen; returns the screen it opens. */
    protected static <A extends Activity> A openMenu(Activity main, String group, String entry) {
        ExpandableListView list = main.findViewById(R.id.work_expandable_list);
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (group.equals(((WorkModel) list.getExpandableListAdapter().getGroup(g)).getTitle())) {
                View child = list.getExpandableListAdapter().getChildView(g, 0, true, null, list);
                child.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                tap(child, entry);
                return next(main);
            }
        }
        throw new AssertionError("no group " + group);
    }

    /** The fragment of the pager's current page. */
    static Fragment page(FragmentActivity activity, int pagerId) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(pagerId);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().getParent() == pager
                    && fragment.getTag().endsWith(":" + pager.getCurrentItem())) {
                return fragment;
            }
        }
        throw new AssertionError("no page");
    }

    /** Scrolls the list inside to its end and pulls up there, which asks for the next page. */
    static void pullUp(SwipeRefreshLayout swipe, ListView list) {
        list.setSelection(list.getCount() - 1);
        settle();
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
        settle();
    }

    /** Taps the text in the popup window shown last. */
    static void tapPopup(Activity activity, String text) {
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        tap(popup.getContentView(), text);
    }
}
