/*
 * Lists house-type options loaded through a ResultTypeLoader and returns the tapped one to the
 * caller. onCreate reuses the area screen's layout, sets the title bar text, starts loader 2 and
 * shows a loading dialog. onCreateLoader points the loader at the recommended house-type URL.
 * onLoadFinished dismisses the dialog and fills the adapter or shows the empty-data toast.
 * onItemClick puts the chosen description and value into the result Intent and finishes.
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
 * 找房-- 选择户型
 */
public class Select_HouseType_Activity extends MyBaseActivity implements AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<ReturnResult<List<ResultType>>>{

	/**
	 * The caller reads the "housetype" and "housetype_value" extras from the Intent returned with
	 * this code.
	 */
	public static final int HOUSE_TYPE_RESULTCODE = 22;
	private ListView mListView;
	private CelectAraeAdapter celectAraeAdapter;
	private ImageView btnBack;
	//处理标题栏
    private TextView tvTopTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the area screen's layout, which is why the list is looked up by
		// listview_select_area.
		setContentView(R.layout.activity_select_area);
		
		// initView must run before setTitle, because the overridden setTitle writes to tvTopTitle
		// and initView is what looks it up.
		initView();
		setTitle("选择户型");
		// Loader id 2 is the same id that onLoaderReset destroys.
		getSupportLoaderManager().initLoader(2, null, this);
		LoadDialog.show(self);
	}
	
	@Override
	protected String getScreenName() {
		return "选择户型";
	}

	private void initView() {
		mListView = ViewUtility.findViewById(this,R.id.listview_select_area);
		celectAraeAdapter = new CelectAraeAdapter();
		tvTopTitle = ViewUtility.findViewById(this, R.id.tvTopTitle);
		mListView.setAdapter(celectAraeAdapter);
		mListView.setOnItemClickListener(this);
		
		btnBack =  ViewUtility.findViewById(this,R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Select_HouseType_Activity.this.finish();
			}
		});
	}
	
	/**
	 * Sends the title to the layout's own title bar TextView; calling this before initView would
	 * dereference a null field.
	 */
	@Override
	public void setTitle(CharSequence title) {
		tvTopTitle.setText(title);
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
		String data = houseType.getDesc();
		String housetype_value = houseType.getValue();
		
		Intent intent = new Intent();
		intent.putExtra("housetype", data);
		intent.putExtra("housetype_value", housetype_value);
		// setResult has to precede finish so the values reach the caller.
		setResult(HOUSE_TYPE_RESULTCODE,intent);
		
		finish();
	}
	
	@Override  
	public void onLoadFinished(Loader<ReturnResult<List<ResultType>>> loader, ReturnResult<List<ResultType>> result) {
		LoadDialog.dismiss(self);
		// When the list is empty, the toast is shown and the adapter keeps its previous items.
		if (!ArrayUtils.isEmpty(result.getResult())) {
			celectAraeAdapter.setmItems(result.getResult());
		}else{
			NToast.shortToast(self, "暂无数据");
		}
	}

	@Override
	public Loader<ReturnResult<List<ResultType>>> onCreateLoader(int arg0,
			Bundle arg1) {
		// The application object must be a DemoApplication for this cast to work.
		return new ResultTypeLoader(this,dataSource, ((DemoApplication) getApplication()).getXptapp().urlRes.get_recommend_house_type_uri());
	}

	@Override
	public void onLoaderReset(Loader<ReturnResult<List<ResultType>>> arg0) {
		getSupportLoaderManager().destroyLoader(2);
	}

	/**
	 * // 列表显示内容   户型
	 *  
	 *        
	 */
	class CelectAraeAdapter extends ArrayAdapter<ResultType>{

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
	 		// Reuses a row that carries a ViewHolder tag; otherwise inflates one and caches its
	 		// TextView in the tag.
	 		if(null != convertView && null != convertView.getTag()){
				holder = (ViewHolder) convertView.getTag();
			}else {
				convertView = LayoutInflater.from(Select_HouseType_Activity.this).inflate(R.layout.item_select_arae_and_housetype, parent, false);
				holder = new ViewHolder();
				holder.textView = ViewUtility.findViewById(convertView, R.id.textview_select_arae_item);
				convertView.setTag(holder);
			}
			// Rows show the description only.
			holder.textView.setText(getItem(position).getDesc());
			return convertView;
		}
		
		class ViewHolder{
			TextView textView;
		}
		
	}
}
