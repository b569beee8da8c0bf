package com.valtavan.baselibrary.fragment.impl;

import android.os.Bundle;

/**
 * Callback contract a fragment uses to push font size, title and content changes up to its host.
 */
public interface OnHeadlineSelectedListener {
	/**
	 * 改变字体大小<br/>
	 * 
	 * @param size
	 *            字体大小偏移量
	 * @param type
	 *            字体大小类型
	 */
	public void onSizeSelected(float size,int type);
	/**
	 * 改变标题<br/>
	 * 
	 * @param title
	 *            标题
	 */
	public void onTitleSelected(String title);

	/**
	 * 改变右侧fragment的列表<br/>
	 * 
	 * @param which
	 *            fragment中需要的参数
	 */
	public void onFragmentSelected(String which, Bundle bundle);
}
