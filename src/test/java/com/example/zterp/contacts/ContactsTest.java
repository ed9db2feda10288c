/*
 * Exercises the people screens: the organisation tree with a person's detail and chat, the
 * contacts list opened from the dynamic tab, and the copy-pick mode that returns the chosen people
 * in its result intent. names and findRecycler read the contact rows from the index layout,
 * finding its RecyclerView by a depth-first walk. Lists fill after their screens start, so each
 * check first awaits a condition on the adapter count or the row names. The chat steps register a
 * chat account through the JMessage client under the target's user name and then inject an
 * incoming message, so the sent-message checks come before the incoming ones.
 */
package com.example.zterp.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.MainActivity;
import com.example.zterp.activity.PeopleListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Contacts: the indexed list from the dynamic tab, searching it, and the approver/copy picks. */
public class ContactsTest extends AppTestCase {

    /** The names the contact rows show. */
    static List<String> names(Activity list) {
        // Only rows currently attached as children are read, so the result covers the rows laid
        // out on screen rather than the whole adapter; children without a name view are skipped.
        RecyclerView recycler = findRecycler(list.findViewById(R.id.peopleList_index_layout));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView name = recycler.getChildAt(i).findViewById(R.id.peopleList_name_text);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * A view is checked before its children, and children are searched in order, so the first
     * RecyclerView in depth-first order wins; the walk returns null when there is none.
     */
    static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void organisationShowsDepartmentsTheirPeopleAndAPersonsDetail() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        Activity structure = openMenu(main, "协同办公", "组织架构");
        android.widget.ListView list = structure.findViewById(R.id.groupStructure_list_view);
        // The first row opens a department, which prefixes the title with the all-departments
        // crumb.
        await(() -> list.getAdapter().getCount() > 1);
        shadowOf(list).performItemClick(0);
        settle();
        assertTrue(text(structure, R.id.groupStructure_title_text).startsWith("全部部门 > "));
        int person = -1; // the department's last person: not the signed-in user, who comes first
        // The loop keeps overwriting person, so it ends on the last row whose data type is not
        // department; each item is cast to the model's list bean.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (!"department".equals(((com.example.zterp.model.GroupPersonModel.DataBean.CommonListBean) list.getAdapter().getItem(i)).getDataType())) {
                person = i;
            }
        }
        assertTrue(person >= 0);
        shadowOf(list).performItemClick(person);
        Activity detail = next(structure);
        // The name comes from that same adapter item, and the detail screen is awaited until it
        // shows that name.
        String name = ((com.example.zterp.model.GroupPersonModel.DataBean.CommonListBean) list.getAdapter().getItem(person)).getName();
        await(() -> name.equals(text(detail, R.id.peopleDetail_name_text)));

        // Chat with that person, whose chat account was made under their name: the title is that
        // name; an empty message is refused, two are sent and shown on the right.
        click(detail, R.id.peopleDetail_chat_text);
        // The user name is peeked from the pending start, so the intent is still there for next,
        // and the nickname makes the chat title read the person's name; the callback ignores its
        // result.
        cn.jpush.im.android.api.options.RegisterOptionalUserInfo info = new cn.jpush.im.android.api.options.RegisterOptionalUserInfo();
        info.setNickname(name);
        cn.jpush.im.android.api.JMessageClient.register(shadowOf(detail).peekNextStartedActivity().getStringExtra("targetUserName"),
                "123456", info, new cn.jpush.im.api.BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                    }
                });
        Activity chat = next(detail);
        assertEquals(name, text(chat, R.id.topTitle_title_text));
        android.widget.ListView messages = chat.findViewById(R.id.chat_list_view);
        // The count before sending keeps the checks relative to any earlier history: index
        // before+1 is the second sent message.
        int before = messages.getAdapter().getCount();
        click(chat, R.id.chat_send_text);
        assertEquals("请输入内容", lastToast());
        for (String message : new String[]{"你好", "明天见"}) {
            type(chat, R.id.chat_input_edit, message);
            click(chat, R.id.chat_send_text);
        }
        settle();
        assertEquals(before + 2, messages.getAdapter().getCount());
        View last = messages.getAdapter().getView(before + 1, null, messages);
        assertEquals(View.VISIBLE, last.findViewById(R.id.itemChat_right_linear).getVisibility());
        assertEquals("明天见", ((TextView) last.findViewById(R.id.itemChat_right_text)).getText().toString());
        // A message from that person comes in: shown on the left, and it raises the app's chat broadcast.
        shadowOf(chat.getApplication()).clearBroadcastIntents();
        cn.jpush.im.android.api.JMessageClient.sendMessage(new cn.jpush.im.android.api.model.Message(
                new cn.jpush.im.android.api.model.UserInfo(chat.getIntent().getStringExtra("targetUserName")),
                cn.jpush.im.android.api.JMessageClient.getMyInfo(), chat.getIntent().getStringExtra("appKey"), "收到"));
        settle();
        // The incoming message follows the two sent ones, at index before+2.
        View in = messages.getAdapter().getView(before + 2, null, messages);
        assertEquals(View.VISIBLE, in.findViewById(R.id.itemChat_left_linear).getVisibility());
        assertEquals("收到", ((TextView) in.findViewById(R.id.itemChat_left_text)).getText().toString());
        assertTrue(shadowOf(chat.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "com.zt.chat".equals(i.getAction())));

        // A search shows the matching person; back returns to the departments, not out of the screen.
        type(structure, R.id.groupStructure_search_edit, name);
        ((android.widget.EditText) structure.findViewById(R.id.groupStructure_search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search runs from the IME search action; one row is left and the title quotes the
        // search term after the crumb.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("全部部门 > 搜索“" + name + "”", text(structure, R.id.groupStructure_title_text));
        // Back from a search restores the department list and title, and leaves the activity
        // running.
        structure.onBackPressed();
        await(() -> list.getAdapter().getCount() > 1);
        assertEquals("全部部门", text(structure, R.id.groupStructure_title_text));
        assertTrue(!structure.isFinishing());
    }

    @Test
    public void contactsOpenFromTheDynamicTabAndSearch() {
        MainActivity main = signIn("13800000001", "123456");
        // The contacts icon sits on the dynamic tab, so that tab is opened and settled first.
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
        click(main, R.id.dynamic_linkMen_image);
        PeopleListActivity list = next(main);
        await(() -> names(list).size() > 1);
        assertEquals("通讯录", ((TextView) list.findViewById(R.id.topTitle_title_text)).getText().toString());
        List<String> all = names(list);
        // The second listed name is searched, which the earlier await on more than one row makes
        // possible; exactly that row must remain.
        type(list, R.id.peopleList_search_edit, all.get(1));
        ((android.widget.EditText) list.findViewById(R.id.peopleList_search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(list).size() == 1);
        assertEquals(all.get(1), names(list).get(0));
    }

    /** The copy pick as the approval flow opens it: the earlier pick ticked, none refused, ticks kept across a search. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2400dp")
    public void copyPickStartsFromTheEarlierPickAndHandsBackEveryTick() {
        // The picker starts in copy mode with a name passed in, and that person's row starts
        // ticked: tapping it once unticks it, so confirming with no one left ticked raises the
        // choose-someone toast.
        MainActivity main = signIn("13800000001", "123456");
        PeopleListActivity pick = start(PeopleListActivity.class, new Intent(main, PeopleListActivity.class)
                .putExtra("type", "people_copy").putExtra("name", "王芳"));
        await(() -> names(pick).size() > 1);
        View rows = pick.findViewById(R.id.peopleList_index_layout);
        tap(rows, "王芳");
        pick.findViewById(R.id.topTitle_rightLinearOne_layout).performClick();
        assertEquals("请选择人员", lastToast());
        tap(rows, "李强");
        // Ticks survive the search: the person ticked before it stays chosen, and the one ticked
        // again on the filtered row is added.
        type(pick, R.id.peopleList_search_edit, "王芳");
        ((android.widget.EditText) pick.findViewById(R.id.peopleList_search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(pick).size() == 1);
        tap(rows, "王芳");
        pick.findViewById(R.id.topTitle_rightLinearOne_layout).performClick();
        assertTrue(pick.isFinishing());
        // The result joins the ids and the names with semicolons in matching order, after the type
        // it was started with.
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("people_copy 2;3 李强;王芳", result.getStringExtra("type") + " " + result.getStringExtra("id") + " " + result.getStringExtra("name"));
    }
}
