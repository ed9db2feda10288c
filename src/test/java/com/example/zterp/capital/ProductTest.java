/*
 * Drives the order write-off screen end to end: signs in, opens it from the menu, and checks its
 * list of written-off codes before and after one write-off. A code comes in through the capture
 * screen's intent and result, or is typed into the edit. Either way a dialog shows the voucher,
 * and its confirm button writes it off. Each assertion reads the list through codes and the newest
 * dialog through dialogText.
 */
package com.example.zterp.capital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Order write-off (订单核销): a scanned gift code shows the voucher, and writing it off lists it. */
public class ProductTest extends AppTestCase {

    /**
     * Each row gives its number and name text, and the list is compared whole in its bracketed,
     * comma-separated form, so row order counts too.
     */
    private static String codes(ListView list) {
        return rows(list, R.id.itemProductConversion_no_text, R.id.itemProductConversion_name_text).toString();
    }

    /** Opens the scanner from the screen and hands the screen the scanned text. */
    private static void scan(Activity screen, String code) {
        click(screen, R.id.productConversion_scan_image);
        Intent scanner = shadowOf(screen).getNextStartedActivity();
        // Makes sure the tap really launched the capture screen before a result is handed back
        // under SCAN_RESULT.
        assertEquals("com.acker.simplezxing.activity.CaptureActivity", scanner.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        settle();
    }

    private static String dialogText(int... ids) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // A space goes only between texts, so ids showing "A" and "B" give "A B"; an id that
            // is absent from the dialog fails here.
            text.append(text.length() == 0 ? "" : " ").append(((TextView) dialog.findViewById(id)).getText());
        }
        return text.toString();
    }

    @Test
    public void scannedCodeShowsTheGiftAndIsWrittenOffOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = signIn("13800000001", "123456");
        Activity screen = openMenu(main, "协同办公", "订单核销");
        ListView list = screen.findViewById(R.id.productConversion_list_view);
        assertEquals("[订单号：8801202400000004 推荐有礼, 订单号：8801202400000003 入职大礼包]", codes(list));

        // The scanner stand-in scans nothing: a cancelled scan changes nothing.
        click(screen, R.id.productConversion_scan_image);
        returnResult(screen, next(screen));
        assertEquals("", text(screen, R.id.productConversion_conversion_edit));

        // Eight digits are refused, while the sixteen-digit code below is accepted.
        scan(screen, "88012024");
        assertEquals("劵码格式不正确", lastToast());
        scan(screen, "8801202400000001");
        assertEquals("8801202400000001 赵磊 苏州精工电子有限公司-普工 入职大礼包", dialogText(R.id.dialogPersonProduct_no_text,
                R.id.dialogPersonProduct_name_text, R.id.dialogPersonProduct_address_text, R.id.dialogPersonProduct_productName_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPersonProduct_sure_text).performClick();
        settle();
        assertEquals("核销成功", lastToast());
        // The written-off code is added at the top, above the two rows that were already there.
        assertEquals("[订单号：8801202400000001 入职大礼包, 订单号：8801202400000004 推荐有礼, 订单号：8801202400000003 入职大礼包]", codes(list));

        // A code written off already shows, but is refused a second time.
        type(screen, R.id.productConversion_conversion_edit, "8801 2024 0000 0001");
        // Typing alone brings up the dialog, and the spaced form is recognised as the same code.
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogPersonProduct_sure_text).performClick();
        settle();
        assertEquals("该劵码已核销", lastToast());
        // The refused second write-off adds no row, so the list stays at three.
        assertEquals(3, list.getAdapter().getCount());
    }
}
