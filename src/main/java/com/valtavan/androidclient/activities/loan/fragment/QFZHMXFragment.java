/*
 * Shows a paged list of entries fetched from the getAccountDetail URL, with one wallet-style row
 * per ZHMX item and the status label hidden. oBDN creates a ListWithMapPanelFactory and sets its
 * row-view, TypeToken, parser, URL and panel providers. onCreate then builds the factory and inits
 * the panel bound to zhmxListView, so oBDN must run first.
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
import com.valtavan.qfangmobile.viewex.FangListPanel;
import com.valtavan.qfangmobilecore.R;

import java.util.List;

public class QFZHMXFragment extends QFMyBaseFragment {
	/**
	 * Prefix put before amounts whose text contains no minus sign.
	 */
	static String  addSign="+";
	public static class ZHMX{
		public String title;
		public String content;
		public String money;
		public String operateTime;
	}
	ListWithMapPanelFactory listWithMapPanelBuilder;
	 @Override
	public void oBDN(YAON node) {
		super.oBDN(node);
		 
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
						if (paramView == null) {
							paramView = self
									.getLayoutInflater()
									.inflate(R.layout.qf_wallet_list_item, paramViewGroup, false);
							// The label is hidden only on first inflation, and recycled rows keep
							// it gone.
							paramView.findViewById(R.id.label_1).setVisibility(View.GONE);
						}
						// This cast holds only while the TypeToken and the parser below both name
						// ZHMX.
						ZHMX entity = (ZHMX) this.getItem(paramInt);
						paramView.setTag(paramInt);
						((TextView) paramView.findViewById(R.id.title)).setText(entity.title);
						((TextView) paramView.findViewById(R.id.subTitle)).setText(entity.content);
						TextView priceTextView=((TextView) paramView.findViewById(R.id.price));
						 // The formatted text is read back from the view, so the sign test checks
						 // exactly what is displayed.
						 priceTextView.setText(TextHelper.formatWithSuffix(entity.money, "元"));
						// indexOf returns -1 when no "-" appears anywhere in the text. So "12元"
						// becomes "+12元" in yellow, while "-5元" stays as it is in dark text.
						if(priceTextView.getText().toString().indexOf("-")<=-1)
						{
							priceTextView.setText(addSign+priceTextView.getText().toString());
							 priceTextView.setTextColor(getResources().getColor(R.color.qf_yellow));
						}else
							priceTextView.setTextColor(getResources().getColor(R.color.black_33333));
					 
						((TextView) paramView.findViewById(R.id.date)).setText(TextHelper.formatDate(entity.operateTime));
						return paramView;
					} 
				};
			}
			
		});
		
		
		listWithMapPanelBuilder.setTypeP(new IOP(){

			@Override
			public Object nO(YAON nodeContext) {
				return 	new TypeToken<QFJSONResult<List<ZHMX>>>(){};
			}
			
		});
		
		listWithMapPanelBuilder.setRPP(new IOP(){

			@Override
			public Object nO(YAON nodeContext) {
			  return new ListViewJSONResultFormatParser(){
				@Override
				public List<ZHMX> onListViewSuccessHandleInOtherThread() {
					// Unchecked cast of the task's result, returning the list held inside the
					// QFJSONResult envelope.
					return ((QFJSONResult<List<ZHMX>>)getSingleTask().getHandleResult()).getResult();
				}
			      
			  };
			}
			
		});
		
		
		listWithMapPanelBuilder.setUrlP(new IUrlP(){

			@Override
			public Object nO(YAON nodeContext) {
				// Requests 20 rows per page and sends the page index plus one, so page 0 goes out
				// as "1".
				return getXPTAPP().urlRes.getAccountDetail(QFZHMXFragment.this.self.dataSource, QFZHMXFragment.this.self.userInfo.getAccountLinkId(),
						"20", String.valueOf(getPage(nodeContext)+1));
			}
			
		});
		
		listWithMapPanelBuilder.setFangListPanelProvider(new IOP(){

			@Override
			public Object nO(YAON nodeContext) {
				return new FangListPanel(){
					@Override
					public void oBDN(YAON node) {
						super.oBDN(node);
						setListViewResId(R.id.zhmxListView);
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
