/*
 * Binds one matched-talent row per entry and routes taps on the action button to the screen. Two
 * settings come from the constructor and hold for the whole list: the button text, and whether the
 * lost-contact mark shows. Sex and age are joined only when present, and the other fields are
 * copied as they come.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.NoopsychePersonModel;

import java.util.List;

/**
 * Talents matched to a post: name, sex and age, phone, work status and the match, with one action
 * button whose text the screen gives. The rows of the lost-contact list are marked as such.
 */
public class NoopsychePersonAdapter extends TeachBaseAdapter<NoopsychePersonModel.DataBean.TalentBean> {

    /**
     * Must be set through setViewClickListener before a button is tapped, because the click
     * handler calls it without a null check.
     */
    private OnViewClickListener viewClickListener;
    private String buttonText;
    /**
     * There is one flag for the whole adapter, so the lost-contact mark shows on every row or on
     * none.
     */
    private boolean isOff;

    public NoopsychePersonAdapter(Context context, List<NoopsychePersonModel.DataBean.TalentBean> list, int layoutId,
                                  String buttonText, boolean isOff) {
        super(context, list, layoutId);
        this.buttonText = buttonText;
        this.isOff = isOff;
    }

    @Override
    protected void bindData(ViewHolder holder, NoopsychePersonModel.DataBean.TalentBean talentBean, final int position) {
        TextView nameText = (TextView) holder.getView(R.id.itemNoopsychePerson_name_text);
        nameText.setText(talentBean.getName());

        // Sex and age, e.g. "男 · 28岁"; a missing age leaves the sex alone.
        TextView infoText = (TextView) holder.getView(R.id.itemNoopsychePerson_info_text);
        // With no sex but age "28", info starts empty and gets no separator, giving "28岁". With a
        // sex and no age, only the sex shows.
        String info = TextUtils.isEmpty(talentBean.getSex()) ? "" : talentBean.getSex();
        if (!TextUtils.isEmpty(talentBean.getAge())) {
            info += (TextUtils.isEmpty(info) ? "" : " · ") + talentBean.getAge() + "岁";
        }
        infoText.setText(info);

        TextView phoneText = (TextView) holder.getView(R.id.itemNoopsychePerson_phone_text);
        phoneText.setText(talentBean.getPhone());

        TextView stateText = (TextView) holder.getView(R.id.itemNoopsychePerson_state_text);
        stateText.setText(talentBean.getWorkStatus());

        TextView offText = (TextView) holder.getView(R.id.itemNoopsychePerson_off_text);
        offText.setVisibility(isOff ? View.VISIBLE : View.GONE);

        TextView matchingText = (TextView) holder.getView(R.id.itemNoopsychePerson_matching_text);
        // The match value is shown after the label 匹配度 and a space.
        matchingText.setText("匹配度 " + talentBean.getMatching());

        TextView addText = (TextView) holder.getView(R.id.itemNoopsychePerson_add_text);
        addText.setText(buttonText);
        // A new handler is set on each bind, so a reused row reports its current position.
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.addClickListener(position);
            }
        });
    }

    public interface OnViewClickListener {
        void addClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }
}
