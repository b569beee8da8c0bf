/*
 * Runs a message screen with a four-column grid of push categories on top and a list of chat
 * conversations below, both filled from one server call. loadInformation is the single refresh
 * path. It runs on every onResume, on pull-to-refresh, on a new-message event and after a
 * successful delete. It hides the skeleton, replaces the grid data, fills the list only when a
 * user is cached, and posts the unread total on the event bus. Category taps open
 * PushStateListActivity, with a login round trip for three of them that msgType survives.
 * confirmingDelete and deletePosition hold the row armed for deletion.
 */
package com.valtavan.androidclient.activities.information;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.information.adapter.InformationAdapter;
import com.valtavan.androidclient.activities.information.adapter.InformationTopAdapter;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.NewMessageReceiveEvent;
import com.valtavan.androidclient.event.QchatItemDeleteEvent;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.event.UnReadPushEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.home.InformationMultipleItem;
import com.valtavan.baselibrary.model.information.InformationResponse;
import com.valtavan.androidclient.pojo.qchat.PushInfoBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qchat.QChatConversationBean;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import impl.QChatService;
import com.valtavan.androidclient.qchat.manager.IMessageSqlManager;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.qchat.util.EmoticonUtil;
import com.valtavan.androidclient.utils.NotificationUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	private static final String logTag = "InformationActivity";
	private InformationAdapter informationAdapter;
	private SwipeMenuRecyclerView informationRecyclerView;
	private TextView noDataTipView;
	private SwipeRefreshView swipeRefreshView;
	private InformationTopAdapter topAdapter;

	private Button notLoginButton;
	private UserInfo userInfo;
	private View notLoginView;

	/**
	 * Banner asking the user to turn on notifications; onResume decides its visibility and its
	 * close icon hides it.
	 */
	private View openTipView;
	//登录成功的requestCode
	private static final int loginRequestCode = 1;
	private RecyclerView headerRecyclerView;

	/**
	 * True between the first and second tap on a delete button; cleared by a confirmed delete or a
	 * CancelDelete event.
	 */
	private boolean confirmingDelete;
	/**
	 * Position of the armed row, -1 before any tap; it is compared only while confirmingDelete is
	 * true, so a stale value is harmless once the flag is cleared.
	 */
	private int deletePosition = -1;
	/**
	 * Starts true and is set false only by the close icon, so a dismissed banner stays hidden for
	 * the rest of this activity instance, across resumes.
	 */
	private boolean showOpenTip = true;

	/**
	 * Must run after setContentView because every view is looked up here. The grid gets four
	 * placeholder categories with zero unread so it has content before the network answers.
	 */
	private void initViews() {
		PushInfoBean salePushInfo = new PushInfoBean();
		salePushInfo.setTitle("二手房动态");
		salePushInfo.setUnCount(0);
		salePushInfo.setRoomType("SALE");

		PushInfoBean newHousePushInfo = new PushInfoBean();
		newHousePushInfo.setTitle("新房动态");
		newHousePushInfo.setUnCount(0);
		newHousePushInfo.setRoomType("NEWHOUSE");

		PushInfoBean servicePushInfo = new PushInfoBean();
		servicePushInfo.setTitle("服务通知");
		servicePushInfo.setUnCount(0);
		servicePushInfo.setRoomType("SERVICE");

		PushInfoBean officialPushInfo = new PushInfoBean();
		officialPushInfo.setTitle("官方团队");
		officialPushInfo.setUnCount(0);
		officialPushInfo.setRoomType("VALTAVAN");

		pushInfoList.add(salePushInfo);
		pushInfoList.add(newHousePushInfo);
		pushInfoList.add(servicePushInfo);
		pushInfoList.add(officialPushInfo);

		// Snapshot used by the conversation click check; onResume refreshes it, so a login made
		// elsewhere is seen on return.
		userInfo = CacheManager.getUserInfo();

		CommonToolBar mToolbar = findViewById(R.id.common_toolbar);
		//设置返回事件
		mToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}
		});

		noDataTipView = (TextView) findViewById(R.id.tv_no_data_tip);
		notLoginView = findViewById(R.id.include_not_login);
		notLoginButton = (Button) findViewById(R.id.btn_not_login);
		// Started without a request code, so returning from login only goes through onResume,
		// which reloads the screen.
		notLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, LoginActivity.class);
				startActivity(intent);
			}
		});

		openTipView = findViewById(R.id.include_open_tip);
		TextView tvOpen = (TextView) openTipView.findViewById(R.id.tv_open);
		tvOpen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NotificationUtil.openNotificationSettings(context);
			}
		});
		ImageView ivClose = (ImageView) openTipView.findViewById(R.id.iv_close);
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showOpenTip = false;
				openTipView.setVisibility(View.GONE);
			}
		});

		//头部
		headerRecyclerView = findViewById(R.id.rv_information_header);
		// Four columns fit the four seeded categories in one row; a longer server list wraps onto
		// more rows.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
		headerRecyclerView.setLayoutManager(gridLayoutManager);
		topAdapter = new InformationTopAdapter(pushInfoList);
		headerRecyclerView.setNestedScrollingEnabled(false);
		headerRecyclerView.setAdapter(topAdapter);
		topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Guards against taps on a position with no item or an item without a room type.
				if (adapter.getItem(position) == null) {
					return;
				}
				String infKey = ((PushInfoBean) adapter.getItem(position)).getRoomType();
				if (TextUtils.isEmpty(infKey)) {
					return;
				}

				// Translates the room type into the msgType extra; only SERVICE changes, becoming
				// "SERVER". An unknown key matches no case and leaves msgType at its previous
				// value.
				switch (infKey) {
					case "SALE":
						msgType = "SALE";
						break;
					case "NEWHOUSE":
						msgType = "NEWHOUSE";
						break;
					case "SERVICE":
						msgType = "SERVER";
						break;
					case "VALTAVAN":
						msgType = "VALTAVAN";
						break;
				}

				// VALTAVAN is the only category that opens without a login. The other three go to
				// LoginActivity for a result, and onActivityResult continues to the list only on
				// RESULT_OK.
				boolean isNeedLogin = "SALE".equals(infKey) || "NEWHOUSE".equals(infKey) || "SERVICE".equals(infKey);
				if (isNeedLogin) {
					// Reads the cache at tap time rather than the userInfo field, so the check
					// reflects the current login state.
					if (CacheManager.getUserInfo() == null) {
						Intent intent = new Intent(context, LoginActivity.class);
						startActivityForResult(intent, loginRequestCode);
						return;
					}
				}

				// Reached directly for VALTAVAN, or for the other three when a user is already
				// cached.
				Intent intent = new Intent(context, PushStateListActivity.class);
				intent.putExtra("msgType", msgType);
				startActivity(intent);
			}
		});

		//尾部
		informationRecyclerView = findViewById(R.id.recyclerview_information);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		informationRecyclerView.setLayoutManager(layoutManager);
		informationRecyclerView.setNestedScrollingEnabled(false);
		informationAdapter = new InformationAdapter(new ArrayList<InformationMultipleItem>());
		informationAdapter.setOnLoadMoreListener(null, informationRecyclerView);
		// Placeholder rows stand in for the list until the first onNext or onError of
		// loadInformation hides them.
		skeletonScreen = Skeleton.bind(informationRecyclerView)
				.adapter(informationAdapter)
				.b(true)
				.a(20)
				.a(false)
				.d(1000)
				.c(10)
				.e(R.layout.item_skeleton_information_list)
				.b(R.color.gray_efefef)
				.show();

		//下拉刷新
		swipeRefreshView = (SwipeRefreshView) findViewById(R.id.swiperefreshlayout);
		swipeRefreshView.setDefaultConfig();
		// Pull-to-refresh calls onRefresh, which simply reloads.
		swipeRefreshView.setOnRefreshListener(this);
		swipeRefreshView.setEnabled(true);
		bindListeners();
		// Paired with the release in onDestroy.
		EmoticonUtil.loadEmoticons();
	}

	private void bindListeners() {
		// Only conversation items react to a row tap; any other content type is ignored.
		informationAdapter.setOnItemClickListener((adapter, view, position) -> {
			InformationMultipleItem itemClicked = (InformationMultipleItem) adapter.getItem(position);
			if (itemClicked == null) {
				return;
			}
			if (itemClicked.getContent() instanceof QChatConversationBean) {
				/*未绑定手机号时提示绑定*/
				if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
					NToast.show(context, "绑定手机后可以聊天");
					return;
				}
				QChatConversationBean qChatConversationBean = (QChatConversationBean) itemClicked.getContent();

				Intent intent = new Intent();
				if (qChatConversationBean != null) {
					AnalyticsUtil.logQchat(context, "Q聊会话列表");
					intent.setClass(context, IMChatActivity.class);
					// Passes this activity's class name and the conversation's city twice, once as
					// dataSource and once under the shared city key.
					intent.putExtra("className", getComponentName().getClassName());
					intent.putExtra("from", 0);
					intent.putExtra("receiver_id", qChatConversationBean.getPersonRcuId());
					intent.putExtra("receiver_name", qChatConversationBean.getPersonName());
					intent.putExtra("userid", qChatConversationBean.getPersonId());
					intent.putExtra("agent_head", qChatConversationBean.getPersonPicUrl());
					intent.putExtra("dataSource", qChatConversationBean.getPersonCity());
					intent.putExtra(CacheManager.Keys.CITY, qChatConversationBean.getPersonCity());
					startActivity(intent);
				}
			}
		});

		informationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
				InformationMultipleItem itemClicked = (InformationMultipleItem) adapter.getItem(position);
				// Rows without content are ignored; the rest are treated as conversations.
				if (itemClicked == null || itemClicked.getContent() == null) {
					return;
				}

				final QChatConversationBean qChatConversationBean = (QChatConversationBean) itemClicked.getContent();
				if (view.getId() == R.id.btn_delete) {
					// Deleting takes two taps. The first tap only remembers the row and relabels
					// its button; a second tap on the same row deletes it, a tap on another row
					// arms that row. The flag is cleared by the delete or by a CancelDelete event.
					if (confirmingDelete && deletePosition == position) {
						confirmingDelete = false;
						informationAdapter.closeSwipeMenu(position);
						deleteConversation(qChatConversationBean);
					} else {
						deletePosition = position;
						Button deleteButton = (Button) informationAdapter.getViewByPosition
								(position, R.id.btn_delete);
						deleteButton.setText("确认删除");
						confirmingDelete = true;
					}
				}

			}
		});
	}

	/**
	 * Seeded placeholders for the grid. The server list in loadInformation is a local variable
	 * that shadows this field, so server data goes to the adapter and never replaces this list.
	 */
	private List<PushInfoBean> pushInfoList = new ArrayList<PushInfoBean>();

	@Override
	protected void setupStatusBar() {
		StatusBarUtil.setupStatusBar(this);
	}

	/**
	 * Sends an empty parameter map through buildUrlParams, fetches on the IO scheduler and handles
	 * the result on the main thread. The subscription is bound to this screen's lifecycle.
	 */
	void loadInformation() {
		Map<String, String> param = new HashMap();
		RetrofitUtil.getInstance().getRetrofit().create(QChatService.class)
				.getMessageIndexList(UrlParamsUtils.buildUrlParams(param))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(RxLifecycleUtils.bindLifecycle(context))
				.subscribe(new Observer<QFJSONResult<InformationResponse>>() {

					@Override
					public void onSubscribe(Disposable d) {
						Logger.i("onSubscribe ");
					}

					@Override
					public void onNext(QFJSONResult<InformationResponse> result) {
						if (skeletonScreen != null) {
							skeletonScreen.hide();
						}
						swipeRefreshView.setRefreshing(false);
						// A null, unsuccessful or empty result clears the list, shows the no-data
						// tip and posts an unread count of 0.
						if (result == null || !result.isSucceed() || result.getResult() == null) {
							informationAdapter.setNewData(null);
							noDataTipView.setVisibility(View.VISIBLE);
							showUnReadCount(0);
							return;
						}
						List<PushInfoBean> pushInfoList = result.getResult().getPushList();

						// A null or empty push list keeps whatever the grid already shows, either
						// the placeholders or earlier server data.
						if (pushInfoList != null && !pushInfoList.isEmpty()) {
							topAdapter.setNewData(pushInfoList);
						}
						//判断用户是否登陆
						if (CacheManager.getUserInfo() == null) {
							notLoginView.setVisibility(View.VISIBLE);
							noDataTipView.setVisibility(View.GONE);
							informationAdapter.setNewData(null);
							return;
						} else {
							notLoginView.setVisibility(View.GONE);
						}

						/*QChat消息*/
						List<QChatConversationBean> qchatConversationBeanList = result.getResult().getqChatList();

						// Only conversations become list rows; the push list passed here does not
						// add rows.
						List<InformationMultipleItem> informationMultipleItems = buildItems(pushInfoList, qchatConversationBeanList);

						if (informationAdapter != null) {
							informationAdapter.setNewData(informationMultipleItems);
						}
						// An empty result hides the login prompt as well, so only the no-data tip
						// is shown.
						if (informationMultipleItems == null || informationMultipleItems.isEmpty()) {
							noDataTipView.setVisibility(View.VISIBLE);
							notLoginView.setVisibility(View.GONE);
						} else {
							noDataTipView.setVisibility(View.GONE);
						}
						// The server's total unread count goes out as a ShowUnReadMsgCountEvent
						// through showUnReadCount.
						showUnReadCount(result.getResult().getNotReadCountAll());
					}

					@Override
					public void onError(Throwable e) {
						if (skeletonScreen != null) {
							skeletonScreen.hide();
						}
						informationAdapter.setNewData(null);
						noDataTipView.setVisibility(View.VISIBLE);
						swipeRefreshView.setRefreshing(false);
					}

					@Override
					public void onComplete() {
						swipeRefreshView.setRefreshing(false);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the login started by a category tap continues; msgType
		// still holds the value set by that tap.
		if (loginRequestCode == requestCode && RESULT_OK == resultCode) {
			/*登陆成功，跳去消息列表*/
			Intent intent = new Intent(context, PushStateListActivity.class);
			intent.putExtra("msgType", msgType);
			startActivity(intent);
		}
	}

	/**
	 * Written by the category click and read both there and in onActivityResult, which is why it
	 * is a field.
	 */
	private String msgType;

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return "消息Activity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EmoticonUtil.getInstance().release();
	}

	/**
	 * 删除QChat聊天消息，会话列表
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(QchatItemDeleteEvent event) {
		// CancelDelete only disarms the flag; the relabelled button text is not restored here.
		if (QchatItemDeleteEvent.Status.CancelDelete == event.getStatus()) {
			confirmingDelete = false;
		}
		/*切换到其它tab时 关闭滑动菜单*/
		else if (QchatItemDeleteEvent.Status.TabChanged == event.getStatus()) {
			// TabChanged closes any open swipe menu.
			if (informationAdapter != null) {
				informationAdapter.closeSelectedMenu();
			}
		}
		/*退出登录清除关注信息*/
		else {
			// Every other status only logs.
			Logger.e("退出登录了，清除关注信息");
		}
	}

	@Override
	public void onRefresh() {
		loadInformation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rereads the cached user, then shows the banner only when it is not dismissed,
		// notifications are off and a user is cached. Example: logged in with notifications off
		// shows it; after a tap on the close icon it stays hidden.
		userInfo = CacheManager.getUserInfo();
		//通过设置可视化（Visibility）来控制
		openTipView.setVisibility(showOpenTip && !NotificationManagerCompat.from(context)
				.areNotificationsEnabled() && userInfo != null ? View.VISIBLE : View.GONE);
		swipeRefreshView.setVisibility(View.VISIBLE);
		// Reloads on every resume, including after chat, login or settings screens.
		loadInformation();
	}

	void showUnReadCount(int notReadCount) {
		// Publishes the count on the default EventBus for whatever screen displays the badge.
		EventBus.getDefault().post(new ShowUnReadMsgCountEvent(notReadCount));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetUnreadPushCount(UnReadPushEvent unReadPushEvent) {
	}

	/**
	 * 接受消息，刷新会话列表
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveNewMessage(NewMessageReceiveEvent newMessageReceiveEvent) {
		// A null event is ignored; any other new message reloads the whole screen.
		if (newMessageReceiveEvent == null) {
			return;
		}
		loadInformation();
	}

	private void deleteConversation(final QChatConversationBean qChatConversationBean) {
		// Needs both the local rc id from shared preferences and the conversation's peer id; if
		// either is empty, the user sees a failure toast and no request is sent.
		String rcId = MySharedPreferences.getString(context, CacheManager.Keys.RC_ID);
		if (TextUtils.isEmpty(rcId) || TextUtils.isEmpty(qChatConversationBean.getPersonRcuId())) {
			NToast.show(context, "删除失败");
			return;
		}
		String url = IUrlRes.getDeleteConversationUrl();
		OkHttpUtils
				.post()
				.url(url)
				.addParams("rcId", rcId)
				.addParams("rcIdReceive", qChatConversationBean.getPersonRcuId())
				.build()
				.execute(new Callback() {
					@Override
					public Object parseNetworkResponse(Response response, int i) throws Exception {
						try {
							// Any read or parse error returns null, which onResponse treats the
							// same as an unsuccessful result.
							String jsonString = response.body().string();
							Gson gson = new Gson();
							Type type = new TypeToken<QFJSONResult>() {
							}.getType();
							return gson.fromJson(jsonString, type);
						} catch (Exception e) {
							return null;
						}
					}

					@Override
					public void onError(Call call, Exception e, int i) {
						NToast.show(context, "删除失败");
					}

					@Override
					public void onResponse(Object o, int i) {
						QFJSONResult result = (QFJSONResult) o;
						// On success the local messages are deleted on the thread pool, the list
						// is reloaded and an analytics event is logged. The reload does not wait
						// for the local delete.
						if (result == null || !result.isSucceed()) {
							NToast.show(context, "删除失败");
						} else {
							//删除消息
							new DeleteMessageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, qChatConversationBean.getPersonRcuId());
							//刷新会话列表
							loadInformation();
							AnalyticsUtil.logEvent(InformationActivity.this, AnalyticEventEnum.QCHAT_CONVERSION_DELETE);
						}
					}
				});
	}

	/**
	 * Deletes the stored messages of one conversation off the main thread; it always returns null
	 * and its pre and post hooks add nothing.
	 */
	public class DeleteMessageTask extends AsyncTask<String, Void, QFJSONResult> {

		@Override
		protected QFJSONResult doInBackground(String... strings) {
			// Takes only the first argument; an empty id skips the delete.
			String personRcuId = strings[0];
			if (!TextUtils.isEmpty(personRcuId)) {
				IMessageSqlManager.deleteSessionMessages(personRcuId);
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}


		@Override
		protected void onPostExecute(QFJSONResult qfjsonResult) {
			super.onPostExecute(qfjsonResult);
		}
	}

	/**
	 * Wraps each conversation as a row with view type 2. A null or empty conversation list yields
	 * an empty, non-null list, which onNext shows as no data.
	 */
	private List<InformationMultipleItem> buildItems(List<PushInfoBean> pushInfoBeen, List<QChatConversationBean> qchatConversationBeans) {
		List<InformationMultipleItem> informationMultipleItems = new ArrayList<InformationMultipleItem>();
		if (qchatConversationBeans != null && !qchatConversationBeans.isEmpty()) {
			addConversationItems(informationMultipleItems, qchatConversationBeans, 2);
		}
		return informationMultipleItems;
	}

	/**
	 * Adds one item per element in input order, each with the given view type, to the caller's
	 * list.
	 */
	private void addConversationItems(List<InformationMultipleItem> informationMultipleItems, List conversations, int type) {
		if (conversations == null || conversations.isEmpty()) {
			return;
		}
		for (int i = 0, size = conversations.size(); i < size; i++) {
			InformationMultipleItem informationMultipleItem = new InformationMultipleItem(type, conversations.get(i));
			informationMultipleItems.add(informationMultipleItem);
		}
	}

	/**
	 * Set in initViews and hidden by loadInformation; the null checks there guard against use
	 * before that assignment.
	 */
	private SkeletonScreen skeletonScreen;
}
