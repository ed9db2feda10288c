/*
 * Covers account screens outside the resume work. It checks the agreement pages in a web view and
 * the version prompt driven by a record in server.store(). It also scans a web sign-in code
 * through to its scanLogins state, binds an Alipay account on the withdrawal screen, and shares
 * and favours the first post of the dynamic tab. Native graphics mode lets the poster test read
 * real pixels from the drawn bitmap. lastWindow reads the views the window manager holds in order
 * to reach a popup, and scan uses it to open the scanner and answer it with a given text.
 */
package com.example.zterp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.AgreementActivity;
import com.example.zterp.activity.AuthorizeActivity;
import com.example.zterp.activity.BindActivity;
import com.example.zterp.activity.CapitalGetActivity;
import com.example.zterp.activity.MainActivity;
import com.example.zterp.activity.RegisterActivity;
import com.example.zterp.activity.WebViewShowActivity;
import com.example.zterp.activity.WelcomeActivity;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.ShowPictureDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Agreement pages, the version check, scan-to-authorise, binding Alipay, sharing and favouring a post. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTestCase {

    @Test
    public void agreementPagesOpenFromTheScreensThatLinkThem() throws Exception {
        // The welcome screen leads to registration, and its privacy link opens the 隐私政策 page. The
        // dialog shown over the register screen links the user agreement.
        RegisterActivity register = next(start(WelcomeActivity.class, new Intent()));
        click(register, R.id.register_text_privacy);
        assertPage(next(register), "隐私政策");
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_user_text).performClick();
        assertPage(next(register), "用户协议");

        // The agreement screen is started directly after signing in, and it links the community
        // and user agreements.
        signIn("13800000001", "123456");
        AgreementActivity agreement = start(AgreementActivity.class, new Intent());
        click(agreement, R.id.agreement_community_text);
        assertPage(next(agreement), "社区协议");
        click(agreement, R.id.agreement_agreement_text);
        assertPage(next(agreement), "用户协议");
    }

    /** The page shows its title over the web view, which loads the stand-in's page of that title. */
    private static void assertPage(Activity page, String title) throws Exception {
        assertEquals(WebViewShowActivity.class, page.getClass());
        assertNotNull(page.findViewById(R.id.webView_top_title));
        // The URL the web view loaded last is fetched and read as UTF-8, and its centred h2
        // heading must carry the title. The HTML serves as the failure message.
        String url = shadowOf((WebView) page.findViewById(R.id.webView_web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h2 style=\"text-align:center\">" + title + "</h2>"));
        }
    }

    @Test
    public void versionCheckPromptsOnlyForANewerVersion() {
        next(start(WelcomeActivity.class, new Intent()));
        // The same version: the last dialog is still the agreement hint.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.layout_user_text));

        // A record with versionCode 2 and force 0 is inserted. The next start should then prompt
        // with its description and offer a put-off button.
        JsonObject newer = new JsonObject();
        newer.addProperty("type", "android");
        newer.addProperty("versionCode", 2);
        newer.addProperty("versionName", "1.1");
        newer.addProperty("description", "修复已知问题");
        newer.addProperty("downloadUrl", "http://127.0.0.1:8086/files/zterp-1.1.apk");
        newer.addProperty("force", "0");
        server.store().insert("versions", "id", newer);
        RegisterActivity register = next(start(WelcomeActivity.class, new Intent()));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", shadowOf(prompt).getMessage().toString());
        assertTrue(prompt.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // Accepting the prompt opens the download URL, which arrives as the data of the next
        // started activity.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("http://127.0.0.1:8086/files/zterp-1.1.apk", shadowOf(register).getNextStartedActivity().getDataString());

        // A newer version marked as a must is asked for without a way to put it off.
        newer.addProperty("force", "1");
        // force is changed on the object already inserted, with no second insert, before the
        // welcome screen starts again.
        next(start(WelcomeActivity.class, new Intent()));
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(prompt.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(prompt).isCancelable());
    }

    @Test
    public void scanToAuthoriseTheWebSignIn() throws Exception {
        // The flag is cleared before signing in, and the main screen then requests the camera
        // through the system permission intent read below.
        MyApplication.isCamera = false;
        MainActivity main = signIn("13800000001", "123456");
        // The camera is granted in the system dialog the main screen asks with.
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Grants the requested permissions in the shadow application and delivers a granted result
        // for that same request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        dynamicTab(main);
        // A code that is not under the app's base_url is opened as a link, and its login stays
        // waiting.
        scan(main, "http://example.com/scanCode?uuid=web-login-0001");
        assertEquals("http://example.com/scanCode?uuid=web-login-0001", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals("waiting", state("web-login-0001"));

        // The same uuid under base_url marks the login as scanned and opens the authorise screen.
        // The account there shows only its first three and last four digits.
        scan(main, MyApplication.getContext().getString(R.string.base_url) + "scanCode?uuid=web-login-0001");
        assertEquals("scanned", state("web-login-0001"));
        AuthorizeActivity authorize = next(main);
        assertEquals("138****0001", text(authorize, R.id.authorize_account_text));
        // Confirming finishes the screen with a toast, and the login becomes confirmed.
        click(authorize, R.id.authorize_login_text);
        await(authorize::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals("confirmed", state("web-login-0001"));

        // A QR already used is refused on confirming, and the page stays for another try.
        scan(main, MyApplication.getContext().getString(R.string.base_url) + "scanCode?uuid=web-login-0001");
        authorize = next(main);
        click(authorize, R.id.authorize_login_text);
        settle();
        assertEquals("二维码已失效", lastToast());
        assertFalse(authorize.isFinishing());

        // Cancelling the second QR leaves it unconfirmed.
        scan(main, MyApplication.getContext().getString(R.string.base_url) + "scanCode?uuid=web-login-0002");
        authorize = next(main);
        // Cancelling finishes the authorise screen and records cancelled for the second uuid.
        click(authorize, R.id.authorize_cancel_text);
        await(authorize::isFinishing);
        assertEquals("cancelled", state("web-login-0002"));
    }

    /** Opens the scanner from the dynamic tab's menu and hands the fragment the scanned text. */
    private static void scan(MainActivity main, String qr) throws Exception {
        // The more image opens a popup that is not among the activity's views, so its scan item is
        // found through lastWindow.
        click(main, R.id.dynamic_more_image);
        lastWindow().findViewById(R.id.postMore_scan_text).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        // The scanner is answered as if it had returned the given text in the SCAN_RESULT extra.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        settle();
    }

    private String state(String uuid) {
        // Reads the state field of the scanLogins record whose id is the uuid.
        return server.store().find("scanLogins", "id", uuid).get("state").getAsString();
    }

    @Test
    public void bindAlipayShowsOnTheWithdrawalScreen() {
        // This account starts with no Alipay bound, as the title asserted below shows.
        signIn("13800000003", "123456");
        CapitalGetActivity capital = start(CapitalGetActivity.class, new Intent());
        assertEquals("绑定支付宝", text(capital, R.id.capitalGet_zfbTitle_text));
        click(capital, R.id.capitalGet_zfb_linear);
        // The intent is peeked before next, so the bind request can later be answered with the
        // bind screen's own result code and intent.
        Intent bindIntent = shadowOf(capital).peekNextStartedActivityForResult().intent;
        BindActivity bind = next(capital);
        assertEquals("支付宝账号", text(bind, R.id.bind_account_name));
        type(bind, R.id.bind_real_name, "王芳");
        click(bind, R.id.bind_text_bind);
        // Binding with a real name but no account is refused. With the account filled in, it
        // succeeds and finishes.
        assertEquals("支付宝账号未填写", lastToast());
        type(bind, R.id.bind_ali_account, "wangfang@example.com");
        click(bind, R.id.bind_text_bind);
        await(bind::isFinishing);
        assertEquals("支付宝绑定成功", lastToast());

        shadowOf(capital).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        settle();
        // Once the result is delivered, the withdrawal screen switches to the transfer title and
        // shows the bound account.
        assertEquals("转入支付宝", text(capital, R.id.capitalGet_zfbTitle_text));
        assertEquals("wangfang@example.com", text(capital, R.id.capitalGet_zfbInfo_text));
    }

    @Test
    public void sharePostAsPictureAndFavouriteIt() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        dynamicTab(main);
        ListView list = main.findViewById(R.id.detailList_list_view);
        // The first row is built straight from the adapter rather than taken from the list, and
        // every click below goes to that one view.
        View item = list.getAdapter().getView(0, null, list);
        // Both poster choices are tried in turn. Each round waits for the picture dialog, checks
        // two corner pixels and dismisses the dialog before the next round.
        for (int id : new int[]{R.id.dialogDetailPoster_friend_text, R.id.dialogDetailPoster_post_text}) {
            item.findViewById(R.id.itemDetailList_poster_text).performClick();
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
            await(() -> ShadowDialog.getLatestDialog() instanceof ShowPictureDialog);
            Dialog picture = ShadowDialog.getLatestDialog();
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) picture.findViewById(R.id.showSharePicture_show_image)).getDrawable()).getBitmap();
            // The poster carries the user's picture at the top left and the post's QR code at the bottom right.
            assertNotEquals(Color.WHITE, bitmap.getPixel(40, 40));
            assertNotEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() - 40, bitmap.getHeight() - 40));
            picture.dismiss();
        }

        TextView collect = item.findViewById(R.id.itemDetailList_collect_text);
        // The test starts from whatever favour state the row has, so the toggle, the toast and the
        // reload checks hold either way.
        boolean collected = collect.isSelected();
        collect.performClick();
        settle();
        assertEquals(!collected, collect.isSelected());
        assertEquals(collected ? "已取消收藏" : "收藏成功", lastToast());
        // A fresh MainActivity loads the list again, which shows that the new favour state was
        // kept.
        MainActivity again = start(MainActivity.class, new Intent());
        dynamicTab(again);
        ListView listAgain = again.findViewById(R.id.detailList_list_view);
        assertEquals(!collected, listAgain.getAdapter().getView(0, null, listAgain).findViewById(R.id.itemDetailList_collect_text).isSelected());
    }

    private static void dynamicTab(MainActivity main) {
        // The bottom dynamic button shows the post list, and settle lets it load before anything
        // is read.
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
    }

    /** The view of the window shown last (a popup). */
    @SuppressWarnings("unchecked")
    private static View lastWindow() throws Exception {
        // WindowManagerGlobal is a hidden platform class whose mViews list holds one root view per
        // added window, in the order added. The last entry is therefore the window shown most
        // recently. An empty list would make get throw.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = (List<View>) views.get(global);
        return shown.get(shown.size() - 1);
    }
}
