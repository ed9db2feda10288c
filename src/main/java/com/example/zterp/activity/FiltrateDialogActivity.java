/*
 * Shows a full-screen filter form whose rows are FiltrateDialogModel entries, either taken from
 * the caller's "list" extra or, when that list is empty, built from a preset chosen by the "type"
 * extra. The rows go to FiltrateDialogAdapter, and picking a start or end date for a row writes
 * the picked string into that row and redraws the list. Callers open the screen through
 * actionStart or actionStartFragment with request code 2099. The confirm button returns the edited
 * list under "list" with RESULT_OK, while the close button finishes without setting a result.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.FiltrateDialogAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.model.FiltrateDialogModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FiltrateDialogActivity extends Activity {

    @BindView(R.id.filtrateDialog_close_image)
    ImageView mCloseImage;
    @BindView(R.id.filtrateDialog_list_show)
    ListView mListShow;
    @BindView(R.id.filtrateDialog_text_sure)
    TextView mTextSure;
    /**
     * Rows of the form; initView replaces this with the list from the intent before any adapter
     * sees it.
     */
    private List<FiltrateDialogModel> mData = new ArrayList<>();
    private FiltrateDialogAdapter dialogAdapter;
    /**
     * One calendar is handed to every start-date picker and the other to every end-date picker,
     * whichever row was tapped.
     */
    private Calendar calendarStart = Calendar.getInstance();
    private Calendar calendarEnd = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate_dialog);
        // Must follow setContentView so the annotated views exist; ButterKnife throws if a
        // required view is missing from the layout.
        ButterKnife.bind(this);
        //Dialog布局铺满屏幕
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Order matters: initView creates dialogAdapter, and setListener dereferences it, so
        // swapping these calls would throw a NullPointerException.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        // The type is only read when the passed list is empty; a null type with an empty list
        // makes the string switch throw a NullPointerException.
        String type = getIntent().getStringExtra("type");
        // The extra must be present and non-null, because mData.size() is called straight after; a
        // missing extra leaves mData null.
        mData = (List<FiltrateDialogModel>) getIntent().getSerializableExtra("list");
        // A non-empty list is shown as passed, together with any start and end values it already
        // holds, so a list returned by this screen can be passed in again to reopen it with the
        // earlier choices. Preset rows are appended to the list read from the intent.
        if (mData.size() == 0) {
            // Presets build two kinds of rows: type "text" rows, which have start and end hints
            // for a date range, and type "list" rows, whose ItemModel values are the options. An
            // unknown type adds no rows, so the form stays empty.
            switch (type) {
                // Preset 1 has three rows: an interview date range, a two-option gender row and a
                // two-option personnel-type row.
                case "1":
                    FiltrateDialogModel one = new FiltrateDialogModel();
                    one.setTitle("面试时间");
                    one.setType("text");
                    one.setHintStart("选择时间");
                    one.setHintEnd("选择时间");
                    mData.add(one);
                    FiltrateDialogModel two = new FiltrateDialogModel();
                    two.setTitle("性别");
                    two.setType("list");
                    List<FiltrateDialogModel.ItemModel> twoList = new ArrayList<>();
                    FiltrateDialogModel.ItemModel man = new FiltrateDialogModel.ItemModel();
                    man.setValue("男");
                    FiltrateDialogModel.ItemModel woman = new FiltrateDialogModel.ItemModel();
                    woman.setValue("女");
                    twoList.add(man);
                    twoList.add(woman);
                    two.setListData(twoList);
                    mData.add(two);
                    FiltrateDialogModel three = new FiltrateDialogModel();
                    three.setTitle("人员类型");
                    three.setType("list");
                    List<FiltrateDialogModel.ItemModel> threeList = new ArrayList<>();
                    FiltrateDialogModel.ItemModel inside = new FiltrateDialogModel.ItemModel();
                    inside.setValue("内部人员");
                    FiltrateDialogModel.ItemModel agent = new FiltrateDialogModel.ItemModel();
                    agent.setValue("中介代理");
                    threeList.add(inside);
                    threeList.add(agent);
                    three.setListData(threeList);
                    mData.add(three);
                    break;
                // Preset 2 is a submission date range plus a three-option current-status row
                // (pending, passed, rejected).
                case "2":
                    FiltrateDialogModel oneTwo = new FiltrateDialogModel();
                    oneTwo.setTitle("提交时间");
                    oneTwo.setType("text");
                    oneTwo.setHintStart("选择时间");
                    oneTwo.setHintEnd("选择时间");
                    mData.add(oneTwo);
                    FiltrateDialogModel twoTwo = new FiltrateDialogModel();
                    twoTwo.setTitle("当前状态");
                    twoTwo.setType("list");
                    List<FiltrateDialogModel.ItemModel> twoTwoList = new ArrayList<>();
                    FiltrateDialogModel.ItemModel one111 = new FiltrateDialogModel.ItemModel();
                    one111.setValue("待审核");
                    FiltrateDialogModel.ItemModel two112 = new FiltrateDialogModel.ItemModel();
                    two112.setValue("已通过");
                    FiltrateDialogModel.ItemModel three113 = new FiltrateDialogModel.ItemModel();
                    three113.setValue("已拒绝");
                    twoTwoList.add(one111);
                    twoTwoList.add(two112);
                    twoTwoList.add(three113);
                    twoTwo.setListData(twoTwoList);
                    mData.add(twoTwo);
                    break;
                // Preset 3 has no date row: a company-type row whose options copy
                // MyApplication.companyType in order, followed by a four-option importance-level
                // row.
                case "3":
                    FiltrateDialogModel threeThree = new FiltrateDialogModel();
                    threeThree.setTitle("企业类型");
                    threeThree.setType("list");
                    List<FiltrateDialogModel.ItemModel> threeThreeList = new ArrayList<>();
                    // Reads the shared companyType list at the moment the screen opens; if that
                    // list is empty, the row is added with no options.
                    for (int i = 0; i < MyApplication.companyType.size(); i++) {
                        FiltrateDialogModel.ItemModel item = new FiltrateDialogModel.ItemModel();
                        item.setValue(MyApplication.companyType.get(i));
                        threeThreeList.add(item);
                    }
                    threeThree.setListData(threeThreeList);
                    mData.add(threeThree);
                    // Created here, this item is set to VIP below and added as the level row's
                    // second option.
                    FiltrateDialogModel.ItemModel one332 = new FiltrateDialogModel.ItemModel();
                    FiltrateDialogModel level = new FiltrateDialogModel();
                    level.setTitle("重要等级");
                    level.setType("list");
                    List<FiltrateDialogModel.ItemModel> levelList = new ArrayList<>();
                    FiltrateDialogModel.ItemModel one331 = new FiltrateDialogModel.ItemModel();
                    one331.setValue("一般");
                    one332.setValue("VIP");
                    FiltrateDialogModel.ItemModel three333 = new FiltrateDialogModel.ItemModel();
                    three333.setValue("区域重点");
                    FiltrateDialogModel.ItemModel four = new FiltrateDialogModel.ItemModel();
                    four.setValue("战略重点");
                    levelList.add(one331);
                    levelList.add(one332);
                    levelList.add(three333);
                    levelList.add(four);
                    level.setListData(levelList);
                    mData.add(level);
                    break;
                // Preset 4 is preset 1 without the personnel-type row.
                case "4":
                    FiltrateDialogModel oneFour = new FiltrateDialogModel();
                    oneFour.setTitle("面试时间");
                    oneFour.setType("text");
                    oneFour.setHintStart("选择时间");
                    oneFour.setHintEnd("选择时间");
                    mData.add(oneFour);
                    FiltrateDialogModel twoFour = new FiltrateDialogModel();
                    twoFour.setTitle("性别");
                    twoFour.setType("list");
                    List<FiltrateDialogModel.ItemModel> twoFourList = new ArrayList<>();
                    FiltrateDialogModel.ItemModel manFour = new FiltrateDialogModel.ItemModel();
                    manFour.setValue("男");
                    FiltrateDialogModel.ItemModel womanFour = new FiltrateDialogModel.ItemModel();
                    womanFour.setValue("女");
                    twoFourList.add(manFour);
                    twoFourList.add(womanFour);
                    twoFour.setListData(twoFourList);
                    mData.add(twoFour);
                    break;
                // Preset 5 has the same shape as preset 1, with a registration date range in place
                // of the interview one.
                case "5":
                    FiltrateDialogModel band = new FiltrateDialogModel();
                    band.setTitle("报名时间");
                    band.setType("text");
                    band.setHintStart("选择时间");
                    band.setHintEnd("选择时间");
                    mData.add(band);
                    FiltrateDialogModel bandTwo = new FiltrateDialogModel();
                    bandTwo.setTitle("性别");
                    bandTwo.setType("list");
                    List<FiltrateDialogModel.ItemModel> listBand = new ArrayList<>();
                    FiltrateDialogModel.ItemModel bandOne = new FiltrateDialogModel.ItemModel();
                    bandOne.setValue("男");
                    FiltrateDialogModel.ItemModel bandTwoItem = new FiltrateDialogModel.ItemModel();
                    bandTwoItem.setValue("女");
                    listBand.add(bandOne);
                    listBand.add(bandTwoItem);
                    bandTwo.setListData(listBand);
                    mData.add(bandTwo);
                    FiltrateDialogModel bandThree = new FiltrateDialogModel();
                    bandThree.setTitle("人员类型");
                    bandThree.setType("list");
                    List<FiltrateDialogModel.ItemModel> listBandTwo = new ArrayList<>();
                    FiltrateDialogModel.ItemModel bandItem = new FiltrateDialogModel.ItemModel();
                    bandItem.setValue("内部人员");
                    FiltrateDialogModel.ItemModel bandItemItem = new FiltrateDialogModel.ItemModel();
                    bandItemItem.setValue("中介代理");
                    listBandTwo.add(bandItem);
                    listBandTwo.add(bandItemItem);
                    bandThree.setListData(listBandTwo);
                    mData.add(bandThree);
                    break;
                // Preset 6 is preset 5 without the personnel-type row.
                case "6":
                    FiltrateDialogModel bandSix = new FiltrateDialogModel();
                    bandSix.setTitle("报名时间");
                    bandSix.setType("text");
                    bandSix.setHintStart("选择时间");
                    bandSix.setHintEnd("选择时间");
                    mData.add(bandSix);
                    FiltrateDialogModel bandSixTwo = new FiltrateDialogModel();
                    bandSixTwo.setTitle("性别");
                    bandSixTwo.setType("list");
                    List<FiltrateDialogModel.ItemModel> listBandSix = new ArrayList<>();
                    FiltrateDialogModel.ItemModel bandSixOne = new FiltrateDialogModel.ItemModel();
                    bandSixOne.setValue("男");
                    FiltrateDialogModel.ItemModel bandSixTwoItem = new FiltrateDialogModel.ItemModel();
                    bandSixTwoItem.setValue("女");
                    listBandSix.add(bandSixOne);
                    listBandSix.add(bandSixTwoItem);
                    bandSixTwo.setListData(listBandSix);
                    mData.add(bandSixTwo);
                    break;
                default:
                    break;
            }
        }
        // The click handlers below edit rows through mData and then call notifyDataSetChanged on
        // this adapter to redraw.
        dialogAdapter = new FiltrateDialogAdapter(this, mData, R.layout.item_filtrate_dialog);
        mListShow.setAdapter(dialogAdapter);
    }

    private void setData() {

    }

    private void setListener() {
        // The adapter reports a tap on a row's start or end field together with a position. Each
        // handler uses that position as an index into mData and stores the picked date on that
        // row.
        dialogAdapter.setViewClickListener(new FiltrateDialogAdapter.OnViewClickListener() {
            @Override
            public void startTextClickListener(final int position) {
                // The callback's string becomes this row's start value only, so each row's start
                // and end are set independently.
                CommonUtils.newInstance().dateSelect(FiltrateDialogActivity.this, calendarStart, new boolean[]{true, true, true, false, false, false}, "yyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String data) {
                        // The position is final so that the anonymous callback, which runs later
                        // when a date is picked, can read it.
                        mData.get(position).setValueStart(data);
                        // Redraws every row so the new start value appears.
                        dialogAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void endTextClickListener(final int position) {
                // Works like the start picker, but uses calendarEnd and writes the row's end
                // value.
                CommonUtils.newInstance().dateSelect(FiltrateDialogActivity.this, calendarEnd, new boolean[]{true, true, true, false, false, false}, "yyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String data) {
                        mData.get(position).setValueEnd(data);
                        dialogAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Starts the form from an Activity, whose onActivityResult receives request code 2099 and,
     * after confirm, the edited list under "list". Pass an empty list to get the preset for type.
     */
    public static void actionStart(Activity context, String type, List<FiltrateDialogModel> list) {
        Intent intent = new Intent(context, FiltrateDialogActivity.class);
        intent.putExtra("type", type);
        // The cast throws ClassCastException unless the list class is Serializable, as ArrayList
        // is; its rows must be serializable too for the extra to be written.
        intent.putExtra("list", (Serializable) list);
        context.startActivityForResult(intent, 2099);
    }

    /**
     * Works like actionStart, except the fragment starts the screen, so the fragment's
     * onActivityResult gets request code 2099; context only builds the intent.
     */
    public static void actionStartFragment(Activity context, Fragment fragment, String type, List<FiltrateDialogModel> list) {
        Intent intent = new Intent(context, FiltrateDialogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("list", (Serializable) list);
        fragment.startActivityForResult(intent, 2099);
    }

    /**
     * Closing finishes with no result set, so the caller sees RESULT_CANCELED and no list.
     */
    @OnClick({R.id.filtrateDialog_close_image, R.id.filtrateDialog_text_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filtrateDialog_close_image:
                finish();
                break;
            case R.id.filtrateDialog_text_sure:
                Intent intent=new Intent();
                // Returns the whole form, including any dates picked here, under the same "list"
                // key used to pass it in, so it can be passed straight back on the next open.
                intent.putExtra("list", (Serializable) mData);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
