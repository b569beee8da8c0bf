/*
 * Shows a confirmation dialog sized to a share of the screen, with a message line, a button that
 * only dismisses it, and a second button whose click handler the caller supplies. The message and
 * that handler can be set before or after the dialog is first shown. The setters store them in
 * fields, and onCreate applies the stored values once the views exist, while later setter calls
 * write to the views directly.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valtavan.qfangmobilecore.R;

/**
 * app退出对话框
 *
 */
public class AppExitDialog extends Dialog{

	private TextView content;//提示内容
	private Context context;
	private Button ok_Btn;
	private String message;
	private View.OnClickListener positiveClickListener;
	TextView negativeButton;
	TextView positiveButton;
	/**
	 * theme is the style resource passed straight to Dialog; the one-argument constructor uses the
	 * ExitDialog style.
	 */
	public AppExitDialog(Context context,int theme) {
		super(context, theme);
		this.context = context;
	}
	public AppExitDialog(Context context) {
		this(context,R.style.ExitDialog);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_exit_dailog);
		// The views are looked up inside setDialogParams, so it must run before setListener, which
		// dereferences negativeButton and positiveButton.
		setDialogParams();
		setListener();
	}
	private void setListener(){
		negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// A null handler leaves the positive button without a click action instead of clearing one
		// already set.
		if (positiveClickListener != null) {
			positiveButton.setOnClickListener(positiveClickListener);
		}
		if (message != null) {
			content.setText(message);
		}
	}
	/**
	 * 方法说明：设置dialog参数（dialog的高度与宽度...）
	 */
	private void setDialogParams(){
		WindowManager wm = this.getWindow().getWindowManager();
	    Display display = wm.getDefaultDisplay();
		//设置dialog参数（dialog的高度与宽度...）
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		// On a 1080x1920 display the window becomes 864 by 384 pixels; the int cast drops any
		// fraction.
		lp.width=(int) (display.getWidth()*0.8);
		lp.height=(int) (display.getHeight()*0.2);
		this.getWindow().setAttributes(lp);
		this.setCanceledOnTouchOutside(false);
		content = (TextView)findViewById(R.id.content_Tv);
		negativeButton = (TextView) findViewById(R.id.negative_ll);
		positiveButton = (TextView) findViewById(R.id.positive_ll);
	}
	/**
	 * @param msg 提示内容
	 */
	public AppExitDialog setMessage(String msg){
		message = msg;
		// Before onCreate, content is still null, so the text is only kept in message and applied
		// later by setListener.
		if (content != null) {
			content.setText(msg);
		}
		return this;
	}
	public void setpositiveButton(String msg){
		
	}
	public void setNegativeButton(String msg){
		
	}
	
	/**     
	 * @param onClickListener    
	 */
	public void setPositiveButtonClickListener(View.OnClickListener onClickListener) {
		positiveClickListener = onClickListener;
		if (positiveButton != null) {
			positiveButton.setOnClickListener(onClickListener);
		}
	}
}
