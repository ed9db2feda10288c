/*
 * Shows a paged, pull-to-refresh list from the personal product list endpoint and checks a voucher
 * code typed or scanned into the edit field. setData reloads page 1 and replaces the adapter rows,
 * while the load-more listener moves mPage forward and appends rows. Both paths share mPage and
 * mTotal, and every response refreshes mTotal. When the edit text, with spaces removed, is exactly
 * codeStandard characters long, setPersonProductDetail fetches that code's details and shows them
 * in a dialog. The dialog's confirm button posts the check request and reloads the list when the
 * returned code is "0". The scan icon opens a barcode capture screen, and a valid result is
 * written into the edit field, which starts the same lookup.
 */
package com.example.zterp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.example.zterp.R;
import com.example.zterp.adapter.ProductConversionAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PersonProductDetailModel;
import com.example.zterp.model.ProductConversionModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人商品兑换
 */

public class ProductConversionActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until then, so no
     * method below may run before that call.
     */
    @BindView(R.id.productConversion_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.productConversion_scan_image)
    ImageView mScanImage;
    @BindView(R.id.productConversion_conversion_edit)
    EditText mConversionEdit;
    @BindView(R.id.productConversion_list_view)
    ListView mListView;
    @BindView(R.id.productConversion_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Shared HTTP helper taken from getInstance in initView. All list, detail and check requests
     * go through it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Handed to the adapter when it is built. After that, this class changes rows only through the
     * adapter's updateRes and addRes and never touches this list directly.
     */
    private List<ProductConversionModel.DataBean.ListBean> mData = new ArrayList<>();
    private ProductConversionAdapter conversionAdapter;
    /**
     * Page most recently requested. It is 0 until setData sets it to 1 in onCreate, and load-more
     * moves it up one at a time.
     */
    private int mPage;
    /**
     * Page limit copied from the latest list response. Load-more compares the next page number
     * against it before sending a request.
     */
    private int mTotal;
    /**
     * Exact length a code must have, after spaces are removed, before it is looked up. For
     * example, "1234 5678 9012 3456" shrinks to 16 characters and is sent, while a 15-character
     * value sends nothing.
     */
    private int codeStandard = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_conversion);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("校验劵码");

        xUtils = MyxUtilsHttp.getInstance();

        conversionAdapter = new ProductConversionAdapter(
                this, mData, R.layout.item_product_conversion);
        mListView.setAdapter(conversionAdapter);
    }

    /**
     * Loads page 1 and replaces all adapter rows. It runs on first load, on pull-to-refresh and
     * after a successful check, so each of these resets paging to the first page.
     */
    private void setData() {
        mPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPersonProductList(), map,
                ProductConversionModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object obj) {
                        ProductConversionModel model = (ProductConversionModel) obj;
                        // mTotal is refreshed on every reload, so a later load-more uses the
                        // newest page limit.
                        mTotal = model.getData().getTotal();
                        List<ProductConversionModel.DataBean.ListBean> dataList = model.getData().getList();

                        conversionAdapter.updateRes(dataList);

                        // The spinner is stopped only if it is showing. The first load and the
                        // reload after a check run without a pull gesture, so no spinner is active
                        // then.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getSuccess(String obj) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // On failure the spinner is stopped and a short load-failed toast is
                        // shown. The rows already in the list stay as they were.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                        ToastUtil.showShort("加载失败");
                    }
                });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                if (mPage <= mTotal) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", mPage);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getPersonProductList(), map,
                            ProductConversionModel.class, new HttpInterface() {
                                @Override
                                public void getDataList(Object obj) {
                                    ProductConversionModel model = (ProductConversionModel) obj;
                                    mTotal = model.getData().getTotal();
                                    List<ProductConversionModel.DataBean.ListBean> dataList = model.getData().getList();

                                    // New rows are appended, not swapped in, so the rows from
                                    // earlier pages stay in the list.
                                    conversionAdapter.addRes(dataList);

                                    mSwipeRefresh.setLoading(false);
                                }

                                @Override
                                public void getSuccess(String obj) {

                                }

                                @Override
                                public void getCancelled(Callback.CancelledException cex) {

                                }

                                @Override
                                public void getError(Throwable ex, boolean isOnCallback) {
                                    // The page number is rolled back so the next load-more asks
                                    // for the same page again. The loading indicator is cleared so
                                    // the list can trigger again.
                                    mPage--;
                                    mSwipeRefresh.setLoading(false);
                                }
                            });
                } else {
                    // There are no more pages. The increment is undone so mPage stays on the last
                    // page that loaded, and the no-more-data hint is shown.
                    mPage--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });

        mConversionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Spaces are stripped before the length test, so grouped input counts only its digits.
            // Any edit that leaves exactly codeStandard characters sends a new detail request,
            // including the programmatic setText from a scan.
            @Override
            public void afterTextChanged(Editable editable) {
                String editValue = editable.toString().replaceAll(" ", "");
                if (!TextUtils.isEmpty(editValue)) {
                    if (editValue.length() == codeStandard) {
                        setPersonProductDetail(editValue);
                    }
                }
            }
        });
    }

    /**
     * 劵码详情
     */
    private void setPersonProductDetail(final String editValue) {
        // editValue is final because the dialog's confirm handler uses it again later for the
        // check request.
        Map<String, Object> map = new HashMap<>();
        map.put("checkCode", editValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPersonProductDetail(), map,
                PersonProductDetailModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object obj) {
                        PersonProductDetailModel model = (PersonProductDetailModel) obj;
                        final PersonProductDetailModel.DataBean.InfoBean infoBean
                                = model.getData().getInfo();
                        // If the response has no info, no dialog is shown and nothing tells the
                        // user. Errors and cancellations are also silent, because those callbacks
                        // are empty.
                        if (infoBean != null) {
                            // The soft keyboard is hidden first so the dialog is not covered by
                            // it.
                            CommonUtils.newInstance().hideInput(ProductConversionActivity.this);
                            MyShowDialog.getCustomDialog(ProductConversionActivity.this, 0, 0,
                                    R.layout.dialog_product_conversion, new MyShowDialog.BottomDialogInterface() {
                                        @Override
                                        public void getLayout(View v, final Dialog dialog) {
                                            TextView cancelText = v.findViewById(R.id.dialogPersonProduct_cancel_text);
                                            cancelText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });

                                            TextView sureText = v.findViewById(R.id.dialogPersonProduct_sure_text);
                                            sureText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The dialog closes before the check request is
                                                    // sent, so the request and its result do not depend
                                                    // on the dialog.
                                                    dialog.dismiss();
                                                    Map<String, Object> map = new HashMap<>();
                                                    map.put("checkCode", editValue);
                                                    xUtils.normalPostHttpNo(HttpUrl.getInstance().getPersonProductCheck(), map,
                                                            new MyxUtilsHttp.NormalNoInterface() {
                                                                @Override
                                                                public void getSuccess(String code, String callback) {
                                                                    // disposeJson receives the response body whatever
                                                                    // the code is. Only code "0" goes on to reload the
                                                                    // list from page 1.
                                                                    CommonUtils.newInstance().disposeJson(callback);
                                                                    if ("0".equals(code)) {
                                                                        setData();
                                                                    }
                                                                }

                                                                @Override
                                                                public void getError(Throwable ex, boolean isOnCallback) {

                                                                }
                                                            });
                                                }
                                            });

                                            // The remaining lookups copy the info bean's fields
                                            // into the dialog's text and image views. The content
                                            // and store lines get fixed label prefixes added in
                                            // front.
                                            TextView noText = v.findViewById(R.id.dialogPersonProduct_no_text);
                                            noText.setText(infoBean.getCheckCode());

                                            TextView nameText = v.findViewById(R.id.dialogPersonProduct_name_text);
                                            nameText.setText(infoBean.getRealName());

                                            TextView cardText = v.findViewById(R.id.dialogPersonProduct_card_text);
                                            cardText.setText(infoBean.getID_card());

                                            TextView addressText = v.findViewById(R.id.dialogPersonProduct_address_text);
                                            addressText.setText(infoBean.getCustomer_post());

                                            ImageView productImage = v.findViewById(R.id.dialogPersonProduct_product_image);
                                            CommonUtils.newInstance().setPicture(infoBean.getImg(), productImage);

                                            TextView productName = v.findViewById(R.id.dialogPersonProduct_productName_text);
                                            productName.setText(infoBean.getGiftName());

                                            TextView productContent = v.findViewById(R.id.dialogPersonProduct_content_text);
                                            productContent.setText("商品内容：" + infoBean.getProductNames());

                                            TextView storeText = v.findViewById(R.id.dialogPersonProduct_store_text);
                                            storeText.setText("领取门店：" + infoBean.getStore());

                                            TextView timeText = v.findViewById(R.id.dialogPersonProduct_time_text);
                                            timeText.setText(infoBean.getGetTime());
                                        }
                                    });
                        }
                    }

                    @Override
                    public void getSuccess(String obj) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });

    }

    /**
     * Starts this screen with no extras; the screen needs no input from the caller.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProductConversionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called through the binding class's debouncing click listener on the scan image. The app-wide
     * camera flag is checked first, and if it is off a toast is shown instead of opening the
     * scanner.
     */
    @OnClick(R.id.productConversion_scan_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productConversion_scan_image:
                if (MyApplication.isCamera) {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    // This request code must match the one checked in onActivityResult, or the
                    // scan result is ignored.
                    startActivityForResult(intent, 0xf0f0);
                } else {
                    ToastUtil.showShort("相机权限未开启");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry another request code are passed over without any
        // message.
        if (resultCode == RESULT_OK && requestCode == 0xf0f0) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            // A scan is accepted only if it is non-empty, passes isNumeric, and has codeStandard
            // characters once spaces are removed. setText then fires the text watcher, which
            // starts the detail lookup with no further input, and setSelection moves the cursor to
            // the end.
            if (!TextUtils.isEmpty(scanResult)
                    && CommonUtils.newInstance().isNumeric(scanResult)
                    && scanResult.replaceAll(" ", "").length() == codeStandard) {
                mConversionEdit.setText(scanResult);
                mConversionEdit.setSelection(scanResult.length());
            } else {
                ToastUtil.showShort("劵码格式不正确");
            }
        }
    }
}
