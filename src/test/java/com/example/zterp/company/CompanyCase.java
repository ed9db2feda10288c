package com.example.zterp.company;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of the company, file and contract jobs: the work tab's entries, views found by their
 * text, dialogs and pop-ups, searching and paging. The screen is tall, so that the work
 * tab and the lists lay out whole.
 */
@Config(qualifiers = "w360dp-h4000dp")
public abstract class CompanyCase extends AppTestCase {

    /** The camera was allowed before, so the main screen asks for no permission. */
    @Before
    public void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Signs user 1 in and taps the work tab's entry; returns the screen it opens. */
    protected static <A extends Activity> A openWork(String entry) {
        return openWork(signIn("13800000001", "123456"), entry);
    }

    /** Taps the work tab's entry on the main screen; returns the screen it opens. */
    protected static <A extends Activity> A openWork(Activity main, String entry) {
        tap(main.findViewById(R.id.main_work_button));
        settle();
        for (View view : views(main.getWindow().getDecorView())) {
            if (view.getId() == R.id.itemChild_name_text && entry.equals(((TextView) view).getText().toString())) {
                tap(view);
                return next(main);
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Turns the pager to the page; returns the page. */
    protected static View page(Activity activity, int pager, int position) {
        ((ViewPager) activity.findViewById(pager)).setCurrentItem(position);
        settle();
        return current(activity, pager);
    }

    /** The page the pager shows. */
    protected static View current(Activity activity, int pager) {
        int position = ((ViewPager) activity.findViewById(pager)).getCurrentItem();
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
    }

    protected static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** The texts of the shown views with that id, in order. */
    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view.getId() == id && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view, or the row or button holding it. */
    protected static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the list that shows the text; lets what it asks for come. */
    protected static void tapRow(ListView list, String text) {
        View view = withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** The content of the pop-up shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
