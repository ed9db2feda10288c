package com.example.zterp.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.example.zterp.AppTestCase;
import com.example.zterp.R;
import com.example.zterp.activity.CheckRepetitionActivity;
import com.example.zterp.activity.CheckRepetitionDetailActivity;
import com.example.zterp.activity.RepetitionPersonDetailActivity;
import com.example.zterp.model.CheckRepetitionModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The roster duplicate check (花名册查重): by name and by ID card, the search history, the detail. */
public class CheckRepetitionJobsTest extends AppTestCase {

    private CheckRepetitionActivity open() {
        return openMenu(signIn("13800000001", "123456"), "简历管理", "花名册查重");
    }

    private static ListView list(android.app.Activity activity, int id) {
        return laidOut(activity.findViewById(id));
    }

    private static List<String> history(CheckRepetitionActivity check) {
        ListView list = list(check, R.id.checkRepetition_list_view);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(((CheckRepetitionModel) list.getAdapter().getItem(i)).getContent());
        }
        return items;
    }

    private static void search(CheckRepetitionActivity check, String value) {
        type(check, R.id.checkRepetition_search_edit, value);
        click(check, R.id.checkRepetition_inquire_text);
    }

    @Test
    public void byNameShowsEveryRosterRecordAndOpensThePerson() {
        CheckRepetitionActivity check = open();
        search(check, "张伟");
        CheckRepetitionDetailActivity result = next(check);
        assertEquals("姓名“张伟”共查到2条花名册记录", text(result, R.id.checkRepetitionDetail_number_text));
        ListView rows = list(result, R.id.checkRepetitionDetail_list_view);
        assertEquals(2, rows.getAdapter().getCount());
        assertNotNull(withText(rows, "所属人：张敏"));
        shadowOf(rows).performItemClick(0);
        RepetitionPersonDetailActivity person = next(result);
        await(() -> "张伟".equals(text(person, R.id.repetitionDetail_name_text)));
        Fragment detail = person.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(withText(laidOut(detail.getView()), "外包人员"));
        assertEquals(List.of("张伟"), history(check));
    }

    @Test
    public void eachModeKeepsItsFiveLatestSearchesUntilCleared() {
        CheckRepetitionActivity check = open();
        search(check, "");
        assertEquals("搜索内容不能为空!", lastToast());
        for (String name : new String[]{"一", "二", "三", "二", "四", "五", "六"}) {
            search(check, name);
        }
        assertEquals(List.of("六", "五", "四", "三", "二"), history(check));

        check.findViewById(R.id.checkRepetition_card_button).performClick();
        assertEquals(List.of(), history(check));
        search(check, "320582199706145728");
        CheckRepetitionDetailActivity result = next(check);
        assertEquals("身份证号“320582199706145728”共查到2条花名册记录", text(result, R.id.checkRepetitionDetail_number_text));
        assertEquals(List.of("320582199706145728"), history(check));
        click(check, R.id.checkRepetition_delete_image);
        assertEquals(List.of(), history(check));

        check.findViewById(R.id.checkRepetition_name_button).performClick();
        assertEquals(List.of("六", "五", "四", "三", "二"), history(check));
        shadowOf(list(check, R.id.checkRepetition_list_view)).performItemClick(1);
        assertEquals("五", text(check, R.id.checkRepetition_search_edit));
    }
}
