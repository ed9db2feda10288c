/*
 * Exercises company management through its pager and the rows of its first page. names reads the
 * shown company names of a page; more taps a row's more button and then an entry of its pop-up,
 * and it is also used from CompanyDetailTest. The tests cover the split of companies by contract
 * state over the tabs, search, filter and paging, and deleting a company. They also add a company
 * from the dynamic tab, then save company settings and read them back on a new screen.
 */
package com.example.zterp.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.R;
import com.example.zterp.activity.AddCompanyActivity;
import com.example.zterp.activity.CompanyManageActivity;
import com.example.zterp.activity.CompanySettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Company management, its tabs, search, filters, paging, delete, add and settings. */
public class CompanyManageTest extends CompanyCase {

    /**
     * Only shown rows count, as texts skips views that are not on screen.
     */
    static List<String> names(View page) {
        return texts(page, R.id.itemCompanyManager_name_text);
    }

    @Test
    public void theTabsListTheCompaniesByContractState() {
        CompanyManageActivity manage = openWork("企业管理");
        // Tab 0 lists all seven; tabs 1 to 4 split them 4, 1, 1 and 1, which adds back up to
        // seven.
        assertEquals(7, names(page(manage, R.id.companyManager_view_pager, 0)).size());
        assertEquals(Arrays.asList("吴江盛达电子科技有限公司", "无锡华信食品有限公司", "昆山达成物流有限公司", "苏州精工电子有限公司"),
                names(page(manage, R.id.companyManager_view_pager, 1)));
        assertEquals(Collections.singletonList("常熟永盛纺织有限公司"), names(page(manage, R.id.companyManager_view_pager, 2)));
        assertEquals(Collections.singletonList("太仓华远汽车配件有限公司"), names(page(manage, R.id.companyManager_view_pager, 3)));
        assertEquals(Collections.singletonList("张家港恒泰包装材料有限公司"), names(page(manage, R.id.companyManager_view_pager, 4)));
    }

    @Test
    public void searchFiltersAndPages() {
        // With the seven already there this makes 42: 30 come first, a pull adds 12, and a third
        // pull adds none and shows the load hint.
        for (int i = 0; i < 35; i++) {
            JsonObject company = new JsonObject();
            company.addProperty("name", "测试企业" + i);
            company.addProperty("customerType", "外包");
            company.addProperty("level", "一般");
            server.store().insert("companies", "id", company);
        }
        CompanyManageActivity manage = openWork("企业管理");
        View all = page(manage, R.id.companyManager_view_pager, 0);
        ListView list = all.findViewById(R.id.fragmentCompanyManager_list_view);
        assertEquals(30, list.getCount());
        pullUp((SwipeRefreshLayout) list.getParent(), list);
        assertEquals(42, list.getCount());
        pullUp((SwipeRefreshLayout) list.getParent(), list);
        assertEquals(42, list.getCount());
        assertEquals(manage.getString(R.string.load_hint), lastToast());
        search(all.findViewById(R.id.fragmentCompanyManager_search_edit), "精工");
        assertEquals(Collections.singletonList("苏州精工电子有限公司"), names(all));

        // The search is cleared first, so the filter applies to the whole list.
        search(all.findViewById(R.id.fragmentCompanyManager_search_edit), "");
        tap(all.findViewById(R.id.fragmentCompanyManager_filtrate_image));
        View filter = dialog();
        tap(filter, "业务外包合同");
        tap(filter, "外包");
        tap(filter, "一般");
        tap(filter, "确定");
        settle();
        // The added companies match the type and level but not the contract choice, so only one
        // company is left.
        assertEquals(Collections.singletonList("昆山达成物流有限公司"), names(all));
    }

    @Test
    public void deleteRefusesACompanyWithOpenPostsAndDeletesOneWithout() {
        CompanyManageActivity manage = openWork("企业管理");
        View all = page(manage, R.id.companyManager_view_pager, 0);
        more(all, "苏州精工电子有限公司", "删除企业");
        tap(dialog(), "确定");
        settle();
        // This company still has open posts and is kept.
        assertEquals("该企业还有在招职位，不能删除", lastToast());
        more(all, "张家港恒泰包装材料有限公司", "删除企业");
        tap(dialog(), "确定");
        settle();
        assertEquals("删除成功", lastToast());
        List<String> names = names(all);
        // One of seven is gone.
        assertEquals(6, names.size());
        assertTrue(names.contains("苏州精工电子有限公司"));
        assertTrue(!names.contains("张家港恒泰包装材料有限公司"));
    }

