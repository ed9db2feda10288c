/*
 * Checks the capital account screens against rows in the server store. The tests cover the balance
 * and withdrawal checks with the choice of WeChat account, WeChat unbinding and binding, income
 * and expense movements filtered by month and type with their detail screens, paged expected
 * income, and a post's deposit from request to offline refund. Some tests seed store rows before
 * signing in. The move helper and the advances loop both store money in hundredths of a yuan,
 * which the screens show divided by 100.
 */
package com.example.zterp.capital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.CapitalAccountActivity;
import com.example.zterp.activity.CapitalGetActivity;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.ShowPictureDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The capital account: balance, withdrawal with its checks and account choice, binding WeChat. */
public class CapitalTest extends AppTestCase {

    /**
     * Types the amount, submits and lets the request run, so the toast or the new balance can be
     * read right after.
     */
    private void withdraw(Activity get, String money) {
        type(get, R.id.capitalGet_money_edit, money);
        click(get, R.id.capitalGet_sure_text);
        settle();
    }

    @Test
    public void withdrawFromTheAccountToTheChosenWeChat() {
        signIn("13800000001", "123456");
        CapitalAccountActivity account = start(CapitalAccountActivity.class, new Intent());
        // The total is 525.5 and the expected advance is 430.0元.
        assertEquals("525.5 430.0元", text(account, R.id.capitalAccount_moneyAll_text) + " " + text(account, R.id.capitalAccount_advance_text));
        click(account, R.id.capitalAccount_moneyGet_linear);
        Activity get = next(account);
        assertEquals("可提现金额525.5元 最低提现10.0元 转入微信 敏敏", text(get, R.id.capitalGet_money_text) + " "
                + text(get, R.id.capitalGet_low_text) + " " + text(get, R.id.capitalGet_wxTitle_text) + " " + text(get, R.id.capitalGet_wxInfo_text));
        // The checks come in this order: empty, below the 10.0 minimum (9.99), above the 525.5
        // available (525.51), and then no withdrawal way chosen.
        withdraw(get, "");
        assertEquals("提现金额不能为空", lastToast());
        withdraw(get, "9.99");
        assertEquals("提现金额不少于最低提现金额", lastToast());
        withdraw(get, "525.51");
        assertEquals("提现金额不大于可提现金额", lastToast());
        withdraw(get, "100.5");
        assertEquals("请选择提现方式", lastToast());
        click(get, R.id.capitalGet_wx_linear);
        withdraw(get, "100.5");
        assertEquals("提现申请已提交", lastToast());
        // The available amount drops by the withdrawal: 525.5 − 100.5 = 425.0.
        assertEquals("可提现金额425.0元", text(get, R.id.capitalGet_money_text));
        // The new movement is stored in hundredths, 100.5 → "10050". It is the second row under
        // review.
        assertEquals("10050", server.store().where("capitalMoves", "status", "审核中").get(1).get("money").getAsString());
        get.finish();
        // Resuming the account screen reloads the total, which now reads 425.0.
        resume(account);
        assertEquals("425.0", text(account, R.id.capitalAccount_moneyAll_text));
    }

