/*
 * Shows the detail page of one listing (second-hand, rental or office) and is finished by
 * subclasses that supply the layout, request URL, price text and optional sections. onCreate sets
 * the layout, binds controls and starts getLouPanDetailById, which runs a network task whose URL
 * comes from getUrl and whose JSON is parsed into QFSecondHandFangDetailResult. On success,
 * onSuccessInOtherThread runs on a worker thread and posts to the UI thread, where it stores the
 * entity in louPan and calls a fixed sequence of init methods. Many click handlers and helpers
 * read louPan rather than a parameter, so they only work once that assignment has happened.
 */
package com.valtavan.androidclient.activities.house.fragment;

import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.androidclient.pojo.SecondHandFangDetailGarden;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.ZBDetailActivity;
import com.valtavan.androidclient.activities.broker.activity.QFPersonDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.QFRentFangByGardenActivity;
import com.valtavan.androidclient.activities.garden.activity.QFSecondHandFangByGardenActivity;
import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.XZLByGardenActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseGalleryActivity;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangDetailActivity;
import com.valtavan.androidclient.activities.renthouse.activity.QFRentFangFJTZJFYActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondHandFangFJTJWFYActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondHandFangFJXQActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFSecondhandFangDetailActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.IHouseType;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.SingleTaskFactory;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.baselibrary.model.house.NearByHouse;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.qfangmobile.entity.OldFangListGarden;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.qfangmobile.entity.OldHouseListEntity;
import com.valtavan.qfangmobile.entity.QFAccessHistory;
import com.valtavan.androidclient.pojo.base.QFCallLog;
import com.valtavan.androidclient.pojo.base.QFSMSLog;
import com.valtavan.qfangmobile.entity.QFSecondHandFangDetailResult;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.MyAsyncTask;
import com.valtavan.qfangmobile.util.QFJSONResultParser;
import com.valtavan.qfangmobile.util.ResultStatusHandler;
import com.valtavan.qfangmobile.util.SingleTask;
import com.valtavan.qfangmobile.util.SinglerNetTask;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobile.viewex.ExpandableTextView;
import com.valtavan.qfangmobile.viewex.OldFangListHelper;
import com.valtavan.qfangmobilecore.R;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import com.valtavan.androidclient.utils.DisplayUtil;

/**
 * Empty hook methods here (initZXWT, initLD, initFjtjwfy, initLineChart, initXQ_Transaction,
 * onSetFieldValue, initPersonDetailIntent) are called at fixed points and may be overridden to
 * fill subclass-specific sections.
 */
public abstract class QFOldFangDetailFragment extends QFDetailFragment implements IHouseType {

	/**
	 * Set on the UI thread inside onSuccessInOtherThread before any section is initialised, and
	 * read later by click listeners, intents and the SMS body. It stays null until the first
	 * successful load.
	 */
	public SecondHandHouseDetailEntity louPan;

	@Override
	protected void initControl() {
		// Both menus are looked up before super.initControl runs; initBrokerMenu later shows or
		// hides them depending on whether a broker exists.
		contactMenuInHeader = findViewById(R.id.oldHouseContactMenuInHeader);
		contactMenuInFooter = findViewById(R.id.oldHouseContactMenuInFooter);
		super.initControl();
	}

	protected void initZXWT(SecondHandHouseDetailEntity data) {

	}

