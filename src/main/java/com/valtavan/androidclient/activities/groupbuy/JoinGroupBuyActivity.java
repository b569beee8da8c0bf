/*
 * Signs a user up for a new-home group-buy offer by collecting a mobile number and an SMS code,
 * then submitting them with the project id taken from the launching Intent. Edits to the phone
 * field decide whether the get-code link is shown and enabled. Tapping the link sends an SMS-code
 * request; status E1204 opens an image-code dialog whose button repeats that request, and a
 * successful request starts the 60-second TimeCount countdown. Submit sends phone, code and id as
 * a GET, and status C0000 shows a confirmation that finishes with RESULT_OK. The phone and vCode
 * fields are written only by the text watchers and are read by both requests.
 */
package com.valtavan.androidclient.activities.groupbuy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.groupbuy.model.OperateBean;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.dialog.RegisterImageCodeDialog;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.androidclient.utils.GsonUtils;

/**
 * 新房团购
 * 
 */
public class JoinGroupBuyActivity extends MyBaseActivity {
	private ImageView btnBack;
	/**
	 * phone and vCode mirror the two input fields and are set by the watchers in setOnListener;
	 * they stay null until the first edit. id and gardenName are read from the Intent in initView.
	 */
	private String id, gardenName, phone, vCode;
	private Button btnSubmit;

	private ClearEditText et_phone;
	private EditText et_verify_code;
	private TextView tv_groupjoin_gardenname, tv_get_verify_code, mFavorableTitle;

