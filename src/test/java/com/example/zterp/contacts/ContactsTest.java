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
    public void contactsOpenFromTheDynamicTabAndSearch() {
        MainActivity main = signIn("13800000001", "123456");
        main.findViewById(R.id.main_dynamic_button).performClick();
        settle();
        click(main, R.id.dynamic_linkMen_image);
        PeopleListActivity list = next(main);
        await(() -> names(list).size() > 1);
        assertEquals("通讯录", ((TextView) list.findViewById(R.id.topTitle_title_text)).getText().toString());
        System.out.println("NAMES " + names(list));
        List<String> all = names(list);
        type(list, R.id.peopleList_search_edit, all.get(1));
        ((android.widget.EditText) list.findViewById(R.id.peopleList_search_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(list).size() == 1);
        assertEquals(all.get(1), names(list).get(0));
    }
}
