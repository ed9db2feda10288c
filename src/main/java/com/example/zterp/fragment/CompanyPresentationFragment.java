/*
 * Shows the introduction text of the company whose id the host CompanyDetailActivity supplies.
 * onCreateView inflates the layout once. initView then reads the id and gets the MyxUtilsHttp
 * instance. setData posts the id as customerId and puts the returned introduction into the text
 * view. setListener has an empty body.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.zterp.R;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyDetailModel;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class CompanyPresentationFragment extends BaseFragment {

    private View inflate;
    private MyxUtilsHttp xUtils;
    private TextView mPresentationText;
    private String companyId;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_presentation, container, false);
            mPresentationText = inflate.findViewById(R.id.companyPresentation_presentation_text);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        // The cast requires CompanyDetailActivity as the host activity.
        companyId = ((CompanyDetailActivity) getActivity()).getCompanyId();
        xUtils=MyxUtilsHttp.getInstance();
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", companyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyIntroduce(), map, CompanyDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String sSuccess) {

            }

            // Errors leave the text view unchanged.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object object) {
                // The introduction text is read from the data section of the reply.
                String customerIntroduction = ((CompanyDetailModel) object).getData().getCustomerIntroduction();
                mPresentationText.setText(customerIntroduction);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root lets the next onCreateView return it into a new container.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
    /**
     * Called once from onCreateView; it registers no listeners.
     */
    private void setListener() {
    }

}
