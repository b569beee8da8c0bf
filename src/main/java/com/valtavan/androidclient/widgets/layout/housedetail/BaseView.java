/*
 * Abstract linear-layout base: every constructor funnels into the three-argument one, which stores
 * the context, centres children vertically, inflates the subclass layout into itself, then calls
 * initView. The divider flag and origin are only stored here for subclasses to read.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract  class BaseView extends LinearLayout {

	private boolean hideDivider ;

	public boolean isHideDivider() {
		return hideDivider;
	}

	public void setHideDivider(boolean hideDivider) {
		this.hideDivider = hideDivider;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	protected String origin ;

	protected Context mContext;

	public BaseView(Context context) {
		this(context,null);
	}

	public BaseView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		setGravity(Gravity.CENTER_VERTICAL);
		// This runs during construction, so subclass field initializers have not yet run when
		// getLayoutId and initView execute.
		LayoutInflater.from(mContext).inflate(getLayoutId(), this, true);
		initView();
	}
	
	protected abstract int getLayoutId();
	
	protected abstract void initView();
}
