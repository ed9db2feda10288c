/*
 * Binds each billing entry row with three tappable fields, billing project, billing type and tax
 * rate. Each field opens a CommonUtils picker over a list of names loaded once in the constructor
 * from MyApplication.dictionary. A pick writes the chosen name into the row's item and rebinds the
 * whole list. Each tap first reports the row to the hosting Activity, which must implement
 * OnViewItemClickListener. Each long press reports the row to the listener set through
 * setLongItemClick.
 */
package com.example.zterp.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.CompanyFinancialInfoModel;
import com.example.zterp.model.DictionaryModel;

import java.util.ArrayList;
import java.util.List;

public class FinancialInfoAdapter extends TeachBaseAdapter<CompanyFinancialInfoModel.DataBean.BillingListBean> {

    /**
     * Billing project names, in dictionary order. The index below is shared by every row, so a
     * pick on one row becomes the index passed to the picker opened next on any row.
     */
    private List<String> mBillingProjectList = new ArrayList<>();
    private int mBillingProjectIndex = 0;

    /**
     * Billing type names and their shared last-picked index, used in the same way as the project
     * pair.
     */
    private List<String> mBillingTypeList = new ArrayList<>();
    private int mBillingTypeIndex = 0;

    /**
     * Tax rate names and their shared last-picked index, used in the same way as the project pair.
     */
    private List<String> mTaxRateList = new ArrayList<>();
    private int mTaxRateIndex = 0;

    private Activity mContext;

    private OnViewItemClickListener viewClickListener;
    private OnViewLongItemListener longItemListener;

    public FinancialInfoAdapter(Activity context, List<CompanyFinancialInfoModel.DataBean.BillingListBean> listData, int layoutID) {
        super(context, listData, layoutID);

        // The cast needs the Activity to implement OnViewItemClickListener; otherwise construction
        // throws ClassCastException.
        viewClickListener = (OnViewItemClickListener) context;
        mContext = context;

        // The lists are filled only here. If the dictionary is null at construction, all three
        // pickers open over empty lists for this adapter's lifetime.
        if (MyApplication.dictionary != null){

            List<DictionaryModel.DataBean.BillingProjectBean> billingProjectBeans = MyApplication.dictionary.getBillingProject();
            if (billingProjectBeans != null ){
                for (int i = 0 ; i < billingProjectBeans.size() ; i ++){
                    mBillingProjectList.add(billingProjectBeans.get(i).getDictName());
                }
            }

            List<DictionaryModel.DataBean.BillingTypeBean> billingTypeBeans = MyApplication.dictionary.getBillingType();
            if (billingTypeBeans != null ){
                for (int i = 0 ; i < billingTypeBeans.size() ; i ++){
                    mBillingTypeList.add(billingTypeBeans.get(i).getDictName());
                }
            }

            List<DictionaryModel.DataBean.TaxRateBean> taxRateBeans = MyApplication.dictionary.getTaxRate();
            if (taxRateBeans != null ){
                for (int i = 0 ; i < taxRateBeans.size() ; i ++){
                    mTaxRateList.add(taxRateBeans.get(i).getDictName());
                }
            }

        }

    }

    @Override
    protected void bindData(ViewHolder holder, CompanyFinancialInfoModel.DataBean.BillingListBean item, int pPosition) {

        TextView nameText = holder.getView(R.id.itemFinancialInvoice_name_text);
        nameText.setText(item.getBillingProject());
        // The tag holds the row this view shows now. The pick callback compares it with the
        // captured pPosition, so if the view was rebound while the picker was open, the pick is
        // dropped. For example, the picker opens on row 2 and the view is rebound to row 5; the
        // tag is then 5, not 2, and nothing is written, though the shared index is still updated.
        nameText.setTag(pPosition);
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host is told which row was tapped, with an empty string, before the picker
                // opens.
                viewClickListener.itemClickListener("",pPosition);

                // Only the project field hides the soft keyboard before showing its picker.
                CommonUtils.newInstance().hideInput(mContext);
                CommonUtils.newInstance().conditionSelect(mContext, mBillingProjectList, mBillingProjectIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        mBillingProjectIndex = index;
                        int position1 = (int) nameText.getTag();
                        if (pPosition == position1){
                            item.setBillingProject(mBillingProjectList.get(index));
                            // notifyDataSetChanged rebinds every row, so the new name appears and
                            // every tag is refreshed.
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        // Returning true consumes the long press, so the click picker does not also open.
        // setLongItemClick must be called first, since the listener is used directly.
        nameText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                longItemListener.setLongItemListener(pPosition);

                return true;
            }
        });


        TextView typeText = holder.getView(R.id.itemFinancialInvoice_type_text);
        typeText.setText(item.getBillingType());
        typeText.setTag(pPosition);
        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This field reports the tap the same way but leaves the keyboard as it is.
                viewClickListener.itemClickListener("",pPosition);
                CommonUtils.newInstance().conditionSelect(mContext, mBillingTypeList, mBillingTypeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        mBillingTypeIndex = index;
                        int position1 = (int) typeText.getTag();
                        if (pPosition == position1){
                            // The pick is written only when the view still shows the row that
                            // opened the picker; the same tag check as the project field.
                            item.setBillingType(mBillingTypeList.get(index));
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        typeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                longItemListener.setLongItemListener(pPosition);

                return true;
            }
        });


        TextView taxText = holder.getView(R.id.itemFinancialInvoice_tax_text);
        taxText.setText(item.getTaxRate());
        taxText.setTag(pPosition);
        taxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewClickListener.itemClickListener("",pPosition);
                CommonUtils.newInstance().conditionSelect(mContext, mTaxRateList, mTaxRateIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        mTaxRateIndex = index;
                        int position1 = (int) taxText.getTag();
                        if (pPosition == position1){
                            // The pick is written only when the view still shows the row that
                            // opened the picker; the same tag check as the project field.
                            item.setTaxRate(mTaxRateList.get(index));
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        });
        // Tax rate long presses go to the same listener by position as the other two fields.
        taxText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                longItemListener.setLongItemListener(pPosition);

                return true;
            }
        });

    }


    /**
     * Receives the position of a row whose project, type or tax field was long-pressed.
     */
    public interface OnViewLongItemListener{
        void setLongItemListener(int position);
    }
    public void setLongItemClick (OnViewLongItemListener longItemListener){
        this.longItemListener = longItemListener;
    }



}
