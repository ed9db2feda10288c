/*
 * Covers the company inquiry screen and the screens that pick a company for another flow. The
 * inquiry adds thirty companies to the seven already there so that paging shows, then searches
 * from the keyboard and the search helper and opens a company. The post-publishing list checks
 * each company's financial filing before going on. The company list and company select hand the
 * picked name back to the screen that opened them, which then shows it.
 */
package com.example.zterp.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.R;
import com.example.zterp.activity.ApprovedActivity;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.activity.CompanyInquireActivity;
import com.example.zterp.activity.CompanyListActivity;
import com.example.zterp.activity.CompanySelectActivity;
import com.example.zterp.activity.InitiateApplyActivity;
import com.example.zterp.activity.LeaveOfficeRankActivity;
import com.example.zterp.activity.SkillLabelActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The company inquiry, and the company pickers: the company list and company select. */
public class CompanyInquireTest extends CompanyCase {

    @Test
    public void theInquiryListsSearchesPagesAndOpensACompany() {
        // Thirty added plus the seven already there make 37: the first page shows 30, and pulling
        // up loads the other 7.
        for (int i = 0; i < 30; i++) {
            JsonObject company = new JsonObject();
            company.addProperty("name", "测试企业" + i);
            server.store().insert("companies", "id", company);
        }
        CompanyInquireActivity inquire = openWork("企业查询");
        ListView list = inquire.findViewById(R.id.companyInquire_list_view);
        assertEquals(30, list.getCount());
        pullUp((SwipeRefreshLayout) list.getParent(), list);
        assertEquals(37, list.getCount());
        // The soft keyboard's search key sends its action with no key event.
        EditText box = inquire.findViewById(R.id.companyInquire_search_edit);
        box.setText("精工");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Collections.singletonList("苏州精工电子有限公司"), texts(list, R.id.itemCompanyInquire_name_text));
        search(box, "物流");
        assertEquals(Collections.singletonList("昆山达成物流有限公司"), texts(list, R.id.itemCompanyInquire_name_text));
        // Only one row is left after the search, so the first match of the principal id belongs to
        // it; the text joins name and title.
        assertEquals("李强 企业部长", text(inquire, R.id.itemCompanyInquire_principal_text));
        tapRow(list, "昆山达成物流有限公司");
        CompanyDetailActivity detail = next(inquire);
        assertEquals("昆山达成物流有限公司", text(detail, R.id.companyDetail_name_text));
    }

    /** 发布岗位 picks the company of a new post: only one whose financial filing is in use goes on. */
    @Test
    public void theCompanyListForANewPostChecksTheFiling() {
        Activity main = signIn("13800000001", "123456");
        tap(main.findViewById(R.id.main_dynamic_button));
        settle();
        tap(main.findViewById(R.id.dynamic_more_image));
        tap(popup(), "发布岗位");
        CompanyListActivity companies = next(main);
        ListView list = companies.findViewById(R.id.companyList_list_view);
        // All seven companies are offered.
        assertEquals(7, list.getCount());
        // This company's filing is under review, so a dialog says so and nothing opens.
        tapRow(list, "昆山达成物流有限公司");
        settle();
        assertTrue(text(dialog(), R.id.dialogAddJudge_content_text).contains("正在审核中"));
        // This company has no filing, so the dialog offers to submit one, and doing so opens its
        // detail on the filing tab.
        tapRow(list, "张家港恒泰包装材料有限公司");
        settle();
        tap(dialog(), "立即提交");
        CompanyDetailActivity detail = next(companies);
        assertEquals(3, CompanyDetailTest.tab(detail));
        search(companies.findViewById(R.id.companyList_search_edit), "精工");
        assertEquals(Collections.singletonList("苏州精工电子有限公司"), texts(list, R.id.itemCompanyInquire_name_text));
        // A company whose filing is in use goes straight on to the next step of publishing.
        tapRow(list, "苏州精工电子有限公司");
        settle();
        assertEquals(SkillLabelActivity.class, next(companies).getClass());
    }

    @Test
    public void theCompanyListHandsThePickedCompanyBack() {
        LeaveOfficeRankActivity rank = openWork("离职率排行");
        tap(rank.findViewById(R.id.leaveOffice_companyType_text));
        CompanyListActivity companies = next(rank);
        tapRow(companies.findViewById(R.id.companyList_list_view), "无锡华信食品有限公司");
        // Returning the company list's result to the rank screen sets the picked name on the field
        // that was tapped.
        returnResult(rank, companies);
        assertEquals("无锡华信食品有限公司", text(rank, R.id.leaveOffice_companyType_text));
    }

    @Test
    public void companySelectHandsTheCustomerToTheApplication() {
        ApprovedActivity approved = openWork("审批");
        tapRow(approved.findViewById(R.id.approved_list_view), "费用报销");
        InitiateApplyActivity apply = next(approved);
        // The customer field is found through its label, whose parent holds the value text that is
        // tapped.
        View field = (View) withText(apply.getWindow().getDecorView(), "所属客户").getParent();
        tap(field.findViewById(R.id.itemInitiateApply_contentText_text));
        CompanySelectActivity select = next(apply);
        // Each of the seven companies is a radio entry before the search narrows them.
        assertEquals(7, texts(select.getWindow().getDecorView(), R.id.itemInitiateApplyItem_nameRadio_text).size());
        search(select.findViewById(R.id.companySelect_search_edit), "纺织");
        tap(select.getWindow().getDecorView(), "常熟永盛纺织有限公司");
        returnResult(apply, select);
        assertEquals("常熟永盛纺织有限公司", text(field, R.id.itemInitiateApply_contentText_text));
    }
}
