/*
 * Response wrapper whose payload Result adds a list of QFFindHouseAgentEntity items to
 * CommonResult. The list stays null if it is never set.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.util.List;

public class QFFindHouseByYourselfResult extends QFJSONResult<QFFindHouseByYourselfResult.Result> {

	public static class Result extends CommonResult {

		private List<QFFindHouseAgentEntity> list;

		public List<QFFindHouseAgentEntity> getList() {
			return list;
		}

		public void setList(List<QFFindHouseAgentEntity> data) {
			this.list = data;
		}

	}

}
