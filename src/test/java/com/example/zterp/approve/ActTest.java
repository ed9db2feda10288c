/*
 * Drives the detail screen of approval applications through each action, with a different
 * signed-in user at each step. Lists are reached with the ApproveCase helpers approvals, list and
 * open. Each decision ends when the detail screen finishes. The outcome is then read from another
 * list or from the applicant's view, through the joined texts returned by shown. Dialogs are
 * answered with answer, which fills the first input and taps the named button, so empty answers
 * test the required-opinion checks.
 */
package com.example.zterp.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.zterp.R;

import org.junit.Test;

/**
 * Acting on an application from its detail screen: comment, agree, pay, pay from a customer's
 * account, invoice, recall, forward and refuse; each result shows on the applicant's side too.
 */
public class ActTest extends ApproveCase {

    @Test
    public void agreeingStepByStepAndPayingCompletesTheClaim() {
        // The first user approves the first step; the comment shows up at once as a "…的评论" line
        // followed by its text.
        Activity detail = open(list("13800000001", "待我处理"), "李强的费用报销");
        tap(root(detail), "评论");
        answer("请补充发票", "发送");
        assertTrue(shown(root(detail)).contains("张敏的评论|"));
        assertTrue(shown(root(detail)).contains("请补充发票|"));
        tap(root(detail), "同意");
        // An empty opinion is accepted at this step, unlike the finance step below.
        answer("", "确认同意");
        await(detail::isFinishing);

        // The finance step wants an opinion.
        detail = open(list("13800000002", "待我处理"), "李强的费用报销");
        tap(root(detail), "同意");
        answer("", "确认同意");
        assertEquals("请输入审批意见", lastToast());
        answer("同意报销", "确认同意");
        await(detail::isFinishing);

        detail = open(list("13800000001", "待我处理"), "李强的费用报销");
        // Back with the first user, the claim waits for payment; no agree button is shown, only
        // the payment confirmation.
        assertTrue(shown(root(detail)).startsWith("付款申请详情|待付款|"));
        assertFalse(shown(root(detail)).contains("同意|"));
        tap(root(detail), "确认付款");
        await(detail::isFinishing);

        // The applicant's own list shows the finished history: each approver's opinion, the
        // cashier step and the payment.
        String text = shown(root(open(list("13800000002", "我发起的"), "李强的费用报销")));
        assertTrue(text, text.startsWith("付款申请详情|已完成|"));
        assertTrue(text, text.contains("李强（已同意）|同意报销|") && text.contains("出纳付款|") && text.contains("张敏（已付款）|"));
    }

    @Test
    public void salaryIsPaidFromAnAccountThatCoversItAndAnInvoiceNeedsItsCode() {
        // Keeps the approvals screen and the pending list so that both can be reopened later in
        // the test.
        Activity approved = approvals("13800000001");
        Activity wait = open(approved, "待我处理");
        Activity detail = open(wait, "李强的工资发放");
        tap(root(detail), "确认付款");
        Activity accounts = picker(detail);
        assertTrue(shown(root(accounts)).contains("苏州精工电子有限公司-工资专户|账户余额充足|"));
        // Option 1 of the account wheel is an account whose balance is too small. The toast
        // appears and the picker stays open for another choice.
        click(accounts, R.id.dialogMoneyApply_company_text);
        choose(1);
        click(accounts, R.id.dialogMoneyApply_sure_text);
        assertEquals("账户余额不足此次支付，请及时调拨资金", lastToast());
        assertFalse(accounts.isFinishing());
        click(accounts, R.id.dialogMoneyApply_company_text);
        choose(0);
        click(accounts, R.id.dialogMoneyApply_sure_text);
        // Option 0 is the account flagged as sufficient; returning it to the detail screen
        // completes the payment. The store's account row then shows the resulting balance.
        returnResult(detail, accounts);
        await(detail::isFinishing);
        assertEquals("33500.00", server.store().find("companyAccounts", "id", "1").get("money").getAsString());

        detail = open(wait, "王芳的开票申请");
        // Marking an invoice as issued needs its invoice code; an empty answer only raises the
        // toast.
        tap(root(detail), "开具完成");
        answer("", "确认开具完成");
        assertEquals("请输入发票码", lastToast());
        answer("发票号04400211", "确认开具完成");
        await(detail::isFinishing);

        // Both handled applications now appear as finished in the "我处理的" list.
        String done = shown(root(open(approved, "我处理的")));
        assertTrue(done, done.contains("王芳的开票申请|已完成|") && done.contains("李强的工资发放|已完成|"));
    }

    @Test
    public void recalledForwardedAndRefusedApplicationsShowOnBothSides() {
        Activity approved = approvals("13800000001");
        Activity detail = open(open(approved, "我发起的"), "张敏的用章申请");
        // The applicant recalls their own application through a confirmation dialog.
        tap(root(detail), "撤销");
        tap(dialog(), "确定");
        await(detail::isFinishing);
        assertTrue(shown(root(open(approved, "我发起的"))).contains("张敏的用章申请|撤回|"));

        detail = open(open(approved, "待我处理"), "李强的费用报销");
        // Forwarding first opens a person picker. The chosen name then appears on the confirm
        // button of the message dialog.
        tap(root(detail), "转交");
        Activity people = picker(detail);
        tap(root(people), "王芳");
        returnResult(detail, people);
        answer("请王芳处理", "确认转交给王芳");
        await(detail::isFinishing);

        // The third user finds the forwarded claim along with the forwarding note.
        approved = approvals("13800000003");
        detail = open(open(approved, "待我处理"), "李强的费用报销");
        assertTrue(shown(root(detail)).contains("张敏（已转交给王芳）|请王芳处理|"));
        // Refusing needs a reason; an empty answer only raises the toast.
        tap(root(detail), "拒绝");
        answer("", "确认拒绝");
        assertEquals("请输入拒绝理由", lastToast());
        answer("票据不全", "确认拒绝");
        await(detail::isFinishing);
        detail = open(open(approved, "我处理的"), "李强的费用报销");
        assertTrue(shown(root(detail)).contains("王芳（已拒绝）|票据不全|"));
        // Once refused, the refuse and agree buttons are no longer shown.
        assertFalse(shown(root(detail)).contains("拒绝|同意|"));

        // On the applicant's side, the recalled application has left the pending list and the
        // claim shows as refused.
        approved = approvals("13800000002");
        assertFalse(shown(root(open(approved, "待我处理"))).contains("张敏的用章申请"));
        assertTrue(shown(root(open(approved, "我发起的"))).contains("李强的费用报销|审核拒绝|"));
    }
}
