/*
 * Collects a phone number and SMS verification code to sign up for a group-buy offer whose id and
 * garden name arrive as intent extras. Text watchers on both fields switch the get-code link and
 * submit button between active and inactive states. Getting a code validates the phone, runs a
 * background request, and on success starts a Timer whose CodeTask messages the Handler, which
 * counts down on the UI thread. Submitting runs JoinGroupBuyAsyncTask, which shows a success
 * dialog or the server's prompt. phoneNumber is written only by checkPhoneNumber, so both click
 * paths call it before starting a request.
 */
package com.valtavan.androidclient.activities.homepage.groupbuy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.groupbuy.model.OperateBean;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobile.entity.VerifyCodeResult;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.PhoneNumberUtils;
import com.valtavan.qfangmobilecore.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 团购参与页面
 */
public class JoinGroupBuyActivity extends MyBaseActivity{

	private final static String tag=JoinGroupBuyActivity.class.getSimpleName().toString();

	private ImageView btnBack;
	private Button btnSubmit;
	private EditText edtPhone, edtCode;
	private TextView tvGetCode, tv_groupjoin_gardenname;
	private ImageView ivDeletePhone;
	private String phoneNumber, verfiCodeStr;
	private String id,gardenName;
	/**
	 * Countdown length in seconds; codeTime is decremented by the Handler and reset to this value
	 * once it drops below zero.
	 */
	private int defautlTime=60;//短信验证码
	private int codeTime = defautlTime;
	/**
	 * Non-null while a countdown is running; the phone watcher checks it so typing does not
	 * re-enable the get-code link mid-countdown.
	 */
	private TimerTask task;
	private TextView mFavorableTitle;
	@Override  
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_group_buy);
		initView();
		setOnListener();
	}
	@Override  
	protected String getScreenName(){
		return "新房团购报名页面"; 
	} 
	private void initView() {
		btnBack=(ImageView) findViewById(R.id.btnBack);
		// A missing extra leaves the field null; id is later sent as the "id" request parameter
		// and gardenName is shown in the success dialog.
		id = getIntent().getStringExtra("id");
		gardenName = getIntent().getStringExtra("gardenName");
		String favorableTitle = getIntent().getStringExtra("favorableTitle");
		tv_groupjoin_gardenname = (TextView) findViewById(R.id.tv_groupjoin_gardenname);
		tv_groupjoin_gardenname.setText(gardenName);
		mFavorableTitle = (TextView) findViewById(R.id.tv_groupjoin_favorableTitle);
		mFavorableTitle.setText(favorableTitle);
		edtPhone = (EditText) findViewById(R.id.edt_groupjoin_phone);
		ivDeletePhone = (ImageView) findViewById(R.id.iv_groupjoin_phone_delete);
		edtCode = (EditText) findViewById(R.id.edt_groupjoin_code);
		tvGetCode = (TextView) findViewById(R.id.tv_groupjoin_getcode);
		// Throughout this class, selected=true is paired with clickable=false for the inactive
		// look, and selected=false with clickable=true for the active one.
		tvGetCode.setSelected(true);
		tvGetCode.setClickable(false);
		btnSubmit = (Button) findViewById(R.id.btn_groupjoin_submit);
		btnSubmit.setSelected(true);
		btnSubmit.setClickable(false);
	}
	private void setOnListener() {
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		edtPhone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Non-empty text enables the link only when no countdown runs, while emptying the
				// field always disables it and hides the delete icon.
				if (s.length()>0) {
					if (task==null) {
						ivDeletePhone.setVisibility(View.VISIBLE);
						tvGetCode.setSelected(false);
						tvGetCode.setClickable(true);
					}
				}else {
					tvGetCode.setSelected(true);
					tvGetCode.setClickable(false);
					ivDeletePhone.setVisibility(View.GONE);
				}
				handleEditText(s);
				PhoneNumberUtils.handlePhoneNumber(start, before, edtPhone);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		edtCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				handleEditText(s);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		ivDeletePhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				edtPhone.setText("");
			}
		});
		tvGetCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// Besides validating, checkPhoneNumber stores the space-stripped number in
				// phoneNumber, which the code request's URL is built from.
				if (checkPhoneNumber()) {
					getVerifyCode();

				}
			}
		});
		btnSubmit.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {


				// checkPhoneNumber refreshes phoneNumber here, since the user may have edited the
				// field after requesting the code.
				if (btnSubmit.isClickable() && checkPhoneNumber()) {
					new JoinGroupBuyAsyncTask(JoinGroupBuyActivity.this).execute();
				}
			}
		});
	}
	/**
	 * Runs on the worker thread inside doInBackground and reads fields set earlier on the UI
	 * thread: verfiCodeStr in onPreExecute and phoneNumber in checkPhoneNumber.
	 */
	private Map<String, String> getParameters(){
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("verifyCode", verfiCodeStr);
		parameters.put("phone", phoneNumber);
		parameters.put("id", id);
		parameters.put("source", "android");
		parameters.put("dataSource", getXPTAPP().getQfCity().getDataSource());
		return parameters;
	}

	private void getVerifyCode(){
		new GetVerifyCodeAsyncTask(JoinGroupBuyActivity.this).execute();
	}

	/**
	 * 根据输入内容更新提交按钮状态
	 */
	private void handleEditText(CharSequence s) {
		// Reads both fields directly rather than s, so both watchers reach the same result
		// whichever field changed.
		if (edtCode.length() > 0 && edtPhone.getText().length() > 0) {
			btnSubmit.setSelected(false);
			btnSubmit.setClickable(true);
		} else {
			btnSubmit.setSelected(true);
			btnSubmit.setClickable(false);
		}
	}


	/**
	 * 检查手机号
	 */
	private boolean checkPhoneNumber() {
		boolean valid = false;
		phoneNumber = edtPhone.getText().toString();
		// For example "138 1234 5678" becomes "13812345678", which has 11 characters and passes;
		// only the minimum length is checked, not digits or an upper bound.
		phoneNumber = phoneNumber.replace(String.valueOf(' '), "");
		if (phoneNumber.length() < 11) {
			Toast.makeText(JoinGroupBuyActivity.this, "手机号格式不正确!", Toast.LENGTH_SHORT)
			.show();
		} else {
			valid = true;
		}
		return valid;
	}

	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(msg.what==1){
				// Tracing from codeTime=60: ticks show "60s", "59s" down to "0s", leaving codeTime
				// at -1, so the next tick restores the link, resets the counter and clears the
				// task.
				if(codeTime<0){
					tvGetCode.setClickable(true);
					tvGetCode.setSelected(false);
					tvGetCode.setText("重新获取");
					codeTime=defautlTime;
					// Cancelling stops further messages from this task; nulling it lets the phone
					// watcher work again and lets the next successful request create a fresh
					// CodeTask.
					task.cancel();
					task=null;
				}else{
					tvGetCode.setText(codeTime--+"s后重新发送");
				}
			}
		}
	};

	/**
	 * Runs on the Timer's background thread, so it only posts a message and leaves all view
	 * changes to the Handler on the main thread.
	 */
	class CodeTask extends TimerTask {
		public void run() {
			Message message = Message.obtain();
			message.what=1;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取验证码
	 */
	class GetVerifyCodeAsyncTask extends AsyncTask<Void, Void, VerifyCodeResult> {

		private Context mContext;

		public GetVerifyCodeAsyncTask(Context context){
			mContext = context;
		}

		@Override
		protected VerifyCodeResult doInBackground(Void... params) {
			ReturnResult<String> returnResultBeanL = new ReturnResult<String>();

			String url = getXPTAPP().urlRes.getJoinGroupVerifyCode(getXPTAPP().getQfCity().getDataSource(), phoneNumber);
			String josnResult = HttpHelper.httpGet(JoinGroupBuyActivity.this, url, false);
			Gson gson = new Gson();
			return gson.fromJson(josnResult, VerifyCodeResult.class);
		}
		@Override
		protected void onPostExecute(VerifyCodeResult result){
			super.onPostExecute(result);
			// A null or unparseable response makes result or its status null, and the resulting
			// exception lands in the catch below, which shows the generic failure toast.
			try {
				if (result.getStatus().equals("C0000")) {
					tvGetCode.setClickable(false);
					tvGetCode.setSelected(true);
					Timer timer=new Timer();
					if(task==null){
						task=new CodeTask();
					}
					// First tick after 100 ms, then one every 1000 ms until the Handler cancels
					// the task.
					timer.schedule(task, 100, 1000);
				}else {
					ToastUtil.showMessage(result.getMessage(), Toast.LENGTH_SHORT);
				}
			} catch (Exception e) {e.printStackTrace();
				ToastUtil.showMessage("获取验证码失败", Toast.LENGTH_SHORT);
			}
		}

	}

	class JoinGroupBuyAsyncTask extends AsyncTask<Void, Void, ReturnResult<OperateBean>>{

		private Context mContext;

		public JoinGroupBuyAsyncTask(Context context){
			mContext = context;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Read on the UI thread before the background work starts, so getParameters can
			// include it from the worker thread.
			verfiCodeStr = edtCode.getText().toString();

			// The load dialog shown here is dismissed in onPostExecute whatever the outcome.
			LoadDialog.show(JoinGroupBuyActivity.this);

			//重置button的点击状态
			btnSubmit.setSelected(true);
			btnSubmit.setClickable(false);

		}
		@Override
		protected ReturnResult<OperateBean> doInBackground(Void... params) {
			ReturnResult<OperateBean> resultBean=new ReturnResult<OperateBean>();
			try {
				NetHelper netHelper = new NetHelper();
				String josnResult = netHelper.getStringByGets(((MyBaseActivity) self).dataSource,
						getXPTAPP().urlRes.get_groupbuy_join_uri(), mContext, getParameters());
				Gson gson=new Gson();
				// A null or empty response yields null and is replaced by a result carrying the
				// network error message; the catch covers thrown exceptions.
				resultBean=gson.fromJson(josnResult,new TypeToken<ReturnResult<OperateBean>>() {}.getType());
				if (resultBean == null) {
					resultBean = new ReturnResult<OperateBean>();
					resultBean.setMessage("网络连接出错");
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Sets the message on whichever result object exists when the exception is thrown,
				// either the initial empty one or the parsed one.
				resultBean.setMessage("网络连接出错");
			}
			return resultBean;
		}
		@Override
		protected void onPostExecute(ReturnResult<OperateBean> result){
			super.onPostExecute(result);

			LoadDialog.dismiss(JoinGroupBuyActivity.this);

			// The button is re-enabled after every response, so a failed attempt can be
			// resubmitted.
			btnSubmit.setSelected(false);
			btnSubmit.setClickable(true);
			// Comparing from the constant side handles a null status, such as the network-error
			// result built in doInBackground, which falls through to showPrompt.
			if ("C0000".equals(result.getStatus())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(JoinGroupBuyActivity.this);
				builder.setMessage("您已成功获得"+gardenName+"团购优惠！"
						+"\n我们的客服人员会尽快联络您参与我们的看房团活动。"
						+"\n请保持电话畅通，以免造成联系不及时！"
				);
				builder.setTitle("团购成功");
				builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// RESULT_OK with no data tells the launching screen the sign-up succeeded
						// before this screen closes.
						setResult(RESULT_OK, null);
						JoinGroupBuyActivity.this.finish();
					}
				});
				builder.create().show();
			}else {
				result.showPrompt(mContext);
			}
		}
	}
}
