/*
 * Shows one news article. onCreate reads the article id from the intent and starts
 * NewsDetailAsyncTask, which fetches and parses the article off the UI thread and hands a
 * successful result to setNewsData. setNewsData fills in the title, source and time, renders
 * either an external URL or the article HTML in a WebView, and fetches the thumbnail in the
 * background. The share button stays hidden until that thumbnail loads; it shares a link built
 * from the city's data source and the article id.
 */
package com.valtavan.androidclient.activities.homepage.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.home.module.model.News;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.qfangmobile.cb.util.ValtavanPalmLog;
import com.valtavan.qfangmobile.cb.util.UmengShareHelper;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.MyAsyncTask;
import com.valtavan.qfangmobilecore.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.Map;

/****
 * 新闻详情
 * 
 */
public class NewsDetailActivity extends MyBaseActivity {
	private static final String tag = NewsDetailActivity.class.getSimpleName()
			.toString();

	/**
	 * Article id from the intent extra "id"; used in the request URL and in the share link.
	 */
	String id_2;
	/**
	 * Set by setNewsData and null until then, which the share button checks.
	 */
	News news;

	TextView tvTitle;
	TextView tvSource;
	TextView tvTime;
	TextView tvContent;
	WebView wvNews;
	UmengShareHelper umengShareHelper;
	Bitmap shareBitmap;
	ImageView btnShare;
	String dataSource = "";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		// The launcher icon is the share image until the article thumbnail replaces it.
		shareBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);

		dataSource = ((DemoApplication) app).getXptapp().getQfCity()
				.getDataSource();

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		umengShareHelper = new UmengShareHelper(this);
		btnShare = (ImageView) findViewById(R.id.btnShare);
		// Hidden until setNewsData loads a thumbnail.
		btnShare.setVisibility(View.GONE);
		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (news != null) {
					// The share link is the mobile site path for this city's data source and the
					// article id.
					umengShareHelper.share(shareBitmap, news.getTitle(),
							news.getInfoLead(), "http://m.realty.example/"
									+ dataSource + "/info/" + id_2);
				} else {
					Toast.makeText(NewsDetailActivity.this, "暂无资讯可分享",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		id_2 = getIntent().getStringExtra("id");

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvSource = (TextView) findViewById(R.id.tvSource);
		tvContent = (TextView) findViewById(R.id.tvContent);
		wvNews = (WebView) findViewById(R.id.wvNews);
		// Text encoding for HTML loaded into the WebView that declares no charset.
		wvNews.getSettings().setDefaultTextEncodingName("utf-8");

		/** 请求数据 */
		NewsDetailAsyncTask newsDetailAsyncTask = new NewsDetailAsyncTask(this);
		newsDetailAsyncTask.execute();
	}

	@Override
	protected String getScreenName() {
		return "资讯详情";
	}

	// 获取请求数据
	private Map<String, String> buildParams() {
		// Only the city's data source is sent as a request parameter.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("dataSource", dataSource);
		return maps;
	}

	private void setNewsData(ReturnResult<News> resultBean) {
		news = resultBean.getResult();
		// The thumbnail is fetched off the UI thread; share is shown only if it succeeds.
		MyAsyncTask.submitTaskNoDialog(new Runnable() {
			@Override
			public void run() {
				// Runs on a background thread and applies its result on the UI thread through
				// myPost; a null bitmap leaves share hidden and the launcher icon in place.
				final Bitmap bitmap = HttpHelper.getImg(self, news.getThumbnails());
				myPost(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							shareBitmap = bitmap;
							btnShare.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		});
		tvTitle.setText(news.getTitle());
		tvSource.setText("来自 " + news.getInfoSource());
		tvTime.setText(news.getPublishTime());
		String content = news.getInfoLead();
		// An external link takes precedence: that page is loaded by URL, and the lead and content
		// are not rendered.
		if (!TextUtils.isEmpty(news.getExternalInfo())) {
			wvNews.loadUrl(news.getExternalInfo());
		} else {
			// The full content is shown whenever it has text, whether or not there is a lead; only
			// an article without content falls back to its lead.
			if (!TextUtils.isEmpty(news.getContent())) {
				content = news.getContent();
			}
			// Strips inline style attributes non-greedily so the page's own CSS applies, e.g. <p
			// style="color:red">a</p> becomes <p >a</p>.
			content = content.replaceAll("style=\".*?\"", "");
			// Wraps the fragment with a viewport and CSS that limit images to the view width and
			// justify the text.
			String data = "<html> \n" + "<head> \n"
					+ "<meta content=\"width=300,initial-scale=1.0,minimum-scale=.5,maximum-scale=3\" name=\"viewport\"><style type='text/css'>img { max-width: 100%; width: auto;margin: auto;} body {text-align: justify;}</style></head> \n"
					+ "<body>" + content + "</body> \n" + "</html>";
			wvNews.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);// 这里的data样式文件就是上面转换成字符串的html网页
		}
	}

	class NewsDetailAsyncTask extends
			AsyncTask<Void, Void, ReturnResult<News>> {
		private Context mContext;

		/**
		 * 构造函数
		 * 
		 * @param context
		 *            上下文
		 */
		public NewsDetailAsyncTask(Context context) {
			mContext = context;
		}

		@Override
		protected ReturnResult<News> doInBackground(Void... params) {
			// Created up front so that the catch block has a result to hold the error message when
			// the request or the parsing throws.
			ReturnResult<News> resultBean = new ReturnResult<News>();
			try {
				NetHelper netHelper = new NetHelper();
				// GET to the info URI with the id appended, plus the data source parameter map.
				String josnResult = netHelper.getStringByGets(((MyBaseActivity) self).dataSource,
						getXPTAPP().urlRes.get_info_uri() + id_2, mContext,
						buildParams());
				ValtavanPalmLog.i(tag, "doInBackground--josnResult：" + josnResult);
				Gson gson = new Gson();
				// Gson returns null for an empty response, which is replaced by a result carrying
				// the network error message.
				resultBean = gson.fromJson(josnResult,
						new TypeToken<ReturnResult<News>>() {
						}.getType());
				if (resultBean == null) {
					resultBean = new ReturnResult<News>();
					resultBean.setMessage("网络连接出错");
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultBean.setMessage("网络连接出错");
			}
			return resultBean;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog is shown before the request and closed first thing in
			// onPostExecute.
			showRequestDialog("正在加载...");
		}

		@Override
		protected void onPostExecute(ReturnResult<News> resultBean) {
			super.onPostExecute(resultBean);
			canceRequestDialog();
			// Failures, including the substituted error result, are shown through showPrompt
			// instead of filling the views.
			if (resultBean.isSucceed()) {
				setData(resultBean);
			} else {
				resultBean.showPrompt(mContext);
			}
		}

		private void setData(ReturnResult<News> resultBean) {
			setNewsData(resultBean);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded to the Umeng share API so that share screens it started can report
		// back.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		Log.d("result", "onActivityResult");
	}
}
