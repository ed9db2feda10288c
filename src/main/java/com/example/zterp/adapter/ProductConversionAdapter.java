/*
 * Fills one row of a product exchange (商品兑换) list per item. The row shows the check code as an
 * order number, the item image, the gift name, the product names and the pickup store. Labels are
 * Chinese prefixes joined to each value by string concatenation.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ProductConversionModel;

import java.util.List;

/*
*商品兑换
 */
public class ProductConversionAdapter extends TeachBaseAdapter<ProductConversionModel.DataBean.ListBean> {

    public ProductConversionAdapter(Context context, List<ProductConversionModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, ProductConversionModel.DataBean.ListBean item, int position) {
        TextView noText = holder.getView(R.id.itemProductConversion_no_text);
        // If getCheckCode returns null, the concatenation shows the text "null" after the label.
        // The same holds for the content and store lines.
        noText.setText("订单号："+item.getCheckCode());

        TextView statusText = holder.getView(R.id.itemProductConversion_status_text);
        // Every row shows the fixed status "已使用" (used), whatever the item holds.
        statusText.setText("已使用");

        ImageView headerImage = holder.getView(R.id.itemProductConversion_product_image);
        // Image loading is left to CommonUtils, which receives the URL or path and the target
        // view.
        CommonUtils.newInstance().setPicture(item.getImg(),headerImage);

        TextView nameText = holder.getView(R.id.itemProductConversion_name_text);
        nameText.setText(item.getGiftName());

        TextView contentText = holder.getView(R.id.itemProductConversion_content_text);
        contentText.setText("商品内容："+item.getProductNames());

        TextView storeText = holder.getView(R.id.itemProductConversion_store_text);
        storeText.setText("领取门店："+item.getStore());
    }
}
