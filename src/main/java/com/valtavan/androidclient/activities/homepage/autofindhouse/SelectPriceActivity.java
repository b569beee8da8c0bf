/*
 * Shows a list of price options fetched from the server and returns the tapped one to the caller.
 * onCreate builds the list and starts SelectPriceTask. The task shows a loading dialog, then sends
 * a GET on a background thread with the parameters from buildParams and parses the reply with
 * Gson. Back on the main thread it dismisses the dialog and fills SelectPriceAdapter. A tap on a
 * row puts that item's description and value into the result Intent and closes the screen.
 */
package com.valtavan.androidclient.activities.homepage.autofindhouse;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.kubeiwu.baseclass.adapter.ArrayAdapter;
import com.kubeiwu.baseclass.util.ViewUtility;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择价格
 */
public class SelectPriceActivity extends MyBaseActivity implements AdapterView.OnItemClickListener{

	/**
	 * The caller reads the "price" and "price_value" extras from the Intent returned with this
	 * code.
	 */
	public static final int PRICE_RESULTCODE = 11;
	private ListView mListView;
	private SelectPriceAdapter selectPriceAdapter;
	private ImageView btnBack;
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_select_price); 
        
        // The adapter must exist before the task starts, since onPostExecute fills it.
        initView();
        // Runs with no arguments, so doInBackground never reads its params array.
        new SelectPriceTask().execute();
    }
    
    @Override
    protected String getScreenName() {
    	return "价格预算";
    }
    
    private void initView(){
    	mListView = ViewUtility.findViewById(this, R.id.listview_select_price);
    	selectPriceAdapter = new SelectPriceAdapter();
    	mListView.setAdapter(selectPriceAdapter);
    	mListView.setOnItemClickListener(this);
    	
    	btnBack = ViewUtility.findViewById(this, R.id.btnBack);
     	btnBack.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				SelectPriceActivity.this.finish();
 			}
 		});
    }
    
    /**
     * 设置接口参数
     */
	private Map<String, String> buildParams(){
		Map<String, String> kv = new HashMap<String, String>();
		
		// The data source comes from the base activity, while bizType is always the fixed value
		// SALE.
		kv.put("dataSource", self.dataSource);
		kv.put("bizType", "SALE");
		
		return kv;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 // position indexes the items that onPostExecute set from the server list.
		 ResultType priceType = selectPriceAdapter.getItem(position);
		 
		 String desc = priceType.getDesc();
		 String  arae_value = priceType.getValue();
		  
		 Intent intent = new Intent();
		 intent.putExtra("price", desc);
		 intent.putExtra("price_value", arae_value);  
		 // setResult has to come before finish so the caller receives the chosen values.
		 setResult(PRICE_RESULTCODE,intent);
		  
		 finish();
	}
    
	/**
	 * 网络请求
	 */
	class SelectPriceTask extends AsyncTask<String, String, ReturnResult<List<ResultType>>>{
		protected void onPreExecute() {
			// Shown before the request starts and dismissed in onPostExecute whether or not data
			// arrived.
			LoadDialog.show(self);
		};
		
		@Override
		protected ReturnResult<List<ResultType>> doInBackground(String... params) {
			ReturnResult<List<ResultType>> data = new ReturnResult<List<ResultType>>();
			NetHelper netHelper = new NetHelper();
			// Blocking request that takes its URL from the application's URL resources and its
			// query values from buildParams.
			String josnResult = netHelper.getStringByGets(self.dataSource,getXPTAPP().urlRes.get_select_price(),
					self,buildParams());
			// Any response that is not valid JSON for this type yields a null result, so
			// onPostExecute dismisses the dialog and shows the empty-data message.
			ReturnResult<List<ResultType>> resultBean;
			try {
				resultBean = new Gson().fromJson(
						josnResult,
						new TypeToken<ReturnResult<List<ResultType>>>() {
						}.getType());
			} catch (JsonParseException e) {
				resultBean = null;
			}
			return resultBean;
		}

		@Override
		protected void onPostExecute(ReturnResult<List<ResultType>> result) {
			LoadDialog.dismiss(self);
			// Only a null result shows the empty-data toast; a non-null result with a null or
			// empty list leaves the adapter as it was, with no message.
			if (result != null) {
				if(result.getResult()!=null && result.getResult().size()>0 ){
					selectPriceAdapter.setmItems(result.getResult());
				}
			}else{
				NToast.shortToast(self, "暂无数据");
			}
		}
	}
	
	/**
	 * 价格列表
	 *
	 */
	class SelectPriceAdapter extends ArrayAdapter<ResultType>{

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
	 		// A recycled row is reused only when it carries a ViewHolder tag. Otherwise a new row
	 		// is inflated and its TextView is cached in the tag, so the view lookup runs once per
	 		// row view.
	 		if(null != convertView && null != convertView.getTag()){
				holder = (ViewHolder) convertView.getTag();
			}else {
				convertView = LayoutInflater.from(SelectPriceActivity.this).inflate(R.layout.item_select_arae_and_housetype, parent, false);
				holder = new ViewHolder();
				holder.textView = ViewUtility.findViewById(convertView, R.id.textview_select_arae_item);
				convertView.setTag(holder);
			}
			// Rows show only the description; the value is read only when a row is clicked.
			holder.textView.setText(getItem(position).getDesc());
			return convertView;
		}
		
		/**
		 * Keeps the looked-up TextView so that recycled rows can skip the view search.
		 */
		class ViewHolder{
			TextView textView;
		}
	}
}
