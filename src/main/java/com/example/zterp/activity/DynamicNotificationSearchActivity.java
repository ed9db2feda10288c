/*
 * Lets the user search notifications by keyword through a list fragment. The keyword is handed
 * over in two steps: it is written to the static searchValue, then the broadcast
 * "com.zt.dynamic_notification_search" is sent. The fragment reads the new value after the
 * broadcast, so the write must come first.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.fragment.ImportantNotificationSearchFragment;
import com.example.zterp.view.TopTitleView;

/**
 * 动态通知搜索: a search box over ImportantNotificationSearchFragment. A search stores the keyword in
 * searchValue, which the fragment sends, and asks the fragment to reload.
 */
public class DynamicNotificationSearchActivity extends BaseActivity {

    @BindView(R.id.dynamicNotificationSearch_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.dynamicNotificationSearch_search_edit)
    EditText mSearchEdit;

    /**
     * The keyword ImportantNotificationSearchFragment sends; cleared when the screen opens.
     */
    public static String searchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_notification_search);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("搜索通知");
        // searchValue is static and outlives earlier visits. It is reset here so a new screen does
        // not start with an old keyword.
        searchValue = "";
        getSupportFragmentManager().beginTransaction()
                .add(R.id.dynamicNotificationSearch_layout_frame, new ImportantNotificationSearchFragment(),
                        ImportantNotificationSearchFragment.TAG)
                .commit();
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH comes from the soft keyboard's search key. IME_NULL with a key
                // event comes from a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && actionId == EditorInfo.IME_NULL)) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    // An empty box still searches, with an empty searchValue.
                    sendBroadcast(new Intent("com.zt.dynamic_notification_search"));
                }
                // Returning false lets the default handling run as well.
                return false;
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DynamicNotificationSearchActivity.class);
        context.startActivity(intent);
    }
}
