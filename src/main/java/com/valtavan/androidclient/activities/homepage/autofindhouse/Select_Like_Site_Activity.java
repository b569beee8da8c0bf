/*
 * Two-level region picker. The left list shows regions from AreaInfoLoader, and the right list
 * shows the subregions of the region that was tapped. onCreate sets up both lists, starts loader 1
 * and shows a loading dialog, and onLoadFinished fills the region adapter. Tapping a region checks
 * it, stores it in areainfo and fills the subregion list; the first row is the exception and
 * returns at once with no subregion. Tapping a subregion calls finishForResult, which packs the
 * stored region and the chosen subregion into a LikeAreaInfo extra and closes the screen.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse;

import android.content.Intent;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.baselibrary.utils.NToast;
import com.kubeiwu.baseclass.adapter.ArrayAdapter;
import com.kubeiwu.baseclass.util.ArrayUtils;
import com.kubeiwu.baseclass.util.ViewUtility;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.autofindhouse.loader.AreaInfoLoader;
import com.valtavan.baselibrary.model.autofindhouse.AreaInfo;
import com.valtavan.baselibrary.model.autofindhouse.AreaSubregionInfo;
import com.valtavan.androidclient.activities.homepage.autofindhouse.pojo.LikeAreaInfo;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

/**
 * 找房-- 想要区域
 */
public class Select_Like_Site_Activity extends MyBaseActivity implements AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<ReturnResult<List<AreaInfo>>>{

	/**
	 * The caller reads the LikeAreaInfo from the "likeareainfo" extra of the Intent returned with
	 * this code.
	 */
	public static final int SITE_RESULTCODE = 33;
	public static final int SITE_SUB_REQUESTCODE = 44;
	// 用于广州-番禺
	private ListView mListView;
	//-永泰
	private ListView mListView_value;
	
	private CelectAraeAdapter celectAraeAdapter;
	private CelectAraeAdapter_value celectAraeAdapter_value;
	
	/**
	 * The region last tapped in the left list, which finishForResult reads. Both result paths set
	 * it first: subregion rows exist only after a region tap, and the row-0 path assigns it just
	 * before finishing.
	 */
	private AreaInfo areainfo;
	private ImageView btnBack;
	
	//处理标题栏
    private TextView tvTopTitle;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initView must run before setTitle, because setTitle writes to tvTopTitle, which initView
		// looks up.
		setContentView(R.layout.activity_select_house_type);
 		initView();
		
		setTitle("选择区域");
		
