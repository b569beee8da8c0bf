/*
 * Drives the user account page: it shows the cached user's avatar and name, opens a screen for
 * each menu item, and sends the user to login first for most items. onResume reloads the cached
 * user each time the page returns, so the userInfo field that buttonClicks checks reflects the
 * latest login state. The deals item runs a login-then-phone-binding chain. A missing login or
 * phone starts LoginActivity or the bind screen for a result, and after a success onActivityResult
 * re-enters the check through myDeals. A per-feature badge count is cached as a map under
 * MINE_RED_DOT_TAG; saveRedDotTag writes it and handleMineRedDot reads it to show or hide the
 * look-house badge.
 */
package com.valtavan.androidclient.activities.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.baselibrary.utils.NToast;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.activities.mine.askrecord.AskRecordActivity;
import com.valtavan.androidclient.activities.mine.bill.BillActivity;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.mine.feedback.FeedbacksActivity;
import com.valtavan.androidclient.activities.mine.integral.IntegralAsyncTask;
import com.valtavan.androidclient.activities.mine.integral.IntegralPresenter;
import com.valtavan.androidclient.activities.mine.login.activity.CreditActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.PersonalInfoActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.mine.lookhouse.LookHouseListActivity;
import com.valtavan.androidclient.activities.mine.myDealRecord.MyDealsActivity;
import com.valtavan.androidclient.activities.mine.myagent.response.IntegralResponse;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LookHouseCommentDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Also receives the score callbacks of the sign-in task started from onActivityResult, and the
 * comment callbacks of LookHouseCommentDialog.
 */
public class MyValtavanFragment extends BaseFragment implements IntegralPresenter, LookHouseCommentDialog.OnCommentSucessListener {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set in initViewsInFragment. Every Intent built in buttonClicks uses it as context, so clicks
     * are handled only after that call.
     */
    private MyBaseActivity mContext;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a return from
     * login apart from a return from phone binding.
     */
    protected static final int RC_LOGIN = 1;
    protected static final int RC_BIND_MOBILE = 2;
    /**
     * Refreshed from the cache in onResume, skipMydealsActivity and myDeals; the click handlers
     * treat any non-null value as logged in.
     */
    private UserInfo userInfo;
    @BindView(R.id.form_my_lookhouse)
    CommonFormLayout commonFormLayoutLookHouse;
    /**
     * Badge button inside the look-house row. It is looked up in initViewsInFragment rather than
     * bound, because it sits inside the CommonFormLayout's own layout.
     */
    Button lookHouseRedDotView;


