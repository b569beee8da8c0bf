/*
 * Shows the similar-listings section of an overseas detail page by reusing AbroadListAdapter in a
 * ListView. isDetailValid reads the recommend list, returns false when it is null, and otherwise
 * sets the subtitle and binds the rows. Tapping a row opens the detail route again for that
 * listing. The route carries the country short name and Chinese name given to the constructor,
 * plus the row's id and business type.
 */
package com.valtavan.user.abroad.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.abroad.AbroadListBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.user.abroad.R;
import com.valtavan.user.abroad.adapter.AbroadListAdapter;

import java.util.List;

/**
 * abroad 的相似房源，复用了 AbroadListAdapter。
 */

public class AbroadDetailRecommend extends DetailViewInterface<AbroadDetailResult> {

	private View rootView;
	/**
	 * These country fields are set once by the hosting page and forwarded unchanged to every
	 * listing opened from this section.
	 */
	private final String countryShortName;
	private final String countryNameZh;

	public AbroadDetailRecommend(Activity activity, String countryShortName, String countryNameZh) {
		super(activity);
		this.countryShortName = countryShortName;
		this.countryNameZh = countryNameZh;
	}

	@Override
	protected View createDetailView(LinearLayout ll) {
		rootView = inflater.inflate(R.layout.abroad_model_detail_recommend, ll, false);
		return rootView;
	}

	@Override
	protected boolean isDetailValid(AbroadDetailResult detail) {
		// There is no separate null check on detail. A null detail throws at getRecommend and ends
		// up as false in the catch. An empty list still returns true.
		try {
			List<AbroadListBean> recommends = detail.getRecommend();
			if (recommends == null) {
				return false;
			}
			bindSubTitle();
			showRecommendList(recommends);
			return true;
		}
		catch (Exception e) {
			// The exception is dropped without logging, so a binding failure shows only as the
			// section being invalid.
			return false;
		}
	}

	private void showRecommendList(List<AbroadListBean> recommends) {
		ListView lv = (ListView) rootView.findViewById(R.id.lv_files);
		BaseQuickAdapter<AbroadListBean, BaseAdapterHelper> mAdapter = new AbroadListAdapter(activity);
		mAdapter.addAll(recommends);
		lv.setAdapter(mAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the adapter at the tapped position. A null item makes the
				// tap do nothing.
				AbroadListBean bean = (AbroadListBean) parent.getAdapter().getItem(position);
				if (bean != null) {
					// The extra keys are spelled exactly as written here, including countryNamezh
					// and loupanId.
					ARouter.getInstance().build("/abroad1/detail")
							.withString("countryShortName", countryShortName)
							.withString("countryNamezh", countryNameZh)
							.withString("loupanId", bean.getId())
							.withString("bizType", bean.getBizType())
							.navigation();
				}
			}
		});
	}

	/**
	 * Only the text is set here. The other sections also switch their subtitle to fake bold.
	 */
	private void bindSubTitle() {
		TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_subTitle);
		((TextView) rootView.findViewById(R.id.tv_subTitle)).setText("相似房源");
	}

}
