/*
 * Shows one person's detail screen, with the name and ID-card text from intent extras at the top
 * and three fragment tabs in a ViewPager. A bottom bar holds a follow-up note input along with
 * call and more-actions buttons, and the more-actions panel offers edit, delete and add actions. A
 * global layout listener guesses from the visible window height whether the soft keyboard is open,
 * then swaps the call and more icons for a send button. Delete and send post to the server through
 * MyxUtilsHttp, and a successful send broadcasts a refresh action. Hosted fragments can read the
 * person id through getResumeId.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.ResumeDetailPageAdapter;
import com.example.zterp.fragment.ResumeChangeMyFragment;
import com.example.zterp.fragment.ResumeDetailMyFragment;
import com.example.zterp.fragment.ResumeUpdateMyFragment;
import com.example.zterp.helper.AndroidBug5497Workaround;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.IndicatorWidth;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.NetworkDataModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 我的人员详情
 */

public class ResumeDetailMyActivity extends BaseActivity {

	@BindView(R.id.resumeDetailMy_top_title)
	TopTitleView mTopTitle;
	@BindView(R.id.resumeDetailMy_root_linear)
	LinearLayout mRootLinear;
	@BindView(R.id.resumeDetailMy_name_text)
	TextView mNameText;
	@BindView(R.id.resumeDetailMy_sex_text)
	TextView mSexText;
	/**
	 * Shows the "idCard" extra, which initView reads into a local variable named sex.
	 */
	@BindView(R.id.resumeDetailMy_card_text)
	TextView cardText;
	@BindView(R.id.resumeDetailMy_tab_layout)
	TabLayout mTabLayout;
	@BindView(R.id.resumeDetailMy_view_pager)
	ViewPager mViewPager;
	@BindView(R.id.resumeDetailMy_addContent_edit)
	EditText mAddContentEdit;
	@BindView(R.id.resumeDetailMy_sendContent_text)
	TextView mSendContentText;
	@BindView(R.id.resumeDetailMy_addMore_image)
	ImageView mAddMoreImage;
	@BindView(R.id.resumeDetailMy_phone_image)
	ImageView mPhoneImage;
	@BindView(R.id.resumeDetailMy_addMy_text)
	TextView mAddMyText;
	@BindView(R.id.resumeDetailMy_bottom_linear)
	LinearLayout mBottomLinear;
	@BindView(R.id.resumeDetailMy_edit_text)
	TextView mEditText;
	@BindView(R.id.resumeDetailMy_delete_text)
	TextView mDeleteText;
	/**
	 * mTitle and mFragment are parallel: the title at index i labels the fragment at index i, so
	 * both lists must keep the same length and order.
	 */
	private List<String> mTitle = new ArrayList<>();
	private List<Fragment> mFragment = new ArrayList<>();
	private ResumeDetailPageAdapter detailPageAdapter;
	private MyxUtilsHttp xUtils;
	/**
	 * The empty default is replaced in initView by the "resumeId" extra, which is null if the
	 * caller did not supply it.
	 */
	private String resumeId = "";
	/**
	 * type selects the opening tab ("change" opens the second one), and addContentValue holds the
	 * last follow-up text the user tried to send.
	 */
	private String name, phone, type, addContentValue, backPhone;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resume_detail_my);
		ButterKnife.bind(this);
		AndroidBug5497Workaround.assistActivity(mRootLinear);
		// The order matters: initView fills the extras and builds the tabs that setData selects
		// from, and setListener reads the bound views.
		initView();
		setData();
		setListener();
	}

	private void initView() {
		mTopTitle.setTitleValue("简历详情");
		mTopTitle.setLineGone(View.GONE);
		mTopTitle.setTitleColor(R.color.white);
		mTopTitle.setTopBackground(R.color.transparent);
		mTopTitle.setBackValue(R.drawable.white_back);
		mTopTitle.setRightImageOneValue(R.drawable.resume_edit);
		// A selected addMore icon means the bottom panel is hidden; both the click handler and the
		// layout listener keep that pairing.
		mAddMoreImage.setSelected(true);
		resumeId = getIntent().getStringExtra("resumeId");
		name = getIntent().getStringExtra("name");
		// When this value is null or empty, cardText is hidden entirely instead of showing an
		// empty label.
		String sex = getIntent().getStringExtra("idCard");
		phone = getIntent().getStringExtra("phone");
		backPhone = getIntent().getStringExtra("backPhone");
		type = getIntent().getStringExtra("type");
		mNameText.setText(name);
		if (TextUtils.isEmpty(sex)) {
			cardText.setVisibility(View.GONE);
		} else {
			cardText.setVisibility(View.VISIBLE);
			cardText.setText(sex);
		}
		xUtils = MyxUtilsHttp.getInstance();
		mTitle.add("人员详情");
		mTitle.add("跟进动态");
		mTitle.add("修改记录");
		mFragment.add(new ResumeDetailMyFragment());
		mFragment.add(new ResumeChangeMyFragment());
		mFragment.add(new ResumeUpdateMyFragment());
		detailPageAdapter = new ResumeDetailPageAdapter(getSupportFragmentManager(), mTitle, mFragment);
		mViewPager.setAdapter(detailPageAdapter);
		// Creates the tabs from the adapter's titles, so it must run before setData calls
		// getTabAt(1).
		mTabLayout.setupWithViewPager(mViewPager);
		IndicatorWidth.setIndicatorWidth(mTabLayout, 40);
	}

	private void setData() {
		if ("change".equals(type)) {
			// Index 1 is the second title, the follow-up tab backed by ResumeChangeMyFragment.
			mTabLayout.getTabAt(1).select();
			// Opens the keyboard on the note input, so a caller passing "change" lands ready to
			// type.
			CommonUtils.newInstance().showInput(mAddContentEdit);
		}
	}

	private void setListener() {
		mTopTitle.setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mTopTitle.setRightImageOneListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The title's right icon opens the same editor as the edit button in the bottom
				// panel.
				AddPeopleActivity.actionStart(ResumeDetailMyActivity.this, resumeId);
			}
		});
		// Runs on every layout pass of the root, which lets the buttons follow the keyboard
		// opening and closing without any keyboard callback.
		mRootLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				//获取view可视区域
				Rect r = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				//获取root在窗体的不可视区域高度
				int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
				//若root在窗体的不可视区域高度大于200dp，则键盘显示,其他情况均为键盘隐藏
				if (rootInvisibleHeight > dpToPx(ResumeDetailMyActivity.this, 200)) {
					mAddMoreImage.setVisibility(View.GONE);
					mPhoneImage.setVisibility(View.GONE);
					mSendContentText.setVisibility(View.VISIBLE);
					// If the keyboard opens while the more-actions panel is showing, the panel is
					// hidden and the icon reselected to keep the pairing.
					if (mBottomLinear.isShown()) {
						mBottomLinear.setVisibility(View.GONE);
						mAddMoreImage.setSelected(true);
					}
				} else {
					mAddMoreImage.setVisibility(View.VISIBLE);
					mPhoneImage.setVisibility(View.VISIBLE);
					mSendContentText.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Returns null when the "resumeId" extra was missing.
	 */
	public String getResumeId() {
		return resumeId;
	}

	/**
	 * The sex argument is stored under the key "idCard" and later shown in cardText; a type of
	 * "change" opens the follow-up tab with the keyboard up.
	 */
	public static void actionStart(Context mContext, String resumeId, String name, String sex, String phone,
								   String backPhone, String type) {
		Intent intent = new Intent(mContext, ResumeDetailMyActivity.class);
		intent.putExtra("resumeId", resumeId);
		intent.putExtra("name", name);
		intent.putExtra("idCard", sex);
		intent.putExtra("phone", phone);
		intent.putExtra("backPhone", backPhone);
		intent.putExtra("type", type);
		mContext.startActivity(intent);
	}

	@OnClick({R.id.resumeDetailMy_edit_text, R.id.resumeDetailMy_phone_image, R.id.resumeDetailMy_addMore_image,
			R.id.resumeDetailMy_sendContent_text, R.id.resumeDetailMy_addMy_text, R.id.resumeDetailMy_delete_text})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.resumeDetailMy_addMy_text:
				// Passes a newly constructed ListBean and an empty string for the last argument.
				NetworkDataModel.DataBean.ListBean bean = new NetworkDataModel.DataBean.ListBean();
				AddPersonActivity.actionStart(this, resumeId, bean, "");
				break;
			case R.id.resumeDetailMy_delete_text:
				// The delete POST runs only after the user confirms; cancelling just closes the
				// dialog.
				MyShowDialog.chooseDialog(this, "是否删除该人员？", new MyShowDialog.SureAndCancelInterface() {
					@Override
					public void returnSure(AlertDialog mAlertDialog) {
						mAlertDialog.dismiss();
						Map<String, Object> dataMap = new HashMap<>();
						dataMap.put("registerId", resumeId);
						xUtils.normalPostHttpNo(HttpUrl.getInstance().getMyPeopleDelete(), dataMap, new MyxUtilsHttp.NormalNoInterface() {
							@Override
							public void getSuccess(String dataCode, String result) {
								// Every response goes to disposeJson first, and only a dataCode of
								// "0" closes the screen; otherwise it stays open.
								CommonUtils.newInstance().disposeJson(result);
								if ("0".equals(dataCode)) {
									finish();
								}
							}

							@Override
							public void getError(Throwable ex, boolean isNetWork) {

							}
						});
					}

					@Override
					public void returnCancel(AlertDialog mAlertDialog) {
						mAlertDialog.dismiss();
					}
				});
				break;
			case R.id.resumeDetailMy_edit_text:
				AddPeopleActivity.actionStart(this, resumeId);
				break;
			case R.id.resumeDetailMy_addMore_image:
				// isShown is true only while the panel and all its ancestors are visible, and each
				// click flips both the panel and the icon state.
				if (mBottomLinear.isShown()) {
					mBottomLinear.setVisibility(View.GONE);
					mAddMoreImage.setSelected(true);
				} else {
					mBottomLinear.setVisibility(View.VISIBLE);
					mAddMoreImage.setSelected(false);
				}
				break;
			case R.id.resumeDetailMy_phone_image:
				// Each number line in the dialog is hidden when its value is null or empty, and
				// tapping a line dials that number.
				MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_people_phone, 0,
						new MyShowDialog.BottomDialogInterface() {
							@Override
							public void getLayout(View view, Dialog mDialog) {
								TextView titleText = view.findViewById(R.id.dialogPhone_title_text);
								titleText.setText(name + "的联系方式");
								TextView accountOneText = view.findViewById(R.id.dialogPhone_accountOne_text);
								if (TextUtils.isEmpty(phone)) {
									accountOneText.setVisibility(View.GONE);
								} else {
									accountOneText.setVisibility(View.VISIBLE);
								}
								accountOneText.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										CommonUtils.newInstance().playPhone(phone);
									}
								});
								accountOneText.setText("联系方式：" + phone);
								TextView accountTwoText = view.findViewById(R.id.dialogPhone_accountTwo_text);
								if (TextUtils.isEmpty(backPhone)) {
									accountTwoText.setVisibility(View.GONE);
								} else {
									accountTwoText.setVisibility(View.VISIBLE);
								}
								accountTwoText.setText("备用联系方式：" + backPhone);
								accountTwoText.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										CommonUtils.newInstance().playPhone(backPhone);
									}
								});
								TextView cancelText = view.findViewById(R.id.dialogPhone_cancel_text);
								cancelText.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										mDialog.dismiss();
									}
								});
							}
						});
				break;
			case R.id.resumeDetailMy_sendContent_text:
				addContentValue = mAddContentEdit.getText().toString();
				// TextUtils.isEmpty rejects null and "", but a note made only of spaces passes and
				// is sent.
				if (!TextUtils.isEmpty(addContentValue)) {
					Map<String, Object> dataMap = new HashMap<>();
					dataMap.put("registerId", resumeId);
					dataMap.put("interviewContent", addContentValue);
					xUtils.normalPostHttpNo(HttpUrl.getInstance().getMyFollowAdd(), dataMap,
							new MyxUtilsHttp.NormalNoInterface() {
								@Override
								public void getSuccess(String dataCode, String result) {
									CommonUtils.newInstance().disposeJson(result);
									if ("0".equals(dataCode)) {
										// The input is cleared only on success, so a failed send
										// keeps what the user typed.
										mAddContentEdit.setText("");
										Intent intent = new Intent();
										// Any receiver registered for this action string can
										// reload its follow-up list after a successful send.
										intent.setAction("com.zt.follow.refresh");
										sendBroadcast(intent);
									}
								}

								@Override
								public void getError(Throwable ex, boolean isNetWork) {

								}
							});
				} else {
					ToastUtil.showShort("跟进内容不能为空");
				}
				break;
		}
	}

	/**
	 * Converts using the display density; for example, 200 dp at density 2.0 gives 400 px.
	 */
	public static float dpToPx(Context context, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
