package com.example.zterp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.activity.LoginActivity;
import com.example.zterp.activity.WelcomeActivity;
import com.example.zterp.application.MyApplication;
import com.example.zterp.model.WorkModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Base of the job tests: the stand-in server runs in-process on the app's base_url, and the app's
 * screens are driven as a user drives them, the main looper delivering the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    private static final Map<Activity, ActivityController<?>> SHOWN = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        String base = MyApplication.getContext().getString(R.string.base_url);
        server = StubServer.start(android.net.Uri.parse(base).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        SHOWN.clear();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets pending requests come back and be shown. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity as the app starts it, and lets its first requests come back. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        SHOWN.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** Hands the result of the finished screen to the one that started it for a result. */
    protected static void returnResult(Activity caller, Activity called) {
        assertTrue(called.isFinishing());
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        settle();
    }

    /** Brings the screen back to the front, as when the one above it closes. */
    protected static void resume(Activity activity) {
        SHOWN.get(activity).pause().resume();
        settle();
    }

    /** The activity that the given one started last, started in turn. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from its launcher and signs the seeded user in, as a user does; returns the main screen. */
    protected static <A extends Activity> A signIn(String phone, String password) {
        Context context = MyApplication.getContext();
        Activity register = next(start(WelcomeActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        click(register, R.id.register_login_text);
        LoginActivity login = next(register);
        type(login, R.id.login_account_edit, phone);
        type(login, R.id.login_password_edit, password);
        click(login, R.id.login_login_text);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Taps the entry of the work tab's group on the main screen, as a user does; returns the screen it opens. */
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

    /** The view measured and laid out on a phone's screen, so that its lists make their rows. */
    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** The first shown view under the given one that shows the text (or, while empty, the hint). */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).length() == 0 && text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view under root that shows the text (the button or list row holding it), and lets what it asks for come back. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            assertTrue(view.performClick());
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            assertTrue(list.performItemClick(view, position, list.getItemIdAtPosition(position)));
        }
        settle();
    }

    /** The first view of the type under root. */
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

    /** The window of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Turns the first visible wheel of the picker shown last to the position, as a swipe does, and confirms. */
    protected static void pick(int position) {
        swipe(wheels(dialog(), new ArrayList<>()).get(0), position);
        tap(dialog(), "确定");
    }

    /** Turns the visible wheels of the picker shown last to the texts, as swipes do, and confirms. */
    protected static void turn(String... texts) {
        int i = 0;
        for (NumberPicker wheel : wheels(dialog(), new ArrayList<>())) {
            if (i < texts.length) {
                swipe(wheel, Arrays.asList(wheel.getDisplayedValues()).indexOf(texts[i++]));
            }
        }
        tap(dialog(), "确定");
    }

    /** Turns the wheel to the position as a swipe does, telling its listener. */
    private static void swipe(NumberPicker wheel, int position) {
        try {
            Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            turn.setAccessible(true);
            turn.invoke(wheel, position, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker && root.getVisibility() == View.VISIBLE) {
            found.add((NumberPicker) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            wheels(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    /** Types the text into the box and presses Enter, as a search is started. */
    protected static void enter(Activity activity, int id, String text) {
        search(activity.findViewById(id), text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the text and presses the keyboard's Enter, as a search box is used. */
    protected static void search(View edit, String text) {
        ((EditText) edit).setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** Pulls the list down to refresh it (its listener runs as after the gesture). */
    protected static void refresh(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Scrolls the list inside to its end and pulls up there, which asks for the next page. */
    protected static void pullUp(SwipeRefreshLayout swipe, View list) {
        if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
        } else {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        settle();
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
        settle();
    }

    /** The texts of the list's rows, each row's views of those ids joined by spaces. */
    protected static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<CharSequence> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(((TextView) row.findViewById(id)).getText());
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }
}