    /**
     * Cache key for the whole badge map; LOOK_HOUSE_RED_DOT_MOUDLE is one key inside that map.
     */
    public static final String MINE_RED_DOT_TAG = "mine_red_dot_tag";
    public static final String LOOK_HOUSE_RED_DOT_MOUDLE = "look_house_red_dot";

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        UmengUtil.onSendScreenName(mBaseActivity, getString(R.string.google_statistics_Myqfang));
        // Inflated with a null parent, so no layout params from the container are applied; the
        // bind call then fills the annotated fields from this view.
        View layout = inflater.inflate(R.layout.layout_home_menu, null);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        mContext = (MyBaseActivity) baseActivity;
        // Needs commonFormLayoutLookHouse to be bound already, so it must run after the binding in
        // onCreateFragmentView.
        lookHouseRedDotView = (Button) commonFormLayoutLookHouse.findViewById(R.id.btn_comm_reddot);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read each time the page comes back, so a login or logout done in another screen shows
        // up here.
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        // For display, a user with an empty id is treated the same as no user at all.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
            ivHeader.setImageResource(R.mipmap.icon_default_header);
            tvName.setText("点击登录");
        } else {
            // Any {size} placeholder in the picture url is replaced with 200x200. When there is no
            // picture url, an empty string is passed to the loader.
            GlideImageManager.loadAvatar(mContext, !TextUtils.isEmpty(userInfo.getPictureUrl()) ? userInfo.getPictureUrl().replace("{size}", "200x200") : "", ivHeader);
            tvName.setText(TextHelper.valueOrDefault(userInfo.getName(), "未设置昵称"));
        }
        // The badge's visibility is refreshed from the cached count map on every resume.
        handleMineRedDot(lookHouseRedDotView, LOOK_HOUSE_RED_DOT_MOUDLE);
    }

    @Override
    public Object doInBackground(String scoreType) throws HttpException {
        return null;
    }

    /**
     * Receives the score earned by the sign-in task. A toast appears only for a score above zero,
     * so zero or negative awards stay silent.
     */
    @Override
    public void onSuccess(String scoreType, int score) {
        if (score > 0) {
            NToast.shortToast(mContext, "评分获得" + score + "个积分");
        }
    }

    @Override
    public void onFailure(String scoreType, String status, String message) {

    }

    @OnClick({R.id.iv_header, R.id.form_my_order, R.id.form_my_entrust, R.id.form_my_deal, R.id.form_my_bill,R.id.form_my_attention,R.id.form_my_lookhouse, R.id.form_history,R.id.form_record,
            R.id.form_integration, R.id.form_feedback, R.id.form_setting, R.id.form_about})
    public void buttonClicks(View view) {
        // Each case handles one of the ids listed in the OnClick annotation; any other id matches
        // no case and nothing happens.
        switch (view.getId()) {
            case R.id.iv_header:
                UmengUtil.onGoogleEvent(mContext,"首页个人中心","首页个人中心","首页个人中心");
                Intent mineIntent;
                // Only a null userInfo sends the user to login here. In the other branches, the
                // from extra labels which item led to the login screen.
                if (userInfo != null) {
                    mineIntent = new Intent(mContext, PersonalInfoActivity.class);
                } else {
                    mineIntent = new Intent(mContext, LoginActivity.class);
                }
                startActivity(mineIntent);
                break;
            case R.id.form_my_order:
                if (userInfo != null) {
                    mineIntent = new Intent(mContext, BespeakRecordActivity.class);
                    startActivity(mineIntent);
                } else {
                    mineIntent = new Intent(mContext, LoginActivity.class);
                    mineIntent.putExtra("from", "mybespeak");
                    startActivity(mineIntent);
                }
                break;
            case R.id.form_my_lookhouse:
                if (userInfo != null) {
                    // Storing -1 as the count makes handleMineRedDot hide the badge on later
                    // resumes, because it shows only counts above zero. The badge is also hidden
                    // right away.
                    saveRedDotTag(LOOK_HOUSE_RED_DOT_MOUDLE, -1);
                    lookHouseRedDotView.setVisibility(View.GONE);
                    mineIntent = new Intent(mContext, LookHouseListActivity.class);
                } else {
                    mineIntent = new Intent(mContext, LoginActivity.class);
                    mineIntent.putExtra("from", LookHouseListActivity.class.getSimpleName());
                }
                startActivity(mineIntent);
                break;
            case R.id.form_my_entrust:
                if (userInfo != null) {
                    mineIntent = new Intent(mContext, MyEntrustActivity.class);
                    // Passes the app's current city along as the qfCity extra.
                    mineIntent.putExtra("qfCity", mContext.getXPTAPP().getQfCity());
                    startActivity(mineIntent);
                } else {
                    mineIntent = new Intent(mContext, LoginActivity.class);
                    mineIntent.putExtra("from", "myentrust");
                    startActivity(mineIntent);
                }
                break;

            case R.id.form_my_deal:
                // Unlike the other items, this one re-reads the cached user and may also require a
                // bound phone before opening its screen.
                skipMydealsActivity();
                break;
            case R.id.form_my_bill:
                if (userInfo != null) {
                    mineIntent = new Intent(mContext, BillActivity.class);
                    startActivity(mineIntent);
                }else {
                    mineIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(mineIntent);
                }
                break;
            case R.id.form_my_attention:
                if (userInfo != null) {
                    mineIntent = new Intent(mContext, QFMyCollectionNewActivity.class);
                    startActivity(mineIntent);
                } else {
                    mineIntent = new Intent(mContext, LoginActivity.class);
                    mineIntent.putExtra("from", "myCollect");
                    startActivity(mineIntent);
                }
                break;
            case R.id.form_history:
                // History and ask records open without any login check.
                mineIntent = new Intent(mContext, QFHistoryActivity.class);
                startActivity(mineIntent);
                break;
                case R.id.form_record:
                mineIntent = new Intent(mContext, AskRecordActivity.class);
                startActivity(mineIntent);
                break;
            case R.id.form_integration:
                if (userInfo != null) {
                    // The credit page url comes from the app's url resource set and is passed as
                    // an extra, together with the nav and title colours.
                    IUrlRes urlRes = mContext.getXPTAPP().urlRes;
                    String duibaUrl = urlRes.duibaUrl();
                    mineIntent = new Intent(mContext, CreditActivity.class);
                    mineIntent.putExtra("navColor", "#29282f");
                    mineIntent.putExtra("titleColor", "#ffffff");
                    mineIntent.putExtra("url", duibaUrl);
                    startActivity(mineIntent);
                } else {
                    mineIntent = new Intent(mContext, LoginActivity.class);
                    mineIntent.putExtra("from", "myIntegral");
                    startActivity(mineIntent);
                }
                break;
            case R.id.form_feedback:
                // Feedback, settings and about also open with no login check.
                mineIntent = new Intent(mContext, FeedbacksActivity.class);
                startActivity(mineIntent);
                break;
            case R.id.form_setting:
                mineIntent = new Intent(mContext, SettingActivity.class);
                startActivity(mineIntent);
                break;
            case R.id.form_about:
                mineIntent = new Intent(mContext, AboutActivity.class);
                mineIntent.putExtra("title", "关于Q房");
                startActivity(mineIntent);
                break;
        }
    }

    /**
     * 请求积分总数
     */
    private void requestIntegralTask() {
        // Builds a GET request with dataSource and the user id. userInfo must be non-null here,
        // because its id is read directly.
        String url = mContext.getXPTAPP().urlRes.getSumIntegral();
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("dataSource", mContext.dataSource);
        parames.put("userId", userInfo.getId());
        OkHttpUtils.get().url(url).params(parames).build().execute(new Callback<ReturnResult<IntegralResponse>>() {
            @Override
            public ReturnResult<IntegralResponse> parseNetworkResponse(Response response, int id) throws Exception {
                // Parses the body on the network callback into the typed result. The TypeToken
                // keeps the generic IntegralResponse type, which erasure would otherwise lose.
                ReturnResult<IntegralResponse> returnResult = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<IntegralResponse>>() {
                }.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ReturnResult<IntegralResponse> response, int id) {
                // A null response or a null result is ignored.
                if (response == null || response.getResult() == null) {
                    return;
                }

            }
        });

    }

    /**
     * Reads the cache again instead of trusting the field, so a login finished since the last
     * resume counts. With no user it starts login for a result; with a user but an empty phone it
     * asks the user to bind a phone; otherwise it opens the deals list.
     */
    private void skipMydealsActivity() {
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo == null) {
            skipToLogin();
        } else {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                CustomerDialog dialog = new CustomerDialog.Builder(mContext)
                        .setTitle("请绑定手机")
                        .setMessage("绑定手机后即可查看该手机号对应的交易流程。")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Bind is started for a result with RC_BIND_MOBILE, so
                                // onActivityResult picks up the deals flow again after binding.
                                skipBindMobile();
                            }
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                // Declining only shows a toast, and the deals screen is not
                                // opened.
                                NToast.longToast(mContext, "绑定手机后才可以查看我的交易");
                            }
                        })
                        .create();
                dialog.show();
            } else {
                Intent intent = new Intent(mContext, MyDealsActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. After a successful login or binding with one of this page's
        // request codes, myDeals re-runs the check, so a login without a phone leads straight to
        // the bind dialog. The sign-in task runs for every OK result, whatever the request code.
        if (-1 == resultCode) {
            //登陆成功，看交易
            if (RC_LOGIN == requestCode || RC_BIND_MOBILE == requestCode) {
                myDeals();
            }
            // 请求签到任务
            new IntegralAsyncTask(CacheManager.getDataSource(), "SIGN", this).execute();
        } else if (RC_LOGIN == requestCode) {
            //取消登陆，给出提示
            NToast.longToast(mBaseActivity, "登录后才可以查看我的交易");
        } else if (RC_BIND_MOBILE == requestCode) {
            // Any return other than OK only shows a toast naming the step that was skipped, and
            // the page stays as it is.
            NToast.longToast(mBaseActivity, "绑定手机后才可以查看我的交易");
        }
    }

    @Override
    public void onCommmentSucess(int unCommenCount) {

    }

    @Override
    public void onCommentSucessGoList() {

    }

    /**
     * Applies the same gate as skipMydealsActivity, built on mBaseActivity, after a result has
     * come back. If login is still missing, it starts another login request.
     */
    private void myDeals() {
        userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo == null) {
            skipToLogin();
        } else {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                CustomerDialog dialog = new CustomerDialog.Builder(mBaseActivity)
                        .setTitle("请绑定手机")
                        .setMessage("绑定手机后即可查看该手机号对应的交易流程。")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                skipBindMobile();
                            }
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                NToast.longToast(mBaseActivity, "绑定手机后才可以查看我的交易");
                            }
                        })
                        .create();
                dialog.show();
            } else {
                skipMyDeal();
            }
        }
    }

    /**
     * The RC_LOGIN request code routes the result back to this fragment's onActivityResult.
     */
    public void skipToLogin() {
        Intent intent = new Intent(mBaseActivity, LoginActivity.class);
        intent.putExtra("from", MyValtavanFragment.class.getSimpleName());
        startActivityForResult(intent, RC_LOGIN);
    }

    public void skipBindMobile() {
        Intent intent = new Intent(mBaseActivity, ThirdLoginBindMobileActivity.class);
        intent.putExtra("from", MyValtavanFragment.class.getSimpleName());
        startActivityForResult(intent, RC_BIND_MOBILE);
    }

    private void skipMyDeal() {
        Intent intent = new Intent(mBaseActivity, MyDealsActivity.class);
        startActivity(intent);
    }


    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view returned by the base class and keeps the unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields and click listeners. unbind throws if it runs twice, so each
        // onDestroyView must follow its own onCreateView.
        unbinder.unbind();
    }

    /**
     * Reads the whole cached map, changes one entry and writes it back, so the counts of other
     * tags are kept and only redTag is overwritten. Example: a cached {look_house_red_dot=3} saved
     * with num -1 becomes {look_house_red_dot=-1}.
     */
    public static void saveRedDotTag(String redTag, int num) {
        // A null read result is replaced by a fresh map, so the first save creates the cached
        // entry.
        HashMap<String, Integer> hashMap = (HashMap<String, Integer>) CacheManager.readObject(MINE_RED_DOT_TAG);
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put(redTag, num);
        CacheManager.writeObject(hashMap, MINE_RED_DOT_TAG);
    }

    /**
     * When the cached map is null or empty, the button's visibility is left unchanged. Otherwise a
     * count of 3 shows the button with the text 3, while a count of 0 or -1 hides it.
     */
    public  void  handleMineRedDot(Button btnButton , String redTag){
        Map<String, Integer> hashMap = (Map<String, Integer>) CacheManager.readObject(MINE_RED_DOT_TAG);
        if (hashMap != null && hashMap.isEmpty()==false) {
            Integer count = hashMap.get(redTag);
            if (count > 0) {
                btnButton.setVisibility(View.VISIBLE);
                btnButton.setText(String.valueOf(count));
            } else {
                btnButton.setVisibility(View.GONE);
            }
        }
    }
}
