/*
 * Binds one roster row per entry, writing each field into its own text view. Only the age and
 * owner fields are decorated.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MyPeopleModel;

import java.util.List;

/**
 * Rows of roster people: name, type, sex and age, phone, ID card, owner and the day added.
 */
public class MyPeopleAdapter extends TeachBaseAdapter<MyPeopleModel.DataBean.ListBean> {

    public MyPeopleAdapter(Context context, List<MyPeopleModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The age gets the suffix 岁, so 30 reads "30岁", and the owner gets the label 所属人：. The other
     * fields, including phone and ID card, are shown as they come, with no masking.
     */
    @Override
    protected void bindData(ViewHolder holder, MyPeopleModel.DataBean.ListBean entity, int position) {
        ((TextView) holder.getView(R.id.itemMyPeople_name_text)).setText(entity.getName());
        ((TextView) holder.getView(R.id.itemMyPeople_type_text)).setText(entity.getRegisterType());
        ((TextView) holder.getView(R.id.itemMyPeople_sex_text)).setText(entity.getSex());
        ((TextView) holder.getView(R.id.itemMyPeople_age_text)).setText(entity.getAge() + "岁");
        ((TextView) holder.getView(R.id.itemMyPeople_phone_text)).setText(entity.getPhone());
        ((TextView) holder.getView(R.id.itemMyPeople_card_text)).setText(entity.getIdCard());
        ((TextView) holder.getView(R.id.itemMyPeople_belong_text)).setText("所属人：" + entity.getBelongUserName());
        ((TextView) holder.getView(R.id.itemMyPeople_time_text)).setText(entity.getCreateTime());
    }
}
