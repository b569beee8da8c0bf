/*
 * Records a content block's height and top position, both starting at zero.
 */
package com.valtavan.androidclient.pojo;

public class ItemRecord {		
		//内容的高度
		public int height = 0;
		//内容显示的位置
		public int top = 0;
}