    @Test
    public void aCompanyAddedFromTheDynamicTabIsListed() {
        Activity main = signIn("13800000001", "123456");
        tap(main.findViewById(R.id.main_dynamic_button));
        settle();
        tap(main.findViewById(R.id.dynamic_more_image));
        tap(popup(), "发布公司");
        AddCompanyActivity add = next(main);
        tap(add.findViewById(R.id.addCompany_top_title), "保存");
        // Saving with no full name is refused before anything else is checked.
        assertEquals("请填写企业全称", lastToast());
        tap(add.findViewById(R.id.addCompany_allName_text));
        ((EditText) dialog().findViewById(R.id.dialogInputText_content_edit)).setText("苏州精工电子有限公司");
        tap(dialog(), "确定");
        tap(add.findViewById(R.id.addCompany_typeShow_text));
        pick(1);
        tap(add.findViewById(R.id.addCompany_levelShow_text));
        pick(2);
        tap(add.findViewById(R.id.addCompany_contract_text));
        pick(0);
        type(add, R.id.addCompany_staff_edit, "260");
        tap(add.findViewById(R.id.addCompany_top_title), "保存");
        settle();
        // A name that is already taken is refused, even with every other field filled.
        assertEquals("该企业已存在", lastToast());
        tap(add.findViewById(R.id.addCompany_allName_text));
        ((EditText) dialog().findViewById(R.id.dialogInputText_content_edit)).setText("昆山新锐精密机械有限公司");
        tap(dialog(), "确定");
        tap(add.findViewById(R.id.addCompany_top_title), "保存");
        settle();
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());

        CompanyManageActivity manage = openWork(main, "企业管理");
        View all = page(manage, R.id.companyManager_view_pager, 0);
        // A new company is listed first, so its row is the one read below through the first match
        // of each id.
        assertEquals("昆山新锐精密机械有限公司", names(all).get(0));
        assertEquals("外包", text(manage, R.id.itemCompanyManager_type_text));
        // The typed staff count gets a "人" suffix.
        assertEquals("260人", text(manage, R.id.itemCompanyManager_scale_text));
        assertEquals("有效期\n355天", text(manage, R.id.itemCompanyManager_validDay_text));
    }

    /** Taps 更多 on the company's row, then the pop-up's entry. */
    static void more(View page, String company, String entry) {
        ListView list = page.findViewById(R.id.fragmentCompanyManager_list_view);
        View row = withText(list, company);
        // Climbs to the list's direct child, so that the more button of this row is tapped and not
        // that of another row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.itemCompanyManager_more_text));
        tap(popup(), entry);
    }

    @Test
    public void settingsAreCheckedSavedAndShownAgain() {
        Activity main = signIn("13800000001", "123456");
        CompanyManageActivity manage = openWork(main, "企业管理");
        View all = page(manage, R.id.companyManager_view_pager, 0);
        more(all, "昆山达成物流有限公司", "企业设置");
        CompanySettingActivity setting = next(manage);
        assertEquals("8", text(setting, R.id.companySetting_importDay_edit));
        type(setting, R.id.companySetting_importDay_edit, "40");
        tap(setting.findViewById(R.id.companySetting_submit_text));
        settle();
        // The import day must be from 1 to 31, so 40 is refused and nothing is saved.
        assertEquals("考勤导入日应在1到31之间", lastToast());
        type(setting, R.id.companySetting_importDay_edit, "20");
        type(setting, R.id.companySetting_dayQuota_edit, "350");
        tap(setting.findViewById(R.id.companySetting_submit_text));
        settle();
        assertEquals("保存成功", lastToast());
        assertTrue(setting.isFinishing());
        // A fresh management screen is opened, so the values read below come back from storage and
        // not from the old form.
        manage = openWork(main, "企业管理");
        all = page(manage, R.id.companyManager_view_pager, 0);
        more(all, "昆山达成物流有限公司", "企业设置");
        setting = next(manage);
        assertEquals("20", text(setting, R.id.companySetting_importDay_edit));
        assertEquals("350", text(setting, R.id.companySetting_dayQuota_edit));
    }
}
