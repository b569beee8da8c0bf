/*
 * Shared base screen for property detail pages: it binds a common layout, reads the house, city
 * and referrer extras from the launching intent or a deep link, and hands network work to a
 * QFHouseDetailPresenter whose callbacks come back through the view methods here. onCreate binds
 * views, then sets up listeners, then reads data, so the scroll listener and swipe refresh exist
 * before any presenter result arrives. Subclasses supply the room type, analytics page, reload and
 * broker call logic, and fill in content in onDetailDataLoaded. The base also handles follow and
 * unfollow, booking a viewing, chatting with or calling a broker, sharing behind a storage
 * permission check, and the unread message badge. The login and bind-phone screens it opens report
 * back through onActivityResult, which resumes the flow that opened them.
 */
package com.valtavan.androidclient.activities.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.blankj.utilcode.utils.ConvertUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.AppointSubmitActivity;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.androidclient.presenter.QFHouseDetailView;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.presenter.QFHouseDetailPresenter;
import com.valtavan.androidclient.qchat.QChatFromType;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.service.OutGoingCallReceiver;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.androidclient.widgets.layout.housedetail.ImagePagerView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.qinterface.HouseDetailScrollListener;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 详情基类，用于各种房源详情类公用功能的抽取。
 */
@RuntimePermissions
public abstract class BaseDetailActivity extends MyBaseActivity implements QFHouseDetailView, OnQchatClickListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult picks the next step from
     * these values.
     */
    public static final int REQUEST_REPORT_HOUSE = 17;
    protected static final int REQUEST_LOGIN = 1;
    protected static final int REQUEST_BIND_MOBILE = 2;
    protected static final int REQUEST_QCHAT_LOGIN = 10;
    protected static final int REQUEST_QCHAT_BIND_MOBILE = 11;
    /**
     * Fallback used by getShareUrl when the house has no WAP share URL.
     */
    protected static final String DEFAULT_SHARE_URL = "http://m.house.example/shenzhen";
    @BindView(R.id.ll_detail_container)
    protected LinearLayout container;
    @BindView(R.id.rlayout_detail_root)
    protected View rlayout_detail_root;
    @BindView(R.id.rl_title)
    protected View rl_title;
    @BindView(R.id.ll_detail_bottom)
    protected LinearLayout llBottomView;
    @BindView(R.id.iv_back)
    protected ImageView ivBack;
    @BindView(R.id.iv_attention)
    protected ImageView ivAttention;
    @BindView(R.id.iv_share)
    protected ImageView ivShare;
    @BindView(R.id.iv_new_message)
    protected ImageView ivNewMessage;
    @BindView(R.id.layout_qchat_enter)
    protected RelativeLayout layoutQchatEnter;
    @BindView(R.id.iv_qchat_enter)
    protected ImageView ivQchatEnter;
    @BindView(R.id.qf_qframe)
    protected ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.scroll_view)
    protected QFScrollView qfScrollView;
    @BindView(R.id.swipeRefreshView)
    protected SwipeRefreshView swipeRefreshView;
    @BindView(R.id.ll_appoint)
    protected LinearLayout llAppoint;
    @BindView(R.id.ll_divide_line)
    protected View llDivideLine;
    @BindView(R.id.tv_garden_name)
    protected TextView tvGardenName;
    @BindView(R.id.tv_top_price)
    protected TextView tvTopPrice;
    /**
     * Starts as the serializable bean from the intent, if one was passed; the share, booking and
     * chat methods read it, and getShareTitle, getShareUrl and getSharePictureUrl assume it is not
     * null.
     */
    protected BaseHouseInfoBean houseInfo;
    /**
     * 房源id
     */
    protected String houseId;
    /**
     * 房源类型
     */
    protected String bizType;
    /**
     * 来源参数
     */
    protected String referer;
    /**
     * 来源参数
     */
    protected String fromPosition;
    /**
     * 来源
     */
    protected String origin = "other";
    /**
     * 点击滑动listener
     */
    protected HouseDetailScrollListener scrollListener;
    /**
     * 列表跳过来的参数，列表项的位置
     */
    protected int listIndex;
    /**
     * Passed with houseId, roomCity and bizType into every request URL built by the build*Url
     * methods.
     */
    protected String sourceType;
    protected String cityName;
    protected String roomCity;
    /** 境外站点 */
    protected String abroadSite;
    protected QFHouseDetailPresenter presenter;
    protected SkeletonScreen skeletonScreen;
    /**图表**/
    protected DetailChartLineView chartLineView;
    /**轮播图**/
    protected ImagePagerView imagePagerView;
    /**
     * Nothing in this class reads or writes this map after it is created.
     */
    protected Map<String, String> extraParams = new HashMap<>();
    protected String shareTextSuffix = ",请尽快与我联系。来自[安居App]";
    /**
     * Tracks whether the title bar is showing the white-icon look; setCollected uses it to pick
     * the unfollowed heart icon.
     */
    protected boolean whiteIcon = true;
    /**
     * Mirrors the follow state set by setCollected; while it is true, scroll colour changes leave
     * the followed icon alone.
     */
    protected boolean collected = false;
    /**
     * True from the first move of a scroll gesture until the scroll-stopped callback, so the
     * booking button slides out once per gesture rather than on every move event.
     */
    private boolean scrolling = false;
    /**
     * How far, in pixels, the booking button slides sideways while the page scrolls, converted
     * once from 69dp when the activity is constructed.
     */
    private int scrollOffsetPx = ConvertUtils.dp2px(69);
    private OutGoingCallReceiver callReceiver;

    /**
     * Runs on the main thread because it touches views; it is delivered only while the activity is
     * registered, which useEventBus below asks for by returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            // A null event is ignored, so the badge keeps its last state.
            updateUnreadCount(event.getUnReadMsgCount());
        }
    }

    /**
     * 更新未读消息数量
     */
    private void updateUnreadCount(int unReadMsgCount) {
        // The count is saved only when the badge is allowed, so initData can restore it the next
        // time a detail page opens; subclasses that hide the badge also hide the chat entry icon.
        if (isUnreadBadgeVisible()) {
            ivNewMessage.setVisibility(unReadMsgCount > 0 ? View.VISIBLE : View.GONE);
            MySharedPreferences.saveInt(context, "KEY_TOTAL_UNREAD_COUNT", unReadMsgCount);
        } else {
            ivQchatEnter.setVisibility(View.GONE);
            ivNewMessage.setVisibility(View.GONE);
        }
    }

    /**
     * 获取详情页对应的提示语
     */
    private String getCollectionTipsByType(String collectionType) {
        String text;
        // The type comes from getRoomType through showCollectTipsOnce, which returns early on an
        // empty value; a null here would throw from the switch.
        switch (collectionType) {
            case "NEWHOUSE":
                text = getString(R.string.dialog_detail_collection_newhouse_tips);
                break;
            case "GARDEN":
                text = getString(R.string.dialog_detail_collection_garden_tips);
                break;
            case "SALE":
            case "RENT":
            case "OFFICE":
                text = getString(R.string.dialog_detail_collection_house_office_tips);
                break;
            case "SCHOOL":
                text = getString(R.string.dialog_detail_collection_school_tips);
                break;
            case "HWSALE":
            case "HWNEWHOUSE":
                text = getString(R.string.dialog_detail_collection_abroad_tips);
                break;
            case "APARTMENT":
                text = "您可以在个人中心查看已关注的房源。";
                break;
            // Uses the same text as GARDEN; any value not listed falls through to the new-house
            // text.
            case "unrelease":
                text = getString(R.string.dialog_detail_collection_garden_tips);
                break;
            case "OFFICEGARDEN":
                text = "我们会推送给您该楼盘的最新信息";
                break;
            default:
                text = getString(R.string.dialog_detail_collection_newhouse_tips);
                break;
        }
        return text;
    }

    private void initSwipeRefresh() {
        // Pulling down calls the subclass's reloadData; the refresh spinner is stopped again in
        // showData or showError.
        swipeRefreshView.setDefaultConfig();
        swipeRefreshView.setOnRefreshListener(() -> reloadData());
        swipeRefreshView.setEnabled(true);
    }

    /**
     * 预约看房之前先校验登录和是否绑手机
     */
    protected void checkLoginAndAppoint() {
        // Three outcomes: not logged in opens login, logged in without a phone asks to bind one,
        // and only a user with a phone reaches the booking form. Login and bind return through
        // onActivityResult, which calls this method again, so the checks repeat until all pass or
        // the user cancels.
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo == null) {
            startLoginForResult(REQUEST_LOGIN);
        } else {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                new CustomerDialog.Builder(this)
                        .setTitle("请绑定手机")
                        .setMessage("经纪人带您看房时将联系您绑定的手机。")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // On RESULT_OK the activity result handler calls
                                // checkLoginAndAppoint again, which now finds the phone and opens
                                // the form; choosing not to bind just closes the dialog.
                                startBindMobileForResult(REQUEST_BIND_MOBILE);
                            }
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            } else {
                openAppointSubmit();
            }
        }
    }

    protected String buildAttentionUrl() {
        // All five URL builders take the same base parameter map, so houseId, roomCity, bizType
        // and sourceType must be set before any of them runs.
        Map<String, String> params = RequestParamsHelper.getHouseParams(houseId, roomCity, bizType, sourceType, getRoomType());
        return UrlUtils.appendParams(IUrlRes.getAddCollectUrl(roomCity), params);
    }

    /**
     * Accepts exactly two path shapes, 3 or 4 segments. For example "/shenzhen/sale/123" gives
     * bizType SALE and houseId 123, and "/shenzhen/office/rent/456" gives RENT and 456. Any type
     * word other than "sale", including unknown words, becomes RENT.
     */
    protected void parseDeepLinkUri() {
        try {
            Uri data = getIntent().getData();
            if (data == null) {
                return;
            }
            List<String> pathSegments = data.getPathSegments();
            if (pathSegments == null || pathSegments.size() <= 0) {
                return;
            }
            if (pathSegments.size() == 3) {
                // This local city segment is only handed to switchCity; the cityName field is not
                // changed here.
                String cityName = pathSegments.get(0);
                String type = pathSegments.get(1);
                houseId = pathSegments.get(2);
                if ("sale".equalsIgnoreCase(type)) {
                    bizType = "SALE";
                } else {
                    bizType = "RENT";
                }
                switchCity(cityName);
            } else if (pathSegments.size() == 4) {
                if ("office".equalsIgnoreCase(pathSegments.get(1))) {
                    String cityName = pathSegments.get(0);
                    String type = pathSegments.get(2);
                    houseId = pathSegments.get(3);
                    if ("sale".equalsIgnoreCase(type)) {
                        bizType = "SALE";
                    } else {
                        bizType = "RENT";
                    }
                    switchCity(cityName);
                } else if ("haiwai".equalsIgnoreCase(pathSegments.get(0))) {
                    abroadSite = pathSegments.get(1);
                    houseId = pathSegments.get(3);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing is reported, not thrown, so the activity still starts with
            // whatever fields were set before the failure.
            ExceptionReportUtil.report(getClass(), e, "必要导出组件启动时异常");
        }
    }

    protected String buildCancelAttentionUrl() {
        Map<String, String> params = RequestParamsHelper.getHouseParams(houseId, roomCity, bizType, sourceType, getRoomType());
        // Unlike the add URL, the parameters go straight to IUrlRes rather than being appended
        // with UrlUtils.
        return IUrlRes.getCancelCollectUrl(params);
    }

    protected String buildRoomInfoUrl() {
        Map<String, String> params = RequestParamsHelper.getHouseParams(houseId, roomCity, bizType, sourceType, getRoomType());
        // Repeats houseId under the extra key roomId that this booking-status query also needs.
        params.put("roomId", houseId);
        return UrlUtils.appendParams(IUrlRes.getRoomAppointUrl(), params);
    }

    @Override
    public void onCallClick(BrokerBean broker) {
        // A dash in the number is shown as the character 转 but removed when dialling. For example
        // "4001-88" is shown after "拨打" as "4001转88" and dialled as "400188".
        final String phone = getBrokerPhone(broker);
        if (TextUtils.isEmpty(phone)) {
            NToast.shortToast(this, "电话为空,不能拔出电话");
            return;
        }
        CallPhoneManager.showCallDialog(this, "拨打" + phone.replace("-", "转"), phone.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallPhone(String phone) {
                // Logged only after the user confirms in the call dialog, right before the
                // subclass places the call.
                AnalyticsUtil.logContactPhone(BaseDetailActivity.this, getAnalyticsPage(), referer, fromPosition);
                callBroker(phone);
            }
        });
    }

    protected String getCityName() {
        return cityName;
    }

    protected abstract void callBroker(String phone);

    /**
     * 在线联系经纪人
     */
    @Override
    public void onQchatClick(BrokerBean broker) {
        // A broker with an IM user id goes to in-app chat; otherwise the SMS app opens for the
        // broker's number, with the body from getSmsBody, which is null unless a subclass
        // overrides it. A null broker is ignored.
        if (broker != null) {
            if (!TextUtils.isEmpty(broker.getRcUserId())) {
                // Clearing the city first means the default getCityName returns null, so
                // startChatWithBroker leaves out the city tip extra.
                setCityName(null);
                startChatWithBroker(broker);
            } else {
                Uri smsToUri = Uri.parse("smsto:" + getBrokerPhone(broker));
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", getSmsBody());
                startActivity(intent);
            }
        }
    }

    protected boolean hasHouseBean() {
        // This is true only when the extra is present and not null. It decides whether onPostInit
        // runs in initData and whether showError replaces the page with the empty view.
        return getIntent().hasExtra("house_list_detail_bean") &&
                (getIntent().getSerializableExtra("house_list_detail_bean") != null);
    }

    protected String getBrokerPhone(BrokerBean broker) {
        if (broker != null) {
            // A non-empty 400 short number wins over the direct phone; a null broker yields null,
            // which callers treat as no number.
            if (!TextUtils.isEmpty(broker.getCornet400())) {
                return broker.getCornet400();
            } else {
                return broker.getPhone();
            }
        }
        return null;
    }

    protected boolean shouldShowWeChatShare() {
        return false;
    }

    protected void setCityName(String cityName) {
        this.cityName = cityName;
    }

    protected String getSmsBody() {
        return null;
    }

    /**
     * Same gating as booking. With no user the login screen opens for result, and with no bound
     * phone a bind dialog appears. Only a user with a phone opens the chat screen with the
     * broker's id, name, avatar and data source.
     */
    protected void startChatWithBroker(BrokerBean broker) {
        if (broker == null) {
            NToast.shortToast(context, "暂无经纪人信息,无法进行聊天");
            return;
        }
        AnalyticsUtil.logQchat(this, getAnalyticsPage());
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                Intent intent = new Intent(context, IMChatActivity.class);
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head", broker.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                if (!TextUtils.isEmpty(getCityName())) {
                    intent.putExtra("key_ask_agent_tip", getCityName());
                }
                // The message type and the house bean are added only when the subclass's from-type
                // has a positive value, so the default from-type here decides whether a house card
                // is sent.
                if (getQChatFromType().getTypeValue() > 0) {
                    intent.putExtra("messageType", getQChatFromType().getTypeValue());
                    intent.putExtra("loupan", houseInfo);
                }
                startActivity(intent);
            } else {
                //跳出绑定手机弹窗
                new CustomerDialog.Builder(context)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(context, ThirdLoginBindMobileActivity.class);
                                intent.putExtra("from", "key_qchat");
                                // Only the RESULT_OK result code is handled in onActivityResult,
                                // and this request code is not one of its cases, so the user has
                                // to tap chat again after binding.
                                startActivityForResult(intent, REQUEST_QCHAT_BIND_MOBILE);
                            }
                        })
                        .setNegativeButton("不绑定", (dialog, which) -> {
                            dialog.dismiss();
                            NToast.shortToast(this, "绑定手机后才可以使用Q聊");
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .create().show();
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("from", "key_qchat");
            startActivityForResult(intent, REQUEST_QCHAT_LOGIN);
        }
    }

    protected QChatFromType getQChatFromType() {
        return QChatFromType.QCHATDEFAULT;
    }

    protected abstract String getAnalyticsPage();

    protected abstract String getRoomType();


    /**
     * 浏览历史的url
     */
    protected String buildViewHistoryUrl() {
        Map<String, String> params = RequestParamsHelper.getHouseParams(houseId, roomCity, bizType, sourceType, getRoomType());
        return UrlUtils.appendParams(IUrlRes.getViewHistoryUrl(), params);
    }

    protected String getSharePictureUrl() {
        // Throws if houseInfo is null; showShareDialog checks for that before calling the share
        // getters.
        return houseInfo.getIndexPictureUrl();
    }

    /**
     * 返回分享文案的标题
     *
     * @return String
     */
    protected String getShareTitle() {
        return houseInfo.getTitle();
    }

    /**
     * 返回分享文案中的url地址
     *
     * @return String
     */
    protected String getShareUrl() {
        // An empty or null WAP URL falls back to DEFAULT_SHARE_URL, so the share dialog always
        // gets a URL.
        if (!TextUtils.isEmpty(houseInfo.getWapShareURL())) {
            return houseInfo.getWapShareURL();
        } else {
            return DEFAULT_SHARE_URL;
        }
    }

    protected boolean shouldShowSkeleton() {
        return true;
    }

    protected void showSkeleton() {
        // Shows the skeleton layout over the root view in place of the real content until
        // hideSkeleton runs; showError hides it on failure.
        skeletonScreen = Skeleton.bind(rlayout_detail_root).d(getSkeletonLayoutId()).c(1000).b(R.color.gray_efefef).shimmer(false).show();
    }

    protected void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_common_detail;
    }

    protected int getSkeletonLayoutId() {
        return R.layout.layout_skeleton_common_detail;
    }

    /**
     * Subclasses that return true get the floating booking button, its scroll slide animation and
     * the visibility rules in showData.
     */
    protected boolean isAppointEnabled() {
        return false;
    }

    protected boolean isUnreadBadgeVisible() {
        return true;
    }

    protected void initData() {
        // The refresh listener is attached before the presenter is created, so a pull-to-refresh
        // always has a listener.
        initSwipeRefresh();
        houseInfo = (BaseHouseInfoBean) getIntent().getSerializableExtra("house_list_detail_bean");
        bizType = getIntent().getStringExtra("bizType");
        houseId = getIntent().getStringExtra("loupanId");
        referer = getIntent().getStringExtra("referer");
        if (getIntent().hasExtra("origin")) {
            origin = getIntent().getStringExtra("origin");
        }
        fromPosition = getIntent().getStringExtra("frferer_position");
        // Without a roomCity extra the cached data source is used as the city for every request
        // URL.
        if (getIntent().hasExtra("roomCity")) {
            roomCity = getIntent().getStringExtra("roomCity");
        } else {
            roomCity = CacheManager.getDataSource();
        }
        // Either the skeleton or the frame's loading view is shown; hideLoading cancels the
        // frame's views.
        if (shouldShowSkeleton()) {
            showSkeleton();
        } else {
            valtavanFrameLayout.showLoadingView();
        }
        presenter = new QFHouseDetailPresenter(this);
        // Turns a 0-based list position into a 1-based one and keeps -1 for "not from a list":
        // position 0 becomes 1, and a missing extra stays -1.
        listIndex = getIntent().getIntExtra("list_item_index", -1);
        if (listIndex >= 0) {
            listIndex++;
        }
        // The page view is logged for every subclass except the office building detail page,
        // matched by simple class name. The analytics page name is used when set, else
        // getPageName, and nothing is logged when both are empty.
        if (!this.getClass().getSimpleName().equals(QFOfficeBuildingDetailActivity.class.getSimpleName()) && (!TextUtils.isEmpty(getAnalyticsPage()) || !TextUtils.isEmpty(getPageName()))) {
            AnalyticsUtil.logPageView(this, TextUtils.isEmpty(getAnalyticsPage()) ? getPageName() : getAnalyticsPage());
        }
        //读取sp是否已有未读消息
        int unreadCount = MySharedPreferences.getInt(context, "KEY_TOTAL_UNREAD_COUNT");
        // A stored count of 0, or none, leaves the badge as the layout set it.
        if (unreadCount > 0) {
            updateUnreadCount(unreadCount);
        }
        // Only a launch that carries a house bean gets onPostInit here, so subclasses can draw
        // from that bean before the network load finishes.
        if (hasHouseBean()) {
            onPostInit();
        }
    }

    protected boolean shouldRecordHistory() {
        return true;
    }

    protected void onPostInit() {
    }


    protected boolean shouldLoadRoomInfo() {
        return false;
    }

    protected abstract void reloadData();

    /**
     * 初始化点击事件
     */
    protected void initListeners() {
        // Tapping the error view retries through the same reloadData used by pull-to-refresh.
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                reloadData();
            }
        });
        scrollListener = new HouseDetailScrollListener(this, rl_title, new
                HouseDetailScrollListener.OnScrollListener() {
                    @Override
                    public void onActionDown() {
                    }

                    @Override
                    public void showWhiteIcon(boolean isWhiteBg) {
                        // The flag is stored even when the page is followed, so setCollected shows
                        // the right unfollowed icon later.
                        whiteIcon = isWhiteBg;
                        if (!collected) {
                            ivAttention.setImageResource(whiteIcon ? R.mipmap.icon_attention_normal_white :
                                    R.mipmap.icon_attention_normal_black);
                        }
                    }

                    @Override
                    public void onScroll(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {

                    }
                });
        // This listener is also the one showData, showError and onDestroy reset with
        // setViewAlpha(0).
        qfScrollView.setScrollViewListener(scrollListener);
        if (isAppointEnabled()) {
            llAppoint.setVisibility(View.VISIBLE);
            qfScrollView.setOnTouchListener((View v, MotionEvent event) -> {
                // The listener always returns false, so the scroll view still handles every touch;
                // it only starts the slide animation. At the very top or bottom no slide starts.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //如果scroller是在顶部，不发生滑动
                    if (qfScrollView.getScrollY() == 0) {
                        return false;
                    } else {
                        //如果scroller是在底部，不发生滑动
                        if (qfScrollView.getChildAt(0).getHeight() - qfScrollView.getHeight() == qfScrollView.getScrollY()) {
                            return false;
                        }
                        if (!scrolling) {
                            scrolling = true;
                            // when the scroller is not scrolling control the translation up
                            animateAppointTranslation(0, scrollOffsetPx);
                            // Starts the scroll view's check for when scrolling ends, which fires
                            // onScrollStopped below and slides the button back.
                            qfScrollView.startScrollerTask();
                        }
                        return false;
                    }
                }
                return false;
            });
            qfScrollView.setOnScrollStoppedListener(new QFScrollView.OnScrollStoppedListener() {
                @Override
                public void onScrollStopped() {
                    // Moves the button from the 69dp offset back to 0, undoing the slide started
                    // in the touch listener.
                    if (scrolling) {
                        scrolling = false;
                        animateAppointTranslation(scrollOffsetPx, 0);
                    }
                }
            });
        }
    }

    @OnClick({R.id.ll_appoint, R.id.iv_back, R.id.iv_share, R.id.iv_qchat_enter, R.id.iv_attention})
    void submitClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Goes through the generated permissions dispatcher rather than calling
                // showShareDialog directly, so the storage permission is checked or requested
                // first.
                BaseDetailActivityPermissionsDispatcher.showShareDialogWithPermissionCheck(this);
                break;
            case R.id.iv_attention:
                onCollectClick(ivAttention);
                break;
            case R.id.iv_qchat_enter:
                startActivity(new Intent(context, InformationActivity.class));
                break;
            case R.id.ll_appoint:
                checkLoginAndAppoint();
                break;
            default:
                break;
        }
    }

    @NeedsPermission({android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showShareDialog() {
        try {
            if (houseInfo == null) {
                return;
            }
            String title = getShareTitle();
            String shareDescription = houseInfo.getShareDesc();
            List<ShareTypeEnum> shareTypes = houseInfo.getShareTypes();
            new ShareDialog.Builder(this, getAnalyticsPage())
                    .setImageUrl(getSharePictureUrl())
                    .setTitle(title)
                    .setDescription(shareDescription)
                    .setUrl(getShareUrl())
                    .setMiniProgramPath(houseInfo.getwXShareURL())
                    .setUseMiniProgram(shouldShowWeChatShare())
                    .setShareTypes(shareTypes)
                    .setExtraParam(bizType)
                    .setHouseInfo(houseInfo)
                    .createDialog()
                    .show();
        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, whatever the result code, before the
        // login and booking handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                case REQUEST_BIND_MOBILE:
                    // After login or binding, checking again moves on: a logged-in user without a
                    // phone gets the bind dialog next, and one with a phone reaches the booking
                    // form.
                    checkLoginAndAppoint();
                    break;
                case REQUEST_REPORT_HOUSE:
                    Logger.i("ReportHouseActivity    :   举报房源成功");
                    break;
                case 16:
                    // For this request code a successful result simulates a tap on the chat entry
                    // icon, which opens the message list.
                    ivQchatEnter.performClick();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or every @BindView field would be null.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // activity_common_detail holds both detail bases' frames, gone; this base's is qf_qframe.
        valtavanFrameLayout.setVisibility(View.VISIBLE);
        // Listeners are set up before initData, so scrollListener and the error-view retry exist
        // when initData shows the loading state and starts work.
        initListeners();
        initData();
        // The receiver is kept so onDestroy can unregister the same instance.
        this.callReceiver = OutGoingCallReceiver.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scrollListener != null) {
            // Resets the title bar alpha and clears chart children. It then releases the share SDK
            // and unregisters the call receiver registered in onCreate.
            scrollListener.setViewAlpha(0);
        }
        if (chartLineView != null) {
            chartLineView.removeAllViews();
        }
        UMShareAPI.get(this).release();
        OutGoingCallReceiver.unregister(this, callReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermissionDenied() {
        // A plain denial shows the same go-to-settings dialog as "never ask again".
        onStoragePermissionNeverAskAgain();
    }

    @OnNeverAskAgain({android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermissionNeverAskAgain() {
        // The dialog cannot be cancelled, so the user must tap through to the app settings screen
        // to dismiss it.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(BaseDetailActivity.this);
                    }
                })
                .setCancelable(false)
                .setMessage("未取得存储权限,请去应用权限设置中打开权限。")
                .show();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 登录状态下记录浏览历史
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from login or booking, but only for a logged-in
        // user whose presenter exists. The view history is recorded and, if the subclass asks, the
        // booking status is fetched, which comes back as type 7 in onQueryResult.
        if (userInfo != null && presenter != null) {
            if (shouldRecordHistory()) {
                presenter.queryCollect(buildViewHistoryUrl());
            }
            if (shouldLoadRoomInfo()) {
                presenter.queryBespeak(buildRoomInfoUrl());
            }
        }
    }

    @Override
    public void hideLoading() {
        valtavanFrameLayout.cancelAll();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String text) {
        if (shouldShowSkeleton() && skeletonScreen != null) {
            hideSkeleton();
        }
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }
        if (scrollListener != null) {
            scrollListener.setViewAlpha(0);
        }
        // The empty view replaces the page only when nothing was passed in the intent or the
        // server reports the house removed; otherwise the page drawn from the intent bean stays
        // and only the spinners stop.
        if ((!hasHouseBean()) || "房源已下架或已删除".equals(text)) {
            valtavanFrameLayout.cancelAll();
            valtavanFrameLayout.showEmptyView(text);
        }
        if (isAppointEnabled()) {
            llAppoint.setVisibility(View.GONE);
        }
    }

    @Override
    public <T> void showData(T value) {
        // The value argument is not read here; subclasses read houseInfo in onDetailDataLoaded.
        if (isAppointEnabled()) {
            updateAppointVisibility(houseInfo);
        }
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }
        if (scrollListener != null) {
            scrollListener.setViewAlpha(0);
        }
        onDetailDataLoaded();
        // Runs after the subclass hook, so it checks the broker on houseInfo as it stands after
        // onDetailDataLoaded.
        adjustAppointMargin();
    }

    protected void adjustAppointMargin() {
        try {
            // With no broker the booking button is raised with a 116dp bottom margin. A null
            // houseInfo or layout params that are not ConstraintLayout params throw, and the
            // failure is reported, not thrown.
            if (isAppointEnabled() && (houseInfo.getBroker() == null) && llAppoint != null) {
                ((ConstraintLayout.LayoutParams) llAppoint.getLayoutParams()).setMargins(0, 0, 0, ConvertUtils.dp2px(116));
                llAppoint.setLayoutParams(llAppoint.getLayoutParams());
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e);
        }
    }

    protected void updateAppointButton(Boolean appointed) {
        TextView textView = (TextView) llAppoint.findViewById(R.id.tv_appoint_desc);
        // The argument is unboxed, so it must not be null; onQueryResult checks for null before
        // calling. Once booked, the button is disabled so it cannot be booked twice.
        if (appointed) {
            if (textView != null) {
                textView.setText("已预约");
            }
            llAppoint.setEnabled(false);
        } else {
            if (textView != null) {
                textView.setText("预约看房");
            }
            llAppoint.setEnabled(true);
        }
    }

    private void updateAppointVisibility(BaseHouseInfoBean houseInfo) {
        if (houseInfo != null) {
            // Only sale, rent, office and new-house types can show the button, and then only when
            // the SaaS rule does not ask to hide it. For example a GARDEN room type always hides
            // it.
            if ("SALE".equals(getRoomType()) || ("RENT".equals(getRoomType())
                    || "OFFICE".equals(getRoomType())) || "NEWHOUSE".equals(getRoomType())) {
                llAppoint.setVisibility(((houseInfo.getApiSaasPatternRuler() != null) && houseInfo.getApiSaasPatternRuler().isHideAppoint()) ?
                        View.GONE : View.VISIBLE);
            } else {
                llAppoint.setVisibility(View.GONE);
            }

        } else {
            llAppoint.setVisibility(View.GONE);
        }
    }

    protected abstract void onDetailDataLoaded();

    protected void startLoginForResult(int requestCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from", BaseDetailActivity.class.getSimpleName());
        startActivityForResult(intent, requestCode);
    }

    protected void startBindMobileForResult(int requestCode) {
        Intent intent = new Intent(this, ThirdLoginBindMobileActivity.class);
        intent.putExtra("from", BaseDetailActivity.class.getSimpleName());
        startActivityForResult(intent, requestCode);
    }

    protected void onCollectClick(View view) {
        // Logged-out users, or users without an id, go to login without a result callback, so they
        // must tap again after logging in.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            // A second tap within 1000 ms is dropped, so two add or delete requests cannot run at
            // once.
            if (DoubleClickUtils.isFastClickWithin(1000)) {
                return;
            }
            // The selected state set by setCollected decides the request: selected sends delete,
            // unselected sends add.
            boolean isSelect = view.isSelected();
            if (isSelect) {
                presenter.deleteCollect(buildCancelAttentionUrl());
            } else {
                if (!TextUtils.isEmpty(getAnalyticsPage()))
                    AnalyticsUtil.logWatch(context, getAnalyticsPage());
                presenter.addCollect(buildAttentionUrl());
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("from", "collect");
            startActivity(intent);
        }
    }

    protected void openAppointSubmit() {
        if (!TextUtils.isEmpty(getRoomType())) {
            AnalyticsUtil.logAppoint(context, getRoomType(), bizType);
        }
        Intent intent = new Intent(this, AppointSubmitActivity.class);
        intent.putExtra("object", houseInfo);
        intent.putExtra("bizType", bizType);
        intent.putExtra("room_type", getRoomType());
        startActivity(intent);
    }

    @Override
    public <K> void onCollectResult(K value, int type) {
        // The value must be a QFJSONResult or this cast throws. Results are applied only while the
        // follow icon is visible.
        QFJSONResult result = (QFJSONResult) value;
        if (ivAttention.getVisibility() == View.VISIBLE) {
            // 1：添加，2：查询，3：删除
            if (1 == type) {
                // The icon turns on only if the add succeeded, and the one-time tip dialog follows
                // only on success.
                setCollected(result.isSucceed());
                if (result.isSucceed()) {
                    NToast.shortToast(context, getString(R.string.add_collection_success));
                    showCollectTipsOnce(this, getRoomType());
                } else {
                    NToast.shortToast(context, "关注失败");
                }

            } else if (2 == type) {
                ivAttention.setVisibility(View.VISIBLE);
                setCollected(result.isSucceed());
            } else if (3 == type) {
                // A successful delete unfollows; a failed delete keeps the followed icon, since
                // !false is true.
                setCollected(!result.isSucceed());
                NToast.shortToast(context, result.isSucceed() ? getString(R.string
                        .delete_collection_success) : "取消关注失败");
            }

        }
    }

    /**
     * Keeps the collected flag, the icon's selected state and its image in step; onCollectClick
     * reads the selected state.
     */
    protected void setCollected(boolean collected) {
        this.collected = collected;
        if (collected) {
            ivAttention.setSelected(true);
            ivAttention.setImageResource(R.mipmap.icon_attentioned);
        } else {
            ivAttention.setSelected(false);
            ivAttention.setImageResource(whiteIcon ? R.mipmap.icon_attention_normal_white :
                    R.mipmap.icon_attention_normal_black);
        }
    }

    /** The common detail view's names for the same results: collect results, query results, an error. */
    @Override
    public <K> void showItemAt(K value, int type) {
        // These bridge methods forward straight to the handlers below, so presenter results always
        // go through the same code.
        onCollectResult(value, type);
    }

    @Override
    public <K> void showItem(K value, int type) {
        onQueryResult(value, type);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public <K> void onQueryResult(K value, int type) {
        QFJSONResult result = (QFJSONResult) value;
        // Only type 7, the booking-status query, is handled, and its result must be a Boolean or
        // the cast throws.
        if (7 == type) {
            if (result.getResult() != null) {
                updateAppointButton((Boolean) result.getResult());
            }
        }
    }

    @Override
    public void showToast(String msg) {
        NToast.shortToast(context, msg);
    }


    protected void showCollectTipsOnce(final Activity activity,
                                       final String collectionType) {
        if (TextUtils.isEmpty(collectionType)) {
            return;
        }

        // Sale, rent and office share one preference key, so seeing the tip for one type hides it
        // for all three. Any other type gets its own key, for example "collect_GARDEN".
        String collectKey = "";
        if ("SALE".equals(collectionType) || "RENT".equals(collectionType) || "OFFICE".equals(collectionType)) {
            collectKey = "collect_SaleAndOffice";
        } else {
            collectKey = "collect_" + collectionType;
        }

        // Defaults to true, so the first follow of a type group shows the tip.
        boolean showTips = PreferencesUtils.getBoolean(activity,
                collectKey, true);
        Logger.d("collectionType " + collectKey + "  firstShow " + showTips);
        if (showTips) {
            // The flag is written to both preference stores before the dialog is posted, so the
            // tip will not show again even if the activity closes during the delay.
            PreferencesUtils
                    .putBoolean(activity, collectKey, false);
            MySharedPreferences.saveBoolean(activity, collectKey, false);
            // The Handler uses the looper of the calling thread and shows the dialog 1000 ms
            // later, and only if the activity is not finishing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity != null && !activity.isFinishing()) {
                            String msg = getCollectionTipsByType(collectionType);
                            Dialog collectionTipsDialog = new CustomerDialog.Builder(activity)
                                    .setTitle(getString(R.string.dialog_detail_collect_tips))
                                    .setMessage(msg)
                                    .setPositiveButton(activity.getString(R.string
                                            .tps_dialog_iknow), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveTextColor(ContextCompat.getColor(activity, R.color.orange_ff9933))
                                    .create();
                            // Touching outside does not close the dialog, so the user must press
                            // the confirm button.
                            collectionTipsDialog.setCanceledOnTouchOutside(false);
                            collectionTipsDialog.show();
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    private void animateAppointTranslation(int fromX, int toX) {
        // Animates translationX, so the button slides sideways; the touch listener passes 0 then
        // the offset, and scroll stop passes them reversed. Each call runs for 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llAppoint, "translationX", fromX, toX);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Callback pair for a garden item: one for a view click that passes a TextView, one that opens
     * a full garden detail.
     */
    public interface OnGardenItemAndAllClickListener {

        void onGardenViewClick(TextView licensedNumber);

        void onGardenDetailClick(GardenDetailBean garden);
    }

    /**
     * Callback pair for second-hand listings: one for a single item with a number string, one for
     * the "all" entry with a name.
     */
    public interface OnSecondItemAndAllClickListener {

        void onSecondhandItemClick(SecondhandDetailBean secondhand, String num);

        void onSecondhandAllClick(String name);
    }
}
