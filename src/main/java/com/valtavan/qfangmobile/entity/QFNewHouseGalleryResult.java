/*
 * Wraps a gallery response whose payload is a list of picture groups, each with a title and its
 * pictures.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import java.io.Serializable;
import java.util.List;

/**
 * 新房相册：按图片类型（效果图、户型图、实景图……）分组的图片
 */
public class QFNewHouseGalleryResult extends QFJSONResult<List<QFNewHouseGalleryResult.PicContainer>> {

	/** 一组图片：类型名称与该类型的图片 */
	public static class PicContainer implements Serializable {
		public String title;
		/**
		 * Public and without a default, so it is null when absent.
		 */
		public List<PicturesBean> list;
	}
}
