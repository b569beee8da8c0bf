/*
 * Generic base result that counts as succeeded only when its status is exactly C0000. A
 * no-argument instance starts with a default error message, and showPrompt shows the message as a
 * short Toast.
 */
package com.valtavan.androidclient.pojo.base;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import android.content.Context;
import android.widget.Toast;

/**
 *基本返回类型
 * */
public class ReturnResult<T> extends QFJSONResult<T> {

	private static final long serialVersionUID = 4712469125148160256L;

	public ReturnResult(String msg) {
		this.setMessage(msg);
	}

	public ReturnResult() {
		this.setMessage("程序异常");
	}

	@Override
	public boolean isSucceed() {
		return "C0000".equals(getStatus());
		
	}
	
	/**
	 * 以Toast显示返回的提示信息
	 * @param context
	 */
	public void showPrompt(Context context) {
		if (context != null) {
			Toast.makeText(context, this.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Formats both fields for logging; for example status C0000 and message ok give status =C0000
	 * msg= ok.
	 */
	public String getStateMsg() {
		return new StringBuilder().append("status =").append(getStatus())
				.append(" msg= ").append(getMessage()).toString();
	}
}
