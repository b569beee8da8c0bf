package com.valtavan.qfangmobile.viewex;

import com.valtavan.baselibrary.model.base.QFBaseEnum;

/**
 * 定义了业务类型修改的接口
 */
public interface IBizTypeEvent {
	/**
	 * 业务类型修改了该如何相应
	 */
	public void onBizTypeChanged(QFBaseEnum selectedBizType);
}
