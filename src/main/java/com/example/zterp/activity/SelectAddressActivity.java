package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.zterp.R;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.PostAreaModel;
import com.example.zterp.view.TopTitleView;

import java.util.List;

/**
 * A work address on the map. Mode "show" shows the address passed in with a marker on its
 * coordinates. Mode "add" lets the user pick the province, city and district (the area picker),
 * write the street address and put the marker on the map (a tap moves it); confirming returns the
 * address, lat, lng, locationProvince, locationCity and locationDistrict under request code 2002.
 */
public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.selectAddress_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.selectAddress_text_cityShow)
    TextView mTextCityShow;
    @BindView(R.id.selectAddress_map_view)
    MapView mMapView;
    @BindView(R.id.selectAddress_edit_addressShow)
    EditText mEditAddressShow;
    @BindView(R.id.selectAddress_image_location)
    ImageView mImageLocation;

    /**
     * The zoom level the map shows a district or an address at.
     */
    private static final float ZOOM = 15f;
    private AMap aMap;
    private String mode;
    private LatLng mPoint;
    private String mProvince, mCity, mDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        // The map view follows the activity's lifecycle from here on.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        initView();
        setListener();
    }

    private void initView() {
        mode = getIntent().getStringExtra("mode");
        String address = getIntent().getStringExtra("address");
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        if ("show".equals(mode)) {
            mTopTitle.setTitleValue("工作地址");
            mTextCityShow.setVisibility(View.GONE);
            mEditAddressShow.setText(address);
            mEditAddressShow.setEnabled(false);
        } else {
            mTopTitle.setTitleValue("选择地址");
            mTopTitle.setRightTextOneValue("确定");
            mTextCityShow.setText("请选择省市区");
            mEditAddressShow.setText(address);
        }
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            markPoint(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), address);
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Back to the marked point after moving the map around.
        mImageLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPoint != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mPoint, ZOOM));
                }
            }
        });
        if ("show".equals(mode)) {
            return;
        }
        mTextCityShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SelectAddressActivity.this, PostAreaActivity.class), 4011);
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                markPoint(latLng, mEditAddressShow.getText().toString().trim());
            }
        });
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    /**
     * Puts the only marker on the point and centres the map there.
     */
    private void markPoint(LatLng latLng, String title) {
        mPoint = latLng;
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng).title(title));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
    }

    private void sure() {
        String address = mEditAddressShow.getText().toString().trim();
        if (TextUtils.isEmpty(mDistrict)) {
            ToastUtil.showShort("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }
        if (mPoint == null) {
            ToastUtil.showShort("请在地图上选择位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("lat", String.valueOf(mPoint.latitude));
        intent.putExtra("lng", String.valueOf(mPoint.longitude));
        intent.putExtra("locationProvince", mProvince);
        intent.putExtra("locationCity", mCity);
        intent.putExtra("locationDistrict", mDistrict);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area picker returns its whole tree and the index picked on each level.
        if (resultCode == RESULT_OK && requestCode == 4011) {
            List<PostAreaModel.DataBean.ListBean> tree = (List<PostAreaModel.DataBean.ListBean>) data.getSerializableExtra("mOneDataList");
            int one = data.getIntExtra("mLastOneIndex", -1);
            int two = data.getIntExtra("mLastTwoIndex", -1);
            int three = data.getIntExtra("mLastThreeIndex", -1);
            if (tree == null || one == -1 || two == -1 || three == -1) {
                return;
            }
            PostAreaModel.DataBean.ListBean province = tree.get(one);
            PostAreaModel.DataBean.ListBean.ListBean2 city = province.getList().get(two);
            PostAreaModel.DataBean.ListBean.ListBean2.ListBean1 district = city.getList().get(three);
            mProvince = province.getName();
            mCity = city.getName();
            mDistrict = district.getName();
            mTextCityShow.setText(mProvince + " " + mCity + " " + mDistrict);
            // The map starts at the district's centre; a tap moves the marker from there.
            if (!TextUtils.isEmpty(district.getLat()) && !TextUtils.isEmpty(district.getLng())) {
                markPoint(new LatLng(Double.parseDouble(district.getLat()), Double.parseDouble(district.getLng())), mDistrict);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * mode is "add" (pick an address to return) or "show" (show the one passed in).
     */
    public static void actionStart(Activity activity, String address, String lat, String lng, String mode) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, 2002);
    }
}
