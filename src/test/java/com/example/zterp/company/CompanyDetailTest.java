/*
 * Opens company details from the management list and checks what each tab shows and where its rows
 * lead. open finds a company's row and taps either the name or a button inside that row; each
 * button lands on a different tab, which tab reads from the pager. shown then gives that tab's
 * page for the text and row lookups. Further cases add an application record, walk nested file
 * folders to a download, and submit and then edit a financial filing, reopening the detail after
 * each change to see the saved state.
 */
package com.example.zterp.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.example.zterp.R;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.activity.CompanyManageActivity;
import com.example.zterp.activity.FileNextActivity;
import com.example.zterp.activity.FinancialInfoActivity;
import com.example.zterp.activity.InvoiceApplyDetailActivity;
import com.example.zterp.activity.MoneyApplyDetailActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.activity.SalaryApplyDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** A company's detail on each of its tabs: files, presentation, posts, filing and records. */
public class CompanyDetailTest extends CompanyCase {

    /** Taps the view with the id (0: the row itself) on the company's row of the management list. */
    static CompanyDetailActivity open(CompanyManageActivity manage, String company, int id) {
        // The management list is on page 0, so the pager is turned there first; each call starts a
        // new detail screen from the same management screen.
        ListView list = page(manage, R.id.companyManager_view_pager, 0).findViewById(R.id.fragmentCompanyManager_list_view);
        View row = withText(list, company);
        // Climbs to the list's direct child, so that a button id is looked up only inside this
        // company's row and not in another row that has the same ids.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // For 0 the name view itself is tapped, and tap climbs from it to the first clickable
        // parent, which is the row.
        tap(id == 0 ? withText(list, company) : row.findViewById(id));
        return next(manage);
    }

    /**
     * Index of the detail pager's current tab; the tests use it to see which tab an entry opened.
     */
    static int tab(Activity detail) {
        return ((ViewPager) detail.findViewById(R.id.companyDetail_view_pager)).getCurrentItem();
    }

    static View shown(Activity detail) {
        return current(detail, R.id.companyDetail_view_pager);
    }

    /**
     * Entries map to tabs: name to 0, posts to 2, filing to 3, payments to 5, salaries to 6, and
     * the pop-up's advance records to 7.
     */
    @Test
    public void eachEntryOfTheListOpensItsTab() {
        CompanyManageActivity manage = openWork("企业管理");
        CompanyDetailActivity detail = open(manage, "苏州精工电子有限公司", 0);
        assertEquals(0, tab(detail));
        // The header joins type, level and staff count with dots, for example "1200人" from the
        // company's staff figure.
        assertEquals("派遣 · VIP · 1200人", text(detail, R.id.companyDetail_type_text));
        assertEquals("合同有效期 200天", text(detail, R.id.companyDetail_state_text));
        assertEquals("电子元件制造，园区老牌企业。", text(detail, R.id.companyPresentation_presentation_text));

        detail = open(manage, "苏州精工电子有限公司", R.id.itemCompanyManager_post_text);
        assertEquals(2, tab(detail));
        assertEquals(Arrays.asList("普工", "质检员", "电子厂焊工"), texts(shown(detail), R.id.itemPostInquire_name_text));
        tapRow(shown(detail).findViewById(R.id.companyPost_list_view), "普工");
        assertEquals(PostDetailActivity.class, next(detail).getClass());
        detail = open(manage, "苏州精工电子有限公司", R.id.itemCompanyManager_table_text);
        assertEquals(3, tab(detail));
        assertEquals("使用中", text(detail, R.id.fragmentFinancialInfo_status_text));
        detail = open(manage, "苏州精工电子有限公司", R.id.itemCompanyManager_payRecord_text);
        assertEquals(5, tab(detail));
        assertEquals(Collections.singletonList("李强的费用报销"), texts(shown(detail), R.id.itemOfficeApplication_title_text));
        detail = open(manage, "苏州精工电子有限公司", R.id.itemCompanyManager_salaryRecord_text);
        assertEquals(6, tab(detail));
        assertEquals(Collections.singletonList("精工电子4月工资表 2024-04"), texts(shown(detail), R.id.itemOfficeApplication_title_text));
        // Advance records have no button on the row and are reached through the row's pop-up
        // instead, so the management helper is reused here.
        CompanyManageTest.more(page(manage, R.id.companyManager_view_pager, 0), "苏州精工电子有限公司", "预支记录");
        detail = next(manage);
        assertEquals(7, tab(detail));
        assertEquals(Arrays.asList("周杰", "孙丽", "赵磊"), texts(shown(detail), R.id.itemAdvanceRecord_name_text));
    }

