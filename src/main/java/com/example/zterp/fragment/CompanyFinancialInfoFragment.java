/*
 * Shows one customer's financial filing record, or a prompt to create one when none exists. A new
 * instance gets the customer id through newInstance. onCreateView inflates and binds the layout
 * once, then keeps the view for later calls. Each onResume posts the customer id to the server.
 * The reply either reveals the add prompt or fills the detail scroll, the status badge and the
 * billing list. Clicks on the add and edit links open FinancialInfoActivity in "save" or "update"
 * mode. A click on the reason link shows the refusal reason saved from the last reply.
 */
package com.example.zterp.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.FinancialInfoActivity;
import com.example.zterp.adapter.CompanyFinancialInfoAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyFinancialInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CompanyFinancialInfoFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroy rather than
     * onDestroyView because the inflated view is reused across view recreations.
     */
    Unbinder unbinder;
    /**
     * Caches the inflated layout so a recreated view hierarchy returns the same view, with its
     * bound fields and adapter, instead of inflating again.
     */
    private View viewInflate;
    @BindView(R.id.fragmentFinancialInfo_add_text)
    TextView addText;
    @BindView(R.id.fragmentFinancialInfo_show_scroll)
    ScrollView showScroll;
    @BindView(R.id.fragmentFinancialInfo_reason_text)
    TextView reasonText;
    @BindView(R.id.fragmentFinancialInfo_status_text)
    TextView statusText;
    @BindView(R.id.fragmentFinancialInfo_standard_text)
    TextView standardText;
    @BindView(R.id.fragmentFinancialInfo_cycle_text)
    TextView cycleText;
    @BindView(R.id.fragmentFinancialInfo_way_text)
    TextView wayText;
    @BindView(R.id.fragmentFinancialInfo_timeSend_text)
    TextView timeSendText;
    @BindView(R.id.fragmentFinancialInfo_timeGive_text)
    TextView timeGiveText;
    @BindView(R.id.fragmentFinancialInfo_require_text)
    TextView requireText;
    @BindView(R.id.fragmentFinancialInfo_list_view)
    ScrollViewWithListView listView;
    @BindView(R.id.fragmentFinancialInfo_salaryStandard_text)
    TextView salaryStandardText;
    @BindView(R.id.fragmentFinancialInfo_edit_text)
    TextView mEditText;
    private CompanyFinancialInfoAdapter mInvoiceProjectAdapter;
    private MyxUtilsHttp xUtils;
    private String mCustomerId;
    /**
     * Refusal reason from the latest server reply; the reason dialog shows whatever value was
     * stored last, which may be null before any reply arrives.
     */
    private String mRefuseReason;
    /**
     * Backing list handed to the adapter at construction; later replies replace the adapter's
     * contents through updateRes rather than through this field.
     */
    private List<CompanyFinancialInfoModel.DataBean.BillingListBean> mDataList = new ArrayList<>();

    /**
     * Stores the customer id under "customerId" in the arguments Bundle, where initView reads it
     * back, so the id survives fragment recreation by the framework.
     */
    public static CompanyFinancialInfoFragment newInstance(String customerId) {
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        CompanyFinancialInfoFragment fragment = new CompanyFinancialInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and binds; afterwards the cached view is returned
        // unchanged, which onDestroyView makes possible by detaching it from its old parent.
        if (viewInflate == null) {
            viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_company_financial_info, container, false);
            unbinder = ButterKnife.bind(this, viewInflate);
            initView();
            setListener();
        }
        return viewInflate;
    }

    private void initView() {
        Bundle arguments = getArguments();
        // Requires arguments set through newInstance; getArguments returns null otherwise and this
        // line throws.
        mCustomerId = arguments.getString("customerId");
        // Both the add prompt and the detail area start hidden, so nothing shows until the first
        // reply decides which one applies.
        addText.setVisibility(View.GONE);
        showScroll.setVisibility(View.GONE);
        mInvoiceProjectAdapter = new CompanyFinancialInfoAdapter(getContext(), mDataList, R.layout.item_financial_invoice_project);
        listView.setAdapter(mInvoiceProjectAdapter);
        xUtils = MyxUtilsHttp.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView refreshes the record each time the fragment
        // returns to the foreground, for example after FinancialInfoActivity saves or updates it.
        setData();
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", mCustomerId);
        // Only getDataList acts on the reply; success-string, error and cancel callbacks leave the
        // current screen as it is.
        xUtils.requestPostHttp(HttpUrl.getInstance().getFinancialInfoTable(), params, CompanyFinancialInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                CompanyFinancialInfoModel.DataBean dataBean = ((CompanyFinancialInfoModel) data).getData();
                String isEmpty = dataBean.getIsEmpty();
                // "N" means no record yet, so only the add prompt shows; any other value,
                // including null, takes the detail branch and expects a non-null filing object.
                if ("N".equals(isEmpty)) {
                    addText.setVisibility(View.VISIBLE);
                    showScroll.setVisibility(View.GONE);
                } else {
                    addText.setVisibility(View.GONE);
                    showScroll.setVisibility(View.VISIBLE);
                    CompanyFinancialInfoModel.DataBean.InformationFilingBean informationFiling = dataBean.getInformationFiling();
                    mRefuseReason = informationFiling.getRefuseReason();
                    String informationStatus = informationFiling.getInformationStatus();
                    // A null status skips the badge update, and a value other than "0", "1" or "2"
                    // matches no case, so the labels keep their previous styling.
                    if (informationStatus != null) {
                        switch (informationStatus) {
                            // Under review: neither edit nor reason link shows. "1" shows the edit
                            // link only, and "2" shows both the edit and the reason links, with a
                            // red badge.
                            case "0":
                                mEditText.setVisibility(View.GONE);
                                reasonText.setVisibility(View.GONE);
                                statusText.setText("审核中");
                                // Color and the leading drawable are set together so the dot
                                // beside the label matches its text color.
                                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_state));
                                statusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.shape_yellow_solid_size_corners_twenty), null, null, null);
                                break;
                            case "1":
                                mEditText.setVisibility(View.VISIBLE);
                                reasonText.setVisibility(View.GONE);
                                statusText.setText("使用中");
                                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.green_state));
                                statusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.shape_green_solid_size_corners_twenty), null, null, null);
                                break;
                            case "2":
                                mEditText.setVisibility(View.VISIBLE);
                                reasonText.setVisibility(View.VISIBLE);
                                statusText.setText("已拒绝");
                                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_deep));
                                statusText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.shape_red_solid_size_corners_twenty), null, null, null);
                                break;
                        }
                    }
                    standardText.setText(informationFiling.getSettleStandard());
                    cycleText.setText(informationFiling.getSettleAccount());
                    wayText.setText(informationFiling.getSettleWay());
                    timeSendText.setText(informationFiling.getSalaryDate());
                    timeGiveText.setText(informationFiling.getReturnDate());
                    requireText.setText(informationFiling.getSpecialRequire());
                    salaryStandardText.setText(informationFiling.getSalaryStandard());
                    List<CompanyFinancialInfoModel.DataBean.BillingListBean> billingList = dataBean.getBillingList();
                    // Replaces the invoice project rows with the billing list from this reply; the
                    // list view is a ScrollViewWithListView sitting inside the scroll view.
                    mInvoiceProjectAdapter.updateRes(billingList);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * One handler serves all three bound links; ButterKnife routes their clicks here through a
     * debouncing listener.
     */
    @OnClick({R.id.fragmentFinancialInfo_add_text, R.id.fragmentFinancialInfo_reason_text
            , R.id.fragmentFinancialInfo_edit_text})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fragmentFinancialInfo_reason_text:
                MyShowDialog.hintDialog(getActivity(), mRefuseReason, new MyShowDialog.SureInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
                break;
            case R.id.fragmentFinancialInfo_add_text:
                // The mode string tells FinancialInfoActivity whether to create a new record
                // ("save") or change the existing one ("update") for the same customer id.
                FinancialInfoActivity.actionStart(getActivity(), mCustomerId, "save");
                break;
            case R.id.fragmentFinancialInfo_edit_text:
                FinancialInfoActivity.actionStart(getActivity(), mCustomerId, "update");
                break;
        }
    }

    private void setListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its container lets onCreateView return it again to a new
        // container without an already-has-parent error.
        if (viewInflate != null && viewInflate.getParent() != null)
            ((ViewGroup)viewInflate.getParent()).removeView(viewInflate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners.
        if (unbinder != null)
            unbinder.unbind();
    }
}
