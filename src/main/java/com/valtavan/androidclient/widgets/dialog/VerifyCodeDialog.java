/*
 * Asks the user to type a code shown as an image, then passes the typed text to a callback. On
 * creation it builds the image address from the activity's URL resources plus its dataSource and
 * user id, loads the image with the given ImageLoader and options, and opens the soft keyboard on
 * the input field. The reload link fetches the same address again, and the back icon hides the
 * keyboard and dismisses. Confirm rejects empty input, then calls the listener with this dialog
 * and the trimmed code. The dialog does not dismiss itself on confirm, so closing it is left to
 * the listener.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobilecore.R;

public class VerifyCodeDialog extends Dialog {

	private MyBaseActivity mBaseActivity;

	private OnBtnClickListener mListener;

	/**
	 * Holds the full image address built in initViews; it stays empty until the dialog is created.
	 */
	private String getVerifyCodeUrl = "";

	private ImageLoader mImageLoader;

	private DisplayImageOptions options;

	/*** UI **/
	private Button btn_confirm;
	private ImageView iv_back;
	private ImageView iv_verifyCode;
	private EditText et_verifycode;
	private TextView tv_reload;
	private String mVerifyCode;

	public VerifyCodeDialog(MyBaseActivity mBaseActivity, ImageLoader mImageLoader, DisplayImageOptions options,
			OnBtnClickListener listener) {
		super(mBaseActivity, R.style.ExitDialog);
		this.mBaseActivity = mBaseActivity;
		this.mListener = listener;
		this.mImageLoader = mImageLoader;
		this.options = options;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_verify_code);
		initViews();
	}

	private void initViews() {
		setparams();
		// The parameters are appended with no separator, so dataSource follows directly after
		// whatever getEntrustVerifyCode returns.
		getVerifyCodeUrl = mBaseActivity.getXPTAPP().urlRes
				.getEntrustVerifyCode(mBaseActivity.dataSource)
				+ "dataSource=" + mBaseActivity.dataSource + "&userId="
				+ mBaseActivity.userInfo.getId();
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		btn_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (mListener != null) {
					// et_verifycode is read only at click time, by which point initViews has
					// assigned it further down.
					mVerifyCode = et_verifycode.getText().toString().trim();
					// Input made only of spaces trims to empty and shows a tip instead of calling
					// the listener.
					if (TextUtils.isEmpty(mVerifyCode)) {
						DialogHelper.showTip(getContext(), "请填写验证码");
					} else {
						hideKeyBord();
						mListener.onBtnClick(VerifyCodeDialog.this, mVerifyCode);
					}
				}
			}
		});
		iv_verifyCode = (ImageView) findViewById(R.id.iv_verifyCode);
		mImageLoader.displayImage(getVerifyCodeUrl, iv_verifyCode, options);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideKeyBord();
				VerifyCodeDialog.this.dismiss();
			}
		});
		et_verifycode = (EditText) findViewById(R.id.et_verifycode);
		et_verifycode.setFocusable(true);
		et_verifycode.setFocusableInTouchMode(true);
		et_verifycode.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) et_verifycode.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(et_verifycode, 0);
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		tv_reload = (TextView) findViewById(R.id.tv_reload);
		tv_reload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mImageLoader.displayImage(getVerifyCodeUrl, iv_verifyCode, options);
			}
		});
	}

	/**     
	 * 方法说明：隐藏软键盘
	 *     
	 */
	protected void hideKeyBord() {
		// peekDecorView returns null while the window's decor view has not been created, and then
		// nothing is hidden.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) et_verifycode.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 方法说明：设置dialog参数（dialog的宽度...）
	 */
	private void setparams() {
		WindowManager windowManager = this.getWindow().getWindowManager();
		// Requesting a visible soft input state lets the keyboard come up with the dialog,
		// together with the focus and showSoftInput calls in initViews.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		Display display = windowManager.getDefaultDisplay();
		//设置dialog参数（dialog的宽度...）
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// Full display width, so the dialog spans the screen horizontally; the height is left as
		// the window attributes already give it.
		lp.width = display.getWidth();
		Window window = getWindow();
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.DialogWindowAnim);
		this.setCanceledOnTouchOutside(false);//点击空白区域不可取消
	}

	/**
	 * The dialog is passed back so the listener can dismiss it once the code has been handled.
	 */
	public interface OnBtnClickListener {
		public void onBtnClick(VerifyCodeDialog dialog, String verifyCode);
	}
}
