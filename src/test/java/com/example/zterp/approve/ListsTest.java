/*
 * Checks the approval lists and the to-do screens of the work tab. The first test seeds extra
 * applications straight into the server store. It then checks the counts on the approvals screen,
 * paging through pull-up, search, and the copy count clearing once a copied application is read.
 * The other tests filter to-dos with the wheel picker and handle them one by one or in a batch.
 * Each then expects the handled item in the records list and in the applicant's "my applications"
 * list.
 */
package com.example.zterp.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.example.zterp.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * The lists: OA审批 with its forms and counts, the four application lists (paged, searched), and the
 * to-dos of the work tab (待办事宜, 办事记录, 我的申请) with their details and handling.
 */
public class ListsTest extends ApproveCase {

    @Test
    public void approvalListsShowTheStoredApplicationsPageByPage() {
        // Adds 32 copies of application 2, each with its own title and creation time.
        for (int i = 0; i < 32; i++) {
            JsonObject copy = server.store().find("applications", "id", "2").deepCopy();
            copy.remove("id");
            copy.addProperty("title", "张敏的用章申请" + i);
            // Minutes run from 10:10 to 10:41, so every time is a valid two-digit time.
            copy.addProperty("createTime", "2024-04-01 10:" + (10 + i) + ":00");
            server.store().insert("applications", "id", copy);
        }
        Activity approved = approvals("13800000001");
        // Only the pending and copied entries carry counts, 3 and 1.
        assertTrue(shown(root(approved)).contains("待我处理|3|抄送我的|1|我处理的|我发起的|发起申请|费用报销|用章申请|开票申请|工资表申请|"));

        Activity mine = open(approved, "我发起的");
        ListView list = mine.findViewById(R.id.officeApplication_list_view);
        // The first page holds 30 rows. Pulling up loads the rest, 34 = 32 copies + 2 rows already
        // stored for this user. A further pull reports there is nothing more.
        assertEquals(30, list.getCount());
        pullUp(mine.findViewById(R.id.officeApplication_swipe_refresh), list);
        assertEquals(34, list.getCount());
        pullUp(mine.findViewById(R.id.officeApplication_swipe_refresh), list);
        assertEquals("没有更多数据了", lastToast());
        enter(mine, R.id.officeApplication_search_edit, "用章申请3");
        // "用章申请3" matches copies 3, 30 and 31, giving three rows.
        assertEquals(3, list.getCount());

        // Reading what was copied to the user clears the count.
        open(open(approved, "抄送我的"), "王芳的工资表申请");
        // Reopening the approvals screen shows the copied entry without its count.
        Activity again = approvals("13800000001");
        assertTrue(shown(root(again)).contains("待我处理|3|抄送我的|我处理的|"));
    }

    @Test
    public void handledToDosMoveToTheRecordsAndTheApplicantsList() {
        Activity main = as("13800000001");
        click(main, R.id.work_wait_text);
        Activity wait = next(main);
        assertTrue(shown(root(wait)).contains("更改所属人|来自：李强|待处理|赵磊由李强跟进入职，申请变更所属人为李强|"));
        tap(root(wait), "待办事宜");
        // Option 2 of the to-do type filter leaves one item.
        choose(2);
        assertEquals(1, ((ListView) wait.findViewById(R.id.waitThing_list_view)).getCount());
        Activity detail = open(wait, "赵磊由李强跟进入职，申请变更所属人为李强");
        tap(root(detail), "拒绝");
        // Refusing without a reason only raises the toast; the test agrees instead.
        answer("", "确定");
        assertEquals("请输入拒绝原因", lastToast());
        tap(root(detail), "同意");
        tap(dialog(), "确定");
        await(detail::isFinishing);

        // The main screen stays open underneath, so its records entry opens the handled to-do.
        click(main, R.id.work_record_text);
        Activity records = next(main);
        detail = open(records, "赵磊由李强跟进入职，申请变更所属人为李强");
        assertTrue(shown(root(detail)).contains("已同意|"));
        assertTrue(shown(root(detail)).contains("处理人|张敏|"));

        // The second user's list, searched by the person's name, shows the changed owner as agreed
        // and another to-do still pending, and no rows of other people.
        main = as("13800000002");
        click(main, R.id.work_apply_text);
        Activity mine = next(main);
        enter(mine, R.id.myApply_search_edit, "赵磊");
        String text = shown(root(mine));
        assertTrue(text, text.contains("更改所属人|来自：李强|已同意|") && text.contains("处理面试申请|来自：李强|待处理|"));
        assertFalse(text, text.contains("杨梅"));
    }

    @Test
    public void batchHandlingWantsAChoiceAndAReportDate() {
        Activity main = as("13800000001");
        click(main, R.id.work_wait_text);
        Activity wait = next(main);
        tap(root(wait), "待办事宜");
        // Option 3 filters to one report to-do. 管理 turns on selection, and agreeing with nothing
        // selected only raises the toast.
        choose(3);
        tap(root(wait), "管理");
        tap(root(wait), "同意");
        assertEquals("请先选择要处理的申请", lastToast());
        click(wait, R.id.waitThing_select_linear);
        tap(root(wait), "同意");
        // After everything is selected, agreeing asks for a report date first. Choosing it brings
        // up a confirmation naming the person.
        assertEquals("请先选择时间", lastToast());
        choose(0);
        assertTrue(shown(dialog()).contains("是否同意 孙丽 的报到|"));
        tap(dialog(), "确定");
        // The handled to-do leaves the list and appears as agreed in the records.
        assertEquals(0, ((ListView) wait.findViewById(R.id.waitThing_list_view)).getCount());
        click(main, R.id.work_record_text);
        assertTrue(shown(root(next(main))).contains("报到申请|来自：王芳|已同意|孙丽已到仓库分拣员岗位报到，申请确认报到|"));
    }
}
