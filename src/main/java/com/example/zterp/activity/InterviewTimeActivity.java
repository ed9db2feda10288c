/*
 * Lets the user choose how interviews are scheduled, either every day or on a fixed list of dates,
 * and returns that choice to the calling screen. actionStart sends the current date list and type
 * in the intent. onCreate binds the views, reads the extras back and builds the list adapter, and
 * setListener wires the title bar and the adapter's edit and delete callbacks. Tapping the type
 * text opens a bottom dialog that switches the mode and shows or hides the list; tapping the time
 * row opens a date picker whose pick is added unless it is already present.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.InterviewTimeAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.InterviewTimeModel;
import com.example.zterp.view.TopTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InterviewTimeActivity extends BaseActivity {

    @BindView(R.id.interviewTime_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.interviewTime_type_text)
    TextView mTypeText;
    @BindView(R.id.interviewTime_time_linear)
    LinearLayout mTimeLinear;
    @BindView(R.id.interviewTime_list_view)
    ScrollViewWithListView mListView;

    /**
     * Starts empty but is reassigned in initView to the list passed in the intent. That list is
     * handed to the adapter, checked on confirm and returned in the result.
     */
    private List<InterviewTimeModel> mData = new ArrayList<>();
    private InterviewTimeAdapter timeAdapter;
    /**
     * The same Calendar instance is given to both date pickers, the one for adding a date and the
     * one for editing.
     */
    private Calendar calendarStart = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_time);
        // Binding must come before initView and setListener, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("面试时间");
        mTopTitle.setRightLinearOneValue("确定");
        // Reads back the list that actionStart stored as a Serializable extra. The cast to a typed
        // list is unchecked.
        mData = (List<InterviewTimeModel>) getIntent().getSerializableExtra("timeList");
        String timeType = getIntent().getStringExtra("timeType");
        // Only the two known type strings change visibility. Any other value leaves the list and
        // time row as the layout defines them, although the text is still shown.
        switch (timeType) {
            case "每天面试":
                mListView.setVisibility(View.GONE);
                mTimeLinear.setVisibility(View.GONE);
                break;
            case "固定时间面试":
                mListView.setVisibility(View.VISIBLE);
                mTimeLinear.setVisibility(View.VISIBLE);
                break;
        }
        mTypeText.setText(timeType);
        // The adapter is built after mData is reassigned, so it receives the list from the intent
        // and not the initial empty one.
        timeAdapter = new InterviewTimeAdapter(this, mData, R.layout.item_interview_time);
        mListView.setAdapter(timeAdapter);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation needs at least one date unless the type is everyday. Switching to
                // everyday mode only hides the list and does not clear it, so the hidden dates are
                // still returned.
                if (mData.size() != 0 || mTypeText.getText().toString().equals("每天面试")) {
                    // The result carries the same two extras under the same keys that actionStart
                    // sends, so the caller reads them back the same way.
                    Intent intent = new Intent();
                    intent.putExtra("timeList", (Serializable) mData);
                    intent.putExtra("timeType", mTypeText.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showShort("请添加面试时间");
                }
            }
        });
        timeAdapter.setViewClickListener(new InterviewTimeAdapter.OnViewClickListener() {
            @Override
            public void editClickListener(final int position) {
                // Editing uses a pattern that includes hours and minutes, while adding uses a
                // date-only pattern, so an edited entry can differ in form from the added ones.
                CommonUtils.newInstance().dateSelect(InterviewTimeActivity.this, calendarStart,
                        new boolean[]{true, true, true, true, true, false}, "yyy-MM-dd HH:mm",
                        new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String time) {
                                List timeList = timeAdapter.getAllData();
                                boolean canBool = true;
                                // The picked time is compared with every entry, including the one
                                // being edited. With entries A and B, editing A to B shows the
                                // toast, editing A to A also shows it, and editing A to C replaces
                                // A.
                                for (int i = 0; i < timeList.size(); i++) {
                                    if (time.equals(((InterviewTimeModel) timeList.get(i)).getTime())) {
                                        canBool = false;
                                        break;
                                    } else {
                                        canBool = true;
                                    }
                                }
                                if (canBool) {
                                    ((InterviewTimeModel) timeAdapter.getData(position)).setTime(time);
                                    timeAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showShort("添加的面试时间不能相同");
                                }
                            }
                        });
            }

            @Override
            public void deleteClickListener(int position) {
                // The entry is removed as soon as delete is tapped, with no confirmation step.
                timeAdapter.deleteData(position);
            }
        });
    }

    private void setData() {
    }

    /**
     * 启动当前界面
     *
     * @param activity 当前activity对象
     */
    public static void actionStart(Activity activity, List<InterviewTimeModel> timeList, String timeType) {
        // The keys timeList and timeType must match the ones read in initView. The list must be
        // Serializable at runtime, or the cast throws.
        Intent intent = new Intent(activity, InterviewTimeActivity.class);
        intent.putExtra("timeList", (Serializable) timeList);
        intent.putExtra("timeType", timeType);
        // The result returns to the caller's onActivityResult under request code 2089, so the
        // caller must check for that code.
        activity.startActivityForResult(intent, 2089);
    }

    @OnClick({R.id.interviewTime_type_text, R.id.interviewTime_time_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interviewTime_type_text:
                MyShowDialog.getVariableDialogFromBottom(InterviewTimeActivity.this, R.layout.dialog_interview_type, 0, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        final LinearLayout everydayLinear = view.findViewById(R.id.interviewType_everyday_linear);
                        final LinearLayout fixedLinear = view.findViewById(R.id.interviewType_fixed_linear);
                        // The option that matches the current text starts selected. Any text other
                        // than the everyday value selects the fixed option.
                        if (mTypeText.getText().toString().equals("每天面试")) {
                            everydayLinear.setSelected(true);
                        } else {
                            fixedLinear.setSelected(true);
                        }
                        everydayLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the option that is already selected does nothing and
                                // leaves the dialog open. Only a real switch updates the text and
                                // visibility and dismisses the dialog.
                                if (!everydayLinear.isSelected()) {
                                    everydayLinear.setSelected(true);
                                    fixedLinear.setSelected(false);
                                    mTypeText.setText("每天面试");
                                    mListView.setVisibility(View.GONE);
                                    mTimeLinear.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }
                            }
                        });
                        fixedLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!fixedLinear.isSelected()) {
                                    everydayLinear.setSelected(false);
                                    fixedLinear.setSelected(true);
                                    mTypeText.setText("固定时间面试");
                                    mListView.setVisibility(View.VISIBLE);
                                    mTimeLinear.setVisibility(View.VISIBLE);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.interviewTime_time_linear:
                CommonUtils.newInstance().dateSelect(InterviewTimeActivity.this, calendarStart, new boolean[]{true, true, true, false, false, false}
                        , "yyy-MM-dd", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String time) {
                                List<InterviewTimeModel> timeList = timeAdapter.getAllData();
                                // With entries A and B, picking B shows the toast and returns at
                                // once. Picking C finds no match, so the loop finishes and a new
                                // model for C is added.
                                for (int i = 0; i < timeList.size(); i++) {
                                    if (time.equals(timeList.get(i).getTime())) {
                                        ToastUtil.showShort("添加的面试时间不能相同");
                                        return;
                                    }
                                }
                                InterviewTimeModel model = new InterviewTimeModel();
                                model.setTime(time);
                                // New dates get the same duplicate check that is applied when
                                // editing.
                                timeAdapter.addModel(model);
                            }
                        });
                break;
        }
    }
}
