/*
 * Collects an owner's request to list a property for sale or rent, using a residential form and an
 * office form, and submits it. The entered values live in public static fields, so they outlive
 * this fragment instance while other fragments or the city picker are on top, and onResume redraws
 * every row from them. onResume also decides whether the release button is enabled, and it builds
 * houseBundle or officeBundle once every required value is present. A click on release leads to
 * request(), which calls doInBackground to submit the matching bundle through EntrustAction;
 * onSuccess then opens MyEntrustActivity or shows a dialog. onDestroy puts most statics back to
 * their defaults.
 */
package com.valtavan.androidclient.activities.homepage.entrust.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.framework.network.http.HttpException;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.QFCitySelActivity;
import com.valtavan.androidclient.activities.homepage.entrust.module.action.EntrustAction;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.androidclient.pojo.entrust.model.EntrustFloor;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobilecore.R;

/**
 * 房源委托
 */
public class OwnerEntrustFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Log tag for the NLog.e lifecycle traces in onResume, onDestroy, onDetach and
	 * onActivityResult.
	 */
	private final static String tag = "OwnerEntrustFragment";

	/** 住宅布局 */
	private LinearLayout llayout_sale_entrust;
	/** 写字楼布局 */
	private LinearLayout llayout_building_entrust;
	private ImageView iv_back;
	private TextView tv_owner_sale, tv_owner_rent;
	// 城市 (CommonFormLayout)
	private CommonFormLayout commonlayout_city;
	// 房屋类型 (CommonFormLayout)
	private CommonFormLayout commonlayout_house_type;
	/**
	 * Residential garden row; the residential readiness check in onResume reads this row's text,
	 * not entrustGarden itself.
	 */
	private CommonFormLayout commonlayout_gardern_name;
	/**
	 * Residential price row; its text is the raw price plus a unit suffix chosen in onResume from
	 * bizType and roomType, while the bare number stays in price.
	 */
	private CommonFormLayout commonlayout_price;
	private CommonFormLayout commonlayout_name;
	private CommonFormLayout commonlayout_phone;
	// 写字楼楼盘(CommonFormLayout)
	private CommonFormLayout commonlayout_office_name;
	// 写字楼面积(CommonFormLayout)
	private CommonFormLayout commonlayout_office_area;
	// 写字楼出售价格 (CommonFormLayout)
	private CommonFormLayout commonlayout_office_price;
	// 写字楼棟座 (CommonFormLayout)
	private CommonFormLayout commonlayout_office_building;
	// 写字楼楼层 (CommonFormLayout)
	private CommonFormLayout commonlayout_office_floor;
	// 写字楼室号 (CommonFormLayout)
	private CommonFormLayout commonlayout_office_room;
	// 立即发布(Button)
	private Button btn_release;
	// intent中传递过来的城市
	public static QFCityListResult.QFCity qfCity;
	/**
	 * dataSource of the city last drawn; onResume compares it with qfCity to detect a city change
	 * and wipe the form. Until a city is drawn it holds no dataSource, so the first onResume with
	 * a city whose dataSource differs clears any leftover statics.
	 */
	private String currentCityDataSource = "";
	// 委托当前房源业务类型:"SALE","RENT"
	public static String bizType = "SALE";
	// 委托当前房源类型接口上字段,默认"APARTMENT"
	public static String roomType = "APARTMENT";
	// 委托当前中文类型
	public static String houseType = "\u4f4f\u5b85";
	/**
	 * Garden chosen for either layout; the building row refuses to open its picker while this is
	 * null.
	 */
	public static EntrustGarden entrustGarden;
	/**
	 * Chosen building; the floor row needs it, and its id and name go into officeBundle.
	 */
	public static EntrustBuilding entrustBuilding;
	/**
	 * Chosen floor; the office readiness check requires it, and its id and name go into
	 * officeBundle.
	 */
	public static EntrustFloor entrustFloor;
	public static QFCityListResult.QFCity currentQFCity;
	/**
	 * Bare price without unit; both business-type tabs reset it to empty, because a sale price and
	 * a rent price use different units.
	 */
	public static String price = "";
	/**
	 * Office area as entered; onResume shows it with an area unit appended and requires it for the
	 * office form.
	 */
	public static String area;
	/**
	 * Office room number; it is optional for readiness and goes into officeBundle under both
	 * roomId and roomNumber.
	 */
	public static String roomNum = "";
	public static String name;
	public static String phone = "";
	/**
	 * Logged-in user read from CacheManager in onCreate and passed to both submit calls in
	 * doInBackground.
	 */
	private UserInfo userInfo;
	/**
	 * Built by onResume only when its form is complete; doInBackground submits them, and
	 * houseBundle is also handed to PerfectHouseInfoFragment.
	 */
	private Bundle houseBundle, officeBundle;
	// 委托房源
	private static final int REQ_HOUSE_ENTRUST = 1;
	// 委托写字楼
	private static final int REQ_OFFICE_ENTRUST = 2;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each new instance overwrites the shared static qfCity from the host activity's intent;
		// when the extra is absent, getSerializableExtra yields null and the city is cleared.
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			qfCity = (QFCityListResult.QFCity) intent.getSerializableExtra("qfCity");
		}
		userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root view's layout params from XML are not applied
		// against a container.
		return inflater.inflate(R.layout.fragment_owner_entrust, null);
	}

	@Override
	public void initViewsInFragment(Activity baseActivity) {
		// Views are looked up through the activity rather than this fragment's root, so these ids
		// must be unique in the activity's whole view hierarchy. Every row and button registered
		// below routes its clicks to onClick.
		iv_back = (ImageView) baseActivity.findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		tv_owner_sale = (TextView) baseActivity.findViewById(R.id.tv_owner_sale);
		tv_owner_sale.setOnClickListener(this);
		// 首次进入出售为灰色,不能点击
		tv_owner_sale.setEnabled(false);
		tv_owner_rent = (TextView) baseActivity.findViewById(R.id.tv_owner_rent);
		tv_owner_rent.setOnClickListener(this);
		/** 住宅布局 */
		// 城市 (CommonFormLayout)
		commonlayout_city = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_city);
		commonlayout_city.setOnClickListener(this);
		// 房屋类型(CommonFormLayout)
		commonlayout_house_type = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_house_type);
		commonlayout_house_type.setOnClickListener(this);
		// 楼盘 (CommonFormLayout)
		commonlayout_gardern_name = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_gardern_name);
		commonlayout_gardern_name.setOnClickListener(this);
		// 出售价格 (CommonFormLayout)
		commonlayout_price = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_price);
		commonlayout_price.setOnClickListener(this);
		// 您的称呼 (CommonFormLayout)
		commonlayout_name = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_name);
		commonlayout_name.setOnClickListener(this);
		// 手机号 (CommonFormLayout)
		commonlayout_phone = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_phone);
		commonlayout_phone.setOnClickListener(this);
		/** 写字楼布局 */
		// 楼盘 (CommonFormLayout)
		commonlayout_office_name = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_building_name);
		commonlayout_office_name.setOnClickListener(this);
		// 面积(CommonFormLayout)
		commonlayout_office_area = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_building_area);
		commonlayout_office_area.setOnClickListener(this);
		// 出售价格 (CommonFormLayout)
		commonlayout_office_price = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_building_price);
		commonlayout_office_price.setOnClickListener(this);
		// 棟座 (CommonFormLayout)
		commonlayout_office_building = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_building_number);
		commonlayout_office_building.setOnClickListener(this);
		// 楼层 (CommonFormLayout)
		commonlayout_office_floor = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_building_floor);
		commonlayout_office_floor.setOnClickListener(this);
		// 室号 (CommonFormLayout)
		commonlayout_office_room = (CommonFormLayout) baseActivity
				.findViewById(R.id.commonlayout_building_room);
		commonlayout_office_room.setOnClickListener(this);
		// 住宅布局
		llayout_sale_entrust = (LinearLayout) baseActivity
				.findViewById(R.id.llayout_sale_entrust);
		// 写字楼布局
		llayout_building_entrust = (LinearLayout) baseActivity
				.findViewById(R.id.llayout_building_entrust);
		// 立即发布(Button)
		btn_release = (Button) baseActivity.findViewById(R.id.btn_release);
		btn_release.setOnClickListener(this);
		// 首次进入按钮为灰色,不能点击
		btn_release.setEnabled(false);
	}

	@Override
	public void onResume() {
		// Runs on first display and again whenever a pushed fragment or the city picker returns,
		// which is how choices made elsewhere in the statics reach the rows.
		super.onResume();
		NLog.e(tag, "onResume()");
		/** 先判断城市是否一致,一致不做修改,不一致清空数据 */
		if (qfCity != null && !currentCityDataSource.equals(qfCity.getDataSource())) {
			// Clears every entered value when the city changes, but keeps bizType, roomType and
			// houseType. roomNum becomes null rather than empty, and TextUtils.isEmpty treats both
			// alike.
			entrustGarden = null;
			area = "";
			price = "";
			entrustBuilding = null;
			entrustFloor = null;
			roomNum = null;
			name = "";
			phone = "";
			commonlayout_gardern_name.setContentText("");
			commonlayout_office_area.setContentText("");
			commonlayout_price.setContentText("");
			commonlayout_office_price.setContentText("");
			commonlayout_office_area.setContentText("");
			commonlayout_office_building.setContentText("");
			commonlayout_office_floor.setContentText("");
			commonlayout_office_room.setContentText("");
			commonlayout_name.setContentText("");
			commonlayout_phone.setContentText("");
		}
		if (qfCity != null) {
			// Saving the new dataSource after the wipe means that later resumes with the same city
			// keep the entered values.
			commonlayout_city.setContentText(qfCity.getName());
			currentCityDataSource = qfCity.getDataSource();
		}
		/** 根据不同房源,显示不同布局 */
		if (!TextUtils.isEmpty(houseType)) {
			commonlayout_house_type.setContentText(houseType);
		}
		// 当业务类型为出售
		if ("SALE".equals(bizType)) {
			// Highlights the sale tab and disables it so that it cannot be clicked again; the rent
			// branch below mirrors this.
			tv_owner_sale.setBackgroundResource(R.drawable.entrust_shape_text);
			tv_owner_rent.setBackgroundDrawable(null);
			tv_owner_sale.setTextColor(getResources().getColor(R.color.black_29282f));
			tv_owner_rent.setTextColor(getResources().getColor(R.color.white));
			bizType = "SALE";
			// An empty price stays empty so that the readiness check below still fails; a price of
			// 150 is shown as 150 followed by the sale unit.
			commonlayout_price.setContentText(TextUtils.isEmpty(price) ? price : (price + "\u4e07\u5143"));
			commonlayout_office_price.setContentText(TextUtils
					.isEmpty(price) ? price : (price + "\u4e07\u5143"));
			// 出售置灰,不能点击
			tv_owner_sale.setEnabled(false);
			tv_owner_rent.setEnabled(true);
		}
		// 当业务类型为出租
		else if ("RENT".equals(bizType)) {
			tv_owner_sale.setBackgroundDrawable(null);
			tv_owner_rent.setBackgroundResource(R.drawable.entrust_shape_text_right);
			tv_owner_sale.setTextColor(getResources().getColor(R.color.white));
			tv_owner_rent.setTextColor(getResources().getColor(R.color.black_29282f));
			bizType = "RENT";
			// Rent prices get one unit suffix for APARTMENT and a different suffix for every other
			// room type.
			if ("APARTMENT".equals(roomType)) {
				commonlayout_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u6708"));
				commonlayout_office_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u6708"));
			} else {
				commonlayout_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u33a1.\u6708"));
				commonlayout_office_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u33a1.\u6708"));
			}
			tv_owner_sale.setEnabled(true);
			tv_owner_rent.setEnabled(false);
		}

		// With no garden chosen, the office row is blanked, while the residential row keeps
		// whatever text it already has.
		if (entrustGarden != null) {
			commonlayout_gardern_name.setContentText(entrustGarden.getName());
			commonlayout_office_name.setContentText(entrustGarden.getName());
		} else {
			commonlayout_office_name.setContentText("");
		}

		// For example, an area of 80 is shown as 80 followed by the area unit; null and empty both
		// blank the row.
		if (!TextUtils.isEmpty(area)) {
			commonlayout_office_area.setContentText(area + "\u33a1");
		} else {
			commonlayout_office_area.setContentText("");
		}
		if (entrustBuilding != null) {
			commonlayout_office_building.setContentText(entrustBuilding.getBuildName());
		} else {
			commonlayout_office_building.setContentText("");
		}
		if (entrustFloor != null) {
			commonlayout_office_floor.setContentText(entrustFloor.getFloorName());
		} else {
			commonlayout_office_floor.setContentText("");
		}

		if (!TextUtils.isEmpty(roomNum)) {
			commonlayout_office_room.setContentText(roomNum);
		} else {
			commonlayout_office_room.setContentText("");
		}
		// Name and phone are copied as they are, with no empty check, so a reset value also clears
		// the row.
		commonlayout_name.setContentText(name);
		commonlayout_phone.setContentText(phone);

		// 住宅委托
		if ("\u4f4f\u5b85".equals(houseType)) {
			llayout_sale_entrust.setVisibility(View.VISIBLE);
			llayout_building_entrust.setVisibility(View.GONE);
			// Residential readiness uses the rows' displayed texts, so the price counts once its
			// text, suffix included, is non-empty.
			if (!TextUtils.isEmpty(commonlayout_city.getContentText())
					&& !TextUtils.isEmpty(commonlayout_house_type.getContentText())
					&& !TextUtils.isEmpty(commonlayout_gardern_name.getContentText())
					&& !TextUtils.isEmpty(commonlayout_price.getContentText())
					&& !TextUtils.isEmpty(commonlayout_name.getContentText())
					&& !TextUtils.isEmpty(commonlayout_phone.getContentText())) {

				houseBundle = new Bundle();
				// dataSource is taken from qfCity, so the city that is submitted is the last one
				// stored in the static field.
				houseBundle.putString("dataSource", qfCity.getDataSource());
				houseBundle.putString("roomType", roomType);
				houseBundle.putString("gardenId", entrustGarden.getId());
				houseBundle.putString("gardenName", entrustGarden.getName());
				houseBundle.putString("bizType", bizType);
				// The bare price goes under salePrice or rentPrice depending on bizType; the unit
				// suffix shown in the row is never submitted.
				if ("SALE".equals(bizType)) {
					houseBundle.putString("salePrice", price);
				} else {
					houseBundle.putString("rentPrice", price);
				}
				// Name and phone come from the row texts, not from the static fields.
				houseBundle.putString("name", commonlayout_name.getContentText().toString());
				houseBundle.putString("phone", commonlayout_phone.getContentText().toString());
				btn_release.setEnabled(true);
			} else {
				btn_release.setEnabled(false);
			}

		}// 写字楼委托
		else if ("\u5199\u5b57\u697c".equals(houseType)) {
			llayout_sale_entrust.setVisibility(View.GONE);
			llayout_building_entrust.setVisibility(View.VISIBLE);
			// Office readiness checks the statics directly, except for city, type, name and phone,
			// which it reads from the rows; the room number is not required.
			if (!TextUtils.isEmpty(commonlayout_city.getContentText())
					&& !TextUtils.isEmpty(commonlayout_house_type
							.getContentText())
					&& entrustGarden != null && !TextUtils.isEmpty(area)
					&& !TextUtils.isEmpty(price) && entrustBuilding != null
					&& entrustFloor != null
					&& !TextUtils.isEmpty(commonlayout_name.getContentText())
					&& !TextUtils.isEmpty(commonlayout_phone.getContentText())) {
				officeBundle = new Bundle();
				officeBundle.putString("dataSource", qfCity.getDataSource());
				officeBundle.putString("roomType", roomType);
				officeBundle.putString("gardenId", entrustGarden.getId());
				officeBundle.putString("gardenName", entrustGarden.getName());
				officeBundle.putString("area", area);
				officeBundle.putString("bizType", bizType);
				if ("SALE".equals(bizType)) {
					officeBundle.putString("salePrice", price);
				} else {
					officeBundle.putString("rentPrice", price);
				}
				// Building and floor are sent by id and also by display name.
				officeBundle.putString("buildingId", entrustBuilding.getBuildId());
				officeBundle.putString("floorId", entrustFloor.getFloorId());
				// The room number entered by the user fills both roomId and roomNumber.
				officeBundle.putString("roomId", roomNum);
				officeBundle.putString("buildingName", entrustBuilding.getBuildName());
				officeBundle.putString("floorName", entrustFloor.getFloorName());
				officeBundle.putString("roomNumber", roomNum);
				// 个人信息
				officeBundle.putString("name", commonlayout_name.getContentText().toString());
				officeBundle.putString("phone", commonlayout_phone.getContentText().toString());
				btn_release.setEnabled(true);
			} else {
				btn_release.setEnabled(false);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the shared statics so that the next entrust screen starts with an empty
		// residential form. bizType and qfCity keep their values.
		NLog.e(tag, "onDestroy()");
		// 清空相关信息
		entrustGarden = null;
		price = "";
		entrustBuilding = null;
		entrustFloor = null;
		roomNum = null;
		name = "";
		phone = "";
		// 恢复默认情况
		roomType = "APARTMENT";
		houseType = "\u4f4f\u5b85";
		// Row texts are cleared as well, even though a new instance inflates fresh views.
		commonlayout_gardern_name.setContentText("");
		commonlayout_price.setContentText("");
		commonlayout_office_price.setContentText("");
		commonlayout_office_area.setContentText("");
		commonlayout_office_building.setContentText("");
		commonlayout_office_floor.setContentText("");
		commonlayout_office_room.setContentText("");
		commonlayout_name.setContentText("");
		commonlayout_price.setContentText("");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		NLog.e(tag, "onDetach()");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		NLog.e(tag, "onActivityResult");
		// Result from the city picker started in onClick; only the static city and its row are
		// updated here. The onResume that follows compares dataSource values and wipes the form if
		// the city changed.
		if (requestCode == QFCitySelActivity.code) {
			if (data != null) {
				QFCityListResult.QFCity qfCity = (QFCityListResult.QFCity) data
						.getSerializableExtra("city");
				if (qfCity != null) {
					OwnerEntrustFragment.qfCity = qfCity;
					commonlayout_city.setContentText(qfCity.getName());
				}
			}
		}
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		EntrustAction action = new EntrustAction();
		ReturnResult result = null;
		switch (requestCode) {
		case REQ_HOUSE_ENTRUST:
			result = action.submitHouseEntrust(userInfo,
					qfCity, (MyBaseActivity) getActivity(), houseBundle);
			break;
		case REQ_OFFICE_ENTRUST:
			result = action.submitBuildingEntrust(userInfo,
					qfCity, (MyBaseActivity) getActivity(), officeBundle);
			break;
		}
		return result;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		super.onSuccess(requestCode, result);
		// Closes the loading dialog that onClick opened before calling request().
		LoadDialog.dismiss(mContext);
		switch (requestCode) {
		case REQ_HOUSE_ENTRUST:
			ReturnResult returnResult = (ReturnResult) result;
			if (returnResult != null) {
				// A failed result shows the server message; a null result is ignored and produces
				// no feedback.
				if (returnResult.isSucceed()) {
					// 跳转到我的委托列表
					getActivity().finish();
					Intent intent = new Intent(mContext, MyEntrustActivity.class);
					// 用于判断是否是委托状态
					intent.putExtra("from", "ownerentrust");
					intent.putExtra("entrustPhone", commonlayout_phone.getContentText().toString());
					mContext.startActivity(intent);
				} else {
					NToast.shortToast(mContext, returnResult.getMessage());
				}
			}
			break;

		case REQ_OFFICE_ENTRUST:
			ReturnResult officeResult = (ReturnResult) result;
			if (officeResult != null) {
				// The office success path shows a confirmation dialog and leaves the host activity
				// open; navigation happens only through the dialog's button.
				if (officeResult.isSucceed()) {
					CustomerDialog customerDialog = new CustomerDialog.Builder(
							mContext)
							.setTitle("\u606d\u559c\u60a8,\u53d1\u5e03\u6210\u529f!")
							.setMessage("\u6211\u4eec\u7684\u7ecf\u7eaa\u4eba\u5c06\u5c3d\u5feb\u548c\u60a8\u8054\u7cfb\u3002")
							.setPositiveButton("\u67e5\u770b\u6211\u7684\u59d4\u6258",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											// 跳转到我的委托列表
											Intent intent = new Intent(
													mContext,
													MyEntrustActivity.class);
											// 用于判断是否是委托状态
											intent.putExtra("from",
													"ownerentrust");
											intent.putExtra(
													"entrustPhone",
													commonlayout_phone.getContentText()
															.toString());
											mContext.startActivity(intent);
										}
									})
							.setPositiveTextColor(
									getResources().getColor(
											R.color.orange_ff9933)).create();
					customerDialog.show();
				} else {
					NToast.shortToast(mContext, officeResult.getMessage());
				}
			}
			break;
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		super.onFailure(requestCode, state, result);
		// Only the loading dialog is closed here; any error display is left to the base class.
		LoadDialog.dismiss(mContext);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.iv_back == id) {
			getActivity().finish();
		} else if (R.id.tv_owner_sale == id) {
			// Analytics event for the sale tab; the rent tab sends its own event.
			UmengUtil.onGoogleEvent(mContext, UmengUtil.es_publish_sale);
			// 切换业务类型
			// 出租时点击切换到出售,要清空价格
			price = "";
			tv_owner_sale.setBackgroundResource(R.drawable.entrust_shape_text);
			tv_owner_rent.setBackgroundDrawable(null);
			tv_owner_sale.setTextColor(getResources().getColor(R.color.black_29282f));
			tv_owner_rent.setTextColor(getResources().getColor(R.color.white));
			bizType = "SALE";
			// Because price was just cleared, both price rows go blank, and the release button is
			// disabled below until onResume checks the form again.
			commonlayout_price.setContentText(TextUtils.isEmpty(price) ? price : (price + "\u4e07\u5143"));
			commonlayout_office_price.setContentText(TextUtils
					.isEmpty(price) ? price : (price + "\u4e07\u5143"));
			// 出售置灰,不能点击
			tv_owner_sale.setEnabled(false);
			tv_owner_rent.setEnabled(true);
			btn_release.setEnabled(false);
		} else if (R.id.tv_owner_rent == id) {
			UmengUtil.onGoogleEvent(mContext, UmengUtil.es_publish_rent);
			// Switching to rent also clears the price, since the unit and meaning of the old value
			// no longer apply.
			price = "";
			tv_owner_sale.setBackgroundDrawable(null);
			tv_owner_rent.setBackgroundResource(R.drawable.entrust_shape_text_right);
			tv_owner_sale.setTextColor(getResources().getColor(R.color.white));
			tv_owner_rent.setTextColor(getResources().getColor(R.color.black_29282f));
			bizType = "RENT";
			if ("APARTMENT".equals(roomType)) {
				commonlayout_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u6708"));
				commonlayout_office_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u6708"));
			} else {
				commonlayout_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u33a1.\u6708"));
				commonlayout_office_price.setContentText(TextUtils
						.isEmpty(price) ? price : (price + "\u5143/\u33a1.\u6708"));
			}
			tv_owner_sale.setEnabled(true);
			tv_owner_rent.setEnabled(false);
			// Release stays off until the user re-enters a price and onResume revalidates the
			// form.
			btn_release.setEnabled(false);
		} else if (R.id.commonlayout_city == id) {
			// Opens the city picker with the current city and a source marker; the chosen city
			// comes back in onActivityResult under QFCitySelActivity.code.
			Intent intent = new Intent(mContext, QFCitySelActivity.class);
			intent.putExtra("city", qfCity);
			intent.putExtra("from", "entrust");
			startActivityForResult(intent, QFCitySelActivity.code);
		} else if (R.id.commonlayout_house_type == id) {
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(HouseTypeFragment.class.getName(), null);
		} else if (R.id.commonlayout_gardern_name == id) {
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(NearGardensFragment.class.getName(), null);
		} else if (R.id.commonlayout_price == id) {
			// The price editor receives the row text, unit suffix included, along with bizType so
			// that it can treat sale and rent prices differently.
			Bundle bundle = new Bundle();
			bundle.putString("title", "\u4ef7\u683c");
			bundle.putString("price", commonlayout_price.getContentText());
			bundle.putString("bizType", bizType);
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(EntrustEditFragment.class.getName(), bundle);
		} else if (R.id.commonlayout_name == id) {
			// The name editor is seeded with the current name row text.
			Bundle creatBundle = new Bundle();
			creatBundle.putString("title", "\u60a8\u7684\u79f0\u547c");
			creatBundle.putString("name", commonlayout_name.getContentText().toString());
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(EntrustChenghuFragment.class.getName(), creatBundle);
		} else if (R.id.commonlayout_phone == id) {
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(MyphonesFragment.class.getName(), null);
		}
		/** 写字楼布局 */
		else if (R.id.commonlayout_building_name == id) {
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(NearGardensFragment.class.getName(), null);
		} else if (R.id.commonlayout_building_area == id) {
			// The area and room editors share EntrustEditFragment and are told apart only by the
			// title argument.
			Bundle bundle = new Bundle();
			bundle.putString("title", "\u9762\u79ef");
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(EntrustEditFragment.class.getName(), bundle);
		} else if (R.id.commonlayout_building_price == id) {
			Bundle bundle = new Bundle();
			bundle.putString("title", "\u4ef7\u683c");
			bundle.putString("price", commonlayout_office_price.getContentText());
			bundle.putString("bizType", bizType);
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(EntrustEditFragment.class.getName(), bundle);
		} else if (R.id.commonlayout_building_number == id) {
			// Building choice depends on the garden, so without a garden the picker is not opened
			// and a toast is shown.
			if (entrustGarden != null) {
				Bundle bundleBuilding = new Bundle();
				bundleBuilding.putString("title", "\u680b\u5ea7");
				bundleBuilding.putString("gardenId", entrustGarden.getId());
				((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(BuildingOrRoomSelectFragment.class.getName(), bundleBuilding);
			} else {
				NToast.shortToast(mContext, "\u8bf7\u9009\u62e9\u5c0f\u533a");
			}
		} else if (R.id.commonlayout_building_floor == id) {
			// Floor choice depends on the building id, so without a building a toast is shown
			// instead.
			if (entrustBuilding != null) {
				Bundle bundle = new Bundle();
				bundle.putString("buildingId", entrustBuilding.getBuildId());
				((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(FloorFragment.class.getName(), bundle);
			} else {
				NToast.shortToast(mContext, "\u8bf7\u9009\u62e9\u680b\u5ea7");
			}
		} else if (R.id.commonlayout_building_room == id) {
			Bundle bundle = new Bundle();
			bundle.putString("title", "\u5ba4\u53f7");
			((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(EntrustEditFragment.class.getName(), bundle);
		} else if (R.id.btn_release == id) {
			// 弹框,跳转到完善房屋信息界面
			CustomerDialog.Builder builder = new CustomerDialog.Builder(
					mContext);
			// The residential path asks first: the positive button goes to
			// PerfectHouseInfoFragment with houseBundle and submits nothing here, while the
			// negative button submits. The office path submits at once.
			if ("\u4f4f\u5b85".equals(houseType)) {
				CustomerDialog dialog = builder
						.setTitle("\u606d\u559c\u60a8,\u53d1\u5e03\u6210\u529f!")
						.setMessage("\u5efa\u8bae\u60a8\u5b8c\u5584\u623f\u5c4b\u4fe1\u606f,\u7ecf\u7eaa\u4eba\u4f1a\u4f18\u5148\u8054\u7cfb\u623f\u5c4b\u4fe1\u606f\u66f4\u5b8c\u5584\u7684\u4e1a\u4e3b\u3002")
						.setPositiveButton("\u5b8c\u5584\u623f\u5c4b\u4fe1\u606f",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										// The dialog is dismissed before the fragment is replaced,
										// so it does not stay on screen over the next page.
										dialog.dismiss();
										((IndependentBaseActivity) getActivity()).replaceFragmentAddBackToStack(
												PerfectHouseInfoFragment.class.getName(), houseBundle);
									}
								})
						.setNegativeButton("\u67e5\u770b\u6211\u7684\u59d4\u6258",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
										// 立即发布
										LoadDialog.show(mContext);
										// Submission goes through request(), which leads to
										// doInBackground with REQ_HOUSE_ENTRUST and then to
										// onSuccess or onFailure.
										request(REQ_HOUSE_ENTRUST);
									}
								})
						.setPositiveTextColor(
								getResources().getColor(R.color.orange_ff9933))
						.create();
				dialog.show();
			} else if ("\u5199\u5b57\u697c".equals(houseType)) {
				// 立即发布
				LoadDialog.show(mContext, "\u6b63\u5728\u53d1\u5e03");
				// Shows the loading dialog with a message, then submits officeBundle; onSuccess
				// shows the confirmation dialog.
				request(REQ_OFFICE_ENTRUST);
			}
		}
	}

}
