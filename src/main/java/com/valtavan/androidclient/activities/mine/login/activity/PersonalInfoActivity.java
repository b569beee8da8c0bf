/*
 * Shows and edits the signed-in user's account details and handles WeChat binding and sign-out
 * cleanup. Each onResume reloads the cached UserInfo into userInfo and redraws the rows from it;
 * the save and bind handlers update that same object and write it back through
 * CacheManager.saveUserInfo. Binding is a chain of calls. The WeChat row opens a confirm dialog,
 * and doOauthVerify reports to umAuthListener. That listener requests the platform profile, which
 * arrives in platformInfoListener and is kept in authUserInfo. bindWeChat then turns it into
 * request parameters through fillBindParams. Nickname edits are sent when the keyboard's next or
 * enter action fires. An AccountCancellationEvent clears the local login state and closes the
 * screen.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.personalinfo.SelectHeaderActivity;
import com.valtavan.baselibrary.event.AccountCancellationEvent;
import com.valtavan.baselibrary.event.CanceDeleteCollect;
import com.valtavan.baselibrary.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.listener.RongCloudEvent;
import com.valtavan.qfangmobile.im.manager.ECNotificationManager;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.OpreateHelper;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.user.map.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息界面
 */

public class PersonalInfoActivity extends MyBaseActivity
{

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null before that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolBar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.layout_header)
    View layout_header;
    @BindView(com.android.qfangpalm.R.id.et_nick_name)
    EditText etNickName;
    @BindView(com.android.qfangpalm.R.id.iv_myheader)
    ImageView ivMyheader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(com.android.qfangpalm.R.id.rlayout_phone)
    RelativeLayout rlayoutPhone;
    @BindView(com.android.qfangpalm.R.id.rlayout_nickname)
    RelativeLayout rlayoutNickname;
    @BindView(com.android.qfangpalm.R.id.rlayout_find_pwd)
    RelativeLayout rlayoutFindPwd;
    @BindView(com.android.qfangpalm.R.id.rlayout_logout)
    RelativeLayout rlayoutLogout;
    //微信授权
    private UMShareAPI mShareAPI = null;
    //微信绑定
    @BindView(com.android.qfangpalm.R.id.iv_wechat_arrow)
    ImageView iv_wechat_arrow;
    @BindView(com.android.qfangpalm.R.id.rlayout_wechat)
    RelativeLayout rlayoutWechat;
    @BindView(com.android.qfangpalm.R.id.tv_bind_wechat)
    TextView tvBindWeChat;
    /**
     * Cached user reloaded on every onResume; the network callbacks mutate this instance and save
     * it back to the cache.
     */
    private UserInfo userInfo;
    /**
     * Alias for this, so the anonymous listeners and callbacks below can pass the activity as a
     * Context without qualifying it.
     */
    private MyBaseActivity mActivity = this;
    /**
     * Profile map from the most recent platform info callback; it stays null until one arrives,
     * and fillBindParams adds nothing while it is null.
     */
    private Map<String, String> authUserInfo = null;//保存授权的用户信息
    /**
     * 微信授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener()
    {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Logger.d("友盟授权回调.......onStart");
        }

        // Authorization only starts the second step: a non-null result leads to a platform profile
        // request. Only the key names are logged, not the values.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.t(TAG).e("微信授权成功.......onComplete......platform... " + platform);
            // A null result ends the chain silently, with no toast and no bind request.
            if (data != null) {
                Log.d("user auth info", "user info keys:" + data.keySet());
                loadPlatformInfo(platform);
            }
        }

        // Cancel and error both show the same failure toast; no loading dialog is open at this
        // stage, so there is nothing to dismiss.
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            NToast.shortToast(mActivity, "授权失败");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            NToast.shortToast(mActivity, "授权失败");
        }
    };


    /**
     * 获取用户资料后绑定微信
     */
    private UMAuthListener platformInfoListener = new UMAuthListener()
    {
        @Override
        public void onStart(SHARE_MEDIA shareMEDIA) {
            Logger.t(TAG).e("友盟授权回调....获取用户资料...onStart");
        }

        // Runs after getPlatformInfo and feeds bindWeChat, which reads authUserInfo through
        // fillBindParams.
        @Override
        public void onComplete(SHARE_MEDIA shareMEDIA, int i, Map<String, String> data) {
            // A null map keeps any earlier profile, so a later bind can still send the previous
            // values.
            if (data != null) {
                authUserInfo = data;
            }
            // Only a WeChat profile leads to a bind request; other platforms just store their
            // data.
            if (SHARE_MEDIA.WEIXIN.equals(shareMEDIA)) {
                bindWeChat();
            }
        }

        // Errors and cancels here are ignored, and the user gets no toast.
        @Override
        public void onError(SHARE_MEDIA shareMEDIA, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMEDIA, int i) {

        }
    };

    /**
     * 绑定微信
     */
    private void bindWeChat() {
        // The loading dialog is dismissed first in both onError and onResponse, so every outcome
        // closes it.
        LoadDialog.showLoading(mActivity, "正在绑定...");
        String url = IUrlRes.getBindWeChatUrl();
        Map<String, String> params = new HashMap<>();
        // Fills in unionid, openId, nickname and headimgurl from the stored profile; bindType
        // never collides with those keys.
        fillBindParams(params);
        params.put("bindType", "bind");

        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<UserInfo>>()
        {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismissLoading(mActivity);
                NToast.shortToast(mActivity, "绑定失败");
            }

            @Override
            public void onResponse(QFJSONResult<UserInfo> response, int id) {
                LoadDialog.dismissLoading(mActivity);
                if (response == null) {
                    NToast.shortToast(mActivity, "绑定失败");
                    return;
                }
                // Success needs both a succeeded flag and a non-null result. Only the WeChat name
                // is taken from the result; the rest of the cached user is kept.
                if (response.isSucceed()) {
                    if (response.getResult() != null) {
                        //绑定成功后更新微信绑定状态
                        userInfo.setBindWx(true);
                        userInfo.setWeChatName(response.getResult().getWeChatName());
                        //保存
                        CacheManager.saveUserInfo(mActivity, userInfo);
                        //更新ui
                        tvBindWeChat.setText("已绑定(" + userInfo.getWeChatName() + ")");
                        NToast.shortToast(mActivity, "绑定成功");
                        return;
                    } else {
                        NToast.shortToast(mActivity, response.getMessage());
                    }
                } else {
                    NToast.shortToast(mActivity, response.getMessage());
                }
            }

            // Gson parses the body through an anonymous TypeToken, so the UserInfo type argument
            // inside QFJSONResult survives erasure.
            @Override
            public QFJSONResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<UserInfo>>()
                {
                }.getType());
            }
        });
    }

    /**
     * Does nothing when no user is logged in. Otherwise it tears down third-party auth, the
     * RongCloud session, notifications and cached login data, then tells other screens through
     * EventBus.
     */
    private void clearLoginState() {
        UserInfo loginUser = getLoginUser();
        if (null != loginUser) {
            // Only QQ and WECHAT login types hold a platform authorization to delete. For example,
            // "QQ" selects SHARE_MEDIA.QQ and "WECHAT" selects WEIXIN; no listener is passed.
            if ("WECHAT".equals(loginUser.getLoginType()) || "QQ".equals(loginUser.getLoginType())) {
                //解除微信授权
                UMShareAPI.get(this).deleteOauth(this, "QQ".equals(loginUser.getLoginType()) ? SHARE_MEDIA.QQ : SHARE_MEDIA
                        .WEIXIN, null);
            }

            // The token comes from the user object captured above, so it is still available for
            // fetchData after the LOGIN_USER entry is removed.
            String tokenId = loginUser.getUser_token();
            RongCloudEvent.initDatabases();

            // The null check guards logout in case the RongCloud client instance does not exist.
            if (RongIMClient.getInstance() != null) {
                RongIMClient.getInstance().logout();
            }
            EventBus.getDefault().post(new NewMessageReceiveEvent());
            ECNotificationManager.getInstance().cancelAll();
            MySharedPreferences.saveBoolean(mActivity, "connect", false);
            CacheManager.remove("rong_cloud");
            // Removing the cached login user is what leaves getLoginUser with no user afterwards.
            CacheManager.remove(CacheManager.Keys.LOGIN_USER);
            OpreateHelper.fetchData(mActivity, tokenId);
            //通知个人收藏删除收藏信息
            EventBus.getDefault().post(new CanceDeleteCollect(CanceDeleteCollect.CollectStatu.Logout));
        }
    }

    /**
     * Light mode gives dark status bar text and icons on a light background.
     */
    @Override
    protected void initStatusBar() {
        //设置白色字体黑色背景/黑色字体白色背景
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 账号注销成功后相关处理
     *
     * @param accountCancellationEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountCancellation(AccountCancellationEvent accountCancellationEvent) {
        // Cleanup runs before finish, so the cache is cleared by the time the screen closes.
        clearLoginState();
        finish();
    }


    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    /**
     * Title shown by the base activity, since isTitleVisible returns true.
     */
    @Override
    protected String getTitleText() {
        return "我的账户";
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // mShareAPI is assigned here, so the WeChat row click and loadPlatformInfo depend on
        // onCreate having run first.
        mShareAPI = UMShareAPI.get(this);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener()
        {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        //输入法点击下一步或回车时,保存昵称
        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME "next" action, or on a hardware enter key; event is null for
                // plain IME actions, so it is checked before getKeyCode.
                if (actionId == EditorInfo.IME_ACTION_NEXT || event != null && event.getKeyCode() == KeyEvent
                        .KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(etNickName.getText())) {
                        NToast.shortToast(mActivity, "昵称不能为空");
                    } else {
                        saveNickName(etNickName.getText().toString());
                    }
                    // Both paths return true, so every editor action counts as handled and never
                    // passes on to the default behavior.
                    return true;
                }
                return true;
            }
        });
        etNickName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Clearing the field pulls focus back to it, so the user stays in the nickname field.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    etNickName.requestFocus();
                }
            }
        });
    }

    /**
     * 解除微信绑定
     */
    private void unbindWeChat() {
        // Uses the same endpoint as binding, but sends only bindType "unBind" and no profile
        // fields.
        LoadDialog.showLoading(mActivity, "正在解绑...");
        String url = IUrlRes.getBindWeChatUrl();
        Map<String, String> params = new HashMap<>();
        params.put("bindType", "unBind");

        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<UserInfo>>()
        {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadDialog.dismissLoading(mActivity);
                NToast.shortToast(mActivity, "解绑失败");
            }

            @Override
            public void onResponse(QFJSONResult<UserInfo> response, int id) {
                LoadDialog.dismissLoading(mActivity);
                if (response == null) {
                    NToast.shortToast(mActivity, "解绑失败");
                    return;
                }
                // The cached state is cleared only when a result is present. The label, however,
                // resets to "bind WeChat" on any succeeded response.
                if (response.isSucceed()) {
                    if (response.getResult() != null) {
                        //解绑成功后清除微信绑定状态
                        userInfo.setBindWx(false);
                        userInfo.setWeChatName(null);
                        //保存
                        CacheManager.saveUserInfo(mActivity, userInfo);
                        NToast.shortToast(mActivity, "解绑成功");
                    }
                    tvBindWeChat.setText("绑定微信");
                } else {
                    NToast.shortToast(mActivity, response.getMessage());
                }
            }

            @Override
            public QFJSONResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<UserInfo>>()
                {
                }.getType());
            }
        });
    }

    /**
     * One handler for five rows. Navigation rows set a target class and fall through to
     * startActivity, while the WeChat row shows a dialog and returns early.
     */
    @OnClick({R.id.layout_header, com.android.qfangpalm.R.id.rlayout_phone, com.android.qfangpalm.R.id.rlayout_find_pwd,
            com.android.qfangpalm.R.id.rlayout_logout, com.android.qfangpalm.R.id.rlayout_wechat})
    public void intentClicks(View v) {
        // The target class is set per case, so the intent carries no component until a case runs.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.layout_header://设置头像
                intent.setClass(mActivity, SelectHeaderActivity.class);
                break;

            case com.android.qfangpalm.R.id.rlayout_logout://注销账号
                intent.setClass(mActivity, AccountCancelTipActivity.class);
                break;
            case com.android.qfangpalm.R.id.rlayout_phone://修改手机绑定
                // Without cached user info, the phone row does nothing.
                if (userInfo == null) {
                    return;
                }
                // An empty phone opens the bind-mobile flow and passes the login type as
                // EXTRA_DATA. Otherwise the old number must be verified before it can change.
                if (TextUtils.isEmpty(userInfo.getPhone())) {//未绑定手机进入该界面
                    intent.setClass(mActivity, ThirdLoginBindMobileActivity.class);
                    intent.putExtra(Constant.EXTRA_DATA, userInfo.getLoginType());
                } else {//已绑定
                    intent.setClass(mActivity, VerifyOldPhoneActivity.class);
                }
                break;
            // Passes the cached phone to the password recovery screen; onResume hides this row
            // when the phone is empty.
            case com.android.qfangpalm.R.id.rlayout_find_pwd:
                intent.putExtra(Constant.EXTRA_PHONE, userInfo.getPhone());
                intent.setClass(mActivity, FindPwdActivity.class);
                break;

            case com.android.qfangpalm.R.id.rlayout_wechat:
                //1 判断是否安装微信
                if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    NToast.shortToast(mActivity, "没有安装微信,请先安装");
                    return;
                }
                //2 已绑定,提示解除绑定
                if (userInfo.isBindWx()) {
                    // Builds the confirm message from literal parts, with straight double quotes
                    // around the names.
                    StringBuilder content = new StringBuilder();
                    content.append("是否与")
                            .append('"')
                            .append("安居宝")
                            .append('"')
                            .append("解除")
                            .append('"')
                            .append("微信")
                            .append('"')
                            .append("绑定");
                    // The positive button dismisses the dialog and then calls unbindWeChat; the
                    // negative button only dismisses it.
                    new CustomerDialog.Builder(mActivity)
                            .setMessage(content.toString())
                            .setPositiveButton("解除", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    unbindWeChat();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                            .create()
                            .show();
                }
                //3未绑定,提示是否进入微信授权
                else {
                    // Prompt shown before leaving the app for WeChat authorization.
                    StringBuilder content = new StringBuilder();
                    content.append('"')
                            .append("安居宝")
                            .append('"')
                            .append("想要打开")
                            .append('"')
                            .append("微信")
                            .append('"');
                    new CustomerDialog.Builder(mActivity)
                            .setMessage(content.toString())
                            .setPositiveButton("打开", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Starts step one of binding; the results arrive in
                                    // umAuthListener.
                                    mShareAPI.doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                            .create()
                            .show();
                }
                // The WeChat branch never starts an activity; its work happens in dialogs and
                // callbacks.
                return;
        }
        if (intent.getClass() != null)
            startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_personalinfo);
        // ButterKnife.bind must come after setContentView so the view ids resolve, and before
        // initListeners, which uses the bound views.
        ButterKnife.bind(this);
        initListeners();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so the screen shows whatever is cached when it returns to the
        // foreground.
        userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            etNickName.setText(userInfo.getName());
            // With no phone, the password row is hidden and the phone row invites binding.
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                rlayoutFindPwd.setVisibility(View.GONE);
                tvPhone.setText("绑定手机号");
            } else {
                StringBuffer sb = new StringBuffer(userInfo.getPhone());
                // Masks positions 3 to 6. For example, "13812345678" is shown as "138****5678".
                sb.replace(3, 7, "****");
                tvPhone.setText(sb);
                rlayoutFindPwd.setVisibility(View.VISIBLE);
            }
            //加载头像
            String url = GlideImageManager.buildSizedUrl(userInfo.getPictureUrl(), "200x200");
            // A circular crop with the default header as placeholder and error image; dontAnimate
            // avoids the crossfade.
            final RequestOptions options = new RequestOptions().placeholder(R.mipmap
                    .qf_icon_personal_center_default_header)
                    .error(R.mipmap.qf_icon_personal_center_default_header)
                    .dontAnimate()
                    .circleCrop();
            // The URL comes from buildSizedUrl with a "200x200" size argument.
            GlideImageManager.loadImageWithOptions(this, url, ivMyheader, options);
            //设置微信绑定状态
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                // Accounts without a phone can't change the WeChat binding. The row is not
                // clickable, the arrow is hidden, and the label is blank unless already bound.
                rlayoutWechat.setClickable(false);
                iv_wechat_arrow.setVisibility(View.INVISIBLE);
                tvBindWeChat.setText(userInfo.isBindWx() ? "已绑定(" + userInfo.getWeChatName() + ")" : "");
            } else {
                rlayoutWechat.setClickable(true);
                iv_wechat_arrow.setVisibility(View.VISIBLE);
                tvBindWeChat.setText(userInfo.isBindWx() ? "已绑定(" + userInfo.getWeChatName() + ")" : "绑定微信");
            }
            //第三方登录注没有绑定手机  则不能注销 否则可以注销
            rlayoutLogout.setVisibility(!TextUtils.isEmpty(userInfo.getPhone()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 过滤微信咩表情.
     */
    public static String removeEmoji(String content) {
        // Null input is returned unchanged.
        if (content != null) {
            // Matches surrogate pairs with high surrogate D83C or D83D, plus single characters
            // from U+2600 to U+27FF. The pattern is compiled again on every call.
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern
                    .UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(content);
            // replaceAll runs only after find reports a match; otherwise the original string is
            // returned.
            if (emojiMatcher.find()) {
                content = emojiMatcher.replaceAll("");
            }
            return content;
        }
        return content;
    }

    /**
     * 保存修改后的昵称信息
     *
     * @param nickName
     */
    private void saveNickName(final String nickName) {
        LoadDialog.showLoading(mActivity, "正在保存...");
        String url = IUrlRes.getModifyUserInfoUrl();
        Map<String, String> params = new HashMap<>();
        // The name is sent only when cached user info exists; otherwise the request goes out with
        // no parameters.
        if (userInfo != null) {
            params.put("name", nickName);
        }

        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<Object>>()
        {
            // On failure the dialog closes and the stack trace is printed, but the user sees no
            // message.
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LoadDialog.dismissLoading(mActivity);
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                LoadDialog.dismissLoading(mActivity);
                // A null response shows a generic failure; a response that did not succeed shows
                // the server message.
                if (response != null) {
                    if (response.isSucceed()) {
                        // Clearing focus ends editing, and the new name is then saved into the
                        // cached user.
                        etNickName.clearFocus();
                        //更新昵称
                        userInfo.setName(nickName);
                        //保存
                        CacheManager.saveUserInfo(mActivity, userInfo);
                        NToast.shortToast(mActivity, "保存成功");
                    } else {
                        NToast.shortToast(mActivity, response.getMessage());
                    }
                } else {
                    NToast.shortToast(mActivity, "保存失败");
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // Parses with GsonUtils.fromJsonResult and a TypeToken for the untyped result.
                return GsonUtils.fromJsonResult(response.body().string(), new TypeToken<QFJSONResult<Object>>()
                {
                }.getType());
            }
        });
    }

    /**
     * 获取平台的用户信息
     *
     * @param platform
     */
    private void loadPlatformInfo(SHARE_MEDIA platform) {
        // Second step of binding: the profile map arrives in platformInfoListener.
        mShareAPI.getPlatformInfo(mActivity, platform, platformInfoListener);
    }

    /**
     * 填充绑定微信的参数
     *
     * @param params
     */
    private void fillBindParams(Map<String, String> params) {
        // Copies profile fields into bind parameters, and skips any key that is missing or empty.
        // For example, {"uid":"u1","screen_name":"Amy☀"} gives unionid=u1, openId=u1 and nickname
        // "Amy", since ☀ is U+2600 and removeEmoji strips it.
        if (authUserInfo != null) {
            //unionid是微信的
            if (authUserInfo.containsKey("uid") && !TextUtils.isEmpty(authUserInfo.get("uid"))) {
                // The same uid value is sent as both unionid and openId.
                params.put("unionid", authUserInfo.get("uid"));
                params.put("openId", authUserInfo.get("uid"));
            }
            //需要处理删除emoji表情；
            if (authUserInfo.containsKey("screen_name") && !TextUtils.isEmpty(authUserInfo.get("screen_name"))) {
                // screen_name wins over nickname when both are present; either one is passed
                // through removeEmoji.
                String displayName = authUserInfo.get("screen_name");
                //微信需要处理删除emoji
                if (!TextUtils.isEmpty(displayName)) {
                    displayName = removeEmoji(displayName);
                }
                Logger.d("用户名" + displayName);
                params.put("nickname", displayName);
            } else if (authUserInfo.containsKey("nickname") && !TextUtils.isEmpty(authUserInfo.get("nickname"))) {
                String nickName = authUserInfo.get("nickname");
                if (!TextUtils.isEmpty(nickName)) {
                    nickName = removeEmoji(nickName);
                }
                Logger.d("用户名" + nickName);
                params.put("nickname", nickName);
            }
            // profile_image_url wins over headimgurl; both are sent under the headimgurl
            // parameter.
            if (authUserInfo.containsKey("profile_image_url") && !TextUtils.isEmpty(authUserInfo.get("profile_image_url"))) {
                params.put("headimgurl", authUserInfo.get("profile_image_url"));
            } else if (authUserInfo.containsKey("headimgurl") && !TextUtils.isEmpty(authUserInfo.get("headimgurl"))) {
                params.put("headimgurl", authUserInfo.get("headimgurl"));
            }
        }
    }
}