	protected void initOtherParam(SecondHandHouseDetailEntity data) {
		setTitleNameText();
		// Listings whose room source is "CHECKED" hide the authentication badge and retitle the
		// description section as a broker review.
		if (data.roomSourceEnum != null && data.roomSourceEnum.equals("CHECKED")) {
			findViewById(R.id.authenticate).setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_fyjs_title)).setText("经纪人房评");
		}
		// Office listings ("xzl") relabel the garden links as building links, choosing between the
		// "for rent" and "for sale" wording from the business type.
		if (getFangType().equals("xzl")) {
			if(getBizType().equals("RENT")){
				((TextView)findViewById(R.id.tv_morehouse_sale)).setText("更多楼盘在租房源");
			}else{
				((TextView)findViewById(R.id.tv_morehouse_sale)).setText("更多楼盘在售房源");
			}

			((TextView)findViewById(R.id.tv_xiaoqu_detail)).setText("更多楼盘信息");

		}
		if (getFangType().equals("RENTHouse")) {
			((TextView)findViewById(R.id.tv_morehouse_sale)).setText("更多小区在租房源");
		}

		((TextView) findViewById(R.id.address)).setText(TextHelper.formatWithSuffixOrDefault(data.getGarden().address, "暂无", ""));

		// This reads the field louPan, not the parameter data. It therefore relies on
		// onSuccessInOtherThread assigning louPan before initOtherParam is called. The literal
		// "&nbsp" without a semicolon is replaced by a space.
		if (!TextUtils.isEmpty(louPan.description)) {
			ExpandableTextView expandTextView = (ExpandableTextView) findViewById(R.id.expand_text_view);
			expandTextView.setText(louPan.description.replace("&nbsp", " "));
		} else {
			findViewById(R.id.qf_fyjs).setVisibility(View.GONE);
		}
	}

	private void setTitleNameText() {
		// The null check lets layouts without a fangName view skip the title; the text comes from
		// louPan, not from the data passed to initOtherParam.
		TextView fangNameTxt = (TextView) findViewById(R.id.fangName);
		if (fangNameTxt != null) {
			fangNameTxt.setText(louPan.title);
		}
	}

	protected void initXQ(SecondHandHouseDetailEntity data) {

		// Only office listings use the building label; every other fang type uses the
		// neighbourhood label.
		if (getFangType().equals("xzl")) {
			((TextView)findViewById(R.id.tv_xq_overview)).setText("楼盘概况");
			((TextView) findViewById(R.id.gardenNamess)).setText(TextHelper.buildPriceSpanWithFallback(self, "楼        盘: ", TextHelper.valueOrDefault(data.getGarden().getName(), "")));
		} else {
			((TextView) findViewById(R.id.gardenNamess)).setText(TextHelper.buildPriceSpanWithFallback(self, "小        区: ", TextHelper.valueOrDefault(data.getGarden().getName(), "")));
		}
		// A completion date of 0 is treated the same as a missing one.
		long completionDate = data.getGarden().completionDate;
		if (completionDate != 0) {
			((TextView) findViewById(R.id.decade_tv)).setText(TextHelper.buildPriceSpanWithFallback(self, "年        代: ", TextHelper.formatWithSuffixOrDefault(DateUtil.timeStamp2Year(completionDate), "暂无数据", "年")));
		} else {
			((TextView) findViewById(R.id.decade_tv)).setText(TextHelper.buildPriceSpanWithFallback(self, "年        代: ", "暂无数据"));

		}
		// Only "SALE" shows the garden's sale count; any other business type, including null-safe
		// variants, falls through to the rent count, e.g. a rent count of 12 shows "在租房源: 12套".
		if (getBizType().equals("SALE")) {
			int count = Integer.valueOf(data.getGarden().getSaleRoomCount());
			((TextView) findViewById(R.id.gardenCount)).setText(TextHelper.buildPriceSpanWithFallback(self, "在售房源: ", count + "套"));
		} else {
			int count = Integer.valueOf(data.getGarden().getRentRoomCount());
			((TextView) findViewById(R.id.gardenCount)).setText(TextHelper.buildPriceSpanWithFallback(self, "在租房源: ", count + "套"));
		}
		setXQdetailListener();
	}

	public void setXQdetailListener() {
		// Both panels are looked up with null checks, so layouts that omit either of them get no
		// listener and do not fail.
		View xiaoQuPanel = findViewById(R.id.ll_xiaoqu_detail);
		if (xiaoQuPanel != null) {
			xiaoQuPanel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					fixRepeatSubmit(v);
					startXiaoQuDetail();
				}
			});
		}

		View fjxqlb = findViewById(R.id.ll_fjxqlb);
		if (fjxqlb != null) {
			fjxqlb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					fixRepeatSubmit(arg0);
					final String fangType = getFangType();
					// The more-listings link opens a different list screen per fang type; a fang
					// type other than the three listed makes the click do nothing apart from
					// fixRepeatSubmit.
					if ("xzl".equals(fangType)) {
						startXuquMorehouse(XZLByGardenActivity.class, getBizType());
					} else if ("RENTHouse".equals(fangType)) {
						startXuquMorehouse(QFRentFangByGardenActivity.class, getBizType());
					} else if ("SALEHouse".equals(fangType)) {
						startXuquMorehouse(QFSecondHandFangByGardenActivity.class, getBizType());
					}
				}
			});
		}
	}

	@Deprecated
	public void startFJXQ(String lat, String lng) {
		// With either coordinate missing, a tip is shown instead of opening the nearby screen.
		if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
			DialogHelper.showTip(self, "暂无");
		} else {
			Intent intent = new Intent(self, QFSecondHandFangFJXQActivity.class);
			intent.putExtra("lat", lat);
			intent.putExtra("lng", lng);
			startActivity(intent);
		}
	}

	/**
	 * Reads garden id and coordinates from louPan, so it must only be called after the detail has
	 * loaded; the business type is passed through unchanged.
	 */
	public void startXuquMorehouse(Class clazz, String bizeType) {
		Intent intent = new Intent(self, clazz);
		intent.putExtra("gardenId", louPan.getGarden().getOnlyId());
		intent.putExtra("lat", louPan.getGarden().getLatitude());
		intent.putExtra("lng", louPan.getGarden().getLongitude());
		intent.putExtra("bizType", bizeType);
		self.startActivity(intent);
	}

	public void startXiaoQuDetail() {
		// Passes the garden's id field and the activity's dataSource, so the neighbourhood screen
		// loads from the same data source as this listing.
		Intent intent = new Intent(self, QFXiaoQuDetailActivity.class);
		intent.putExtra("xiaoQuId", louPan.getGarden().id);
		intent.putExtra("dataSource", self.dataSource);
		startActivity(intent);
	}

	/**
	 * The panel is made visible first and only hidden again once initZbByBaidu's handler runs and
	 * the inherited hasZbpt flag is false; otherwise clicking it opens the surroundings screen
	 * with the same coordinates.
	 */
	protected void initZbpt(final String lat, final String lng) {
		findViewById(R.id.qf_zbpt).setVisibility(View.VISIBLE);
		initZbByBaidu(lat, lng, new ASYNResultHandler() {
			@Override
			public void run() {
				super.run();
				if (!hasZbpt) {
					findViewById(R.id.qf_zbpt).setVisibility(View.GONE);
				} else if (findViewById(R.id.qf_zbpt) != null) {
					findViewById(R.id.qf_zbpt).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(QFOldFangDetailFragment.this.self, ZBDetailActivity.class);
							intent.putExtra("lat", lat);
							intent.putExtra("lng", lng);
							startActivity(intent);
						}
					});

				}
			}
		});
	}

	protected void initHeaderGallery(SecondHandHouseDetailEntity data) {

		// With a picture list present the counter shows its size, e.g. 5 pictures gives "5张"; a
		// null list hides the counter, while an empty list shows "0张".
		if (data.roomPictures != null) {
			((TextView) findViewById(R.id.picCount)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.picCount)).setText(TextHelper.formatWithSuffix(String.valueOf(data.roomPictures.size()), "张"));
		} else {
			((TextView) findViewById(R.id.picCount)).setVisibility(View.GONE);
		}

		if (data.roomPictures != null) {
			// Each picture URL is queued on imgDelayLoad in list order, so gallery positions match
			// roomPictures indices.
			for (int i = 0; i < data.roomPictures.size(); i++) {
				imgDelayLoad.addImgUrl(data.roomPictures.get(i).getUrl());
			}
		}

		// The listener receives the louPan field, which equals data at this point because
		// onSuccessInOtherThread assigns it just before calling this method.
		initGalleryListener(louPan);
		galleryAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initGalleryListener(Serializable louPan) {
		super.initGalleryListener(louPan);
		gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
				Intent intent = new Intent(v.getContext(), QFNewHouseGalleryActivity.class);
				intent.putExtra("selectedIndex", position);
				intent.putExtra("loupan", louPan);
				startActivity(intent);
			}
		});
	}

	/**
	 * Called before gardenId, personId and dataSource are put, so extras added by an override
	 * under those keys are replaced.
	 */
	public void initPersonDetailIntent(Intent intent) {

	}

	protected void initBrokerMenu(String loupanId, SecondHandHouseDetailEntity data) {

		// Reads the broker from the louPan field while passing data on; both refer to the same
		// entity when called from onSuccessInOtherThread.
		final BrokerBean person = louPan.broker;
		if (person != null) {
			contactMenuInFooter.setVisibility(View.VISIBLE);
			initContactMenu(contactMenuInFooter, loupanId, person, data);
			// The footer menu appears whenever a broker exists; the header copy is also filled
			// only when the page is shown on a map.
			if (isShowOnMap) {
				contactMenuInHeader.setVisibility(View.VISIBLE);
				initContactMenu(contactMenuInHeader, loupanId, person, data);
			} else {
				contactMenuInHeader.setVisibility(View.GONE);
			}
		} else {
			contactMenuInFooter.setVisibility(View.GONE);
			contactMenuInHeader.setVisibility(View.GONE);
		}
	}

	protected void initAttentionBtn(final String loupanId) {
		// Each click goes through fixRepeatSubmit before attentionLoupan, and the initial selected
		// state and icon come from isAttention for this id.
		attentionBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fixRepeatSubmit(v);
				attentionLoupan(loupanId, louPan);
			}
		});
		if (isAttention(loupanId)) {
			attentionBtn.setSelected(true);
			attentionBtn.setImageResource(R.drawable.qf_collect_selected);
		} else {
			attentionBtn.setSelected(false);
			attentionBtn.setImageResource(R.drawable.qf_collect_normal);
		}
	}

	protected void setFloatTitle() {
		// The subtitle joins the subclass price text, the layout string from getFangTing and the
		// formatted area with "㎡", separated by single spaces.
		getFloatTitle().initValue(self.getIntent().getStringExtra("loupanId"), louPan.getGarden().getName(), getPrice() + " " + louPan.getFangTing() + " " + TextHelper.formatPriceWithTwoFloat(louPan.getArea(), "㎡", ""));
	}

	public void initFjtjwfy() {

	}

	/**
	 * Prefers the 400 number when present, and falls back to the broker's own phone. A broker with
	 * neither number set yields an empty string.
	 */
	private String getPhoneNumber(SecondHandHouseDetailEntity data) {
		String phone;
		String cornet400 = data.broker.getCornet400();
		if (!TextUtils.isEmpty(cornet400)) {
			phone = cornet400.trim();
		} else {
			phone = data.broker.getPhone() == null ? "" : data.broker.getPhone().trim();
		}
		return phone;
	}

	/**
	 * Fills one contact menu (header or footer) with the broker's name, phone and photo, and wires
	 * profile, call, SMS and chat buttons; the phone number is computed once and captured by the
	 * listeners.
	 */
	public void initContactMenu(final View contactMenu, final String loupanId, final BrokerBean person, final SecondHandHouseDetailEntity data) {
		contactMenu.setVisibility(View.VISIBLE);
		((TextView) contactMenu.findViewById(R.id.personName)).setText(data.broker.getName());
		final String phoneNumber = getPhoneNumber(data);

		((TextView) contactMenu.findViewById(R.id.personPhone)).setText(TextHelper.valueOrDefault(phoneNumber, ""));

		// The photo is requested at the "180x135" size and only set when a bitmap comes back, so a
		// failed load leaves the placeholder.
		HttpHelper.getImgByAsyn(self, data.broker.getPictureUrl(), "180x135", new ASYNResultHandler() {
			@Override
			public void run() {
				Bitmap bitmap = (Bitmap) getResult();
				if (bitmap != null)
					((ImageView) contactMenu.findViewById(R.id.personImg)).setImageBitmap(bitmap);
			}
		});
		View personBtn = contactMenu.findViewById(R.id.personBtn);
		personBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A broker id of "0" is treated as a broker without a profile page, and a tip is
				// shown instead of opening it.
				if ("0".equals(person.getId())) {
					DialogHelper.showTip(self, "该经纪人不存在具体详情！");
				} else {
					Intent intent = new Intent(v.getContext(), QFPersonDetailActivity.class);
					initPersonDetailIntent(intent);
					intent.putExtra("gardenId", louPan.getGarden().id);
					intent.putExtra("personId", person.getId());
					intent.putExtra("dataSource", self.dataSource);
					self.startActivity(intent);
				}
			}
		});

		contactMenu.findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fixRepeatSubmit(v);
				// An extension after "-" is shown as "转" and dialed after a comma pause, e.g.
				// "4001234567-890" is shown as "4001234567 转 890" and dialed as "4001234567,890".
				if (!TextUtils.isEmpty(phoneNumber)) {
					// The call is logged locally before the dial prompt, so the log gets an entry
					// even if the user cancels the dialog.
					addQFCallLog(loupanId, data);
					final String newPhoneNumber = phoneNumber;
					Utils.PhoneUtil.dial("确认拨打 " + phoneNumber.replace("-", " 转 ") + " ?", phoneNumber.replace("-", ","), QFOldFangDetailFragment.this.self);
					UmengUtil.onGoogleEvent(self, UmengUtil.es_call_house_detail[0], UmengUtil.es_call_house_detail[1], UmengUtil.es_call_house_detail[2] + newPhoneNumber);
					// The call notification is sent on a background task without a dialog, using
					// the listing id and the current business type, with no handler passed for its
					// response.
					MyAsyncTask.submitTaskNoDialog(new Runnable() {
						@Override
						public void run() {
							NetHelper netHelper = new NetHelper();
							netHelper.getStringByGets(self.dataSource, self.getXPTAPP().urlRes.call400(self.dataSource, loupanId, getBizType()), self, null);
						}
					});
				} else {
					DialogHelper.showTip(self, "电话为空,不能拔出电话!");
				}
			}
		});

		contactMenu.findViewById(R.id.smsBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fixRepeatSubmit(v);
				// SMS uses the broker's own phone, not the 400 number chosen by getPhoneNumber, so
				// a broker with only a 400 number can be called but not texted.
				if (person.getPhone() == null || person.getPhone().trim().length() == 0) {
					DialogHelper.showTip(self, "电话为空,不能拔出电话!");

				} else {
					addQFSmsLog(loupanId, data);
					Uri uri = Uri.parse("smsto:" + person.getPhone().trim());
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					// The message names the garden, layout, area and the subclass price text; area
					// and price come from louPan while the garden name and layout come from data.
					String sms_body = "我想咨询房源：" + TextHelper.valueOrDefault(data.getGarden().name, "") + " " + data.getFangTing() + " " + TextHelper.formatPriceWithTwoFloat(louPan.getArea(), "㎡", "") + " "
							+ getPrice() + "，请尽快与我联系。来自[示例房产App]";
					intent.putExtra("sms_body", sms_body);
					self.startActivity(intent);
				}
			}
		});

		contactMenu.findViewById(R.id.qtalkBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onGoogleEvent(self, UmengUtil.es_chat_house_detail[0], UmengUtil.es_chat_house_detail[1], UmengUtil.es_chat_house_detail[2] + phoneNumber);
				fixRepeatSubmit(v);
				Intent intent = new Intent(self, IMChatActivity.class);
				intent.putExtra("receiver_id", person.getRcUserId());
				intent.putExtra("receiver_name", person.getName());
				intent.putExtra("userid", person.getId());
				intent.putExtra("agent_head", person.getPictureUrl());
				intent.putExtra("loupan", louPan);
				intent.putExtra("from", 2);
				intent.putExtra("bizType", getBizType());
				self.startActivity(intent);
			}
		});

		// Exactly one of chat and SMS is shown: chat only when the broker has a non-empty chat
		// user id and the hosting activity reports chat support, SMS otherwise.
		if (!TextUtils.isEmpty(person.getRcUserId()) && ((MyBaseActivity) gA()).isHaveQtalk()) {
			contactMenu.findViewById(R.id.qtalkBtn).setVisibility(View.VISIBLE);
			contactMenu.findViewById(R.id.smsBtn).setVisibility(View.GONE);
		} else {
			contactMenu.findViewById(R.id.qtalkBtn).setVisibility(View.GONE);
			contactMenu.findViewById(R.id.smsBtn).setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Stores a call log row through the activity's DAO; an SQLException is only printed, so a
	 * failed write never blocks the call.
	 */
	private void addQFCallLog(String loupanId, SecondHandHouseDetailEntity data) {
		QFCallLog callLog = new QFCallLog();
		callLog.setLoupanId(loupanId);
		callLog.setLoupanName(data.title);
		callLog.setPersonName(data.broker.getName());
		callLog.setVoipAccount(data.broker.getRcUserId());
		callLog.setPrice(data.price);
		callLog.setPhone(data.broker.getPhone());
		callLog.setFangTiMieJiStr(data.getFangTingChuWeiMianji());
		callLog.setLogDate(new Date());
		callLog.setType(getBizType());
		callLog.setDataSource(self.dataSource);
		try {
			self.getHelper().getQFCallLogDao().createOrUpdate(callLog);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records this view in the access history with the fields the history list needs (picture,
	 * garden, coordinates, price, labels, region); SQL failures are only printed.
	 */
	protected void addQFAccessHistory(String loupanId, SecondHandHouseDetailEntity data) {
		QFAccessHistory searchHistory = new QFAccessHistory();
		searchHistory.setLoupanId(loupanId);
		searchHistory.setTitle(data.title);
		searchHistory.setIndexPic(data.getIndexPic());
		searchHistory.setFangTingChuWeiMieji(data.getFangTingChuWeiMianji());
		searchHistory.setGardenName(data.getGarden().name);
		searchHistory.setLat(data.getGarden().latitude);
		searchHistory.setLon(data.getGarden().longitude);
		searchHistory.setPrice(data.price);
		searchHistory.setMieji(data.getArea());
		searchHistory.setLabelDesc(data.getLabelDesc());
		searchHistory.setImgLabel(data.getImgLabel());
		searchHistory.officeGrade = data.getGarden().officeGrade;
		searchHistory.setRegionStr(data.getGarden().getAreaStrForList(data.getGarden().region));
		searchHistory.setBizType(getBizType());
		searchHistory.setFangType(getFangType());
		searchHistory.setDataSource(self.dataSource);
		searchHistory.setDate(new Date());
		try {
			self.getHelper().getQFAccessHistoryDao().createOrUpdate(searchHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors addQFCallLog but writes to the SMS log table, storing the broker's plain phone
	 * rather than the 400 number.
	 */
	private void addQFSmsLog(String loupanId, SecondHandHouseDetailEntity data) {
		QFSMSLog callLog = new QFSMSLog();
		callLog.setLoupanId(loupanId);
		callLog.setLoupanName(data.title);
		callLog.setVoipAccount(data.broker.getRcUserId());
		callLog.setPersonName(data.broker.getName());
		callLog.setPrice(data.price);
		callLog.setPhone(data.broker.getPhone());
		callLog.setFangTiMieJiStr(data.getFangTingChuWeiMianji());
		callLog.setLogDate(new Date());
		callLog.setType(getBizType());
		callLog.setDataSource(self.dataSource);
		try {
			self.getHelper().getQFSmsLogDao().createOrUpdate(callLog);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 unless overridden; onCreate passes the result straight to setContentView, so each
	 * subclass supplies its own layout here.
	 */
	protected int getLayoutResId() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initControl and the findViewById calls below, because they
		// look views up in it.
		setContentView(getLayoutResId());
		final String loupanId = self.getIntent().getStringExtra("loupanId");

		findViewById(R.id.louPanParamPanel);

		initControl();

		findViewById(R.id.isCheck).setVisibility(View.GONE);

		// The listing id comes from the "loupanId" intent extra and is captured by the task's
		// providers and by the reload callback.
		getLouPanDetailById(loupanId);
	}

	/**
	 * Builds the network task from providers: the URL from getUrl, a Gson type token for
	 * QFSecondHandFangDetailResult, a result parser and a status handler; build must run after all
	 * providers are set.
	 */
	protected void getLouPanDetailById(final String loupanId) {
		SingleTaskFactory singleTaskBuilder = new SingleTaskFactory();
		singleTaskBuilder.setParentNode(n());
		singleTaskBuilder.setName("getLouPanDetailById");
		singleTaskBuilder.init();
		singleTaskBuilder.setUrlP(new IUrlP() {
			@Override
			public Object nO(YAON node) {
				return getUrl(loupanId);
			}
		});
		singleTaskBuilder.setTypeP(new IOP() {
			@Override
			public Object nO(YAON node) {
				return new TypeToken<QFSecondHandFangDetailResult>() {
				};
			}
		});

		singleTaskBuilder.setRPP(new IOP() {
			@Override
			public Object nO(YAON node) {
				return new QFJSONResultParser() {
					@Override
					public void oBDN(YAON node) {
						super.oBDN(node);
						setErrorFinishActivity(false);
					}

					@Override
					public void onReload(Context context) {
						// A reload starts a fresh task for the same listing id by calling this
						// method again, so every retry rebuilds all providers.
						super.onReload(context);
						QFOldFangDetailFragment.this.getLouPanDetailById(loupanId);
					}
				};
			}
		});
		
		singleTaskBuilder.setRSHP(new IOP() {
			@Override
			public Object nO(YAON node) {
				return new ResultStatusHandler(){

					@Override
					public void onResultSuccessedInOtherThread() {
						super.onResultSuccessedInOtherThread();
						onSuccessInOtherThread(loupanId, getSingleTaskNode().as(SingleTask.class).getHandleResult());
					}
				};
			}
		});

		singleTaskBuilder.build();

		singleTaskBuilder.getNewSingleTask(SinglerNetTask.class).execute(self, true);

	}

	/**
	 * Used in the float title, the analytics event and the SMS body, so it must be ready once
	 * louPan is set.
	 */
	abstract public String getPrice();

	abstract public String getTypeName();

	/**
	 * Returns the request URL for the given listing id; called each time the task resolves its URL
	 * provider.
	 */
	abstract public String getUrl(String loupanId);

	/**
	 * Called after initOtherParam and before the nearby section, so overrides can rely on louPan
	 * and the common sections being filled.
	 */
	protected void onSetFieldValue() {
	}

	public void initLD() {

	}

	public void initLabels(SecondHandHouseDetailEntity secondHandFangDetail, String label) {
		RadioGroup flowGroup = (RadioGroup) findViewById(R.id.labelsFlowGroup);
		if (!TextUtils.isEmpty(label)) {
			// The pipe is wrapped in a character class because a bare "|" is a regex alternation;
			// empty segments are skipped.
			String[] items = label.split("[|]");
			for (int i = 0; i < items.length; i++) {
				if (!TextUtils.isEmpty(items[i])) {
					CircleCornerTextView flowItem = (CircleCornerTextView) self.getLayoutInflater().inflate(R.layout.qf_flow_item_label, null);
					flowItem.setCircle(false);
					flowItem.setText(" " + items[i] + " ");
					// The colour index uses the segment's position, not the count of shown labels,
					// and cycles through the palette, e.g. "a||b" gives b the colour at index 2.
					flowItem.setBorderAndTextColor(Color.parseColor(OldFangListHelper.labelBorderColor[i % OldFangListHelper.labelBorderColor.length]));
					flowItem.setTextSize(DisplayUtil.dp2px(self, 12.0F));
					flowGroup.addView(flowItem);
				}
			}
			findViewById(R.id.labels_layout).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.labels_layout).setVisibility(View.GONE);
		}
	}

	/**
	 * Splits the facility string on "|" and adds one row per segment; unlike initLabels, empty
	 * segments are not skipped. The section stays hidden when the string is empty.
	 */
	public void initLDANDCS(SecondHandHouseDetailEntity secondHandFangDetail, String facility) {
		ViewGroup flowGroup = (ViewGroup) findViewById(R.id.flowGroup);

		findViewById(R.id.ld).setVisibility(View.GONE);
		if (!TextUtils.isEmpty(facility)) {
			String[] items = facility.split("[|]");
			for (String item : items) {
				View flowItem = self.getLayoutInflater().inflate(R.layout.qf_flow_item_ld, null);
				((TextView) flowItem.findViewById(R.id.item)).setText(item);
				flowGroup.addView(flowItem);
			}
			findViewById(R.id.ld).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.ld).setVisibility(View.GONE);
		}
	}

	/**
	 * Called on the worker thread, so the previous/next navigation is posted to the UI thread; it
	 * only runs when the page is shown from a list and the result has neighbours.
	 */
	public void checkAndInit(final SecondHandHouseDetailEntity data) {
		if (isShowOnList && data.prevAndNext != null) {
			myPost(new Runnable() {
				@Override
				public void run() {
					initShowOnList(data.prevAndNext.prveRoomId, data.prevAndNext.prveTitle, data.prevAndNext.nextRoomId, data.prevAndNext.nextTitle);
				}
			});
		}
	}

	public void onSuccessInOtherThread(final String loupanId, Object result) {
		// The result must be a QFSecondHandFangDetailResult, matching the type token given to the
		// task.
		final SecondHandHouseDetailEntity data = ((QFSecondHandFangDetailResult) result).getResult();

		checkAndInit(data);

		self.myPost(new Runnable() {
			@Override
			public void run() {
				// Assigned first because the following init methods, listeners and intents read
				// the field instead of the local data.
				louPan = data;
				// A failure while setting up the map is printed and skipped, so the remaining
				// sections are still initialised.
				try {
					initMap(louPan.getGarden().getLatitude(), louPan.getGarden().getLongitude(), louPan.getGarden().getName(), louPan.price);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				initHeaderGallery(data);

				initUmeng(TextHelper.valueOrDefault(data.title, ""), getPrice(), louPan.getFangTing(), TextHelper.formatPriceWithTwoFloat(louPan.getArea(), "㎡", ""), null);

				addQFAccessHistory(loupanId, louPan);

				initBrokerMenu(loupanId, data);
				setFloatTitle();

				initLD();
				initZXWT(data);
				initXQ(data);

				initLineChart(data);

				initZbpt(louPan.getGarden().getLatitude(), louPan.getGarden().getLongitude());
				initFjtjwfy();
				initXQ_Transaction(data);

				// initOtherParam runs after initXQ and the other sections, so its title and label
				// text changes are the last ones applied before the subclass hook.
				initOtherParam(data);

				// 设置Fragment特有属性值
				onSetFieldValue();

				initNearAreaPrice(data.getNearbyHouses());

			}
		});
	}

	protected void initNearAreaPrice(NearByHouse nearbyHouses) {

		// The section is hidden when there is no nearby data or when its list is null or empty;
		// otherwise the count is shown, e.g. 12 records gives "(12套)".
		if (nearbyHouses == null) {
			findViewById(R.id.qf_near_area_price).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.tv_nearhouse_count)).setText("(" + nearbyHouses.getRecordCount() + "套)");
			// The header opens the nearby-listings screen using louPan's id, garden coordinates
			// and price.
			findViewById(R.id.rl_nearhouseprice).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startFJTJWFY(louPan.getId(), louPan.getGarden().getLatitude(), louPan.getGarden().getLongitude(), louPan.price);
				}
			});
			List<SecondhandDetailBean> nearLists = nearbyHouses.getNearHouseLists();
			if (nearLists == null || nearLists.size() == 0) {
				findViewById(R.id.qf_near_area_price).setVisibility(View.GONE);
			} else {
				ListView listView = (ListView) findViewById(R.id.listview);
				listView.setAdapter(getAdapter(nearLists));
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The tapped item is taken from the adapter, so it is one of the at most
						// five rows built by getAdapter.
						SecondhandDetailBean nearHouse = (SecondhandDetailBean) parent.getAdapter().getItem(position);
						nearAreaPriceGoActivity(nearHouse.getId());
					}
				});

				View layout = findViewById(R.id.ll_secondfang);
				if (layout != null) {
					layout.setFocusable(true);
					layout.setFocusableInTouchMode(true);
					layout.requestFocus();// 把焦点定在自己的layout上
				}
			}
		}
	}

	/**
	 * Shows at most the first five nearby listings; subList returns a view backed by the original
	 * list, not a copy.
	 */
	private QuickAdapter<SecondhandDetailBean> getAdapter(List<SecondhandDetailBean> nearLists) {
		if (nearLists.size() > 5) {
			nearLists = nearLists.subList(0, 5);
		}
		QuickAdapter<SecondhandDetailBean> _adapter = new QuickAdapter<SecondhandDetailBean>(self, R.layout.qf_secondhandfanglistitem, nearLists) {

			@Override
			protected void convert(BaseAdapterHelper helper, SecondhandDetailBean nearbyHouses) {
				helper.setText(R.id.title, TextHelper.valueOrDefault(nearbyHouses.getTitle(), ""));
				GardenDetailBean garden = nearbyHouses.getGarden();
				helper.setText(R.id.area, TextHelper.valueOrDefault(nearbyHouses.getRegion().getParentName() + " " + nearbyHouses.getRegion().getName(), ""));
				helper.setText(R.id.name, TextHelper.valueOrDefault(garden.getName(), ""));

				if (getFangType().equals("RENTHouse")) {
					if (!TextUtils.isEmpty(nearbyHouses.getPrice())) {
						// Rent prices are converted to a whole number through BigDecialUtils
						// before parsing, and shown per month; an empty price shows "租金待定".
						int price = Integer.parseInt(BigDecialUtils.parseToFixedString(0, nearbyHouses.getPrice()));
						SpannableStringBuilder priceSpan = (SpannableStringBuilder) TextHelper.buildSizedPriceSpan(self, String.valueOf(price), "元/月");
						helper.setTextSpannable(R.id.avgPrice, priceSpan);
					} else {
						helper.setTextSpannable(R.id.avgPrice, "租金待定");
					}
				} else {
					if (!TextUtils.isEmpty(nearbyHouses.getPrice())) {
						// The int cast binds before the division, so the price is truncated first
						// and then divided as an integer, e.g. "2355000.0" gives 2355000 / 10000 =
						// 235 万.
						int price = (int) Double.parseDouble(nearbyHouses.getPrice()) / 10000;
						SpannableStringBuilder priceSpan = (SpannableStringBuilder) TextHelper.buildSizedPriceSpan(self, String.valueOf(price), "万");
						helper.setTextSpannable(R.id.avgPrice, priceSpan);
					} else {
						helper.setTextSpannable(R.id.avgPrice, "售价待定");
					}
				}

				helper.setText(R.id.meiji, TextHelper.valueOrDefault(nearbyHouses.getLayoutAndArea(), ""));
				helper.setVisible(R.id.distDesc, false);
				helper.setVisible(R.id.label_rz, false);

				CircleCornerTextView labelItem;
				// One slot per label view; features beyond the slot count are ignored and unused
				// slots are INVISIBLE, keeping their space. Colours are indexed without wrapping,
				// so labelBorderColor needs at least as many entries as labelId.
				for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
					labelItem = (CircleCornerTextView) helper.getView(OldFangListHelper.labelId[i]);
					if (nearbyHouses.getFeatures() != null && i < nearbyHouses.getFeatures().size()) {
						labelItem.setBgAndTextColor(Color.parseColor(OldFangListHelper.labelBorderColor[i]));
						labelItem.setText(nearbyHouses.getFeatures().get(i));
						labelItem.setVisibility(View.VISIBLE);
					} else {
						labelItem.setVisibility(View.INVISIBLE);
					}
					helper.setTag(OldFangListHelper.labelId[i], helper.getPosition());
				}
				if (!TextUtils.isEmpty(nearbyHouses.getIndexPictureUrl())) {
					// The image URL template's "{size}" placeholder is replaced with the same
					// 180x135 size used for broker photos.
					helper.setImageUrl_ImageLoader(R.id.imageView1, nearbyHouses.getIndexPictureUrl().replace("{size}", "180x135"));
				}
			}
		};
		return _adapter;
	}

	public void startFJTJWFY(String roomId, String lat, String lng, String price) {
		// The coordinates only gate the call here: the rental branch sends the activity's own
		// "lat"/"lng" extras and the current city's data source under "loupanId", while the sale
		// branch sends the passed coordinates under "roomId".
		if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
			DialogHelper.showTip(self, "暂无");
		} else {
			Intent intent;
			if (getFangType().equals("RENTHouse")) {
				intent = new Intent(self, QFRentFangFJTZJFYActivity.class);
				intent.putExtra("loupanId", roomId);
				intent.putExtra("lat", getIntent().getStringExtra("lat"));
				intent.putExtra("lng", getIntent().getStringExtra("lng"));
				intent.putExtra("dataSource", self.getXPTAPP().getQfCity().getDataSource());
				intent.putExtra("price", price);
			} else {
				intent = new Intent(self, QFSecondHandFangFJTJWFYActivity.class);
				intent.putExtra("roomId", roomId);
				intent.putExtra("lat", lat);
				intent.putExtra("lng", lng);
				intent.putExtra("price", price);
			}
			startActivity(intent);
		}
	}

	/**
	 * Opens a nearby listing's detail screen with the current city's data source; rentals also
	 * forward this activity's "lat" and "lng" extras.
	 */
	private void nearAreaPriceGoActivity(String id) {

		Intent intent = null;
		if (getFangType().equals("RENTHouse")) {
			intent = new Intent(self, QFRentFangDetailActivity.class);
			intent.putExtra("loupanId", id);
			intent.putExtra("lat", getIntent().getStringExtra("lat"));
			intent.putExtra("lng", getIntent().getStringExtra("lng"));
			intent.putExtra("dataSource", self.getXPTAPP().getQfCity().getDataSource());
		} else {
			intent = new Intent(self, QFSecondhandFangDetailActivity.class);
			intent.putExtra("loupanId", id);
			intent.putExtra("dataSource", self.getXPTAPP().getQfCity().getDataSource());
		}
		startActivity(intent);
	}

	protected void initLineChart(SecondHandHouseDetailEntity data) {
	}

	public void initXQ_Transaction(SecondHandHouseDetailEntity data) {

	}

}
