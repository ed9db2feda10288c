/*
 * Lists the reminder kinds from the server in a ListView and saves each switch change with a
 * separate request. The list is fetched in onResume, so the first load also comes from there, not
 * from onCreate. mData is the list given to RemindSettingAdapter, and both the row tap and the
 * switch callback read the tapped bean from it by position. A switch change is posted first and
 * written into the bean only once the server answers code "0". In every case the adapter is then
 * redrawn from the beans.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.RemindSettingAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.RemindSettingModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提醒设置: the kinds of reminders the signed-in user gets, each switched on or off here; tapping
 * one opens its time and weekdays.
 */
public class RemindSettingActivity extends BaseActivity {

    @BindView(R.id.remindSetting_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.remindSetting_list_view)
    ListView mListView;

    /**
     * Shared request helper, taken from its singleton in initView before any request runs.
     */
    private MyxUtilsHttp xUtils;
    private RemindSettingAdapter settingAdapter;
    /**
     * Handed to the adapter in initView; the listeners below index into it with the adapter's row
     * positions, so they rely on the adapter showing this same list.
     */
    private List<RemindSettingModel.DataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_setting);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every resume, so a time changed in RemindTimeActivity shows on return.
        setData();
    }

    private void initView() {
        mTopTitle.setTitleValue("提醒设置");
        xUtils = MyxUtilsHttp.getInstance();
        settingAdapter = new RemindSettingAdapter(this, mData, R.layout.item_remind_setting);
        mListView.setAdapter(settingAdapter);
    }

    private void setData() {
        // An empty body asks for every reminder kind; RemindTimeActivity uses the same address
        // with a warnType.
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getRemindSetting(), map, RemindSettingModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                // Replaces the rows with the fetched beans; an error or a cancel leaves the
                // previous rows on screen.
                settingAdapter.updateRes(((RemindSettingModel) data).getData());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RemindSettingModel.DataBean bean = mData.get(position);
                // Passes the kind's warnType and its name, which the next screen uses as its
                // title.
                RemindTimeActivity.actionStart(RemindSettingActivity.this, bean.getWarnType(), bean.getName());
            }
        });
        settingAdapter.setOpenChangeListener(new RemindSettingAdapter.OnOpenChangeListener() {
            @Override
            public void openChangeListener(int position, boolean open) {
                final RemindSettingModel.DataBean bean = mData.get(position);
                // The server keeps the switch as "1" for on or "0" for off; e.g. switching a row
                // on sends open=1 with that row's warnType.
                final String value = open ? "1" : "0";
                Map<String, Object> map = new HashMap<>();
                map.put("warnType", bean.getWarnType());
                map.put("open", value);
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getRemindSettingSave(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String json) {
                        CommonUtils.newInstance().disposeJson(json);
                        if ("0".equals(code)) {
                            bean.setOpen(value);
                        }
                        // Refused, the switch goes back to what the server keeps.
                        settingAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // The bean was never changed, so the redraw sets the switch back to its
                        // stored value.
                        settingAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Opens the screen without extras; everything it shows comes from the request in onResume.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RemindSettingActivity.class);
        context.startActivity(intent);
    }
}
