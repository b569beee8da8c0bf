/*
 * Collects a buyer's house-search preferences and opens the effect screen with them. onCreate
 * wires income and payment text boxes to paired seek bars, hooks four rows that open picker
 * screens, and starts GetRoomlableTask, whose label list feeds GetRoomlableAdapter; the adapter
 * writes each checkbox state back into mResultTypes, which onClick reads when the calculate button
 * is pressed. Picker replies land in onActivityResult and are kept in fields that onClick puts
 * into the Intent. A two-level district panel, built by setParent and setChild, shares its
 * selected ids, names and pinyin fields with that Intent. currentAreaEnum must be set before
 * AreaAsyncTask runs, because it picks both the request URL and which builder gets the reply.
 */
package com.valtavan.androidclient.activities.homepage.smartselecthouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.autofindhouse.SelectPriceActivity;
import com.valtavan.androidclient.activities.homepage.autofindhouse.Select_Arae_Activity;
import com.valtavan.androidclient.activities.homepage.autofindhouse.Select_HouseType_Activity;
import com.valtavan.androidclient.activities.homepage.autofindhouse.Select_Like_Site_Activity;
import com.valtavan.androidclient.activities.homepage.autofindhouse.pojo.LikeAreaInfo;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.androidclient.activities.homepage.smartselecthouse.velderel.AreaEnum;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobile.entity.QFArea;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartSelectHouseActivity extends MyBaseActivity implements
		View.OnClickListener {
	private static final String tag = SmartSelectHouseActivity.class
			.getSimpleName().toString();

	private LinearLayout llChild;
	private LinearLayout llParent;
	private Button btnSelectOk, btnSelectCance;

	private ProgressBar pbLoad;
	private TextView tvResult;
	private InputMethodManager mInputManager;
	private LinearLayout llDeposit, llIncome, llPay;
	private EditText etDeposit, etIncome, etPay;
	private SeekBar etPaySeekBar, etIncomeSeekBar, etDepositSeekBar;
	private View llArea;

	private RelativeLayout rlayout_area, rlayout_huxing, rlayout_mianji,
			rlayout_price;
	private TextView tv_favorite_apartment_layout, tv_arae_layout,
			tv_area_uesrselect, tv_price;
	private LikeAreaInfo likeareainfo;
	private String arae_value, housetype_value, price_value, price;

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; each case
	 * there also accepts only one result code (11 for size and price, 22 for layout, 33 for area).
	 */
	public static final int ARAE_REQUESTCODE = 1;
	public static final int HOUSE_TYPE_REQUESTCODE = 2;
	public static final int SITE_REQUESTCODE = 3;
	public static final int PRICE_REQUESTCODE = 4;

	private Button btnCalc;
	/**
	 * Java runs field initializers in textual order, so each Temp field starts equal to the count
	 * above it; mBedRoomSumTemp begins at 3.
	 */
	private int mBedRoomSum = 3;
	private int mBedRoomSumTemp = mBedRoomSum;
	private int mLivingRoomSum = 2;
	private int mLivingRoomSumTemp = mLivingRoomSum;
	private int mBathRoomSum = 1;
	private int mBathRoomSumTemp = mBathRoomSum;
	private MyGridView gridview_price;
	/**
	 * Stays null until GetRoomlableTask gets a non-empty list, because only the adapter's
	 * constructor assigns it; onClick checks for null before reading checked labels.
	 */
	private List<ResultType> mResultTypes = null;
	private GetRoomlableAdapter adapter;
	/**
	 * 输入框View滚轮View背景高度,初始化赋值
	 */
	private int mLayoutWheelViewBeginY;
	private int mLayoutWheelViewEndY;
	private boolean initViewStubFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.activity_findhouse);

		pbLoad = (ProgressBar) findViewById(R.id.pbLoad);
		tvResult = (TextView) findViewById(R.id.tvResult);
		btnCalc = (Button) findViewById(R.id.btn_calc);
		btnSelectOk = (Button) findViewById(R.id.btnSelectOk);
		btnSelectCance = (Button) findViewById(R.id.btnSelectCance);
		btnSelectOk.setOnClickListener(this);
		btnSelectCance.setOnClickListener(this);
		btnCalc.setOnClickListener(this);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// Full screen height in pixels is the start position, and the end position is that minus
		// the wheel panel height; for a 1920 px screen and a 600 px panel, BeginY is 1920 and EndY
		// is 1320.
		mLayoutWheelViewBeginY = dm.heightPixels;
		mLayoutWheelViewEndY = mLayoutWheelViewBeginY
				- getResources().getDimensionPixelSize(
						R.dimen.layout_wheelview_height);

		mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		etPay = (EditText) findViewById(R.id.etPay);
		etIncome = (EditText) findViewById(R.id.etIncome);
		etDeposit = (EditText) findViewById(R.id.etDeposit);
		etPaySeekBar = (SeekBar) findViewById(R.id.llPaySeekBar);
		etIncomeSeekBar = (SeekBar) findViewById(R.id.llIncomeSeekBar);
		etDepositSeekBar = (SeekBar) findViewById(R.id.llDepositSeekBar);

		tv_favorite_apartment_layout = (TextView) findViewById(R.id.tv_favorite_apartment_layout);
		rlayout_area = (RelativeLayout) findViewById(R.id.rlayout_area);
		rlayout_huxing = (RelativeLayout) findViewById(R.id.rlayout_huxing);
		rlayout_mianji = (RelativeLayout) findViewById(R.id.rlayout_mianji);
		tv_area_uesrselect = (TextView) findViewById(R.id.tv_area_uesrselect);
		tv_arae_layout = (TextView) findViewById(R.id.tv_arae_layout);
		rlayout_price = (RelativeLayout) findViewById(R.id.rlayout_price);
		tv_price = (TextView) findViewById(R.id.tv_price);
		gridview_price = (MyGridView) findViewById(R.id.gridview_price);
		// Set again after the adapter is attached in GetRoomlableTask.onPostExecute.
		gridview_price.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);

		rlayout_area.setOnClickListener(this);
		rlayout_huxing.setOnClickListener(this);
		rlayout_mianji.setOnClickListener(this);
		rlayout_price.setOnClickListener(this);

		// Each EditText and its SeekBar are bound both ways: typing moves the bar, and dragging
		// the bar rewrites the text.
		handleTextViewChange(etPay, etPaySeekBar);
		handleTextViewChange(etIncome, etIncomeSeekBar);
		handleTextViewChange(etDeposit, etDepositSeekBar);
		handleSeekBarChange(etPay, etPaySeekBar);
		handleSeekBarChange(etIncome, etIncomeSeekBar);
		handleSeekBarChange(etDeposit, etDepositSeekBar);
		llArea = findViewById(R.id.llArea);
		llArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on the panel's backdrop closes the district panel.
				fixRepeatSubmit(v);
				closeArea();
			}
		});
		llDeposit = (LinearLayout) findViewById(R.id.llDeposit);
		llIncome = (LinearLayout) findViewById(R.id.llIncome);
		llPay = (LinearLayout) findViewById(R.id.llPay);
		llParent = (LinearLayout) findViewById(R.id.llParent);
		llChild = (LinearLayout) findViewById(R.id.llChild);
		final ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Runs on every create; the grid stays empty until the label reply arrives.
		new GetRoomlableTask().execute();
	}

	protected String getScreenName() {
		return "智能选房页";
	}

	/**
	 * On every keystroke the whole text is parsed and copied into the bar.
	 */
	private void handleTextViewChange(final TextView textView,
			final SeekBar seekBar) {
		textView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					// Empty or non-numeric text, such as after deleting the last digit, throws
					// NumberFormatException, which is caught, so the bar keeps its old position; a
					// number above the bar's maximum is clamped by setProgress.
					seekBar.setProgress(Integer.parseInt(s.toString()));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Copies the bar position into the paired text box while the user drags it.
	 */
	private void handleSeekBarChange(final TextView textView,
			final SeekBar seekBar) {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// 手动定位。当用户选择是才进行相关操作
				if (fromUser) {
					// The fromUser check stops a loop: setProgress called from the text watcher
					// fires this with fromUser false, so the text is not rewritten while the user
					// types.
					textView.setText(String.valueOf(progress));
				}
			}
		});
	}

	/**
	 * The slide-down animation plays on the inner llAreaCore, and llArea is hidden only when it
	 * ends; hiding it first would cut the animation off.
	 */
	public void closeArea() {
		Animation ani = AnimationUtils.loadAnimation(self,
				R.anim.xpt_slide_down_out);
		ani.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs after the animation, so the panel counts as shown (onBackPressed) until
				// then.
				llArea.setVisibility(View.GONE);
			}
		});
		llArea.findViewById(R.id.llAreaCore).startAnimation(ani);
	}

	/**
	 * The window token comes from the focused view, so nothing is done when no view has focus.
	 */
	public void hideKeyboard() {
		if (getCurrentFocus() != null) {
			// 强制隐藏键盘
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 判断是否需要隐藏
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked for hiding the keyboard; every other action goes to the
		// window and then onTouchEvent, the same order Activity uses.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 点击的是输入框区域，保留点击EditText的事件
			View v = getCurrentFocus();
			// isShouldHideInput returns true only for a non-null EditText, so v is non-null inside
			// this branch.
			if (isShouldHideInput(v, ev)) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * Compares the tap with the focused EditText's bounds in window coordinates; with left 100,
	 * top 400, width 300 and height 80, a tap at (250, 450) is inside and returns false, while
	 * (50, 450) returns true.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			// Bounds are strict, so a tap exactly on the edge, such as x equal to 100, counts as
			// outside.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击EditText的事件，忽略它。
				return false;
			} else {

				return true;
			}
		}
		// 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
		return false;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Handles every button and row registered with this activity in onCreate; view ids pick
		// the branch.
		fixRepeatSubmit(v);
		etDeposit.getText().toString();
		String income = etIncome.getText().toString();
		String pay = etPay.getText().toString();
		int id = v.getId();
		// Cancel and OK both only close the district panel; the selection was already stored when
		// its button was tapped.
		if (id == R.id.btnSelectCance) {
			closeArea();
		} else if (id == R.id.btnSelectOk) {
			closeArea();
		} else if (id == R.id.btn_calc) {
			// A price is required: with tv_price empty a toast is shown and nothing is started.
			if (TextUtils.isEmpty(tv_price.getText())) {
				Toast.makeText(SmartSelectHouseActivity.this, "请选择价格预算", Toast.LENGTH_SHORT).show();
			} else {
				// 首付始终按 0 传递
				String deposit = "0";
				// Empty income and payment fields are sent as the string "0".
				if (TextUtils.isEmpty(income)) {
					income = "0";
				}
				if (TextUtils.isEmpty(pay)) {
					pay = "0";
				}
				Intent intent_calc = new Intent(this, SmartSelectHouseEffectActivity.class);
				intent_calc.putExtra("deposit", deposit);
				intent_calc.putExtra("income", income);
				intent_calc.putExtra("pay", pay);
				// The pinyin extras come from either the district panel or the area picker,
				// whichever set them last; they are null if neither ran.
				intent_calc.putExtra("districtChild", childPY);
				intent_calc.putExtra("districtParent", parentPY);
				intent_calc.putExtra("arae_value", arae_value);
				intent_calc.putExtra("housetype_value", housetype_value);
				intent_calc.putExtra("price", price);
				intent_calc.putExtra("price_value", price_value);
				// Checked label values are joined with commas; with values "A" and "C" checked, sb
				// holds "A,C," and the trailing comma is cut to give "A,C".
				if (mResultTypes != null && mResultTypes.size() > 0) {
					StringBuilder sb = new StringBuilder("");
					for (int i = 0; i < mResultTypes.size(); i++) {
						if (mResultTypes.get(i).isChecked()) {
							sb.append(mResultTypes.get(i).getValue() + ",");
						}
					}
					String lable = sb.toString();
					if (lable.length() > 0) {
						// When nothing is checked the string is empty and no "lable" extra is
						// added.
						lable = lable.substring(0, lable.length() - 1);
						intent_calc.putExtra("lable", lable);
					}
				}
				startActivity(intent_calc);
			}
		} else if (id == R.id.rlayout_area) {
			// Each row opens its picker with its own request code, and onActivityResult uses that
			// code to route the reply.
			Intent intent_area = new Intent(this,
					Select_Like_Site_Activity.class);
			startActivityForResult(intent_area, SITE_REQUESTCODE);
		} else if (id == R.id.rlayout_huxing) {
			Intent intent_housetype = new Intent(this,
					Select_HouseType_Activity.class);
			startActivityForResult(intent_housetype, HOUSE_TYPE_REQUESTCODE);
		} else if (id == R.id.rlayout_mianji) {
			Intent intent_arae = new Intent(this, Select_Arae_Activity.class);
			startActivityForResult(intent_arae, ARAE_REQUESTCODE);
		} else if (id == R.id.rlayout_price) {
			Intent intent_price = new Intent(this,
					SelectPriceActivity.class);
			startActivityForResult(intent_price, PRICE_REQUESTCODE);
		}
	}

	/**
	 * Switches to child mode and shows the subregions of the parent whose id equals parentId.
	 */
	private void initChild() {
		this.currentAreaEnum = AreaEnum.AreaChild;
		// When no parent matches, setChild is not called and the child column keeps its buttons.
		for (QFArea item : listParent) {
			if (item.getId().equals(parentId)) {
				setChild(item.getSubregions());
			}
		}
	}

	/**
	 * Parent mode is set first so a fetch requests the parent URL and its reply goes to setParent;
	 * a cached list skips the network.
	 */
	private void initParent() {
		this.currentAreaEnum = AreaEnum.AreaParent;
		if (listParent != null && listParent.size() > 0) {
			setParent(listParent);
		} else {
			// The task runs against this activity's fields and fills the parent column when it
			// finishes.
			AreaAsyncTask async = new AreaAsyncTask(this);
			async.execute();
		}

	}

	/**
	 * Rebuilds every parent button from scratch; the one whose name equals parentText gets the
	 * grey background, the rest white.
	 */
	private void setParent(ArrayList<QFArea> result) {
		listParent = result;
		llParent.removeAllViews();
		for (int i = 0; i < listParent.size(); i++) {
			Button kfsButton = new Button(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			kfsButton.setLayoutParams(lp);
			kfsButton.setPadding(0, 15, 0, 15);
			kfsButton.setTextColor(this.getResources().getColor(R.color.black));
			// A null or empty parentText highlights nothing.
			if (!TextUtils.isEmpty(parentText)
					&& parentText.equals(listParent.get(i).getName())) {
				kfsButton
						.setBackgroundResource(R.color.grey_e4e4e4);
			} else {
				kfsButton.setBackgroundResource(R.color.white);
			}
			kfsButton.setText(listParent.get(i).getName());
			// The tag stores the list index as an Integer; the click handler parses it back
			// through toString.
			kfsButton.setTag(i);
			kfsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Button btn = (Button) v;
					// Storing a new parent clears childId, childText and childPY, so an old child
					// choice never sticks to a different parent.
					parentIndex = Integer.parseInt(btn.getTag().toString());
					QFArea bean = listParent.get(parentIndex);
					parentId = bean.getId();
					childId = "";
					parentText = bean.getName();
					childText = "";
					parentPY = bean.getFullPinyin();
					childPY = "";
					tv_area_uesrselect.setText(btn.getText().toString());
					tvResult.setText(parentText + childText);
					// Redraws the parent column so the highlight moves to the tapped button, then
					// initChild fills the child column.
					setParent(result);
					initChild();
				}
			});
			llParent.addView(kfsButton);
		}
	}

	/**
	 * Same pattern as setParent for the child column, highlighting the button whose name equals
	 * childText.
	 */
	private void setChild(List<QFArea> result) {
		listChild = result;
		llChild.removeAllViews();
		for (int i = 0; i < listChild.size(); i++) {
			Button kfsButton = new Button(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			kfsButton.setLayoutParams(lp);
			kfsButton.setPadding(5, 15, 5, 15);
			kfsButton.setTextColor(this.getResources().getColor(R.color.black));
			if (!TextUtils.isEmpty(childText)
					&& childText.equals(listChild.get(i).getName())) {
				kfsButton
						.setBackgroundResource(R.color.grey_e4e4e4);
			} else {
				kfsButton.setBackgroundResource(R.color.white);
			}
			kfsButton.setText(listChild.get(i).getName());
			kfsButton.setTag(i);
			kfsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Button btn = (Button) v;
					// Only the child fields change here; parentText stays as set, so the label
					// shows parent and child joined with a dash.
					childIndex = Integer.parseInt(btn.getTag().toString());
					QFArea bean = listChild.get(childIndex);
					childText = bean.getName();
					childId = bean.getId();
					childPY = bean.getFullPinyin();
					// For parent "A" and child "B" the label reads "A—B", while tvResult shows
					// "AB".
					tv_area_uesrselect.setText(parentText + "—" + childText);
					tvResult.setText(parentText + childText);
					setChild(result);
				}
			});
			llChild.addView(kfsButton);
		}

	}

	/**
	 * Query for AreaAsyncTask: the current city's dataSource is always sent, and parentId only
	 * when it is non-empty, so a parent-level fetch goes without it.
	 */
	private Map<String, String> getParameters() {
		Map<String, String> parameters = new HashMap<>();
		parameters.put("dataSource", ((DemoApplication) app).getXptapp()
				.getQfCity().getDataSource());
		// After a parent tap parentId is set, so later requests carry it.
		if (!TextUtils.isEmpty(parentId)) {
			parameters.put("parentId", parentId);
		}
		return parameters;

	}

	/**
	 * Shared state of the district panel, written by the button handlers and AreaAsyncTask and
	 * read by onClick through parentPY and childPY.
	 */
	AreaEnum currentAreaEnum;
	ArrayList<QFArea> listParent;
	List<QFArea> listChild;
	String parentText;
	String childText;
	String parentId;
	String childId;
	String parentPY;
	String childPY;
	int parentIndex;
	int childIndex;

	/**
	 * Fetches a district list on a background thread and hands it to setParent or setChild,
	 * depending on currentAreaEnum when the reply arrives.
	 */
	class AreaAsyncTask extends
			AsyncTask<Void, Void, ReturnResult<ArrayList<QFArea>>> {
		private Context mContext;

		public AreaAsyncTask(Context context) {
			mContext = context;
		}

		/**
		 * The URL is the prefix plus the current level's path; any exception from the request or
		 * parsing is caught and the message is set on the empty result made at the start.
		 */
		@Override
		protected ReturnResult<ArrayList<QFArea>> doInBackground(Void... params) {
			ReturnResult<ArrayList<QFArea>> resultBean = new ReturnResult<ArrayList<QFArea>>();
			try {
				// 搜索参数
				NetHelper net = new NetHelper();

				// Uses the application's current city dataSource and the query from getParameters.
				String josnResult = net.getStringByGets(((DemoApplication) app)
								.getXptapp().getQfCity().getDataSource(),
						Config.prefixUrlQF_v3 + currentAreaEnum.getUrl(),
						mContext, getParameters());
				resultBean = new Gson().fromJson(josnResult,
						new TypeToken<ReturnResult<ArrayList<QFArea>>>() {
						}.getType());
			} catch (Exception e) {
				e.printStackTrace();
				resultBean.setMessage("数据解析错误");
			}
			return resultBean;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// 开启请求数据对话框
			pbLoad.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(
				ReturnResult<ArrayList<QFArea>> result) {
			super.onPostExecute(result);
			// The progress bar shown in onPreExecute is hidden on every outcome.
			pbLoad.setVisibility(View.GONE);
			if (result.isSucceed()) {
				// AreaParent goes to setParent; any other level goes to setChild.
				switch (currentAreaEnum) {
					case AreaParent:
						setParent(result.getResult());
						break;

					default:
						setChild(result.getResult());
						break;
				}
			} else {
				result.showPrompt(mContext);
			}
			canceRequestDialog();
		}
	}

	@Override
	// 刷新购买意向
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Replies with any other result code, such as 0 when the picker is left with back, are
		// ignored and leave the earlier choice in place.
		switch (requestCode) {
			case ARAE_REQUESTCODE: // 面积
				// The extras are read only after the result code matches.
				if (resultCode == 11) {
					String arae = data.getExtras().getString("arae");
					arae_value = data.getExtras().getString("arae_value");
					tv_arae_layout.setText(arae);
				}
				break;
			case HOUSE_TYPE_REQUESTCODE: // 户型
				if (resultCode == 22) {
					String housetype = data.getExtras().getString("housetype");
					housetype_value = data.getExtras()
							.getString("housetype_value");
					tv_favorite_apartment_layout.setText(housetype);
				}
				break;
			case SITE_REQUESTCODE: // 意向区域
				if (resultCode == 33) {
					likeareainfo = (LikeAreaInfo) data.getExtras()
							.getSerializable("likeareainfo");// 意向区域
					if (likeareainfo != null) {
						// This local childText hides the field, which stays unchanged; a null
						// subregion name shows only the area name, otherwise "name-sub".
						String childText = likeareainfo.getAreaSubName();
						if (childText == null) {
							tv_area_uesrselect.setText(likeareainfo
									.getAreaName());
						} else {
							tv_area_uesrselect.setText(likeareainfo
									.getAreaName()
									+ "-"
									+ childText);
						}
						// Overwrites the same pinyin fields the district panel writes, so the
						// later of the two wins in onClick.
						parentPY = likeareainfo.getAreaNamefullPinyin();
						childPY = likeareainfo.getAreaSubNamefullPinyin();
					}
				}
				break;
			case PRICE_REQUESTCODE: // 价格
				// The price picker also replies with 11; the text set here is what the calculate
				// button checks before starting the effect screen.
				if (resultCode == 11) {
					price = data.getExtras().getString("price");
					price_value = data.getExtras().getString("price_value");
					tv_price.setText(price);
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes a visible district panel instead of leaving the screen.
		if (llArea.isShown()) {
			closeArea();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Binds one checkbox per label to the grid and stores each check in the shared label list.
	 */
	class GetRoomlableAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater mInflater = null;

		public GetRoomlableAdapter(Context context, List<ResultType> resultTypes) {
			this.context = context;
			// Points the activity's mResultTypes at this list, so onClick reads the same objects
			// the checkboxes update.
			SmartSelectHouseActivity.this.mResultTypes = resultTypes;
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mResultTypes.size();
		}

		@Override
		public Object getItem(int position) {
			return mResultTypes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row through its Holder and attaches a fresh listener for the
			// current position each time.
			Holder holder;
			if (convertView == null) {
				holder = new Holder();
				convertView = mInflater.inflate(R.layout.item_get_lable, null);
				convertView.setTag(holder);

				holder.cb_house_lable = (CheckBox) convertView
						.findViewById(R.id.cb_house_lable);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.cb_house_lable.setText(mResultTypes.get(position).getDesc());
			final Holder currentHolder = holder;
			holder.cb_house_lable
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// Stores the check in the model, then styles the box yellow with a
							// tracking event when checked, grey when not.
							mResultTypes.get(position).setChecked(isChecked);
							if (isChecked) {
								UmengUtil.onGoogleEvent(SmartSelectHouseActivity.this.self, UmengUtil.es_smart_lable);
								currentHolder.cb_house_lable
										.setBackgroundResource(R.drawable.shape_yellow_edge);
								currentHolder.cb_house_lable
										.setTextColor(getResources().getColor(
												R.color.qf_yellow));
							} else {
								currentHolder.cb_house_lable
										.setBackgroundResource(R.drawable.shape_white_edge);
								currentHolder.cb_house_lable
										.setTextColor(getResources().getColor(
												R.color.grey_999999));
							}
						}
					});
			return convertView;
		}

		/**
		 * Keeps the checkbox so a recycled row does not need findViewById again.
		 */
		class Holder {
			CheckBox cb_house_lable;// 房子标签

		}

	}

	/**
	 * @ClassName: GetRoomlableTask
	 * @Description: 获取标签
	 */
	class GetRoomlableTask extends
			AsyncTask<String, String, ReturnResult<List<ResultType>>> {

		/**
		 * Sends a GET to the label URL with buildParams and parses the reply with Gson;
		 * onPostExecute binds the adapter.
		 */
		@Override
		protected ReturnResult<List<ResultType>> doInBackground(String... params) {
			ReturnResult<List<ResultType>> resultBean = new ReturnResult<List<ResultType>>();
			NetHelper net = new NetHelper();
			String josnResult = net.getStringByGets(dataSource, getXPTAPP().urlRes.get_roomlable(), self,
					buildParams());
			resultBean = new Gson().fromJson(josnResult,
					new TypeToken<ReturnResult<List<ResultType>>>() {
					}.getType());
			return resultBean;
		}

		@Override
		protected void onPostExecute(ReturnResult<List<ResultType>> result) {
			super.onPostExecute(result);
			// Only a non-empty list creates the adapter; otherwise mResultTypes stays null and
			// onClick sends no labels.
			if (result != null && result.getResult() != null
					&& (result.getResult().size()) > 0) {
				adapter = new GetRoomlableAdapter(self, result.getResult());
				gridview_price.setAdapter(adapter);
				gridview_price.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
			}
		}
	}

	/**
	 * The label query always asks for the sale business type in the current data source.
	 */
	private Map<String, String> buildParams() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("dataSource", dataSource);
		parameters.put("bizType", "SALE");
		return parameters;

	}
}
