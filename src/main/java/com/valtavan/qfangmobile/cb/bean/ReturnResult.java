/*
 * Response wrapper over QFJSONResult that decides success from the status code and can show its
 * message as a short toast.
 */
package com.valtavan.qfangmobile.cb.bean;

import android.content.Context;
import android.widget.Toast;

import com.valtavan.baselibrary.model.base.QFJSONResult;

public class ReturnResult<T> extends QFJSONResult<T>
{
	private static final long serialVersionUID = 4712469125148160256L;
	
	public ReturnResult(String message)
	{
		setMessage(message);
	}
	
	/**
	 * Presets a generic error message, so a result that is never filled in still has text for
	 * showPrompt to show.
	 */
	public ReturnResult()
	{
		setMessage("程序异常");
	}
	
	/**
	 * True only when the status equals "C0000" exactly; a null status gives false, because equals
	 * is called on the literal.
	 */
	public boolean isSucceed()
	{
		return "C0000".equals(getStatus());
	}	
	
	/**
	 * A null context shows nothing and throws nothing.
	 */
	public void showPrompt(Context context)
	{
		if (context != null)
			Toast.makeText(context, getMessage(), Toast.LENGTH_SHORT).show();
	}
	
}