	/**
	 * Created in initView, started only after a successful SMS request, and cancelled in
	 * onDestroy.
	 */
	private TimeCount mTimeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_group_buy);
		// initView must run before setOnListener, because the listeners attach to views that
		// initView looks up.
		initView();
		setOnListener();
	}

	protected String getScreenName() {
		return "新房团购报名页面";
	}

	private void initView() {
		btnBack = (ImageView) findViewById(R.id.btnBack);
		id = getIntent().getStringExtra("id");
		gardenName = getIntent().getStringExtra("gardenName");
		String favorableTitle = getIntent().getStringExtra("favorableTitle");
		tv_groupjoin_gardenname = (TextView) findViewById(R.id.tv_groupjoin_gardenname);
		tv_groupjoin_gardenname.setText(gardenName);
		mFavorableTitle = (TextView) findViewById(R.id.tv_groupjoin_favorableTitle);
		mFavorableTitle.setText(favorableTitle);

		// The countdown runs 60 * 1000 ms with a tick every 1000 ms, so the label counts down once
		// per second.
		mTimeCount = new TimeCount(60 * 1000, 1000);
		et_phone = (ClearEditText) findViewById(R.id.et_phone);
		et_verify_code = (EditText) findViewById(R.id.et_verify_code);
		tv_get_verify_code = (TextView) findViewById(R.id.tv_get_verify_code);
		btnSubmit = (Button) findViewById(R.id.btn_groupjoin_submit);
		// Submit starts selected and not clickable; the submit callbacks restore clickability,
		// while the watchers only toggle the enabled state.
		btnSubmit.setSelected(true);
		btnSubmit.setClickable(false);
	}

	private void setOnListener() {
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_get_verify_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// TextUtils.isEmpty covers both null and empty, and phone is null until et_phone
				// has been edited.
				if (TextUtils.isEmpty(phone)) {
					NToast.shortToast(self, "请输入手机号码");
				} else {
					if (Utils.PhoneUtil.isMobileNumber(phone)) {
						// Clearing the old code fires the code watcher, which empties vCode and
						// disables submit until a new code is typed.
						et_verify_code.setText(null);
						// The first request carries no image code, and a null dialog makes a
						// successful reply focus the code field instead of dismissing a dialog.
						GetSMSVerifyCodeTask(null, null, null);
					} else {
						NToast.shortToast(self, "请输入正确的手机号码");
					}
				}

			}
		});
		et_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				phone = et_phone.getText().toString();

				// The link is hidden when the field is empty, and shown but disabled while the
				// number is invalid.
				if (!TextUtils.isEmpty(phone)) {
					tv_get_verify_code.setVisibility(View.VISIBLE);
				} else {
					tv_get_verify_code.setVisibility(View.GONE);
				}
				if (Utils.PhoneUtil.isMobileNumber(phone)) {
					tv_get_verify_code.setEnabled(true);
				} else {
					tv_get_verify_code.setEnabled(false);
					// The warning appears only once 11 characters are typed, so partial input such
					// as "1380013" stays silent while a complete invalid number triggers the
					// toast.
					if (11 == phone.length()) {
						NToast.shortToast(self, "请输入正确的手机号码");
					}
				}
				// Submit is enabled only when both fields are non-empty; for example,
				// "13800138000" with an empty code leaves it disabled.
				btnSubmit.setEnabled(!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(vCode)));

			}
		});

		et_verify_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				vCode = et_verify_code.getText().toString();
				btnSubmit.setEnabled(!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(vCode)));
			}
		});

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JoinGroupBuyAsyncTask();
			}
		});
	}

	/**
	 * 提交团购报名
	 */
	private void JoinGroupBuyAsyncTask() {
		IUrlRes urlRes = getXPTAPP().urlRes;
		String url = IUrlRes.get_groupbuy_join_uri();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("verifyCode", vCode);
		parameters.put("phone", phone);
		parameters.put("id", id);
		parameters.put("source", "android");
		parameters.put("dataSource", CacheManager.getDataSource());
		vCode = et_verify_code.getText().toString();

		LoadDialog.show(this);
		// The button stays locked while the request is in flight so repeated taps cannot send
		// duplicate sign-ups; onError and onResponse both unlock it.
		btnSubmit.setSelected(true);
		btnSubmit.setClickable(false);
		OkHttpUtils.get().url(url).params(parameters).build().execute(new Callback<ReturnResult<OperateBean>>() {

			@Override
			public ReturnResult<OperateBean> parseNetworkResponse(Response response, int id) throws Exception {
				// The TypeToken keeps the generic ReturnResult<OperateBean> type, which a plain
				// class literal would lose to erasure.
				ReturnResult<OperateBean> result = GsonUtils.transform(response.body().string(),
						new TypeToken<ReturnResult<OperateBean>>() {
						}.getType());
				return result;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				LoadDialog.dismiss(JoinGroupBuyActivity.this);
				btnSubmit.setSelected(false);
				btnSubmit.setClickable(true);
				e.printStackTrace();
			}

			@Override
			public void onResponse(ReturnResult<OperateBean> result, int id) {
				LoadDialog.dismiss(JoinGroupBuyActivity.this);
				btnSubmit.setSelected(false);
				btnSubmit.setClickable(true);
				// A null parse result leaves the screen as it is, with the button already unlocked
				// above.
				if (result == null) {
					return;
				}
				// Only "C0000" counts as success; any other status is passed to result.showPrompt.
				if ("C0000".equals(result.getStatus())) {
					AlertDialog.Builder builder = new AlertDialog.Builder(JoinGroupBuyActivity.this);
					builder.setMessage("您已成功获得" + gardenName + "团购优惠！\n我们的客服人员会尽快联络您参与我们的看房团活动。\n请保持电话畅通，以免造成联系不及时！");
					builder.setTitle("团购成功");
					builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The caller gets RESULT_OK only after the user confirms the dialog.
							setResult(RESULT_OK, null);
							finish();
						}
					});
					builder.create().show();
				} else {
					result.showPrompt(JoinGroupBuyActivity.this);

				}
			}
		});
	}

	/**
	 * The dialog's button re-sends the SMS request with the typed image code and uuid. It also
	 * passes the dialog itself, so the callback can dismiss it or call checkFalse on it.
	 */
	private void verifyImageCode() {
		RegisterImageCodeDialog verifyCodeDialog = new RegisterImageCodeDialog(self, new RegisterImageCodeDialog.OnBtnClickListener() {
			@Override
			public void onBtnClick(RegisterImageCodeDialog dialog, String verifyCode, String uuid) {
				GetSMSVerifyCodeTask(dialog, verifyCode, uuid);
			}
		});
		verifyCodeDialog.show();
	}

	/**
	 * 获取验证码
	 */
	private void GetSMSVerifyCodeTask(final RegisterImageCodeDialog dialog, String imageVerifyCode, String uuid) {
		String url = getXPTAPP().urlRes.getSMSVerifyCodce();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("phone", phone);
		parameters.put("dataSource", self.dataSource);
		parameters.put("purposeType", "USE_SERVICE");
		// The image-code fields are sent only on a retry from verifyImageCode; the first request
		// carries just phone, dataSource and purposeType.
		if (!TextUtils.isEmpty(imageVerifyCode)) {
			parameters.put("checkCode", imageVerifyCode);
			parameters.put("checkCodeType", "usercenter");
			parameters.put("codeKey", uuid);
		}

		showRequestDialog(getString(R.string.entrust_code));
		OkHttpUtils.get().url(url).params(parameters).build().execute(new Callback<ReturnResult<Object>>() {
			@Override
			public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
				ReturnResult<Object> result = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<Object>>() {
				}.getType());
				return result;
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				canceRequestDialog();
				e.printStackTrace();
			}

			@Override
			public void onResponse(ReturnResult<Object> result, int id) {
				canceRequestDialog();
				if (result != null && result.isSucceed()) {
					// Each countdown tick disables the link, and onFinish enables it again with
					// "重新获取".
					mTimeCount.start();
					if (dialog != null) {
						dialog.dismiss();
					} else {
						et_verify_code.requestFocus();
					}
					NToast.shortToast(self, result.getMessage());
				} else {
					// Failure routing works by status. A null result re-enables the link. E1204
					// opens the image-code dialog. E2409 calls checkFalse on an open dialog. E1203
					// shows the message and closes the dialog. Any other status shows the message
					// and re-enables the link.
					if (result == null) {
						tv_get_verify_code.setEnabled(true);
					} else if ("E1204".equals(result.getStatus())) {
						verifyImageCode();
					} else if ("E2409".equals(result.getStatus())) {
						if (dialog != null) {
							dialog.checkFalse();
						}
					} else if ("E1203".equals(result.getStatus())) {
						NToast.shortToast(self, result.getMessage());
						if (dialog != null)
							dialog.dismiss();
					} else {
						NToast.shortToast(self, result.getMessage());
						tv_get_verify_code.setEnabled(true);
					}
				}
			}
		});
	}

	/**
	 * 负责验证码定时功能
	 */
	class TimeCount extends CountDownTimer {

		/**
		 * millisInFuture is the total duration and countDownInterval is the tick period, both in
		 * milliseconds.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			tv_get_verify_code.setEnabled(true);
			tv_get_verify_code.setText("重新获取");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			tv_get_verify_code.setEnabled(false);
			// Integer division truncates the remaining time; for example, 59,980 ms becomes 59 in
			// the vft_code_timecount format.
			SpannableStringBuilder style = new SpannableStringBuilder(String.format(getString(R.string.vft_code_timecount), millisUntilFinished / 1000));
			tv_get_verify_code.setText(style);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks, which would otherwise keep updating the link's views
		// after the activity is destroyed.
		if (mTimeCount != null) {
			mTimeCount.cancel();
		}
	}
}
