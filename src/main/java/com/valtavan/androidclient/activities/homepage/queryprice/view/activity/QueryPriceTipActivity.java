/*
 * Lets the user enter a keyword for a price search and shows either recent searches or server
 * suggestions in one list. While the box is empty, showHistory loads up to 10 saved
 * QFFangPriceHistory rows from the local ORMLite table. Each non-empty edit clears the list and
 * starts an async request. doInBackground reads the shared keyword field, and onSuccess shows the
 * result only if the box still has text. Tapping a row saves it to history and opens
 * QueryPriceDetailsActivity; cancel hides the keyboard and finishes after a short delay.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldetec.framework.network.async.AsyncTaskManager;
import com.eldetec.framework.network.async.OnDataListener;
import com.eldetec.framework.network.http.HttpException;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.action.QueryPriceAction;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.QueryPriceTip;
import com.valtavan.androidclient.activities.homepage.queryprice.view.activity.adapter.QueryPriceTipAdapter;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.androidclient.pojo.base.QFFangPriceHistory;
import com.valtavan.androidclient.pojo.base.QFSearchHistory;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobilecore.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 录入查价关键字
 */
public class QueryPriceTipActivity extends IndependentBaseActivity implements
		View.OnClickListener, OnDataListener {
    /**
     * Request code given to AsyncTaskManager and matched again in doInBackground and onSuccess to
     * route the tip request.
     */
    private static final int REQ_QUERY_PRICE_TIP = 1;

	/**
	 * 取消
	 */
	private TextView tv_cancel;
	/**
	 * 查询结果展示列表
	 */
	private ListView lv_areas;
	/**
	 * 关键字输入框
	 */
	private EditText et_search;
	private View clearHistory;


	/**
	 * Shared between the text watcher, the background request and onSuccess, so the request always
	 * sends the latest text rather than the text at the moment it was queued.
	 */
	private String keyword = "";
	private ProgressBar pb_getTips;
	private QueryPriceTipAdapter mAdapter;
	@Override
	public void btnBackClick() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_price_tip);
		clearHistory=findViewById(R.id.clearHistory);
		// The tip and reload sit inside the try, so if clearing the table throws, the error is
		// only printed and the old history stays on screen.
		clearHistory.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					clearHistory();
					DialogHelper.showTip(self, "清除历史记录成功!");
					showHistory();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Must run after setContentView, because initViews looks up views and ends by calling
		// showHistory, which needs pb_getTips and lv_areas.
		initViews();
	}

	@Override
	protected String getScreenName() {
		return "查房价搜索";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets a slide-down exit animation for the screen as it closes.
		this.overridePendingTransition(R.anim.xpt_static_ani,
				R.anim.xpt_slide_down_out);
	}

	private void initViews() {
		et_search = (EditText) findViewById(R.id.et_search);
		// There is no delay between keystrokes: every change with text starts a new request, and
		// an empty box switches straight back to the history view.
		et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

				keyword = et_search.getText().toString();
				if(TextUtils.isEmpty(keyword)){

					showHistory();
				}else{
					findViewById(R.id.searchHistoryTitle).setVisibility(View.GONE);
					findViewById(R.id.clearHistory).setVisibility(View.GONE);
					// Swapping in an empty adapter removes the history or the old tips while the
					// new request is running.
					mAdapter = new QueryPriceTipAdapter(self,new ArrayList<QueryPriceTip>());
					lv_areas.setAdapter(mAdapter);
					pb_getTips.setVisibility(View.VISIBLE);
					AsyncTaskManager.getInstance(self).request(REQ_QUERY_PRICE_TIP, true, QueryPriceTipActivity.this);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		lv_areas = (ListView) findViewById(R.id.lv_areas);
		// Rows come either from showHistory or from server results; both are QueryPriceTip, so one
		// handler covers both.
		lv_areas.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				QueryPriceTip queryPriceTip = (QueryPriceTip) parent
						.getItemAtPosition(position);

				// 添加搜索历史
                QFFangPriceHistory searchHistory = new QFFangPriceHistory();
                searchHistory.setLoupanId(queryPriceTip.getId());
                searchHistory.setLoupanName(queryPriceTip.getKeyword());
                searchHistory.address = queryPriceTip.getAddress();

                searchHistory.setDataSource(self.dataSource);
                searchHistory.setDate(new Date());
                searchHistory.type = queryPriceTip.getType();

				// The row is saved before the details screen opens, so it appears at the top of
				// the history next time the box is empty.
				addHistory(searchHistory);

				Intent intent = new Intent(self, QueryPriceDetailsActivity.class);
				intent.putExtra("queryPriceTip", queryPriceTip);
				startActivity(intent);
			}
		});

		// Found before showHistory runs below, which would fail on a null progress bar.
		pb_getTips = (ProgressBar) findViewById(R.id.pb_getTips);

		showHistory();
	}

	/**
	 * Queries newest first by "date", keeps at most 10 rows and only those whose dataSource
	 * matches the current one, then maps each row back to a QueryPriceTip. The finally block
	 * always installs an adapter, so a failed query leaves an empty list.
	 */
	public void showHistory() {
		pb_getTips.setVisibility(View.VISIBLE);
		findViewById(R.id.searchHistoryTitle).setVisibility(View.VISIBLE);
		findViewById(R.id.clearHistory).setVisibility(View.VISIBLE);
		ArrayList<QueryPriceTip> queryPriceTips=new ArrayList<>();
		try {
			Dao<QFFangPriceHistory, String> searchHistoryDao = getHelper().getQFFangPriceHistoryDao();

			List<QFFangPriceHistory> historyList = searchHistoryDao.queryBuilder().orderBy("date", false).limit(10L)
					.where()
                    .eq("dataSource", self.dataSource)
					.query();
			if(historyList!=null&&!historyList.isEmpty()){
				for (QFFangPriceHistory item : historyList) {
					QueryPriceTip qfPriceTip=new QueryPriceTip();
					qfPriceTip.setId(item.getLoupanId());
					qfPriceTip.setAddress(item.address);
					qfPriceTip.setKeyword(item.getLoupanName());
					qfPriceTip.setType(item.type);
					queryPriceTips.add(qfPriceTip);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			pb_getTips.setVisibility(View.GONE);
			mAdapter = new QueryPriceTipAdapter(self,queryPriceTips);
			lv_areas.setAdapter(mAdapter);
		}
	}

    /**
     * The argument must really be a QFFangPriceHistory; any other QFSearchHistory fails the cast
     * with an exception that is not caught here, since only SQLException is handled.
     */
    public void addHistory(QFSearchHistory history) {
		try {
			Dao<QFFangPriceHistory, String> searchHistoryDao = getHelper().getQFFangPriceHistoryDao();
			searchHistoryDao.createOrUpdate((QFFangPriceHistory)history);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Deletes every row in the table, including rows of other dataSource values that showHistory
	 * filters out.
	 */
	protected void clearHistory() throws SQLException {
		TableUtils.clearTable(getHelper().getConnectionSource(),QFFangPriceHistory.class);
	}

	@Override
	public void onPreExecute() {
	}

	/**
	 * Runs off the UI thread and reads keyword when it runs, not when the request was made;
	 * unknown request codes return null.
	 */
	@Override
	public Object doInBackground(int requestCode) throws HttpException {

		Object object = null;
		switch (requestCode) {
            case REQ_QUERY_PRICE_TIP: {
                QueryPriceAction action = new QueryPriceAction();
                object = action.queryPriceTips(self, keyword);
            } break;
        }
		return object;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		pb_getTips.setVisibility(View.GONE);
		// If the box was emptied while the request ran, the result is dropped so it does not
		// replace the history list.
		if(!TextUtils.isEmpty(keyword)){
			switch (requestCode) {
                case REQ_QUERY_PRICE_TIP:
				ReturnResult<ArrayList<QueryPriceTip>> response = (ReturnResult<ArrayList<QueryPriceTip>>) result;
                // A null or failed response leaves the empty adapter set in afterTextChanged, so
                // the list stays blank.
                if (response != null && response.isSucceed()) {
                    ArrayList<QueryPriceTip> queryPriceTips = response.getResult();
                    mAdapter = new QueryPriceTipAdapter(self,queryPriceTips);
                    lv_areas.setAdapter(mAdapter);
                }
			}
		}
	}

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Only the spinner is hidden; the list stays empty and no error is shown.
        pb_getTips.setVisibility(View.GONE);
    }

    @Override
	public void onClick(View v) {

		if (v.getId() == R.id.tv_cancel) {
            // The keyboard is hidden first, and finish is delayed 300 ms on a Timer thread to give
            // it time to close.
            hideInput();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        }
	}

}
