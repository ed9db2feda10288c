/*
 * Drives the contract screens through CompanyCase's helpers: it signs in, opens a work entry,
 * reads pages of the contract pager by index, taps rows and actions, then checks list texts,
 * toasts, dialog text and the next started screen. The static helpers clients and row read one
 * page's list. Each test signs in itself, and within a test the later steps depend on what earlier
 * steps changed, such as a contract added, renewed or ended. Pager pages are fetched again after a
 * screen is reopened, so the assertions read freshly loaded lists.
 */
package com.example.zterp.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.example.zterp.R;
import com.example.zterp.activity.AddContractActivity;
import com.example.zterp.activity.ContractManageActivity;
import com.example.zterp.activity.FileWebViewActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** Managing and inquiring contracts, and the contract form. */
public class ContractJobsTest extends CompanyCase {

    /**
     * Gives the company-name text of each contract row on the page, in list order; callers compare
     * its size, its first entry or the whole ordered list.
     */
    static List<String> clients(View page) {
        return texts(page, R.id.itemContractManage_companyName_text);
    }

    /** The row of the page's list that shows the text. */
    static View row(View page, String text) {
        // withText may match a view nested inside a row, so the loop climbs parents until it
        // reaches the list's direct child, which is the whole row.
        ListView list = page.findViewById(R.id.fragmentContractManage_list_view);
        View row = withText(list, text);
        // The text must lie inside this list for the climb to stop; the returned row lets a caller
        // reach that row's own edit, renew or end buttons by id.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void theTabsSearchAndAContractsDetailInfoAndFiles() {
        Activity main = signIn("13800000001", "123456");
        ContractManageActivity manage = openWork(main, "合同管理");
        View all = page(manage, R.id.contractManage_view_pager, 0);
        // Page 0 lists seven contracts, while pages 2 and 3 each list a single client, so the same
        // reader tells the pages apart.
        assertEquals(7, clients(all).size());
        assertEquals(Collections.singletonList("常熟永盛纺织有限公司"), clients(page(manage, R.id.contractManage_view_pager, 2)));
        View ended = page(manage, R.id.contractManage_view_pager, 3);
        assertEquals(Collections.singletonList("太仓华远汽车配件有限公司"), clients(ended));
        assertEquals(Arrays.asList("开票信息", "合同附件"), Arrays.asList(
                text(ended, R.id.itemContractManage_invoiceInfo_text), text(ended, R.id.itemContractManage_contractAccessory_text)));
        // On the page kept as ended, the row keeps its invoice and attachment labels but hides the
        // edit action; tapping attachments there only raises a toast saying the contract has none.
        assertTrue(!ended.findViewById(R.id.itemContractManage_itemEdit_text).isShown());
        tap(ended.findViewById(R.id.itemContractManage_contractAccessory_text));
        assertEquals("该合同没有附件", lastToast());

        // The page is fetched again before searching; a contract-number search leaves one row, so
        // the id lookups that follow hit that row's views.
        all = page(manage, R.id.contractManage_view_pager, 0);
        search(all.findViewById(R.id.fragmentContractManage_search_edit), "HT20230301");
        assertEquals(Collections.singletonList("苏州精工电子有限公司"), clients(all));
        tap(all.findViewById(R.id.itemContractManage_invoiceInfo_text));
        // The invoice dialog puts the invoice type and the invoice item on two lines, joined by a
        // newline.
        assertEquals("开票类型：增值税专用发票\n开票项目：服务费", text(dialog(), R.id.layout_dynamicDialog_content));
        tap(all.findViewById(R.id.itemContractManage_contractAccessory_text));
        // The attachment tap opens a chooser; index 1 selects the second file, and the file viewer
        // opens titled with that file name.
        pick(1);
        FileWebViewActivity file = next(manage);
        assertEquals("补充协议.jpg", text(file, R.id.topTitle_title_text));
        tap(withText(all, "苏州精工电子有限公司"));
        // Tapping the row itself opens the same form activity in read-only detail mode: the title
        // reads contract details, the attachment count is shown and the company field is disabled.
        AddContractActivity detail = next(manage);
        assertEquals("合同详情", text(detail, R.id.topTitle_title_text));
        assertEquals("劳务派遣合同", text(detail, R.id.addContract_contractType_text));
        assertEquals("元/人/小时", text(detail, R.id.addContract_signUnit_text));
        assertEquals("共2个附件", text(detail, R.id.addContract_fileCount_text));
        assertTrue(!detail.findViewById(R.id.addContract_companyName_editt).isEnabled());

        // The inquiry entry opens the same activity class with its own title; it shows the same
        // seven contracts with the end action hidden.
        ContractManageActivity inquire = openWork(main, "合同查询");
        assertEquals("合同查询", text(inquire, R.id.topTitle_title_text));
        View inquired = page(inquire, R.id.contractManage_view_pager, 0);
        assertEquals(7, clients(inquired).size());
        assertTrue(!inquired.findViewById(R.id.itemContractManage_contractEnd_text).isShown());
    }