		getSupportLoaderManager().initLoader(1, null, this);
		LoadDialog.show(self);
	}
	
	@Override
	protected String getScreenName() {
		return "选择区域";
	}

	private void initView() { 
		// 初始化列表对象 
		mListView = ViewUtility.findViewById(this,R.id.listview_select_area);
		// Single-choice mode lets setItemChecked keep exactly one region highlighted.
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mListView.setTextFilterEnabled(true);
		mListView_value = ViewUtility.findViewById(this,R.id.listview_select_area_value);

		tvTopTitle = ViewUtility.findViewById(this, R.id.tvTopTitle);
		
		celectAraeAdapter = new CelectAraeAdapter();
		celectAraeAdapter_value = new CelectAraeAdapter_value();
		//广州
		mListView.setAdapter(celectAraeAdapter);
		//番禺
		mListView_value.setAdapter(celectAraeAdapter_value);
		
		// The activity handles subregion taps itself, while region taps go to the anonymous
		// listener below.
		mListView_value.setOnItemClickListener(this);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//根据每个父节点的位置来设置对应的附属节点
				mListView.setItemChecked(position, true);
				areainfo = celectAraeAdapter.getItem(position);
				// Row 0 finishes with position -1, which finishForResult treats as no subregion.
				// For example, tapping row 0 returns a LikeAreaInfo holding only the region name
				// and full pinyin.
				if(position==0){
					finishForResult(-1);
				}else{
					List<AreaSubregionInfo> lists = areainfo.getSubregions();
					// Replaces the right list's items with this region's subregions.
					celectAraeAdapter_value.setmItems(lists);
				}
	        }

		});
		
		btnBack =  ViewUtility.findViewById(this,R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Select_Like_Site_Activity.this.finish();
			}
		});
	}
	
	/**
	 * Writes to the layout's title bar TextView, so it is only valid after initView.
	 */
	@Override
	public void setTitle(CharSequence title) {
		tvTopTitle.setText(title);
	}
	
	@Override
	public Loader<ReturnResult<List<AreaInfo>>> onCreateLoader(int arg0,
			Bundle arg1) {
		// The "/area" request; the loader id 1 must match the one destroyed in onDestroy.
		return new AreaInfoLoader(this,dataSource, IUrlRes.getAreaUrl());
	}
	@Override
	public void onLoadFinished(Loader<ReturnResult<List<AreaInfo>>> loader,
			ReturnResult<List<AreaInfo>> result) {
		LoadDialog.dismiss(self);
		// When the region list is empty, the toast is shown and the region adapter keeps its
		// previous items.
		if (!ArrayUtils.isEmpty(result.getResult())) {
			celectAraeAdapter.setmItems(result.getResult());
		}else{
			NToast.shortToast(self, "暂无数据");
		}
	}

	@Override
	public void onLoaderReset(Loader<ReturnResult<List<AreaInfo>>> loader) {
	}
  
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// position indexes the subregions of the region stored in areainfo.
		finishForResult(position);
	}
	
	private void finishForResult(int position){
		AreaSubregionInfo areaSubregionInfo = null ;
		// A negative or out-of-range position leaves the subregion null, for example -1 from row
		// 0, or 5 when only 3 subregions are shown.
		if(position>=0 && celectAraeAdapter_value.getCount()>position ){
			areaSubregionInfo = celectAraeAdapter_value.getItem(position);
		}
  
		// 向上一个界面传值
		LikeAreaInfo likeAreaInfo = new LikeAreaInfo(); 
		//广州	
		likeAreaInfo.setAreaName(areainfo.getName());
		likeAreaInfo.setAreaNamefullPinyin(areainfo.getFullPinyin());
		// The subregion fields stay unset when no subregion was chosen.
		if(areaSubregionInfo!=null){
			likeAreaInfo.setAreaSubName(areaSubregionInfo.getName());//番禺
			likeAreaInfo.setAreaSubNamefullPinyin(areaSubregionInfo.getFullPinyin()); 
		}
		Intent intent = new Intent(); 
		intent.putExtra("likeareainfo", likeAreaInfo);
		// setResult must come before finish for the caller to receive the extra.
		setResult(SITE_RESULTCODE, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases loader 1 once the base class has done its own teardown.
		getSupportLoaderManager().destroyLoader(1);
	}
	  
	/**
	 * // 列表显示内容   子区域名
	 *         
	 */
	class CelectAraeAdapter_value extends ArrayAdapter<AreaSubregionInfo>{

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
	 		if(null != convertView && null != convertView.getTag()){
				holder = (ViewHolder) convertView.getTag();
			}else {
				convertView = LayoutInflater.from(Select_Like_Site_Activity.this).inflate(R.layout.item_select_arae_and_housetype, parent, false);
				holder = new ViewHolder();
				holder.textView = ViewUtility.findViewById(convertView, R.id.textview_select_arae_item);
				convertView.setTag(holder);
			}
			// Subregion rows show the subregion name, reusing a row only when it carries a
			// ViewHolder tag.
			holder.textView.setText(getItem(position).getName());
			return convertView;
		}
		class ViewHolder{
			TextView textView;
		}
	}
	
	/**
	 * // 列表显示内容   父区域名
	 *        
	 */
	class CelectAraeAdapter extends ArrayAdapter<AreaInfo>{

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
	 		if(null != convertView && null != convertView.getTag()){
				holder = (ViewHolder) convertView.getTag();
			}else {
				convertView = LayoutInflater.from(Select_Like_Site_Activity.this).inflate(R.layout.item_select_arae_and_housetype, parent, false);
				holder = new ViewHolder();
				holder.textView = ViewUtility.findViewById(convertView, R.id.textview_select_arae_item);
				convertView.setTag(holder);
			}
			// Region rows show the region name; a row is reused only when it carries a ViewHolder
			// tag.
			holder.textView.setText(getItem(position).getName());
			return convertView;
		}
		class ViewHolder{
			TextView textView;
		}
	}
}
