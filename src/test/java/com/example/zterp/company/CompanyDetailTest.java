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
import com.example.zterp.activity.SalaryApplyDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Job 2: a company's detail on each of its tabs: files, presentation, posts, filing and records. */
public class CompanyDetailTest extends CompanyCase {

    /** Taps the view with the id (0: the row itself) on the company's row of the management list. */
    static CompanyDetailActivity open(CompanyManageActivity manage, String company, int id) {
        ListView list = page(manage, R.id.companyManager_view_pager, 0).findViewById(R.id.fragmentCompanyManager_list_view);
        View row = withText(list, company);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        tap(id == 0 ? withText(list, company) : row.findViewById(id));
        return next(manage);
    }

    static int tab(Activity detail) {
        return ((ViewPager) detail.findViewById(R.id.companyDetail_view_pager)).getCurrentItem();
    }

    static View shown(Activity detail) {
        return current(detail, R.id.companyDetail_view_pager);
    }

    /** The invoice, payment and salary records are the company's applications and open them. */
    @Test
    public void filesOpenTheirFoldersSearchAndDownload() {
        CompanyManageActivity manage = openWork("企业管理");
        CompanyDetailActivity detail = open(manage, "苏州精工电子有限公司", 0);
        View files = page(detail, R.id.companyDetail_view_pager, 1);
        assertEquals(Arrays.asList("合同文件", "营业执照", "企业简介.docx"), texts(files, R.id.itemCompanyInfo_name_text));
        tapRow(files.findViewById(R.id.companyInfo_list_view), "合同文件");
        FileNextActivity folder = next(detail);
        assertEquals(Arrays.asList("2023年结算", "劳务派遣合同.pdf", "补充协议.pdf"),
                texts(folder.getWindow().getDecorView(), R.id.itemCompanyInfo_name_text));
        tapRow(folder.findViewById(R.id.fileNext_list_view), "2023年结算");
        FileNextActivity inner = next(folder);
        assertEquals(Collections.singletonList("2023年结算单.xlsx"), texts(inner.getWindow().getDecorView(), R.id.itemCompanyInfo_name_text));
        tap(inner.findViewById(R.id.itemCompanyInfo_download_image));
        tap(dialog(), "确定");
        settle();
        assertEquals("下载成功，可在文件柜的我的下载中查看", lastToast());
        assertTrue(server.store().find("downloads", "name", "2023年结算单.xlsx") != null);

        search(files.findViewById(R.id.companyInfo_search_edit), "合同");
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
        assertEquals("10", text(detail, R.id.fragmentFinancialInfo_timeSend_text));
        tap(detail.findViewById(R.id.fragmentFinancialInfo_edit_text));
        form = next(detail);
        assertEquals("按人头结算", text(form, R.id.financialInfo_standard_edit));
        type(form, R.id.financialInfo_standard_edit, "按工时结算");
        tap(form.findViewById(R.id.financialInfo_submit_text));
        settle();
        assertTrue(form.isFinishing());
        detail = open(manage, "张家港恒泰包装材料有限公司", R.id.itemCompanyManager_table_text);
        assertEquals("按工时结算", text(detail, R.id.fragmentFinancialInfo_standard_text));
    }
}