    @Test
    public void aContractIsCheckedAddedAndListed() {
        Activity main = signIn("13800000001", "123456");
        ContractManageActivity manage = openWork(main, "合同管理");
        tap(manage.findViewById(R.id.contractManage_top_title), "新增");
        AddContractActivity form = next(manage);
        // Submitting the empty form fails first on the missing contract type, before any other
        // field is checked.
        tap(form.findViewById(R.id.addContract_top_title), "提交");
        assertEquals("请选择合同类型", lastToast());
        tap(form.findViewById(R.id.addContract_contractType_text));
        pick(1);
        type(form, R.id.addContract_companyName_editt, "南通新星纺织有限公司");
        tap(form.findViewById(R.id.addContract_signMain_text));
        pick(0);
        type(form, R.id.addContract_signPrice_edit, "4500");
        tap(form.findViewById(R.id.addContract_signUnit_text));
        pick(0);
        // The date pickers take an index derived from the current year, so the choice stays
        // relative: the end index year-1901 is one below the start index year-1900 (124 against
        // 125 when the year is 2025), and the form refuses it.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tap(form.findViewById(R.id.addContract_startDate_text));
        pick(year - 1900);
        tap(form.findViewById(R.id.addContract_endDate_text));
        pick(year - 1901);
        tap(form.findViewById(R.id.addContract_top_title), "提交");
        settle();
        assertEquals("结束日期不能早于开始日期", lastToast());
        tap(form.findViewById(R.id.addContract_endDate_text));
        // year-1898 is two above the start index (127 against 125), an end after the start, so the
        // submit succeeds and the form finishes.
        pick(year - 1898);
        tap(form.findViewById(R.id.addContract_top_title), "提交");
        settle();
        assertEquals("添加成功", lastToast());
        assertTrue(form.isFinishing());

        // Reopening the entry reloads the lists, and the page at index 1 shows the new contract
        // first.
        manage = openWork(main, "合同管理");
        View normal = page(manage, R.id.contractManage_view_pager, 1);
        assertEquals("南通新星纺织有限公司", clients(normal).get(0));
        // The number is HT, then today's date as eight digits in yyyyMMdd form, then 001; the type
        // text matches the entry picked at index 1 on the type chooser earlier.
        assertEquals("HT" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "001",
                text(normal, R.id.itemContractManage_contractNo_text));
        assertEquals("业务外包合同", text(normal, R.id.itemContractManage_contractType_text));
    }

    @Test
    public void aContractIsEditedRenewedAndTerminated() {
        Activity main = signIn("13800000001", "123456");
        ContractManageActivity manage = openWork(main, "合同管理");
        View all = page(manage, R.id.contractManage_view_pager, 0);
        // row finds the contract by client name, and its edit action opens the form titled for
        // editing.
        tap(row(all, "昆山达成物流有限公司").findViewById(R.id.itemContractManage_itemEdit_text));
        AddContractActivity form = next(manage);
        assertEquals("编辑合同", text(form, R.id.topTitle_title_text));
        // A non-numeric unit price is refused with a toast saying it must be a number; the form
        // then accepts 5000 and reports the change as saved.
        type(form, R.id.addContract_signPrice_edit, "约五千");
        tap(form.findViewById(R.id.addContract_top_title), "提交");
        settle();
        assertEquals("签约单价应为数字", lastToast());
        type(form, R.id.addContract_signPrice_edit, "5000");
        tap(form.findViewById(R.id.addContract_top_title), "提交");
        settle();
        assertEquals("修改成功", lastToast());

        // The same page view is reused, so the row is looked up again on it; the renew action
        // opens a form whose start date is blank.
        tap(row(all, "昆山达成物流有限公司").findViewById(R.id.itemContractManage_contractAgain_text));
        form = next(manage);
        assertEquals("", text(form, R.id.addContract_startDate_text));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The start index year-1899 and end index year-1898 put the end one step after the start,
        // so the renewal is accepted.
        tap(form.findViewById(R.id.addContract_startDate_text));
        pick(year - 1899);
        tap(form.findViewById(R.id.addContract_endDate_text));
        pick(year - 1898);
        tap(form.findViewById(R.id.addContract_top_title), "提交");
        settle();
        assertEquals("续签成功", lastToast());

        // The contract is found by its number and ended through the confirm dialog.
        tap(row(all, "HT20230512001").findViewById(R.id.itemContractManage_contractEnd_text));
        tap(dialog(), "确定");
        settle();
        assertEquals("合同已终止", lastToast());
        manage = openWork(main, "合同管理");
        View ended = page(manage, R.id.contractManage_view_pager, 3);
        // After reloading, the ended page lists the client after the one already ended, while the
        // page at index 1 still lists that client too.
        assertEquals(Arrays.asList("太仓华远汽车配件有限公司", "昆山达成物流有限公司"), clients(ended));
        View normal = page(manage, R.id.contractManage_view_pager, 1);
        assertTrue(clients(normal).contains("昆山达成物流有限公司"));
    }
}
