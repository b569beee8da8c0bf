/*
 * Lists area options loaded through a ResultTypeLoader and returns the tapped one to the caller.
 * onCreate sets up the list, starts loader 3 and shows a loading dialog. onCreateLoader points the
 * loader at the recommended-areas URL. onLoadFinished dismisses the dialog and either fills
 * CelectAraeAdapter or shows the empty-data toast. onItemClick puts the item's description and
 * value into the result Intent and finishes.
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
import com.valtavan.androidclient.activities.autofindhouse.loader.ResultTypeLoader;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

/**
 * 找房-- 选择面积
 */
public class Select_Arae_Activity extends MyBaseActivity implements AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<ReturnResult<List<ResultType>>>{

	/**
	 * The caller reads the "arae" and "arae_value" extras from the Intent returned with this code.
	 */
	public static final int ARAE_RESULTCODE = 11;
	private ListView mListView;
	private CelectAraeAdapter celectAraeAdapter;
	private ImageView btnBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_area);
		
		initView();
		// Loader id 3 is the same id that onLoaderReset destroys. initLoader reuses an existing
		// loader with this id, and otherwise calls onCreateLoader.
		getSupportLoaderManager().initLoader(3, null, this);
		// Shown once the loader has started and dismissed in onLoadFinished.
		LoadDialog.show(self);
	}
	
	@Override
	protected String getScreenName() {
		return "选择面积";
	}

	private void initView() {
		mListView = ViewUtility.findViewById(this,R.id.listview_select_area);
		celectAraeAdapter = new CelectAraeAdapter();
		mListView.setAdapter(celectAraeAdapter);
		mListView.setOnItemClickListener(this);
		
		btnBack =  ViewUtility.findViewById(this,R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Select_Arae_Activity.this.finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the list that onLoadFinished set.
		ResultType houseType = celectAraeAdapter.getItem(position);
		String desc = houseType.getDesc();
		String  arae_value = houseType.getValue();
		
		Intent intent = new Intent();
		intent.putExtra("arae", desc);
		intent.putExtra("arae_value", arae_value);
		// setResult must run before finish for the caller to receive the values.
		setResult(ARAE_RESULTCODE,intent);
		finish();
	}
	
	@Override  
	public void onLoadFinished(Loader<ReturnResult<List<ResultType>>> loader, ReturnResult<List<ResultType>> result) {
		LoadDialog.dismiss(self);
		// When ArrayUtils reports the list empty, the toast is shown and the adapter keeps its
		// previous items.
		if (!ArrayUtils.isEmpty(result.getResult())) {
			celectAraeAdapter.setmItems(result.getResult());
		}else{
			NToast.shortToast(self, "暂无数据");
		}
	}

	@Override
	public Loader<ReturnResult<List<ResultType>>> onCreateLoader(int arg0,
			Bundle arg1) {
		// dataSource comes from the base activity, and the URL comes from the application's URL
		// resources. The cast needs the application object to be a DemoApplication.
		return new ResultTypeLoader(this,dataSource, ((DemoApplication) getApplication()).getXptapp().urlRes.get_recommend_areas_uri());
	}

	@Override
	public void onLoaderReset(Loader<ReturnResult<List<ResultType>>> arg0) {
		getSupportLoaderManager().destroyLoader(3);
	}

	/**
	 * // 列表显示内容   面积
	 *  
	 *        
	 */
	class CelectAraeAdapter extends ArrayAdapter<ResultType>{

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
	 		// Reuses a row only when it carries a ViewHolder tag; otherwise inflates one and
	 		// caches its TextView in the tag.
	 		if(null != convertView && null != convertView.getTag()){
				holder = (ViewHolder) convertView.getTag();
			}else {
				convertView = LayoutInflater.from(Select_Arae_Activity.this).inflate(R.layout.item_select_arae_and_housetype, parent, false);
				holder = new ViewHolder();
				holder.textView = ViewUtility.findViewById(convertView, R.id.textview_select_arae_item);
				convertView.setTag(holder);
			}
			// Rows show the description; the value is only read in onItemClick.
			holder.textView.setText(getItem(position).getDesc());
			return convertView;
		}
		
		class ViewHolder{
			TextView textView;
		}
		
	}
}
