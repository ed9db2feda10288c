/*
 * Drives post management end to end through the UI against the test server. It covers creating a
 * post over three screens and editing it, stopping and reopening posts, the post inquiry,
 * enrolment management with custom form fields, paging of the three post lists, and matching
 * talents to posts. main holds the signed-in screen that each test returns to. pageList, name and
 * choosePicture wrap the repeated lookups: the current pager page, a row's text and a gallery
 * result. Most steps click, answer the dialog or picker shown last, and then check toasts, rows or
 * the server's store.
 */
package com.example.zterp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.PostMeritActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Post management and the post form, inquiry and enrolment management, matching. */
@Config(qualifiers = "w360dp-h1500dp")
public class PostManageTest extends PostCase {

    /**
     * Set by each test's sign-in and used as the starting screen for menus and popups.
     */
    private FragmentActivity main;

    /**
     * Resolves the pager's current page on every call, because switching tabs brings another
     * fragment to the front.
     */
    private static ListView pageList(FragmentActivity activity, int pagerId, int listId) {
        return page(activity, pagerId).getView().findViewById(listId);
    }

    /**
     * position indexes the laid-out child views, not the adapter, so it only reaches rows that are
     * on screen. The tall screen qualifier on the class lets more rows be laid out.
     */
    private static String name(ListView list, int position, int nameId) {
        return ((TextView) list.getChildAt(position).findViewById(nameId)).getText().toString();
    }

