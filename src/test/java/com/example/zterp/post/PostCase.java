package com.example.zterp.post;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.zterp.AppTestCase;

import java.time.Duration;

/** Steps the post and job tests share: menus, taps on texts, pickers and results. */
public abstract class PostCase extends AppTestCase {

    /** Taps the row of the list, as a finger does. */
    static void row(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        settle();
    }

    /** Confirms the picker shown (its wheels where they stand). */
    static void confirmPicker() {
        tap(dialog(), "确定");
    }

    /** The row of the list that shows the text. */
    static View rowOf(ListView list, String text) {
        View view = withText(list, text);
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
        returnResult(caller, picker);
        later(300);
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

    /** Taps the text in the popup window shown last. */
    static void tapPopup(Activity activity, String text) {
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        tap(popup.getContentView(), text);
    }
}
