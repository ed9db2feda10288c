/*
 * Drives the app's phone registration and sign-in screens under Robolectric with native graphics,
 * so the slider captcha's picture is really drawn and can be searched for its gap. Each test
 * starts from the welcome screen, confirms or declines the agreement dialog, then works the forms
 * and checks toasts, started activities and the signed-in user kept in MyApplication. SMS codes
 * are read back from standard output. readSms tees System.out into an in-memory log before each
 * test, smsCode scans that log for the last code logged for a phone, and restoreOut puts the
 * original stream back afterwards. picture, slide and passCaptcha reach into the captcha dialog's
 * DragImageView by child position.
 */
package com.example.zterp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.LoginActivity;
import com.example.zterp.activity.MainActivity;
import com.example.zterp.activity.RegisterActivity;
import com.example.zterp.activity.WelcomeActivity;
import com.example.zterp.application.MyApplication;
import com.example.zterp.model.WorkModel;
import com.example.zterp.verification.DragImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Register by phone and sign in: the slider captcha, the SMS code and the checks of both forms. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest extends AppTestCase {

    /**
     * Collects every byte written to System.out during one test. smsCode reads the whole log each
     * time, so earlier codes for the same phone stay in it and only the last match counts.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * The stream in place before the test, kept so restoreOut can reinstate it. readSms also
     * writes through to it, so output still appears as usual.
     */
    private PrintStream out;

    /** The launcher's first screen on a fresh install, its agreement hint confirmed. */
    private static RegisterActivity freshStart() {
        // next is given the welcome activity and returns the screen it went on to, here the
        // register form.
        RegisterActivity register = next(start(WelcomeActivity.class, new Intent()));
        // Confirms the most recently shown dialog, the agreement hint. The other register test
        // declines it instead and shows that this leaves the box unticked.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dynamicDialog_sure).performClick();
        return register;
    }

    @Test
    public void registerByPhone() {
        RegisterActivity register = freshStart();
        type(register, R.id.register_account_edit, "13900000009");
        click(register, R.id.register_code_text);
        Dialog captcha = ShadowDialog.getLatestDialog();
        settle();
        // Captured before the failed slide so the test can tell when a new puzzle has been drawn.
        Bitmap first = picture(captcha);
        // A slide to progress 0 cannot reach the gap, so the check fails with the failure toast.
        slide(captcha, 0);
        assertEquals("验证失败", lastToast());
        // Polls until the drawn pixels differ from the first picture (sameAs compares pixels),
        // that is, until the failed check has loaded a fresh puzzle.
        await(() -> !picture(captcha).sameAs(first));
        // A failed captcha logs no SMS, so no code exists yet for this phone.
        assertNull(smsCode("13900000009"));
        passCaptcha(captcha);
        assertFalse(captcha.isShowing());
        // A passed captcha sends the code and starts a 60-second countdown on the button, which
        // stays disabled meanwhile.
        assertEquals("60秒后重新获取", text(register, R.id.register_code_text));
        assertFalse(register.findViewById(R.id.register_code_text).isEnabled());
        // Advances the main looper's clock by the full 60 seconds so the countdown runs out and
        // the button text and enabled state reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(register, R.id.register_code_text));
        assertTrue(register.findViewById(R.id.register_code_text).isEnabled());

        type(register, R.id.register_code_edit, smsCode("13900000009"));
        click(register, R.id.register_register_text);
        // The main screen starts only after the server's reply arrives, so the test waits until an
        // activity is queued rather than checking at once.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, next(register).getClass());
        assertTrue(register.isFinishing());
        // The new account is named from the phone's last four digits: 13900000009 gives the suffix
        // 0009.
        assertEquals("用户0009", MyApplication.userName);
        assertNotEquals("", MyApplication.userId);
    }

    @Test
    public void registerFormRefusesWhatItChecks() {
        // Declining the agreement hint unticks the box.
        RegisterActivity register = next(start(WelcomeActivity.class, new Intent()));
        // Cancel on the agreement hint leaves the agreement box unticked, which the last form
        // check below depends on.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dynamicDialog_cancel).performClick();
        // Asking for a code with an empty phone is refused before any captcha appears.
        click(register, R.id.register_code_text);
        assertEquals("请先输入手机号", lastToast());
        // The toasts that follow show the order of the form's checks: empty account, phone format,
        // empty code, then the agreement.
        click(register, R.id.register_register_text);
        assertEquals("请输入账号", lastToast());
        // Seven digits fail the phone format check.
        type(register, R.id.register_account_edit, "1390000");
        click(register, R.id.register_register_text);
        assertEquals("手机号码格式不正确", lastToast());
        type(register, R.id.register_account_edit, "13900000009");
        click(register, R.id.register_register_text);
        assertEquals("请输入验证码", lastToast());
        type(register, R.id.register_code_edit, "123456");
        click(register, R.id.register_register_text);
        assertEquals("请先同意《用户协议》与《隐私政策》", lastToast());
        // Ticked, a code never sent is refused by the server.
        click(register, R.id.register_image_agreement);
        click(register, R.id.register_register_text);
        // Lets the server's reply arrive. It refuses the code because none was ever sent for this
        // phone, and no screen is started.
        settle();
        assertEquals("请先获取验证码", lastToast());
        assertNull(shadowOf(register).peekNextStartedActivity());
    }

    @Test
    public void signInWithPasswordShowsThatUser() {
        LoginActivity login = signInScreen();
        type(login, R.id.login_account_edit, "13800000003");
        type(login, R.id.login_password_edit, "654321");
        click(login, R.id.login_login_text);
        settle();
        // A wrong password is refused with a toast and no activity is started.
        assertEquals("密码错误", lastToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.login_password_edit, "123456");
        click(login, R.id.login_login_text);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login);
        assertEquals("王芳", MyApplication.userName);
        // User 3 has neither the call centre nor the team permission: their menus are left out.
        List<String> titles = new ArrayList<>();
        ExpandableListView menus = main.findViewById(R.id.work_expandable_list);
        // Collects each group's title and the names of its functions. Only the first entry of each
        // child list is read, which holds that group's function list.
        for (int i = 0; i < menus.getExpandableListAdapter().getGroupCount(); i++) {
            WorkModel group = (WorkModel) menus.getExpandableListAdapter().getGroup(i);
            titles.add(group.getTitle());
            for (WorkModel.FunctionModel function : group.getChildList().get(0)) {
                titles.add(function.getName());
            }
        }
        assertTrue(titles.contains("协同办公"));
        assertFalse(titles.contains("呼叫中心简历管理"));
        assertFalse(titles.contains("团队数据"));
    }

    @Test
    public void signInWithSmsCode() {
        LoginActivity login = signInScreen();
        type(login, R.id.login_account_edit, "13800000002");
        // Switches the form to code login, which reveals the code row.
        click(login, R.id.login_type_text);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_code_linear).getVisibility());
        click(login, R.id.login_code_text);
        Dialog captcha = ShadowDialog.getLatestDialog();
        settle();
        passCaptcha(captcha);
        String code = smsCode("13800000002");
        // Picks a wrong code that is sure to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(login, R.id.login_code_edit, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_login_text);
        settle();
        assertEquals("验证码错误", lastToast());

        type(login, R.id.login_code_edit, code);
        click(login, R.id.login_login_text);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class, next(login).getClass());
        assertEquals("李强", MyApplication.userName);
    }

    /**
     * The sign-in screen is reached from the register screen's login link after the agreement hint
     * is confirmed.
     */
    private static LoginActivity signInScreen() {
        RegisterActivity register = freshStart();
        click(register, R.id.register_login_text);
        return next(register);
    }

    private static DragImageView drag(Dialog captcha) {
        return captcha.findViewById(R.id.dialogVerification_drag_image);
    }

    /** The captcha's picture as drawn on the screen. */
    private static Bitmap picture(Dialog captcha) {
        // Child 0 of the drag view is the puzzle. It must already be laid out, since a zero width
        // or height makes createBitmap throw, which is why callers settle first.
        View puzzle = drag(captcha).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(puzzle.getWidth(), puzzle.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view into an ARGB_8888 bitmap. Under native graphics these pixels are the ones
        // really drawn.
        puzzle.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Slides the piece to the gap, found as a user finds it (its light edge), and waits out the check. */
    private static void passCaptcha(Dialog captcha) {
        Bitmap picture = picture(captcha);
        // The piece width is taken as 47/310 of the picture width. For example, a 620-pixel-wide
        // picture gives a piece of 94.
        int piece = picture.getWidth() * 47 / 310;
        int gap = -1;
        // Scans columns left to right, starting just past the piece's own starting area. Both
        // loops stop as soon as a gap is found.
        for (int x = piece + 2; x < picture.getWidth() && gap < 0; x++) {
            int run = 0;
            for (int y = 0; y < picture.getHeight() && gap < 0; y++) {
                int c = picture.getPixel(x, y);
                // A pixel counts as light when its red, green and blue are each above 180. run
                // counts consecutive light pixels down one column and drops back to 0 at the first
                // darker one.
                run = ((c >> 16) & 0xff) > 180 && ((c >> 8) & 0xff) > 180 && (c & 0xff) > 180 ? run + 1 : 0;
                // A light vertical run longer than three quarters of the piece width marks the
                // gap's edge. With a piece of 94, that means more than 70 pixels in a row.
                if (run > piece * 3 / 4) {
                    // Converts the column to a progress out of 1000 over the slidable width. For
                    // example, x = 300 in a 620-wide picture with a 94 piece gives 1000*300/526 ≈
                    // 570.
                    gap = Math.round(1000f * x / (picture.getWidth() - piece));
                }
            }
        }
        // If no column qualified, gap is still -1 and that value is what gets passed to slide.
        slide(captcha, gap);
        assertEquals("验证通过", ((TextView) drag(captcha).getChildAt(1)).getText().toString());
        // Advances the main looper 1.5 seconds so tasks delayed after the pass can run. Callers
        // then expect the dialog to be gone and the code to be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        settle();
    }

    private static void slide(Dialog captcha, int progress) {
        // Child 2 of the drag view is the slider. Child 1 is the text that reports the result.
        SeekBar bar = (SeekBar) drag(captcha).getChildAt(2);
        bar.setProgress(progress);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to run the check a finger release would trigger.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        settle();
    }

    /** The SMS the stand-in "sends": the last code it logged for the phone. */
    private String smsCode(String phone) {
        // Matches "[SMS] ", the phone, one non-space token, then captures the digits that follow.
        Matcher code = Pattern.compile("\\[SMS\\] " + phone + " \\S+ (\\d+)").matcher(log.toString());
        String last = null;
        // Keeps scanning to the end of the log so the most recent code wins when one was resent.
        while (code.find()) {
            last = code.group(1);
        }
        // null when nothing was logged for this phone, as asserted before the captcha is passed.
        return last;
    }

    @Before
    public void readSms() {
        out = System.out;
        // Wraps the original stream. Bytes passing through write(byte[], int, int) go both to it
        // and to log.
        System.setOut(new PrintStream(out) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                log.write(b, off, len);
            }
        });
    }

    @After
    public void restoreOut() {
        // Must run after each test, or every later test's output would keep going through this
        // test's tee.
        System.setOut(out);
    }
}
