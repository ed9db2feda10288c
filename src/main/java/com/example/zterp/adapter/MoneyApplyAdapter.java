/*
 * Binds one row of a payment application's form fields, choosing by the field's label type among
 * three layouts: plain text, a table of payee rows with a summed amount, or a list of attachments.
 * Select fields have their JSON value turned into joined option texts. Table fields are parsed
 * into rows for a nested MoneyApplyDetailAdapter. Attachment values are split into numbered
 * entries for a nested MoneyApplyFileAdapter, whose preview clicks open images in
 * BigPictureActivity and other files through CommonUtils.showFile. Every row binds all three
 * sections and then shows only the one that matches its type.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MoneyApplyDetailModel;
import com.example.zterp.model.PayInfoModel;
import com.example.zterp.model.SelectModel;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MoneyApplyAdapter extends TeachBaseAdapter<MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean> {
    /**
     * Kept to build the nested adapters and to launch previews from the click callback.
     */
    private Context mContext;

    public MoneyApplyAdapter(Context context, List<MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean> data, int itemResID) {
        super(context, data, itemResID);
        this.mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean o, int position) {
        // Raw field value; it is rewritten below for select and table types, so later steps see
        // the changed string.
        String labelValue = o.getKeyValue();

        LinearLayout textLinear = holder.getView(R.id.itemMoneyApply_text_linear);

        //设置title
        TextView titleText = holder.getView(R.id.itemMoneyApply_title_text);
        titleText.setText(o.getLabelValue());
        TextView contentText = holder.getView(R.id.itemMoneyApply_content_text);

        // Only a non-empty select value that contains "text" is treated as a JSON array of
        // options; any other value is shown as it is.
        if ((o.getLabelType().equals("ddselectfield") || o.getLabelType().equals("ddmultiselectfield"))
                && !TextUtils.isEmpty(labelValue)
                && labelValue.contains("text")) {
            // The value is a bare array, so it is wrapped as the list property that SelectModel
            // expects.
            String json = "{" + "\"" + "list" + "\"" + ":" + labelValue + "}";

            SelectModel selectModel = new Gson().fromJson(json, SelectModel.class);
            List<SelectModel.ListBean> list = selectModel.getList();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).getText() + "；");
            }
            // Drops the trailing full-width separator, so options A and B give "A；B" rather than
            // "A；B；".
            if (builder.length() > 0) {
                labelValue = builder.deleteCharAt(builder.length() - 1).toString();
            }
        }
        //设置文本内容
        contentText.setText(labelValue);

        //列表信息的
        LinearLayout listInfoLinear = holder.getView(R.id.itemMoneyApply_listInfo_linear);
        TextView titleInfoText = holder.getView(R.id.itemMoneyApply_titleInfo_text);
        titleInfoText.setText(o.getLabelValue());
        TextView allMoneyText = holder.getView(R.id.itemMoneyApply_allMoney_text);

        // Starts empty so the nested list shows no rows for non-table fields, or when parsing
        // fails before the rows are read.
        List<PayInfoModel.ListBean> payListData = new ArrayList<>();
        double allMoney = 0;
        boolean moneyParsed = true;
        // A parse or number error is logged and the total is shown as "--" instead of a partial
        // sum. Items "100.5" and "20" give 120.5.
        try {
            if ("tablefield".equals(o.getLabelType()) && !TextUtils.isEmpty(labelValue)) {
                labelValue = "{" + "\"" + "list" + "\"" + ":" + labelValue + "}";
                PayInfoModel payInfoModel = new Gson().fromJson(labelValue, PayInfoModel.class);
                // Set before the amounts are summed, so if one amount fails to parse the rows
                // still show while the total shows "--".
                payListData = payInfoModel.getList();
                for (int i = 0; i < payListData.size(); i++) {
                    String money = payListData.get(i).getMoney();
                    // Double.valueOf throws on a null or non-numeric amount, and that lands in the
                    // catch below.
                    allMoney = allMoney + Double.valueOf(money);
                }
            }
        } catch (Exception e) {
            moneyParsed = false;
            Log.e("MoneyApplyAdapter", "Failed to read table amounts", e);
        }
        allMoneyText.setText(moneyParsed ? CommonUtils.newInstance().getBigFigure(allMoney) : "--");
        ScrollViewWithListView applyDetailListInfoView = holder.getView(R.id.itemMoneyApply_listInfo_view);
        // A new adapter is built on every bind, so a recycled row never keeps the rows of another
        // field.
        MoneyApplyDetailAdapter moneyApplyDetailAdapter = new MoneyApplyDetailAdapter(mContext, payListData,
                R.layout.item_money_apply_detail);
        applyDetailListInfoView.setAdapter(moneyApplyDetailAdapter);

        //附件列表的
        LinearLayout listFileLinear = holder.getView(R.id.itemMoneyApply_listFile_linear);
        List<MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean.FileInfo> fileData = new ArrayList<>();
        if ("ddattachment".equals(o.getLabelType())) {
            if (!TextUtils.isEmpty(labelValue)) {
                // Splits on the ASCII semicolon only; an empty piece between two semicolons, as in
                // "a;;b", still becomes its own entry.
                String[] files = labelValue.split("[;]");
                for (int i = 0; i < files.length; i++) {
                    MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean.FileInfo fileInfo =
                            new MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean.FileInfo();
                    fileInfo.setFile(files[i]);
                    DecimalFormat df = new DecimalFormat("000");
                    // Names are numbered from 1 and zero-padded to three digits, so index 0 gives
                    // 附件001 and index 11 gives 附件012.
                    fileInfo.setName(("附件" + df.format(i + 1)));
                    fileData.add(fileInfo);
                }
            }
        }
        ScrollViewWithListView applyDetailListFileView = holder.getView(R.id.itemMoneyApply_listFile_view);
        MoneyApplyFileAdapter fileAdapter = new MoneyApplyFileAdapter(mContext, fileData,
                R.layout.item_money_apply_file_item);
        applyDetailListFileView.setAdapter(fileAdapter);
        fileAdapter.setViewClickListener(new MoneyApplyFileAdapter.OnViewClickListener() {
            @Override
            public void previewClickListener(int pos) {
                // fileData is the list handed to fileAdapter, so pos indexes the same entry that
                // was tapped.
                String filePath = fileData.get(pos).getFile();
                // Image detection is a substring test on these exact spellings, so other cases
                // such as ".Png" take the file branch below.
                if (filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png")
                        || filePath.contains(".JPG") || filePath.contains(".PNG")) {
                    List<String> fileList = new ArrayList<>();
                    fileList.add(filePath);
                    // The single image is opened at position 0 of a one-item list.
                    BigPictureActivity.actionStart(mContext, 0, fileList);
                } else {
                    // The type is the text after the last dot, so "x/report.pdf" gives "pdf"; with
                    // no dot, lastIndexOf returns -1 and the whole path is used.
                    String fileDate = filePath.substring(filePath.lastIndexOf(".") + 1);
                    CommonUtils.newInstance().showFile(mContext, fileDate, filePath);
                }
            }
        });

        // Exactly one of the three sections is left visible, which also resets visibility on a
        // recycled row.
        switch (o.getLabelType()) {
            case "tablefield":
                textLinear.setVisibility(View.GONE);
                listInfoLinear.setVisibility(View.VISIBLE);
                listFileLinear.setVisibility(View.GONE);
                break;
            case "ddattachment":
                textLinear.setVisibility(View.GONE);
                listInfoLinear.setVisibility(View.GONE);
                listFileLinear.setVisibility(View.VISIBLE);
                break;
            default:
                textLinear.setVisibility(View.VISIBLE);
                listInfoLinear.setVisibility(View.GONE);
                listFileLinear.setVisibility(View.GONE);
                break;
        }
    }
}