    /** The invoice, payment and salary records are the company's applications and open them. */
    @Test
    public void recordsListAndOpenTheCompanysApplications() {
        // An application tied to customer 1 with these fields is listed on that company's payment
        // tab.
        JsonObject pay = new JsonObject();
        for (String[] field : new String[][]{{"approveType", "other"}, {"isPay", "Y"}, {"customerId", "1"}, {"title", "李强的差旅报销"},
                {"batchNum", "SP202405250007"}, {"totalMoney", "128000"}, {"status", "10"}, {"createTime", "2024-05-25 10:00:00"}}) {
            pay.addProperty(field[0], field[1]);
        }
        server.store().insert("applications", "id", pay);
        CompanyManageActivity manage = openWork("企业管理");
        CompanyDetailActivity detail = open(manage, "苏州精工电子有限公司", R.id.itemCompanyManager_payRecord_text);
        View records = shown(detail);
        assertEquals(Arrays.asList("李强的差旅报销", "李强的费用报销"), texts(records, R.id.itemOfficeApplication_title_text));
        // The stored 128000 shows as "1280.00", so amounts are divided by 100 and given two
        // decimals.
        assertEquals(Arrays.asList("1280.00", "350.00"), texts(records, R.id.itemOfficeApplication_money_text));
        // Searching by batch number leaves only the record that has that number.
        search(records.findViewById(R.id.companySalaryRecord_search_edit), "SP202405200001");
        assertEquals(Collections.singletonList("李强的费用报销"), texts(records, R.id.itemOfficeApplication_title_text));
        tapRow(records.findViewById(R.id.companySalaryRecord_list_view), "李强的费用报销");
        MoneyApplyDetailActivity money = next(detail);
        assertEquals("SP202405200001", text(money, R.id.moneyApplyDetail_number_text));
        assertEquals("审核中", text(money, R.id.moneyApplyDetail_status_text));
        // The records page still works after the money detail has been opened from it, and a
        // search with no match empties it.
        search(records.findViewById(R.id.companySalaryRecord_search_edit), "没有的编号");
        assertEquals(0, ((ListView) records.findViewById(R.id.companySalaryRecord_list_view)).getCount());

        detail = open(manage, "苏州精工电子有限公司", R.id.itemCompanyManager_salaryRecord_text);
        tapRow(shown(detail).findViewById(R.id.companySalaryRecord_list_view), "精工电子4月工资表 2024-04");
        SalaryApplyDetailActivity salary = next(detail);
        assertEquals("SP202405150004", text(salary, R.id.salaryApplyDetail_number_text));
        assertEquals("确认中", text(salary, R.id.salaryApplyDetail_status_text));

        detail = open(manage, "昆山达成物流有限公司", 0);
        // Tab 4 holds invoice records and uses the same list and search ids as the other record
        // tabs.
        records = page(detail, R.id.companyDetail_view_pager, 4);
        tapRow(records.findViewById(R.id.companySalaryRecord_list_view), "王芳的开票申请");
        InvoiceApplyDetailActivity invoice = next(detail);
        assertEquals("SP202405190003", text(invoice, R.id.invoiceApplyDetail_number_text));
        assertEquals("昆山达成物流有限公司", text(invoice, R.id.invoiceApplyDetail_company_text));
    }

