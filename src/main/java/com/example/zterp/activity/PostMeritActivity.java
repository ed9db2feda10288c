/*
 * Lists the dictionary's post highlight names as tags in a flow layout, with a back button in the
 * title bar. The names are copied into mMerit once in initView, and the tag adapter inflates one
 * text view per name. With no dictionary or no highlight list, the layout stays empty.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.view.TopTitleView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位亮点: the highlights a post can offer (the dictionary's post highlights), shown as tags.
 */
public class PostMeritActivity extends BaseActivity {

    @BindView(R.id.postMerit_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postMerit_tag_flow)
    TagFlowLayout mTagFlow;

    /**
     * Filled only in initView; the tag adapter is built over this list.
     */
    private List<String> mMerit = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_merit);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("职位亮点");
        // Both null checks lead to the same result: an empty mMerit and no tags.
        if (MyApplication.dictionary != null && MyApplication.dictionary.getPostBright() != null) {
            List<DictionaryModel.DataBean.PostBrightBean> postBright = MyApplication.dictionary.getPostBright();
            for (int i = 0; i < postBright.size(); i++) {
                mMerit.add(postBright.get(i).getDictName());
            }
        }
        mTagFlow.setAdapter(new TagAdapter<String>(mMerit) {
            @Override
            public View getView(FlowLayout parent, int position, String merit) {
                // The cast requires the root of item_post_merit to be a TextView; each tag gets
                // its own inflated view.
                TextView tv = (TextView) LayoutInflater.from(PostMeritActivity.this).inflate(R.layout.item_post_merit, parent, false);
                tv.setText(merit);
                return tv;
            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PostMeritActivity.class);
        // No NEW_TASK flag is added here, so the context passed in should be one that can start an
        // activity directly, such as an activity.
        context.startActivity(intent);
    }
}
