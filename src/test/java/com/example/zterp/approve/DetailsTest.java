/*
 * Checks how application details are displayed. An invoice application is filled and then read
 * back, along with its invoice screen. Stored salary-table and salary-payment applications are
 * opened from the copied and pending lists. A salary-advance to-do from the work tab is amended
 * and agreed, then reread from the applicant's list. Every check compares the joined visible texts
 * that shown returns, so the order in which labels and values appear on screen is part of each
 * assertion.
 */
package com.example.zterp.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.zterp.R;

import org.junit.Test;

/**
 * The details: an invoice application and its invoices, a salary table and a salary payment, and a
 * salary advance waiting in the to-dos.
 */
public class DetailsTest extends ApproveCase {

    @Test
    public void invoiceApplicationShowsTheInvoiceAskedFor() {
        Activity approved = approvals("13800000003");
        Activity apply = open(approved, "开票申请");
        // The signing party is chosen by tapping its name among the form's options.
        tap(root(apply), "昆山劳务派遣有限公司");
        // With no customer picked yet, the first missing value reported is the customer name.
        click(apply, R.id.initiateApply_true_text);
        assertEquals("客户名称没有值", lastToast());
        row(apply, "客户名称").findViewById(R.id.itemInitiateApply_contentText_text).performClick();
        Activity company = picker(apply);
        tap(root(company), "昆山达成物流有限公司");
        returnResult(apply, company);
        fill(row(apply, "开票依据"), "5月结算单");
        fill(row(apply, "发票抬头"), "昆山达成物流有限公司");
        fill(row(apply, "税号"), "91320583MA1XXXXX1A");
        tap(root(apply), "增值税普通发票");
        fill(row(apply, "开票项目"), "服务费");
        tap(root(apply), "3%");
        // Typed as 5000; the detail screen shows the total with two decimals, 5000.00.
        fill(row(apply, "开票金额（元）"), "5000");
        tap(root(apply), "电子邮箱");
        fill(row(apply, "邮箱或邮寄地址"), "finance@dacheng.example.com");
        click(apply, R.id.initiateApply_true_text);
        await(apply::isFinishing);

        Activity detail = open(open(approved, "我发起的"), "王芳的开票申请");
        String text = shown(root(detail));
        assertTrue(text, text.startsWith("开票申请详情|审核中|") && text.contains("开票依据|5月结算单|签约主体|昆山劳务派遣有限公司|"));
        assertTrue(text, text.contains("开票总额|5000.00|") && text.contains("发票类型|增值税普通发票|开票项目|服务费|税率|3%|"));
        assertTrue(text, text.contains("邮箱地址|finance@dacheng.example.com|") && text.contains("撤销|评论|"));
        // Tapping the invoice item on the detail screen opens a screen with the title, tax number
        // and receiving mailbox.
        text = shown(root(open(detail, "服务费")));
        assertTrue(text, text.contains("开票信息|发票抬头|昆山达成物流有限公司|税号|91320583MA1XXXXX1A|"));
        assertTrue(text, text.contains("接收邮箱|finance@dacheng.example.com|"));
    }

    @Test
    public void salaryTableAndSalaryPaymentShowTheirRecords() {
        // A finished application copied to this user shows no forward action.
        Activity table = open(list("13800000001", "抄送我的"), "王芳的工资表申请");
        String text = shown(root(table));
        assertTrue(text, text.startsWith("工资表申请详情|已完成|客户名称|苏州精工电子有限公司|签约主体|苏州人力资源服务有限公司|"));
        assertTrue(text, text.contains("工资表|精工电子4月工资表+2024-04|工资月份|2024-04|人数|128人|工资总额|86500.00|"));
        assertFalse(text, text.contains("转交|"));
        // A finished application still takes comments.
        tap(root(table), "评论");
        answer("已核对", "发送");
        assertTrue(shown(root(table)).contains("张敏的评论|"));

        // The payment waits for this user's confirmation and offers comment, forward, refuse and
        // confirm payment.
        Activity payment = open(list("13800000001", "待我处理"), "李强的工资发放");
        text = shown(root(payment));
        assertTrue(text, text.startsWith("工资发放记录详情|确认中|单据号|SP202405150004|客户名称|苏州精工电子有限公司|"));
        assertTrue(text, text.contains("发放时间|2024-05-20|发放人数|128人|发放金额|86500.00|"));
        assertTrue(text, text.contains("张敏（确认中）|抄送人：王芳|评论|转交|拒绝|确认付款|"));
    }

    @Test
    public void salaryAdvanceCanBeChangedThenAgreedAndShowsAsHandled() {
        Activity main = as("13800000001");
        click(main, R.id.work_wait_text);
        // The to-do's title carries the requested amount, 800.
        Activity advance = open(next(main), "孙丽申请预支工资800元");
        String text = shown(root(advance));
        // The screen warns that 500.00 was already advanced this month.
        assertTrue(text, text.contains("该人员本月已预支500.00元|工资预支申请（待处理）|姓名|孙丽|"));
        assertTrue(text, text.contains("在职情况|2024-04-08入职，已工作43天|预支金额|800元|"));
        tap(root(advance), "修改金额");
        // An empty amount only raises the toast; 1000 then replaces 800 on the screen, and the
        // agree dialog quotes the new amount.
        answer("", "确定");
        assertEquals("请输入预支金额", lastToast());
        answer("1000", "确定");
        assertTrue(shown(root(advance)).contains("预支金额|1000元|"));
        tap(root(advance), "同意");
        assertTrue(shown(dialog()).contains("是否同意预支1000元|"));
        tap(dialog(), "确定");
        await(advance::isFinishing);

        // The third user's "my applications" list now titles the advance with 1000. It shows as
        // agreed and no longer offers the amount change.
        main = as("13800000003");
        click(main, R.id.work_apply_text);
        advance = open(next(main), "孙丽申请预支工资1000元");
        text = shown(root(advance));
        assertTrue(text, text.contains("工资预支申请（已同意）|") && !text.contains("修改金额|"));
    }
}