    /** Chooses a picture in the gallery the screen opened. */
    private static void choosePicture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "workshop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
    }

    @Test
    public void addAndEditPost() throws Exception {
        main = signIn("13800000001", "123456");
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
        click(main, R.id.dynamic_more_image);
        tapPopup(main, "发布岗位");
        Activity companies = next(main);
        ListView companyList = companies.findViewById(R.id.companyList_list_view);
        // The fifth company raises a dialog offering 立即修改 instead of moving on. The first company
        // goes on to the skill screen.
        row(companyList, 4);
        assertNotNull(withText(dialog(), "立即修改"));
        row(companyList, 0);
        Activity skills = next(companies);
        tap(skills.getWindow().getDecorView(), "电工");
        tap(skills.getWindow().getDecorView(), "焊工");
        // Two skills are chosen before going on, and the base screen then shows the chosen
        // company.
        click(skills, R.id.skillLabel_sure_text);

        Activity base = next(skills);
        assertEquals("吴江盛达电子科技有限公司", text(base, R.id.addPostBase_company_text));
        // Next with no post type is refused with a toast. The picker, confirmed at its default,
        // sets 劳务派遣工.
        click(base, R.id.addPostBase_next_text);
        assertEquals("职位类别没有值", lastToast());
        click(base, R.id.addPostBase_postType_text);
        confirmPicker();
        assertEquals("劳务派遣工", text(base, R.id.addPostBase_postType_text));
        type(base, R.id.addPostBase_coefficient_edit, "80");
        type(base, R.id.addPostBase_guaranteeDay_edit, "30");
        type(base, R.id.addPostBase_moneyStopDay_edit, "0");
        type(base, R.id.addPostBase_continueDay_edit, "60");
        click(base, R.id.addPostBase_next_text);

        Activity form = next(base);
        // Saving an incomplete form names a missing field in a toast. Here the name is missing
        // first, and the address is the last field missing.
        tap(form.getWindow().getDecorView(), "保存");
        assertEquals("职位名称没有值", lastToast());
        type(form, R.id.addPostRecruit_postName_edit, "贴片工");
        type(form, R.id.addPostRecruit_postContent_edit, "SMT贴片");
        type(form, R.id.addPostRecruit_manAgeStart_edit, "18");
        type(form, R.id.addPostRecruit_manAgeEnd_edit, "40");
        type(form, R.id.addPostRecruit_womanAgeStart_edit, "18");
        type(form, R.id.addPostRecruit_womanAgeEnd_edit, "38");
        // Each of these five texts opens a picker, which is confirmed at its default value.
        for (int id : new int[]{R.id.addPostRecruit_salaryArithmetic_text, R.id.addPostRecruit_salaryDate_text,
                R.id.addPostRecruit_salarySynthesize_text, R.id.addPostRecruit_workShift_text, R.id.addPostRecruit_workRest_text}) {
            click(form, id);
            confirmPicker();
        }
        type(form, R.id.addPostRecruit_workLength_edit, "每天10小时");
        type(form, R.id.addPostRecruit_eatHome_edit, "包吃住");
        type(form, R.id.addPostRecruit_physicalMoney_edit, "50");
        type(form, R.id.addPostRecruit_advanceSalaryCondition_edit, "满7天");
        tap(form.getWindow().getDecorView(), "工作轻松");
        tap(form.getWindow().getDecorView(), "环境好");
        // Chosen welfare tags are joined by ";" in the order they were tapped.
        assertEquals("工作轻松;环境好", text(form, R.id.addPostRecruit_welfareList_text));
        click(form, R.id.addPostRecruit_customerWelfare_text);
        ((EditText) dialog().findViewById(R.id.dialogCustomerWelfare_welfare_edit)).setText("交通补贴");
        // The custom tag entered in the dialog joins the tag list and is then tapped to select it,
        // like the others.
        dialog().findViewById(R.id.dialogCustomerWelfare_sure_text).performClick();
        tap(form.getWindow().getDecorView(), "交通补贴");
        RecyclerView pictures = form.findViewById(R.id.releaseDetail_recyclerPicture_view);
        // Clicking the first picture cell starts the gallery, and choosePicture then answers it.
        pictures.getChildAt(0).findViewById(R.id.itemCircle_image_show).performClick();
        choosePicture(form);
        assertEquals(2, pictures.getAdapter().getItemCount());
        tap(form.getWindow().getDecorView(), "保存");
        assertEquals("工作地址没有值", lastToast());

        // The city comes from the three-level area picker, whose result back hands to the address
        // screen. A street is then typed, and the address is confirmed and handed back to the
        // form.
        click(form, R.id.addPostRecruit_addressAdd_text);
        Activity address = next(form);
        click(address, R.id.selectAddress_text_cityShow);
        Activity area = next(address);
        row(area.findViewById(R.id.postArea_listOne_view), 0);
        row(area.findViewById(R.id.postArea_listTwo_view), 0);
        row(area.findViewById(R.id.postArea_listThree_view), 0);
        click(area, R.id.postArea_sure_text);
        back(address, area);
        type(address, R.id.selectAddress_edit_addressShow, "星湖街100号");
        tap(address.getWindow().getDecorView(), "确定");
        back(form, address);
        tap(form.getWindow().getDecorView(), "保存");
        // A successful save finishes both the form and the base screen.
        assertTrue(form.isFinishing());
        assertTrue(base.isFinishing());

        // The new post heads post management's lists, with its type's tab.
        FragmentActivity manager = openMenu(main, "职位管理", "职位管理");
        // The first row of post management's current page is now the new post.
        ListView posts = pageList(manager, R.id.postManager_view_pager, R.id.postManageFragment_list_view);
        assertEquals("贴片工", name(posts, 0, R.id.postManager_name_text));
        assertEquals("苏州市", name(posts, 0, R.id.postManager_location_text));
        ((TabLayout) manager.findViewById(R.id.postManager_tab_layout)).getTabAt(2).select();
        settle();
        assertEquals("包装工", name(pageList(manager, R.id.postManager_view_pager, R.id.postManageFragment_list_view), 0, R.id.postManager_name_text));

        // Edit it: both steps start from the saved post, its picture and address kept.
        posts.getChildAt(0).findViewById(R.id.postManager_more_text).performClick();
        tapPopup(manager, "编辑职位");
        base = next(manager);
        // The edit screens reopen with the saved values: the coefficient on the base screen and
        // the content on the form.
        assertEquals("80", text(base, R.id.addPostBase_coefficient_edit));
        click(base, R.id.addPostBase_next_text);
        form = next(base);
        assertEquals("SMT贴片", text(form, R.id.addPostRecruit_postContent_edit));
        type(form, R.id.addPostRecruit_postName_edit, "贴片操作工");
        tap(form.getWindow().getDecorView(), "保存");
        assertTrue(form.isFinishing());
        JsonObject saved = server.store().find("posts", "name", "贴片操作工");
        // The stored picture path has the form files/upload<digits>.png, so the local file was
        // uploaded and replaced by the server's path.
        assertTrue(saved.get("environment").getAsString().matches("files/upload\\d+\\.png"));
        // The custom welfare tag stays on the post through the edit.
        assertEquals("[\"工作轻松\",\"环境好\",\"交通补贴\"]", saved.get("welfare").toString());
        // Opening post management again reloads it, and the renamed post shows first.
        manager = openMenu(main, "职位管理", "职位管理");
        assertEquals("贴片操作工", name(pageList(manager, R.id.postManager_view_pager, R.id.postManageFragment_list_view), 0, R.id.postManager_name_text));
    }

    @Test
    public void stoppingAndOpeningPosts() {
        main = signIn("13800000001", "123456");
        FragmentActivity manager = openMenu(main, "职位管理", "职位管理");
        ListView posts = pageList(manager, R.id.postManager_view_pager, R.id.postManageFragment_list_view);
        // 包装工 stopped until today is refused; the post stays open.
        posts.getChildAt(0).findViewById(R.id.postManager_stop_text).performClick();
        // Stopping a post first opens a date picker and then a confirm dialog. The date confirmed
        // at its default is refused by the server, and the state stays 招聘中.
        confirmPicker();
        tap(dialog(), "确定");
        assertEquals("开招日期须晚于今天", lastToast());
        assertEquals("招聘中", name(posts, 0, R.id.postManager_state_text));
        // 仓库分拣员 opens again.
        assertEquals("仓库分拣员", name(posts, 2, R.id.postManager_name_text));
        // On the stopped post, the same button reopens it after one confirm dialog, with no date
        // picker.
        posts.getChildAt(2).findViewById(R.id.postManager_stop_text).performClick();
        tap(dialog(), "确定");
        assertEquals("招聘中", name(posts, 2, R.id.postManager_state_text));
        // 质检员 is still in the finance check.
        posts.getChildAt(3).findViewById(R.id.postManager_stop_text).performClick();
        confirmPicker();
        tap(dialog(), "确定");
        assertEquals("财务审核未通过的职位不能停招或开招", lastToast());
    }

    @Test
    public void postInquiryAndEnrolmentManagement() {
        main = signIn("13800000001", "123456");
        FragmentActivity inquire = openMenu(main, "职位管理", "职位查询");
        ListView posts = pageList(inquire, R.id.postInquire_view_pager, R.id.postInquireFragment_list_view);
        // The first tab lists 4 posts. A search replaces the list, so posts is looked up again
        // from the current page after it.
        assertEquals(4, posts.getAdapter().getCount());
        // A search by name; a found post opens its detail.
        search(inquire.findViewById(R.id.postInquire_search_edit), "焊工");
        posts = pageList(inquire, R.id.postInquire_view_pager, R.id.postInquireFragment_list_view);
        assertEquals(1, posts.getAdapter().getCount());
        row(posts, 0);
        // next(inquire) is the detail screen that the row opened, and its first page shows the
        // post's name.
        View detail = page(next(inquire), R.id.postDetail_view_pager).getView();
        assertEquals("电子厂焊工", ((TextView) detail.findViewById(R.id.postDetailFragment_postName_text)).getText().toString());
        // Clearing the search restores the full list before the tab switch.
        search(inquire.findViewById(R.id.postInquire_search_edit), "");
        // A city tab holds the posts in that city; the contract type filter asks the company's contracts.
        ((TabLayout) inquire.findViewById(R.id.postInquire_tab_layout)).getTabAt(1).select();
        settle();
        assertEquals(2, pageList(inquire, R.id.postInquire_view_pager, R.id.postInquireFragment_list_view).getAdapter().getCount());
        // The contract type chosen in the filter dialog leaves one of that city's two posts.
        click(inquire, R.id.postInquire_filtrate_text);
        tap(dialog(), "劳务派遣合同");
        tap(dialog(), "确定");
        ListView filtered = pageList(inquire, R.id.postInquire_view_pager, R.id.postInquireFragment_list_view);
        assertEquals(1, filtered.getAdapter().getCount());
        assertNotNull(withText(filtered, "苏州精工电子有限公司"));

        Activity enrolments = openMenu(main, "职位管理", "报名管理");
        ListView rows = enrolments.findViewById(R.id.postApply_list_view);
        rows.getChildAt(0).findViewById(R.id.itemPostApply_stop_text).performClick();
        tap(dialog(), "确定");
        // The stop button toggles: the first press marks the row with （已停止报名）, and the second
        // press removes the mark.
        assertEquals("包装工 - 无锡华信食品有限公司（已停止报名）", name(rows, 0, R.id.itemPostApply_name_text));
        rows.getChildAt(0).findViewById(R.id.itemPostApply_stop_text).performClick();
        tap(dialog(), "确定");
        assertEquals("包装工 - 无锡华信食品有限公司", name(rows, 0, R.id.itemPostApply_name_text));
        search(enrolments.findViewById(R.id.postApply_search_edit), "精工");
        // rows collects each row's name text in list order. The search keeps the three rows whose
        // text contains 精工, stopped ones included.
        assertEquals(Arrays.asList("普工 - 苏州精工电子有限公司", "质检员 - 苏州精工电子有限公司（已停止报名）", "电子厂焊工 - 苏州精工电子有限公司"),
                rows(rows, R.id.itemPostApply_name_text));
        search(enrolments.findViewById(R.id.postApply_search_edit), "");
        // The first row is stopped again before its form is edited.
        rows.getChildAt(0).findViewById(R.id.itemPostApply_stop_text).performClick();
        tap(dialog(), "确定");

        rows.getChildAt(0).findViewById(R.id.itemPostApply_edit_text).performClick();
        Activity setting = next(enrolments);
        // A new enrolment form starts with three fields, which the later check shows as 姓名, 手机号
        // and 身份证.
        assertEquals(3, ((ListView) setting.findViewById(R.id.applySetting_list_view)).getAdapter().getCount());
        click(setting, R.id.applySetting_apply_linear);
        tap(dialog(), "单项选择");
        Activity project = next(setting);
        type(project, R.id.addProject_project_edit, "是否住宿");
        LinearLayout options = project.findViewById(R.id.addProject_option_linear);
        ((EditText) options.getChildAt(0).findViewById(R.id.itemAddProject_option_edit)).setText("住宿");
        click(project, R.id.addProject_sure_text);
        // A single-choice field needs at least two options, so one option is refused and a second
        // is typed into the next option row.
        assertEquals("请至少填写两个选项", lastToast());
        ((EditText) options.getChildAt(1).findViewById(R.id.itemAddProject_option_edit)).setText("不住宿");
        click(project, R.id.addProject_sure_text);
        back(setting, project);
        // An added field is edited in place, its choices kept; a picture field is taken once only.
        row(setting.findViewById(R.id.applySetting_list_view), 3);
        // Row 3 is the added field; it opens in its editor with its options kept, and only its
        // name is changed.
        project = next(setting);
        type(project, R.id.addProject_project_edit, "需要住宿吗");
        click(project, R.id.addProject_sure_text);
        back(setting, project);
        click(setting, R.id.applySetting_apply_linear);
        tap(dialog(), "上传图片");
        project = next(setting);
        type(project, R.id.addProject_project_edit, "工牌照片");
        click(project, R.id.addProject_sure_text);
        back(setting, project);
        click(setting, R.id.applySetting_apply_linear);
        tap(dialog(), "上传图片");
        // A second picture field is refused with a toast, because only one is allowed.
        assertEquals("上传图片只能选择一次", lastToast());
        // The sure text stores the settings, and back then returns to the enrolment list.
        click(setting, R.id.applySetting_sure_text);
        back(enrolments, setting);
        // Opened again, the settings come back as stored.
        rows.getChildAt(0).findViewById(R.id.itemPostApply_edit_text).performClick();
        setting = next(enrolments);
        // Reopened, the form lists the three default fields followed by the two added ones, in the
        // order they were added.
        assertEquals(Arrays.asList("姓名", "手机号", "身份证", "需要住宿吗", "工牌照片"),
                rows(setting.findViewById(R.id.applySetting_list_view), R.id.itemApplySetting_project_text));
        row(setting.findViewById(R.id.applySetting_list_view), 3);
        options = next(setting).findViewById(R.id.addProject_option_linear);
        assertEquals("不住宿", ((EditText) options.getChildAt(1).findViewById(R.id.itemAddProject_option_edit)).getText().toString());

        // Deleting the first row after confirming drops the count by one and moves the next post
        // up.
        int count = rows.getAdapter().getCount();
        rows.getChildAt(0).findViewById(R.id.itemPostApply_delete_text).performClick();
        tap(dialog(), "确定");
        assertEquals(count - 1, rows.getAdapter().getCount());
        assertEquals("普工 - 苏州精工电子有限公司", name(rows, 0, R.id.itemPostApply_name_text));

        // 职位亮点 (no screen opens it) shows the dictionary's post highlights as tags.
        View merit = start(PostMeritActivity.class, null).getWindow().getDecorView();
        // PostMeritActivity is started directly with a null intent, and its tags come from the
        // dictionary.
        assertNotNull(withText(merit, "工作轻松"));
        assertNotNull(withText(merit, "加班多"));
    }

    @Test
    public void postListsPage() {
        // Adds 31 normal posts of company 1, so each of the three lists needs a second page.
        for (int i = 0; i < 31; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("name", "装配工" + i);
            post.addProperty("companyId", "1");
            post.addProperty("state", "正常");
            post.addProperty("updateDate", "2020-01-01");
            server.store().insert("posts", "id", post);
        }
        main = signIn("13800000001", "123456");
        // Each row holds the menu name, the pager id (or null when the list sits directly on the
        // screen), the list id, the refresh layout id, and the row count after one pull. The
        // inquiry's 35 is the 31 added posts plus the 4 that postInquiryAndEnrolmentManagement
        // finds there. For the other two lists, 37 means 6 stored rows besides the added ones.
        Object[][] lists = {{"职位查询", R.id.postInquire_view_pager, R.id.postInquireFragment_list_view, R.id.postInquireFragment_swipe_refresh, 35},
                {"职位管理", R.id.postManager_view_pager, R.id.postManageFragment_list_view, R.id.postManageFragment_swipe_refresh, 37},
                {"报名管理", null, R.id.postApply_list_view, R.id.postApply_swipe_refresh, 37}};
        for (Object[] list : lists) {
            Activity screen = openMenu(main, "职位管理", (String) list[0]);
            View page = list[1] == null ? screen.getWindow().getDecorView() : page((FragmentActivity) screen, (int) list[1]).getView();
            ListView rows = page.findViewById((int) list[2]);
            assertEquals(30, rows.getAdapter().getCount());
            pullUp(page.findViewById((int) list[3]), rows);
            // list[4] is a boxed Integer and the count is boxed too, so assertEquals(Object,
            // Object) compares them by value.
            assertEquals(list[4], rows.getAdapter().getCount());
            pullUp(page.findViewById((int) list[3]), rows);
            // A further pull finds nothing more and shows the load_hint text as a toast.
            assertEquals(main.getString(R.string.load_hint), lastToast());
        }
    }

    @Test
    public void matchingTalentsAndPosts() {
        main = signIn("13800000001", "123456");
        FragmentActivity manager = openMenu(main, "职位管理", "职位管理");
        // rowOf climbs from the text view up to the row that is a direct child of the list. That
        // row's reportSetting text opens the matching screen.
        rowOf(pageList(manager, R.id.postManager_view_pager, R.id.postManageFragment_list_view), "普工")
                .findViewById(R.id.postManager_reportSetting_text).performClick();
        Activity match = next(manager);
        assertEquals("普工", text(match, R.id.noopsychePerson_type_text));
        ListView mine = match.findViewById(R.id.noopsychePerson_my_list);
        ListView common = match.findViewById(R.id.noopsychePerson_common_list);
        ListView lost = match.findViewById(R.id.noopsychePerson_off_list);
        // Each string joins a row's name and match degree, as in "<name> 匹配度 100%".
        int[] shown = {R.id.itemNoopsychePerson_name_text, R.id.itemNoopsychePerson_matching_text};
        // Each pool's talents, best first (普工 asks for 电工 or 焊工); 赵磊, enrolled already, and the blacklisted left out.
        List<String> my = rows(mine, shown);
        // The first row of the user's pool has 100% and the last has 70%, consistent with sorting
        // by match degree, highest first.
        assertEquals("马军 匹配度 100%", my.get(0));
        assertEquals("刘洋 匹配度 70%", my.get(my.size() - 1));
        assertFalse(String.join(",", my).contains("赵磊"));
        assertEquals("刘洋 匹配度 100%", rows(lost, shown).get(0));
        assertEquals("王娟 匹配度 70%", rows(common, shown).get(0));
        assertFalse(String.join(",", rows(common, shown)).contains("陈刚"));
        // A talent of the open pool becomes the user's own and moves to the first list.
        common.getChildAt(0).findViewById(R.id.itemNoopsychePerson_add_text).performClick();
        // Adding a talent from the open pool asks for confirmation. The talent then leaves the
        // open list, and the user's list grows by one.
        tap(dialog(), "确定");
        assertEquals(my.size() + 1, mine.getAdapter().getCount());
        assertNotNull(withText(mine, "王娟"));
        assertNull(withText(common, "王娟"));
        // Enrolling one of the user's own starts from the talent's data.
        mine.getChildAt(0).findViewById(R.id.itemNoopsychePerson_add_text).performClick();
        // For the user's own talents, the same button opens the enrolment form with the talent's
        // name filled in.
        Activity apply = next(match);
        assertEquals("马军", text(apply, R.id.adviserApply_name_edit));

        // The posts matching a job seeker of 我的人才, and putting the talent on one of them.
        Activity people = openMenu(main, "常用功能", "我的人才");
        // The recommend image opens the posts that match this job seeker. offers keeps their count
        // so the removal can be checked later.
        rowOf(people.findViewById(R.id.myPerson_list_view), "陈晨").findViewById(R.id.itemMyPerson_recommend_image).performClick();
        Activity recommend = next(people);
        ListView offered = recommend.findViewById(R.id.noopsychePost_list_view);
        int offers = offered.getAdapter().getCount();
        row(offered, 0);
        Activity terms = next(recommend);
        click(terms, R.id.dialogPost_moneyType_text);
        // pick(1) chooses the second entry of the money type picker. The form still requires a
        // salary standard before it accepts.
        pick(1);
        click(terms, R.id.dialogPost_sure_text);
        assertEquals("请输入工资标准", lastToast());
        type(terms, R.id.dialogPost_salaryValue_edit, "4500");
        type(terms, R.id.dialogPost_backValue_edit, "800");
        type(terms, R.id.dialogPost_count_edit, "2");
        click(terms, R.id.dialogPost_sure_text);
        back(recommend, terms);
        tap(dialog(), "确定");
        // Once the terms are handed back and confirmed, the chosen post leaves the offered list
        // and the talent shows as 待面试.
        assertEquals(offers - 1, offered.getAdapter().getCount());
        resume(people);
        assertEquals("待面试", ((TextView) rowOf(people.findViewById(R.id.myPerson_list_view), "陈晨")
                .findViewById(R.id.itemMyPerson_state_text)).getText().toString());
        // The stored enrolment for talent 30 keeps the typed back value 800 in moneyTypeNum.
        assertEquals("800", server.store().find("enrolments", "talentId", "30").get("moneyTypeNum").getAsString());
    }
}
