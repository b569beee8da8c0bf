/*
 * Builds the required-files section of an overseas listing detail page. createDetailView inflates
 * the layout into rootView, and isDetailValid then fills it, so binding depends on
 * createDetailView having run first. It sets a bold fixed subtitle, numbers the file names into a
 * ListView, and shows a tax link when getTaxationUrl is non-empty. Tapping that link routes to the
 * web page at that URL, with a title built from the country name. Any exception while binding
 * makes isDetailValid return false.
 */
package com.valtavan.user.abroad.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.user.abroad.R;

import java.util.List;

/**
 * 所需文件
 */

public class AbroadDetailFiles extends DetailViewInterface<AbroadDetailResult> {

	/**
	 * This view is assigned only in createDetailView. Every bind method looks up its child views
	 * here.
	 */
	private View rootView;

	public AbroadDetailFiles(Activity activity) {
		super(activity);
	}

	private void bindFiles(AbroadDetailResult detail) {
		List<String> flowFileList = detail.getFlowFileList();
		ListView gv = (ListView) rootView.findViewById(R.id.lv_files);
		QuickAdapter<String> mAdapter = new QuickAdapter<String>(activity, R.layout.abroad_gv_item_detail_model_simple, flowFileList) {
			@Override
			protected void convert(BaseAdapterHelper helper, String item) {
				// Positions start at 0, so the numbering is shifted by one: position 2 with item X
				// renders as "3、X".
				int i = helper.getPosition() + 1;
				String text = i + "、" + item;
				helper.setText(R.id.tv_simpletext, text);
			}
		};
		gv.setAdapter(mAdapter);
	}

	private void bindTaxWebLink(AbroadDetailResult detail) {
		TextView tv_taxweb = (TextView) rootView.findViewById(R.id.tv_taxweb);
		final String taxWebLink = detail.getTaxationUrl();
		// The link is made visible, labelled and given a click handler only for a non-empty URL.
		// Otherwise it keeps whatever visibility the layout gives it.
		if (!TextUtils.isEmpty(taxWebLink)) {
			tv_taxweb.setVisibility(View.VISIBLE);
			// Room, country and name are read in a chain. A null anywhere along it throws, and
			// isDetailValid catches that and reports the section as invalid.
			final String countryNameZh = TextHelper.formatPlain(detail.getRoom().getCountry().getName());
			tv_taxweb.setText("查看" + countryNameZh + "购房税费");
			tv_taxweb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DoubleClickUtils.disableViewBriefly(activity, v);
					ARouter.getInstance().build("/qfweb_base/baseWeb")
							.withString("title", countryNameZh + "购房税费")
							.withString("url", taxWebLink)
							.navigation();
				}
			});
		}
	}

	@Override
	protected View createDetailView(LinearLayout ll) {
		rootView = inflater.inflate(R.layout.abroad_model_detail_needfiles, ll, false);
		return rootView;
	}

	@Override
	protected boolean isDetailValid(AbroadDetailResult detail) {
		if (detail == null) {
			return false;
		}

		// Binding happens inside this validity check, so true means the section is already filled.
		// A failure partway through can leave earlier views bound even though false is returned.
		try {
			bindSubTitle();
			bindFiles(detail);
			bindTaxWebLink(detail);
			return true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	private void bindSubTitle() {
		TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_subTitle);
		tvTitle.getPaint().setFakeBoldText(true);
		tvTitle.setText("所需文件");
	}

}