    @Test
    public void filesOpenTheirFoldersSearchAndDownload() {
        CompanyManageActivity manage = openWork("企业管理");
        CompanyDetailActivity detail = open(manage, "苏州精工电子有限公司", 0);
        View files = page(detail, R.id.companyDetail_view_pager, 1);
        // The root shows folders before files.
        assertEquals(Arrays.asList("合同文件", "营业执照", "企业简介.docx"), texts(files, R.id.itemCompanyInfo_name_text));
        tapRow(files.findViewById(R.id.companyInfo_list_view), "合同文件");
        FileNextActivity folder = next(detail);
        assertEquals(Arrays.asList("2023年结算", "劳务派遣合同.pdf", "补充协议.pdf"),
                texts(folder.getWindow().getDecorView(), R.id.itemCompanyInfo_name_text));
        tapRow(folder.findViewById(R.id.fileNext_list_view), "2023年结算");
        FileNextActivity inner = next(folder);
        // The folder inside a folder opens one more FileNextActivity, stacked on the first one.
        assertEquals(Collections.singletonList("2023年结算单.xlsx"), texts(inner.getWindow().getDecorView(), R.id.itemCompanyInfo_name_text));
        tap(inner.findViewById(R.id.itemCompanyInfo_download_image));
        tap(dialog(), "确定");
        settle();
        assertEquals("下载成功，可在文件柜的我的下载中查看", lastToast());
        // Confirming the download stores a downloads row under the file's name.
        assertTrue(server.store().find("downloads", "name", "2023年结算单.xlsx") != null);

        search(files.findViewById(R.id.companyInfo_search_edit), "合同");
        // A search on the root finds a file that sits inside a folder, and the folder named "合同文件"
        // itself does not match.
        assertEquals(Collections.singletonList("劳务派遣合同.pdf"), texts(files, R.id.itemCompanyInfo_name_text));
    }

    @Test
    public void aFilingIsCheckedAddedAndEdited() {
        CompanyManageActivity manage = openWork("企业管理");
        CompanyDetailActivity detail = open(manage, "张家港恒泰包装材料有限公司", R.id.itemCompanyManager_table_text);
        tap(detail.findViewById(R.id.fragmentFinancialInfo_add_text));
        FinancialInfoActivity form = next(detail);
        assertEquals("张家港恒泰包装材料有限公司+", text(form, R.id.financialInfo_companyInfo_text));
        type(form, R.id.financialInfo_standard_edit, "按人头结算");
        type(form, R.id.financialInfo_cycle_edit, "月结30天");
        type(form, R.id.financialInfo_type_edit, "银行转账");
        tap(form.findViewById(R.id.financialInfo_timeSend_text));
        pick(9);
        tap(form.findViewById(R.id.financialInfo_timeGive_text));
        pick(19);
        type(form, R.id.financialInfo_require_edit, "无");
        tap(form.findViewById(R.id.financialInfo_submit_text));
        // Submitting is refused first with no invoice item, and then with an item whose fields are
        // still empty.
        assertEquals("没有开票项目", lastToast());
        tap(form.findViewById(R.id.financialInfo_add_linear));
        tap(form.findViewById(R.id.financialInfo_submit_text));
        assertEquals("开票项目没有值", lastToast());
        tap(form.findViewById(R.id.itemFinancialInvoice_name_text));
        pick(0);
        tap(form.findViewById(R.id.itemFinancialInvoice_type_text));
        pick(1);
        tap(form.findViewById(R.id.itemFinancialInvoice_tax_text));
        pick(0);
        tap(form.findViewById(R.id.financialInfo_submit_text));
        settle();
        assertEquals("提交成功，请等待审核", lastToast());
        assertTrue(form.isFinishing());

        detail = open(manage, "张家港恒泰包装材料有限公司", R.id.itemCompanyManager_table_text);
        assertEquals("审核中", text(detail, R.id.fragmentFinancialInfo_status_text));
        // The choice at index 9 shows as "10", one more than the index.
        assertEquals("10", text(detail, R.id.fragmentFinancialInfo_timeSend_text));
        tap(detail.findViewById(R.id.fragmentFinancialInfo_edit_text));
        form = next(detail);
        // The edit form opens filled with the saved values, so only the changed field needs
        // typing.
        assertEquals("按人头结算", text(form, R.id.financialInfo_standard_edit));
        type(form, R.id.financialInfo_standard_edit, "按工时结算");
        tap(form.findViewById(R.id.financialInfo_submit_text));
        settle();
        assertTrue(form.isFinishing());
        detail = open(manage, "张家港恒泰包装材料有限公司", R.id.itemCompanyManager_table_text);
        assertEquals("按工时结算", text(detail, R.id.fragmentFinancialInfo_standard_text));
    }
}