    @Test
    public void unboundWeChatBindsThroughTheSignInServiceAndReportsItsAnswer() {
        signIn("13800000001", "123456");
        Activity get = start(CapitalGetActivity.class, new Intent());
        // Unbinding succeeds and the WeChat row turns into a binding entry.
        click(get, R.id.capitalGet_wxUnbundling_text);
        settle();
        assertEquals("微信解绑成功", lastToast());
        assertEquals("绑定微信", text(get, R.id.capitalGet_wxTitle_text));
        click(get, R.id.capitalGet_wx_linear);
        assertEquals("请先在手机安装微信", lastToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installs a package under the WeChat name so that the check for an installed app passes.
        shadowOf(MyApplication.getContext().getPackageManager()).installPackage(weChat);
        // Drains the screens already started, so the null check below sees only what the next
        // click starts.
        while (shadowOf(get).getNextStartedActivity() != null) {
            // the screens started before
        }
        click(get, R.id.capitalGet_wx_linear);
        settle();
        // Binding ends in the toast with no screen started.
        assertEquals("微信登录不可用", lastToast());
        assertEquals(null, shadowOf(get).getNextStartedActivity());
    }

    /**
     * Stores one arrived movement for user 1, with money in hundredths. The order number is "NO"
     * plus the amount.
     */
    private void move(String flag, String money, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", "1");
        row.addProperty("flag", flag);
        row.addProperty("money", money);
        row.addProperty("kind", "入职奖励");
        row.addProperty("talentId", "2");
        row.addProperty("postId", "1");
        row.addProperty("way", "支付宝");
        row.addProperty("status", "已到账");
        row.addProperty("orderNo", "NO" + money);
        row.addProperty("time", time);
        server.store().insert("capitalMoves", "id", row);
    }

    @Test
    public void movementsByMonthAndTypeOpenTheirDetails() throws Exception {
        // Two March movements: flag "0" with 20000 shows as income +200.0, flag "1" with 5000 as
        // expense −50.0.
        move("0", "20000", "2024-03-05 10:00:00");
        move("1", "5000", "2024-03-06 11:00:00");
        signIn("13800000001", "123456");
        CapitalAccountActivity account = start(CapitalAccountActivity.class, new Intent());
        click(account, R.id.capitalAccount_moneyShow_linear);
        Activity list = next(account);
        ListView rows = list.findViewById(R.id.capitalDetailList_list_view);
        int[] ids = {R.id.itemCapitalDetailList_title_text, R.id.itemCapitalDetailList_income_text, R.id.itemCapitalDetailList_remainder_text};
        // Rows show title, signed amount and balance. The income total is 125.5 + 300.0 = 425.5,
        // and the expense total is 100.0.
        assertEquals("[提现到微信 -100.0 余额：675.5, 入职奖励：周杰（质检员） +125.5 余额：775.5, 在职返费：孙丽（仓库分拣员） +300.0 余额：650.0]",
                rows(rows, ids).toString());
        assertEquals("￥425.5 ￥100.0", text(list, R.id.capitalDetailList_income_text) + " " + text(list, R.id.capitalDetailList_expend_text));
        click(list, R.id.capitalDetailList_type_text);
        // Option 1 of the type wheel keeps only expenses.
        pick(1);
        settle();
        assertEquals("[提现到微信 -100.0 余额：675.5]", rows(rows, ids).toString());
        click(list, R.id.capitalDetailList_date_text);
        // In March with the expense filter, the totals still cover both movements (200.0 and
        // 50.0). The list shows only the expense, with a balance of 200.0 − 50.0 = 150.0.
        turn("2024年", "3月");
        assertEquals("2024-03 支出 ￥200.0 ￥50.0 [提现到支付宝 -50.0 余额：150.0]", text(list, R.id.capitalDetailList_date_text) + " "
                + text(list, R.id.capitalDetailList_type_text) + " " + text(list, R.id.capitalDetailList_income_text) + " "
                + text(list, R.id.capitalDetailList_expend_text) + " " + rows(rows, ids));
        // An expense row opens the expense detail with its amount, balance, status, way and time.
        shadowOf(rows).performItemClick(0);
        Activity expend = next(list);
        assertEquals("-￥50.0 余额：￥150.0 已到账 支付宝 2024-03-06 11:00:00", text(expend, R.id.capitalDetailExpend_expend_text) + " "
                + text(expend, R.id.capitalDetailExpend_balance_text) + " " + text(expend, R.id.capitalDetailExpend_progress_text) + " "
                + text(expend, R.id.capitalDetailExpend_type_text) + " " + text(expend, R.id.capitalDetailExpend_time_text));
        click(list, R.id.capitalDetailList_type_text);
        // Option 2 keeps income; the row opens the income detail with a balance of 200.0.
        pick(2);
        settle();
        shadowOf(rows).performItemClick(0);
        Activity income = next(list);
        assertEquals("+￥200.0 余额：￥200.0 入职奖励：孙丽（普工）", text(income, R.id.capitalDetailIncome_income_text) + " "
                + text(income, R.id.capitalDetailIncome_balance_text) + " " + text(income, R.id.capitalDetailIncome_reason_text));
    }

    @Test
    public void expectedIncomeOfTheMonthPagesOn() throws Exception {
        // Days i % 28 + 1 run from 1 to 28, so all 31 rows fall on valid April dates.
        for (int i = 0; i < 31; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", "1");
            row.addProperty("talentId", "3");
            row.addProperty("postId", "3");
            row.addProperty("kind", "入职奖励");
            row.addProperty("money", "100");
            row.addProperty("time", String.format("2024-04-%02d 09:00:00", i % 28 + 1));
            server.store().insert("advances", "id", row);
        }
        signIn("13800000001", "123456");
        CapitalAccountActivity account = start(CapitalAccountActivity.class, new Intent());
        click(account, R.id.capitalAccount_advance_linear);
        Activity advance = next(account);
        ListView rows = advance.findViewById(R.id.advanceMoney_list_view);
        // The default month shows two rows, 150.0 + 200.0 = 350.0.
        assertEquals("[钱伟-仓库分拣员 入职奖励 +150.0, 赵磊-普工 在职返费 +200.0] 收入：￥350.0",
                rows(rows, R.id.itemAdvanceMoney_name_text, R.id.itemAdvanceMoney_money_text) + " " + text(advance, R.id.advanceMoney_advance_text));
        click(advance, R.id.advanceMoney_month_text);
        turn("2024年", "4月");
        // April's first page holds 30 rows. The income is 31 × 100 hundredths = 31.0.
        assertEquals("2024-04 30 收入：￥31.0", text(advance, R.id.advanceMoney_month_text) + " " + rows.getAdapter().getCount()
                + " " + text(advance, R.id.advanceMoney_advance_text));
        SwipeRefreshLayout swipe = advance.findViewById(R.id.advanceMoney_swipe_refresh);
        // The first pull adds the 31st row; the second adds none and shows the load hint.
        pullUp(swipe, rows);
        assertEquals(31, rows.getAdapter().getCount());
        pullUp(swipe, rows);
        assertEquals(31, rows.getAdapter().getCount());
        assertEquals(advance.getString(R.string.load_hint), lastToast());
    }

    @Test
    public void depositOfAPostIsAskedForThenRefundedOnce() {
        Activity main = signIn("13800000001", "123456");
        // The post lists sit in fragments; the loop keeps the first list that contains "普工".
        // Fragments without a view leave the previous value in place.
        FragmentActivity manager = openMenu(main, "职位管理", "职位管理");
        ListView posts = null;
        for (Fragment page : manager.getSupportFragmentManager().getFragments()) {
            posts = page.getView() == null ? posts : page.getView().findViewById(R.id.postManageFragment_list_view);
            if (posts != null && withText(posts, "普工") != null) {
                break;
            }
        }
        View row = withText(posts, "普工");
        // Climbs to the list's direct child, so the "more" button is found in the same row.
        while (row.getParent() != posts) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.postManager_more_text).performClick();
        // The "more" button opens a popup whose 押金管理 entry leads to the deposit screen.
        tap(shadowOf(manager.getApplication()).getLatestPopupWindow().getContentView(), "押金管理");
        Activity pledge = next(manager);
        click(pledge, R.id.cashPledge_submit_text);
        assertEquals("请输入押金金额", lastToast());
        // The preset amounts are laid out first so that tapping "50元" can find the preset.
        RecyclerView presets = laidOut(pledge.findViewById(R.id.cashPledge_recycler_view));
        tap(presets, "50元");
        click(pledge, R.id.cashPledge_submit_text);
        settle();
        // A valid amount shows a picture dialog and stores a deposit for post 1 of 50, still
        // awaiting collection.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowPictureDialog);
        assertEquals("1 50 待收款", String.join(" ", field("postId"), field("money"), field("status")));

        pledge.findViewById(R.id.topTitle_rightTextOne_text).performClick();
        Activity record = next(pledge);
        ListView paid = record.findViewById(R.id.cashRecord_list_view);
        int[] ids = {R.id.itemCashRecord_name_text, R.id.itemCashRecord_money_text, R.id.itemCashRecord_status_text};
        assertEquals("[孙丽 ￥50元 已收款, 赵磊 ￥100元 已收款]", rows(paid, ids).toString());
        View cash = paid.getAdapter().getView(0, null, paid);
        // The first record offers no online refund, so it is refunded offline after confirmation.
        assertEquals(View.GONE, cash.findViewById(R.id.itemCashRecord_refundOnline_text).getVisibility());
        cash.findViewById(R.id.itemCashRecord_refundOffline_text).performClick();
        tap(dialog(), "确定");
        settle();
        assertEquals("退款成功", lastToast());
        // The refunded record leaves the paid list and heads the refund list.
        assertEquals("[赵磊 ￥100元 已收款]", rows(paid, ids).toString());
        record.findViewById(R.id.topTitle_rightTextOne_text).performClick();
        Activity refunds = next(record);
        assertEquals("[孙丽 ￥50元 已退款, 钱伟 ￥200元 已退款, 周杰 ￥100元 已退款]",
                rows(refunds.findViewById(R.id.refundRecord_list_view), ids).toString());
    }

    /**
     * Reads a field of the newest deposit, taken as the last row of the table.
     */
    private String field(String name) {
        List<JsonObject> rows = server.store().table("cashPledges");
        return rows.get(rows.size() - 1).get(name).getAsString();
    }
}
