/*
 * Lets the user search roster records by name or by ID card number, keeps a short per-mode history
 * of past queries in two LitePal tables, and shows that history in a list. The state field picks
 * the mode: it decides which table searchData writes to, which table the delete button clears and
 * which history the list shows. Every history change is made in mData, the list the adapter was
 * built on, and is followed by notifyDataSetChanged so the ListView redraws. A non-empty query is
 * saved to history first and then handed, with the mode, to CheckRepetitionDetailActivity.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.CheckRepetitionAdapter;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.CheckRepetitionCardModel;
import com.example.zterp.model.CheckRepetitionModel;
import com.example.zterp.model.CheckRepetitionNameModel;
import com.example.zterp.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CheckRepetitionActivity extends BaseActivity {
    @BindView(R.id.checkRepetition_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.checkRepetition_name_button)
    RadioButton mNameButton;
    @BindView(R.id.checkRepetition_card_button)
    RadioButton mCardButton;
    @BindView(R.id.checkRepetition_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.checkRepetition_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.checkRepetition_list_view)
    ListView mListView;//历史记录

    /**
     * Backing list for repetitionAdapter: the code clears and refills this same instance and then
     * calls notifyDataSetChanged, never reassigning the field.
     */
    private List<CheckRepetitionModel> mData =new ArrayList<>();
    private CheckRepetitionAdapter repetitionAdapter;
    /**
     * Compared as a string in each switch; any value other than "0" or "1" matches no case, so
     * search and clear would do nothing.
     */
    private String state="0";//0为花名册，1为身份证查询
    private String searchValue;//搜索的内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_repetition);

        // Binding must come before initView and setListener, because both use the injected view
        // fields, which stay null until bind runs.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("花名册查重");
        // The adapter has to exist before sendNameData below, which calls notifyDataSetChanged on
        // it.
        repetitionAdapter =new CheckRepetitionAdapter(this,mData,R.layout.item_check_repetition);
        mListView.setAdapter(repetitionAdapter);
        // Loads the name history first, matching the initial state of "0".
        sendNameData();
    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {//退出当前页面
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//切换不同的查询方式
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each switch updates state, empties the search box and reloads the list from the
                // chosen mode's table, so the history shown belongs to the new mode.
                switch (checkedId){
                    case R.id.checkRepetition_name_button:
                        state="0";
                        mSearchEdit.setHint("查询姓名");
                        mSearchEdit.setText("");
                        sendNameData();
                        break;
                    case R.id.checkRepetition_card_button:
                        state="1";
                        mSearchEdit.setHint("查询身份证号");
                        mSearchEdit.setText("");
                        sendCardData();
                        break;
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a history entry only refills the search box and puts the cursor after
                // the last character; the search runs only when the user presses search or the
                // keyboard action.
                String searchValue=mData.get(position).getContent();
                mSearchEdit.setText(searchValue);
                mSearchEdit.setSelection(searchValue.length());
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {//键盘的回车键
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action without a KeyEvent, or the key-down of Enter, triggers one
                // search. Returning false leaves the action to the default handling.
                if ((event==null||event.getAction()==KeyEvent.ACTION_DOWN)&&(actionId== EditorInfo.IME_ACTION_UNSPECIFIED||actionId== EditorInfo.IME_ACTION_SEARCH)){
                    searchData();
                }
                return false;
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CheckRepetitionActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.checkRepetition_delete_image, R.id.checkRepetition_inquire_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkRepetition_delete_image://清空搜索记录
                // Only the current mode's table is cleared; the other mode's history stays in the
                // database and returns when the user switches modes.
                switch (state){
                    case "0"://花名册查询
                        LitePal.deleteAll(CheckRepetitionNameModel.class);
                        mData.clear();
                        repetitionAdapter.notifyDataSetChanged();
                        break;
                    case "1": //身份证查询
                        LitePal.deleteAll(CheckRepetitionCardModel.class);
                        mData.clear();
                        repetitionAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            case R.id.checkRepetition_inquire_text:
                searchData();
                break;
        }
    }

    /**
     * 本地记录查询
     */
    private void searchData() {
        // Only the empty string is rejected here, so a query of a single space passes
        // TextUtils.isEmpty and is stored and sent as is. The box is emptied after the detail
        // screen is started, so the next query starts blank.
        searchValue=mSearchEdit.getText().toString();
        if (!TextUtils.isEmpty(searchValue)){
            switch (state) {
                case "0": {//花名册查询
                    saveNameToLocal(searchValue);
                    CheckRepetitionDetailActivity.actionStart(this, state, searchValue);
                    mSearchEdit.setText("");
                    break;
                }
                case "1": {//身份证查询
                    saveCardToLocal(searchValue);
                    CheckRepetitionDetailActivity.actionStart(this, state, searchValue);
                    mSearchEdit.setText("");
                    break;
                }
            }
        }else {
            ToastUtil.showShort("搜索内容不能为空!");
        }
    }

    /**
     * 花名册查询记录添加到本地数据库
     */
    private void saveNameToLocal(String searchValue) {
        // Keeps at most five distinct queries. An exact, case-sensitive match returns early, so
        // repeating a query neither adds a row nor moves it up. Example: with five stored rows A
        // to E, size 5 is greater than 4, so rows whose content equals A, the first record findAll
        // returned, are deleted, and saving the new query F brings the count back to five.
        List<CheckRepetitionNameModel> repetitionList = LitePal.findAll(CheckRepetitionNameModel.class);
        for (int j=0;j<repetitionList.size();j++){
            if (searchValue.equals(repetitionList.get(j).getContent())){//查询记录重复不保存
                return;
            }
        }
        if (repetitionList.size()>4) {//数据库只保存5条数据
            LitePal.deleteAll(CheckRepetitionNameModel.class, "content=?", repetitionList.get(0).getContent());
        }
        CheckRepetitionNameModel item = new CheckRepetitionNameModel();
        item.setContent(searchValue);
        item.save();
        // Reloads the list so the new entry appears at the top.
        sendNameData();
    }

    /**
     * Rebuilds mData by walking the name table in reverse of findAll's order, so records A, B, C
     * show as C, B, A. Only content and the show flag are copied into CheckRepetitionModel, the
     * type the one adapter uses for both modes. An empty table leaves the list empty.
     */
    public void sendNameData(){//将本地存储数据显示
        mData.clear();
        List<CheckRepetitionNameModel> nameList = LitePal.findAll(CheckRepetitionNameModel.class);
        if (nameList.size()>0){
            for (int i=nameList.size()-1;i>=0;i--){
                CheckRepetitionModel item =new CheckRepetitionModel();
                item.setContent(nameList.get(i).getContent());
                item.setShow(nameList.get(i).isShow());
                mData.add(item);
            }
        }
        repetitionAdapter.notifyDataSetChanged();
    }

    /**
     * 身份证查询记录添加到本地数据库
     */
    private void saveCardToLocal(String searchValue) {
        // Same duplicate check and five-entry limit as saveNameToLocal, applied to the ID card
        // table, followed by a reload of the card history.
        List<CheckRepetitionCardModel> cardList = LitePal.findAll(CheckRepetitionCardModel.class);
        for (int j=0;j<cardList.size();j++){
            if (searchValue.equals(cardList.get(j).getContent())){//查询记录重复不保存
                return;
            }
        }
        if (cardList.size()>4) {//数据库只保存5条数据
            LitePal.deleteAll(CheckRepetitionCardModel.class, "content=?", cardList.get(0).getContent());
        }
        CheckRepetitionCardModel item = new CheckRepetitionCardModel();
        item.setContent(searchValue);
        item.save();
        sendCardData();
    }

    /**
     * Card-table counterpart of sendNameData, with the same reversed order.
     */
    public void sendCardData(){//将本地存储数据显示
        mData.clear();
        List<CheckRepetitionCardModel> cardList = LitePal.findAll(CheckRepetitionCardModel.class);
        if (cardList.size()>0){
            for (int i=cardList.size()-1;i>=0;i--){
                CheckRepetitionModel item =new CheckRepetitionModel();
                item.setContent(cardList.get(i).getContent());
                item.setShow(cardList.get(i).isShow());
                mData.add(item);
            }
        }
        repetitionAdapter.notifyDataSetChanged();
    }
}
