/*
 * Abstract list helper that draws rows with a name, distance, image, average price and price
 * change. convertLoupanFormat maps each XiaoQu record into an XQItemObject. setControlValues binds
 * that object into the qf_fjxqjg_listitem layout, and tapping a row opens QFXiaoQuDetailActivity
 * with the record's id as "xiaoQuId". Both paths cast list items to XiaoQu, so the adapter must
 * hold only that type.
 */
package com.valtavan.androidclient.module.garden;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.androidclient.activities.garden.activity.QFXiaoQuDetailActivity;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.qfangmobile.entity.GardenBase;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.viewex.FangListViewHelper;
import com.valtavan.qfangmobile.viewex.ItemObject;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.qfangmobilecore.R;

public abstract class XiaoQuListViewHelper extends FangListViewHelper {
	/**
	 * The list record; its index picture comes from indexPictureUrl, and price and priceUpDown
	 * arrive as strings.
	 */
	public static class XiaoQu extends GardenBase{
		public String indexPictureUrl;
		public String price;
		public String priceUpDown;

		@Override
		public String getIndexPic() {
			return indexPictureUrl;
		}
	}
	/**
	 * Row view model that adds the price-change string to the base ItemObject.
	 */
	public static class XQItemObject extends ItemObject{
		String priceUpDown;
	}

	@Override
	public int getItemLayoutRes(int position) {
		return R.layout.qf_fjxqjg_listitem;
	}

	@Override
	public void startDetailActivity(Context context, int position,
			String dataSource) {
		Intent intent = new Intent(self, QFXiaoQuDetailActivity.class);
		intent.putExtra("xiaoQuId", ((XiaoQu) getItem(position)).getOnlyId());
		startActivity(intent);
	}

	/**
	 * Both colours are parsed once per helper: red marks a rise and green a fall.
	 */
	int greenColor = Color.parseColor("#00CE00");
	int redColor = Color.parseColor("#FF0000");
	@Override
	public void setControlValues(int position, View convertView,
								 ViewGroup parent, ItemObject itemObjectParam) {
		XQItemObject itemObject = (XQItemObject) itemObjectParam;
		TextView mydistance = (TextView) convertView.findViewById(R.id.mydistance);
		ImageView imageView = (ImageView)convertView.findViewById(R.id.imageView1);
		TextView TitleView = ((TextView) convertView.findViewById(R.id.title));
		TextView avgPrice = ((TextView) convertView.findViewById(R.id.avgPrice));
		TextView zs = ((TextView) convertView.findViewById(R.id.zs));


		TitleView.setText(itemObject.gardenName);

		// When the distance equals MapHelper.DistanceFailure, the distance and its tip label are
		// hidden; otherwise both are shown again, which resets recycled rows.
		if(MapHelper.DistanceFailure.equals(itemObject.qfLouPan.getMyDistance())){
			mydistance.setVisibility(View.GONE);
			convertView.findViewById(R.id.mydistanceTip).setVisibility(View.GONE);
		}else{
			mydistance.setText(itemObject.qfLouPan.getMyDistance());
			mydistance.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.mydistanceTip).setVisibility(View.VISIBLE);
		}
		GlideImageManager.loadImage(parent.getContext(), itemObject.qfLouPan.getIndexPic(), imageView, "386x289");
		avgPrice.setText(Html.fromHtml(TextHelper.formatPriceForInt(itemObject.price,"<small><small>元/㎡</small></small>")));
		zs.setText(TextHelper.formatPriceWithTwoFloat(itemObject.priceUpDown, "%", ""));

		// When priceUpDown is empty, the arrow and the text colour keep whatever the row had
		// before.
		if(!TextUtils.isEmpty(itemObject.priceUpDown)){

			// Float.valueOf throws on non-numeric text. For example, "1.5" shows the up arrow in
			// red, "-0.3" the down arrow in green, and "0" hides the arrow and replaces the
			// formatted percent with "持平" in grey.
			Float status= Float.valueOf(itemObject.priceUpDown);
			ImageView upOrDown = (ImageView)convertView.findViewById(R.id.upOrDown);
			if(status > 0){
				upOrDown.setImageResource(R.drawable.toup);
				upOrDown.setVisibility(View.VISIBLE);
				zs.setTextColor(redColor);
			}else if(status < 0){
				upOrDown.setImageResource(R.drawable.todown);
				upOrDown.setVisibility(View.VISIBLE);
				zs.setTextColor(greenColor);
			}else{
				// INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
				// shift.
				upOrDown.setVisibility(View.INVISIBLE);
				zs.setTextColor(getResources().getColor(R.color.grey_d3d3d3));
				zs.setText("持平");
			}
		}
		convertView.setTag(position);
	}
	@Override
	public ItemObject convertLoupanFormat(int position, View convertView,
										  ViewGroup parent, QFLouPan qfLouPan) {
		// The cast requires every record given to this helper to be a XiaoQu.
		XiaoQu xiaoQu = (XiaoQu)qfLouPan;
		XQItemObject xiq =new XQItemObject();
		xiq.qfLouPan = qfLouPan;
		xiq.price = xiaoQu.price;
		xiq.gardenName = xiaoQu.name;
		xiq.priceUpDown = xiaoQu.priceUpDown;
		return xiq;
	}
}
