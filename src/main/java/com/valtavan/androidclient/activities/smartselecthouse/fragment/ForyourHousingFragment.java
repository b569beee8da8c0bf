/*
 * Loads second-hand listings that match the host activity's query, shows them in a list and opens
 * the house detail screen for a tapped row. Each view creation starts a request behind a loading
 * dialog. A successful non-empty result swaps in a fresh RecommendAdapter, while the first empty
 * result in the fragment's life triggers a single retry before the empty-state text is shown. The
 * root view is cached across recreation, and the host must be SmartSelectHouseEffectActivity.
 */
package com.valtavan.androidclient.activities.smartselecthouse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.smartselecthouse.SmartSelectHouseEffectActivity;
import com.valtavan.androidclient.activities.smartselecthouse.adapter.RecommendAdapter;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 为您推荐房源
 */
public class ForyourHousingFragment extends Fragment {


	View rootView;

	private TextView emptyTip;

	private ListView listView;

	List<SecondhandDetailBean> houses;
	
	int pageIndex = 0;
	
	RecommendAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.findhouse_mytab_recommend_house, container, false);
			initViews(rootView);
		} else {
			// Detaches the cached view from its previous container before it is returned again,
			// since a view that has a parent cannot be added elsewhere.
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		}
		return rootView;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		reload();
	}

	private void reload() {
		loadHouses();
	}

	private void initViews(View rootView) {
		emptyTip = rootView.findViewById(R.id.tv_broker_tip);
		listView = rootView.findViewById(R.id.lv_recommend_house);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row item comes from the list's adapter; lat and lng are forwarded unchanged
				// from the host activity's intent, along with the listing id and the SALE type.
				SecondhandDetailBean detail = (SecondhandDetailBean) parent.getItemAtPosition(position);
				// 使用详情页
				Intent intent = new Intent(getActivity(), QFHouseDetailActivity.class);
				intent.putExtra("loupanId", detail.getId());
				intent.putExtra("bizType", "SALE");
				intent.putExtra("lat", getActivity().getIntent().getStringExtra("lat"));
				intent.putExtra("lng", getActivity().getIntent().getStringExtra("lng"));
				startActivity(intent);
			}
		});
	}

	/**
	 * 加载房源列表
	 */
	private void loadHouses() {
		// The cast also supplies buildQueryParams and the dialog context, so any other host fails
		// here.
		final SmartSelectHouseEffectActivity activity = (SmartSelectHouseEffectActivity) getActivity();
		LoadDialog.show(activity);
		String url = IUrlRes.getRoomListUrl();
		(OkHttpUtils
				.get()
				.url(url))
				.params(activity.buildQueryParams())
				.build()
				.execute(new Callback<QFJSONResult<CommonResponseModel<SecondhandDetailBean>>>() {

					@Override
					public void onError(Call call, Exception e, int id) {
						// The dialog is dismissed on both the error and the response paths; errors
						// show nothing to the user.
						LoadDialog.dismiss(activity);
						e.printStackTrace();
					}

					@Override
					public void onResponse(QFJSONResult<CommonResponseModel<SecondhandDetailBean>> response, int id) {
						LoadDialog.dismiss(activity);
						// Results that arrive after the fragment has left its activity are
						// dropped.
						if (response == null || getActivity() == null) return;
						if (response.isSucceed()) {
							pageIndex++;
							houses = response.getResult().getList();
							// Each success builds a new adapter, but it is attached only when the
							// list is non-empty, so otherwise the previous rows stay on screen.
							adapter = new RecommendAdapter(activity);
							// pageIndex is never reset and counts successes: a first empty reply
							// makes it 1 and calls reload once, and if that reply is also empty it
							// becomes 2 and the empty-state text appears.
							if (houses != null && houses.size() > 0) {
								adapter.addAll(houses);
								listView.setAdapter(adapter);
							} else {
								// 如已是重新加载数据，则不再次刷新
								if (pageIndex == 1) {
									reload();
								} else {
									emptyTip.setText("没找到相关房源");
									emptyTip.setVisibility(View.VISIBLE);
								}
							}
						} else {
							response.showPrompt(activity);
						}
					}

					@Override
					public QFJSONResult<CommonResponseModel<SecondhandDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
						return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<CommonResponseModel<SecondhandDetailBean>>>() {
						}.getType());
					}
				});
	}
}
