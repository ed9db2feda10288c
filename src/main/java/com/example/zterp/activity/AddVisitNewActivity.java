/*
 * Hosts one visit fragment chosen by the flag extra: "0" shows the check fragment for the talent,
 * and "1" shows the matching fragment for the talent and an interview. The matching header text is
 * marked selected, and the fragment is added once under its tag into the frame layout. The back
 * image closes the screen. Callers use actionStart to supply all three extras.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.fragment.VisitCheckFragment;
import com.example.zterp.fragment.VisitMatchingFragment;

public class AddVisitNewActivity extends BaseActivity {

    @BindView(R.id.addVisitNew_check_text)
    TextView checkText;
    @BindView(R.id.addVisitNew_matching_text)
    TextView matchingText;
    @BindView(R.id.addVisitNew_frame_layout)
    FrameLayout frameLayout;

    //当前显示的Fragment
    private Fragment mFragment;
    /**
     * The tag the fragment is added under, so it can be found again in the fragment manager.
     */
    private String mFragmentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit_new);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        String resumeId = getIntent().getStringExtra("resumeId");
        String flag = getIntent().getStringExtra("flag");
        String interviewId = getIntent().getStringExtra("interviewId");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the fragment chosen here receives resumeId; interviewId is used by the matching
        // fragment alone.
        if ("0".equals(flag)){//查验
            checkText.setSelected(true);
            mFragment = VisitCheckFragment.newInstance(resumeId);
            mFragmentTag = VisitCheckFragment.TAG;
        }else if("1".equals(flag)){//比对
            matchingText.setSelected(true);
            mFragment = VisitMatchingFragment.newInstance(resumeId,interviewId);
            mFragmentTag = VisitMatchingFragment.TAG;
        }
        transaction.add(R.id.addVisitNew_frame_layout,mFragment,mFragmentTag);
        // Commits even if the activity state was already saved, at the cost of losing this change
        // if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void setData() {

    }

    private void setListener() {

    }

    @OnClick(R.id.addVisitNew_back_image)
    public void onClick() {
        finish();
    }

    /**
     * Puts resumeId, flag and interviewId on the intent; flag decides which fragment initView
     * shows.
     */
    public static void actionStart(Context context,String resumeId,String flag,String interviewId){
        Intent intent = new Intent(context,AddVisitNewActivity.class);
        intent.putExtra("resumeId",resumeId);
        intent.putExtra("flag",flag);
        intent.putExtra("interviewId",interviewId);
        context.startActivity(intent);
    }
}
