/*
 * Shows a paged list of entries fetched from the getRedPacketDetail URL, with one wallet-style row
 * per HBMX item. oBDN creates a ListWithMapPanelFactory and gives it five providers: the row
 * views, the Gson TypeToken, the result parser, the page URL and the list panel bound to
 * hbmxListView. onCreate then builds the factory and inits that panel. oBDN must therefore run
 * before onCreate, or the builder field is still null.
 */
package com.valtavan.androidclient.activities.loan.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.QFMyBaseFragment;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.IUrlP;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.YAON;
import com.valtavan.qfangmobile.ListWithMapPanelFactory;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.util.ListViewJSONResultFormatParser;
import com.valtavan.qfangmobile.util.XListViewHelper;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public class QFHBMXFragment extends QFMyBaseFragment {
	static String  addSign="+";
	static String  subSign="-";
	/**
	 * Row model filled from the JSON; money, status and openTime drive the price text, label
	 * colours and date of each row.
	 */
	public static class HBMX{
		public String title;
		public String content;
		public String status;
		public String openTime;
		public String opened;
		public String money;
		 
		 
	}
	ListWithMapPanelFactory listWithMapPanelBuilder;
	 @Override
	public void oBDN(YAON node) {
		super.oBDN(node);
		 
		// The factory is parented to this fragment's node and initialised before any provider is
		// set on it.
		listWithMapPanelBuilder  =new ListWithMapPanelFactory();
		listWithMapPanelBuilder.setParentNode(n());
		listWithMapPanelBuilder.init();
		
		
		listWithMapPanelBuilder.setListViewHelperProvider(new IOP(){
			@Override
			public Object nO(YAON nodeContext) {
				return new XListViewHelper(){
					@Override
					public void oBDN(YAON node) {
						super.oBDN(node);
					}
					public View getItemView(int paramInt,
							View paramView, ViewGroup paramViewGroup) {
						// The label is made visible only when a row is first inflated, and
						// recycled rows keep that setting.
						if (paramView == null) {
							paramView = self
									.getLayoutInflater()
									.inflate(R.layout.qf_wallet_list_item, paramViewGroup, false);
							paramView.findViewById(R.id.label_1).setVisibility(View.VISIBLE);
						}
						// getItem returns what the parser produced, so this cast holds only while
						// the TypeToken and the parser below both name HBMX.
						HBMX entity = (HBMX) this.getItem(paramInt);
						paramView.setTag(paramInt);
						CircleCornerTextView label1 =((CircleCornerTextView) paramView.findViewById(R.id.label_1));
						label1.setText(entity.status);
						//处理price
							String priceTxt =	TextHelper.formatWithSuffix(entity.money, "元");
							// A formatted amount such as "12元" becomes "+12元" in yellow, while
							// "-5元" keeps its own sign and is shown in dark text.
							if(!priceTxt.startsWith("-")){
								((TextView) paramView.findViewById(R.id.price)).setText(addSign+priceTxt);
								((TextView) paramView.findViewById(R.id.price)).setTextColor(getResources().getColor(R.color.qf_yellow));
						   }else{
							   	((TextView) paramView.findViewById(R.id.price)).setText(priceTxt);
								((TextView) paramView.findViewById(R.id.price)).setTextColor(getResources().getColor(R.color.black_33333));
						   }
							
							// The status then overrides this. "冻结中" gives a yellow label. "已失效"
							// gives a grey label and forces a minus sign with a dark price, so
							// "12元" shows as "-12元". Any other status gives a green label.
							if("冻结中".equals(entity.status)){
								 label1.setTextColor(getResources().getColor(R.color.qf_yellow));
								 label1.setBorderColor(getResources().getColor(R.color.qf_yellow));
							}else if("已失效".equals(entity.status)){
								 label1.setTextColor(getResources().getColor(R.color.qf_grey));
								 label1.setBorderColor(getResources().getColor(R.color.qf_grey));
								 ((TextView) paramView.findViewById(R.id.price)).setTextColor(getResources().getColor(R.color.black_33333));
								   ((TextView) paramView.findViewById(R.id.price)).setText(subSign+priceTxt);
							}else{
								 label1.setTextColor(getResources().getColor(R.color.qf_green));
								 label1.setBorderColor(getResources().getColor(R.color.qf_green));
							}
							
						((TextView) paramView.findViewById(R.id.title)).setText(entity.title);
						((TextView) paramView.findViewById(R.id.subTitle)).setText(entity.content);
						((TextView) paramView.findViewById(R.id.date)).setText(TextHelper.formatDate(entity.openTime));
						return paramView;
					} 
				};
			}
			
		});
		
		
		listWithMapPanelBuilder.setTypeP(new IOP(){

			@Override
			public Object nO(YAON nodeContext) {
				// The anonymous subclass keeps the full generic type at runtime for Gson; it must
				// match the cast in the parser.
				return 	new TypeToken<QFJSONResult<List<HBMX>>>(){};
			}
			
		});
		
		listWithMapPanelBuilder.setRPP(new IOP(){

			@Override
			public Object nO(YAON nodeContext) {
			  return new ListViewJSONResultFormatParser(){
				@Override
				public List<HBMX> onListViewSuccessHandleInOtherThread() {
					// Unchecked cast of the task's result, returning the list held inside the
					// QFJSONResult envelope.
					return ((QFJSONResult<List<HBMX>>)getSingleTask().getHandleResult()).getResult();
				}
			      
			  };
			}
			
		});
		
		
		listWithMapPanelBuilder.setUrlP(new IUrlP(){

			@Override
			public Object nO(YAON nodeContext) {
				// Requests 20 rows per page and sends the page index plus one, so page 0 goes out
				// as "1".
				return getXPTAPP().urlRes.getRedPacketDetail(QFHBMXFragment.this.self.dataSource, QFHBMXFragment.this.self.userInfo.getAccountLinkId(),
						"20", String.valueOf(getPage(nodeContext)+1),"open");
			}
			
		});
		
		listWithMapPanelBuilder.setFangListPanelProvider(new IOP(){

			@Override
			public Object nO(YAON nodeContext) {
				return new FangListPanel(){
					@Override
					public void oBDN(YAON node) {
						super.oBDN(node);
						setListViewResId(R.id.hbmxListView);
					}	
				};
			}
			
		});
		
		
	}
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		// build consumes the providers set in oBDN, and init is called on the panel node only
		// after that.
		listWithMapPanelBuilder.build();
		listWithMapPanelBuilder.getFangListPanelNode().as(FangListPanel.class).init();
	 
	}
}
