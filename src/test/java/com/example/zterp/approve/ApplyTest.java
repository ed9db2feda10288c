/*
 * Tests the form for starting an approval application, opened from a form name on the approvals
 * screen. Each test first submits an incomplete form to see the toast for the first missing value.
 * It then fills rows found by their labels, picks values in picker screens and returns them
 * through returnResult, and submits. After submission, the approver (and, for expenses, the copy
 * persons) are picked by hand. The form finishes only once a pick comes back, and the new
 * application is then checked in the lists of both sides.
 */
package com.example.zterp.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Starting an application (InitiateApplyActivity from OA审批) and the checks of its form. */
public class ApplyTest extends ApproveCase {

    @Test
    public void expenseClaimReachesMyApplicationsAndTheApproversPendingList() throws Exception {
        Activity approved = approvals("13800000001");
        Activity apply = open(approved, "费用报销");
        // Submitting the empty form reports the first required field with no value.
        click(apply, R.id.initiateApply_true_text);
        assertEquals("报销事由没有值", lastToast());

        fill(row(apply, "报销事由"), "六月招聘会交通费");
        // Tapping the content text of a row opens a picker screen for a result; the choice reaches
        // the form only through returnResult.
        row(apply, "所属客户").findViewById(R.id.itemInitiateApply_contentText_text).performClick();
        Activity company = picker(apply);
        tap(root(company), "苏州精工电子有限公司");
        returnResult(apply, company);
        row(apply, "费用日期").findViewById(R.id.itemInitiateApply_contentText_text).performClick();
        // Date pickers are confirmed with every wheel at index 0.
        choose(0);
        tap(root(apply), "对公");
        // Adds a detail row; the loop below fills two rows, so the recycler must hold two children
        // by then.
        tap(root(apply), "+ 增加明细");
        RecyclerView details = apply.findViewById(R.id.itemInitiateApply_recyclerRecycler_recycler);
        String[][] payments = {{"120.5", "赵磊", "中国工商银行昆山支行"}, {"80", "孙丽", "招商银行苏州分行"}};
        for (int i = 0; i < 2; i++) {
            View item = details.getChildAt(i);
            ((EditText) item.findViewById(R.id.itemInitiateApplyItem_money_edit)).setText(payments[i][0]);
            ((EditText) item.findViewById(R.id.itemInitiateApplyItem_receive_edit)).setText(payments[i][1]);
            ((EditText) item.findViewById(R.id.itemInitiateApply_account_edit)).setText("6222000" + i);
        }
        click(apply, R.id.initiateApply_true_text);
        // Amount, payee and account alone are not enough: each row still needs its bank.
        assertEquals("开户银行没有值", lastToast());
        for (int i = 0; i < 2; i++) {
            details.getChildAt(i).findViewById(R.id.itemInitiateApply_bank_text).performClick();
            Activity banks = picker(apply);
            // Types the first four characters of the bank name to filter the bank list, then taps
            // the full name.
            enter(banks, R.id.bankList_search_edit, payments[i][2].substring(0, 4));
            tap(root(banks), payments[i][2]);
            returnResult(apply, banks);
        }
        // Adding an attachment starts a gallery screen for a result. The test checks that its
        // intent resolves to a declared activity, then delivers two LocalMedia entries as the
        // selection. The temporary files only need to exist; their three bytes carry no meaning.
        tap(root(apply), "添加附件");
        ArrayList<LocalMedia> pictures = new ArrayList<>();
        for (String name : new String[]{"ticket", "bill"}) {
            File file = File.createTempFile(name, ".png");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            pictures.add(media);
        }
        ShadowActivity.IntentForResult gallery = shadowOf(apply).getNextStartedActivityForResult();
        assertNotNull(apply.getPackageManager().resolveActivity(gallery.intent, 0));
        shadowOf(apply).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, pictures));
        settle();

        // The first step takes its approver, then its copy persons, picked by hand.
        click(apply, R.id.initiateApply_true_text);
        // Lets the submit request finish so that the approver picker has been started before it is
        // fetched.
        settle();
        Activity approver = picker(apply);
        tap(root(approver), "李强");
        returnResult(apply, approver);
        // The copy-person picker is started only after the approver comes back; several names can
        // be tapped before confirming.
        Activity copies = picker(apply);
        tap(root(copies), "王芳");
        tap(root(copies), "确定");
        returnResult(apply, copies);
        await(apply::isFinishing);

        Activity mine = open(approved, "我发起的");
        // The list row shows the total of both detail rows: 120.5 + 80 = 200.50.
        assertTrue(shown(root(mine)).contains("张敏的费用报销|审核中|金额：|200.50|"));
        Activity detail = open(list("13800000002", "待我处理"), "张敏的费用报销");
        String text = shown(root(detail));
        // "附件002" is the label of the second attachment.
        assertTrue(text, text.contains("付款方式|对公|") && text.contains("收款人|孙丽|") && text.contains("附件002|"));
        assertTrue(text, text.contains("部门经理审批|") && text.contains("李强（审批中）|抄送人：王芳|"));
    }

    @Test
    public void formChecksItsChoicesAndWaitsForTheApproverPicked() {
        // The third user fills the stamp form.
        Activity approved = approvals("13800000003");
        Activity apply = open(approved, "用章申请");
        fill(row(apply, "文件名称"), "劳动合同");
        fill(row(apply, "份数"), "3");
        // A stamp type must be chosen; typed fields alone do not pass.
        click(apply, R.id.initiateApply_true_text);
        assertEquals("用章类型没有选择", lastToast());
        // The purpose takes several choices; 投标 and 其他 are shown later joined with "；".
        tap(root(apply), "财务章");
        tap(root(apply), "投标");
        tap(root(apply), "其他");
        apply.findViewById(R.id.itemDateAreaApply_startDate_text).performClick();
        choose(0);
        apply.findViewById(R.id.itemDateAreaApply_endDate_text).performClick();
        choose(0);

        // Leaving the approver list without a pick sends nothing.
        click(apply, R.id.initiateApply_true_text);
        settle();
        Activity approver = picker(apply);
        // Closing the picker without a choice returns nothing, so the form neither sends nor
        // finishes. A second submit opens the picker again.
        approver.finish();
        returnResult(apply, approver);
        assertFalse(apply.isFinishing());
        click(apply, R.id.initiateApply_true_text);
        settle();
        approver = picker(apply);
        tap(root(approver), "张敏");
        returnResult(apply, approver);
        await(apply::isFinishing);

        String text = shown(root(open(open(approved, "我发起的"), "王芳的用章申请")));
        assertTrue(text, text.contains("用章类型|财务章|") && text.contains("用途|投标；其他|"));
        // The time of use is two 10-character dates joined by 至. The empty remark still shows,
        // which gives the "备注||" pair.
        assertTrue(text, text.matches(".*使用时间\\|[-0-9]{10}至[-0-9]{10}\\|.*") && text.contains("备注||"));
        assertTrue(text, text.contains("张敏（审批中）|抄送人：王芳|撤销|"));
    }
}
