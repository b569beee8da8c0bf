/*
 * Shows one feedback conversation as a chat-style list and lets the user send text and pictures
 * into it. Message loads and text sends go through FeedBackDetailPresenter with an operation id,
 * and the presenter answers through onSuccess or onFailure; every successful send ends in a full
 * reload of the list. Pictures skip the presenter: each is added to the adapter first and then
 * posted directly with OkHttp, which updates that item's sending and failed flags. The rootId
 * field ties these paths together. It is empty for a new conversation, and the first text or
 * picture response that returns one fills it for all later requests. Camera and gallery access go
 * through FeedbackSessionDetailActivityPermissionsDispatcher, which calls back into the permission
 * methods here.
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.DeviceUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.feedback.adapter.FeedbackSessionAdapter;
import com.valtavan.androidclient.activities.mine.feedback.service.FeedBackDetailPresenter;
import com.valtavan.baselibrary.utils.CCPUtil;
import com.valtavan.androidclient.activities.mine.feedback.view.GalleryImagesView;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.FeedbackTypeEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;
import com.valtavan.baselibrary.model.feedback.FeedContentTypeEnum;
import com.valtavan.baselibrary.model.feedback.FeedbackMsgAdd;
import com.valtavan.baselibrary.model.feedback.PictureBean;
import com.valtavan.baselibrary.model.feedback.UserTypeEnum;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.FileUtils;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description：feedback
 */
@RuntimePermissions
public class FeedbackSessionDetailActivity extends BaseCommanListActivity implements QFRequestCallBack, GalleryImagesView.OnSendFeedbackListener,
        FeedbackSessionAdapter.OnReSendFeedbackListener {
    /**
     * Operation ids passed to the presenter and matched again in onSuccess and showOperateError,
     * so a reply result is told apart from a message-list result.
     */
    public static final int OPERATE_SEND_REPLY = 1;
    public static final int OPERATE_LOAD_MESSAGES = 2;
    private FeedBackDetailPresenter presenter;
    /**
     * Conversation id. It comes from the "id" extra when an existing conversation is opened, and
     * otherwise from the first send or upload response; loadFirstPage fetches nothing while it is
     * empty.
     */
    private String rootId;
    /**
     * Preset question from the intent. It is sent as replyType and set to null once a send
     * response returns a rootId, so it goes out with the opening message only.
     */
    private String commonQuestion;
    /**
     * Text of the latest send attempt, read by buildReplyParams; the automatic opening send in
     * initListView does not set it.
     */
    private String content;
    private GalleryImagesView galleryView;
    /**
     * Path of the next picture to send: either the file created for a camera capture or the path
     * resolved from a gallery pick. The field is static, so another instance of this activity in
     * the same process still sees a path set before the camera app started.
     */
    private static String imagePath;
    /**
     * Feedback category, taken from the intent or from onFeedbackTypeSelected; when set, it is
     * added as "type" to replies and picture uploads.
     */
    private FeedbackTypeEnum feedbackType;
    /**
     * True for a closed conversation. In that case no input panel is attached and a closing tip is
     * shown as the list footer.
     */
    private boolean isClose;
    /**
     * Forwarded unchanged as "hasEntrust" in every message-list request.
     */
    private boolean hasEntrust;


    @Override
    protected void setupWindow() {
        StatusBarUtil.applyStatusBarStyle(this);
    }

    /**
     * Reports RESULT_OK on every close, including back navigation, which by platform default ends
     * in finish().
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void initListView() {
        super.initListView();
        presenter = new FeedBackDetailPresenter(this);
        isClose = getIntent().getBooleanExtra("feedback_is_close", false);
        hasEntrust = getIntent().getBooleanExtra("feedback_has_entrustlist", false);
        // An open conversation either starts from a preset question or loads an existing one by
        // id, and in both cases gets an input panel.
        if (!isClose) {
            commonQuestion = getIntent().getStringExtra("feedback_common_question");
            if (!TextUtils.isEmpty(commonQuestion)) {
                FeedbackTypeEnum feedbackTypeEnum = (FeedbackTypeEnum) getIntent().getSerializableExtra("feedback_type");
                if (null != feedbackTypeEnum) {
                    this.feedbackType = feedbackTypeEnum;
                }
                // Sends the opening message at once. rootId is not read in this branch, so it is
                // still empty, and onSuccess takes the id from the response.
                presenter.addFeedback(buildReplyParams(FeedContentTypeEnum.TEXT.toString()), OPERATE_SEND_REPLY);
            } else {
                rootId = getIntent().getStringExtra("id");
                presenter.loadSessionDetail(buildDefaultSessionParams(), OPERATE_LOAD_MESSAGES);
            }
            // The panel is attached below the list inside ll_root. This happens only in this
            // branch, so galleryView stays null for closed conversations.
            LinearLayout root = (LinearLayout) findViewById(R.id.ll_root);
            galleryView = new GalleryImagesView(this);
            galleryView.attachTo(ptrListView, root);
            galleryView.setOnSendFeedbackListener(this);
        } else {
            // A closed conversation is read-only: the messages are loaded and nothing else.
            rootId = getIntent().getStringExtra("id");
            presenter.loadSessionDetail(buildDefaultSessionParams(), OPERATE_LOAD_MESSAGES);
        }
        valtavanFrameLayout.showContent();
        handleLoadMoreEnd(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_session_detail;
    }

    @Override
    protected boolean isDeferredLoad() {
        return true;
    }

    @Override
    protected void loadNextPage() {
        Logger.d("onLoadMoreListView:   .............");
        // 没有分页,此处不需要处理
    }

    /**
     * With no rootId there is no conversation to fetch yet, so the loading state is only stopped.
     */
    @Override
    protected void loadFirstPage() {
        if (!TextUtils.isEmpty(rootId)) {
            presenter.loadSessionDetail(buildDefaultSessionParams(), OPERATE_LOAD_MESSAGES);
        } else {
            super.stopLoading();
        }
    }

    private HashMap buildDefaultSessionParams() {
        return buildSessionParams(null);
    }

    /**
     * Always asks for page 1 with size 200, so a conversation arrives in one request and paging
     * has nothing to do. chooseType is null except after the user picks a feedback type.
     */
    private HashMap buildSessionParams(String chooseType) {
        HashMap hashMap = new HashMap();
        hashMap.put("rootId", rootId);
        hashMap.put("currentPage", "1");
        hashMap.put("pageSize", "200");
        hashMap.put("hasEntrust", String.valueOf(hasEntrust));
        hashMap.put("chooseType", chooseType);

        return hashMap;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // getItemViewType returns 1 for every row, so rows differ only by the layout that
        // getLayoutId picks from sender and content type.
        MultiItemTypeSupport<FeedBackSessionBean> multiItemSupport = new MultiItemTypeSupport<FeedBackSessionBean>() {
            @Override
            public int getViewTypeCount() {
                return 6;
            }

            @Override
            public int getItemViewType(int position, FeedBackSessionBean feedBackReplyItem) {
                return 1;
            }

            @Override
            public int getLayoutId(int position, FeedBackSessionBean msg) {
                int layoutId;
                // Examples: a USER PICTURE message gets the user image layout, a non-user
                // SYSTEM_TEXT message gets the system text layout, and any other non-picture,
                // non-user type falls back to the plain service layout.
                if (UserTypeEnum.USER == msg.getUserType()) {
                    layoutId = FeedContentTypeEnum.PICTURE != msg.getContentType() ? R.layout.qf_layout_feedback_session_user
                            : R.layout.qf_layout_feedback_session_user_image;
                } else {

                    if (FeedContentTypeEnum.PICTURE != msg.getContentType()) {
                        if (FeedContentTypeEnum.ADVICE_TYPE_TEXT == msg.getContentType()) {
                            Logger.d("getLayoutId:   position = [" + position + "], msg = [" + msg + "]");
                            layoutId = R.layout.qf_layout_feedback_session_service_choose_typ_text;
                        } else if (FeedContentTypeEnum.SYSTEM_TEXT == msg.getContentType()) {
                            layoutId = R.layout.qf_layout_feedback_session_service_system_text;
                        } else {
                            layoutId = R.layout.qf_layout_feedback_session_service;
                        }
                    } else {
                        layoutId = R.layout.qf_layout_feedback_session_service_image;
                    }
                }
                return layoutId;
            }
        };
        adapter = new FeedbackSessionAdapter(this, multiItemSupport);
        ((FeedbackSessionAdapter) adapter).setOnReSendFeedbackListener(this);
        return adapter;
    }

    @Override
    protected View createFooterView() {
        // The closing tip footer exists only for closed conversations; open ones get no footer.
        if (isClose) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.qf_layout_feedback_close_tip, null);
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onSendText(String text) {
        // content is stored before the check, so an empty attempt also replaces the previous text.
        // Empty text is rejected with a toast and sends no request.
        this.content = text;
        if (!TextUtils.isEmpty(this.content)) {
            presenter.addFeedback(buildReplyParams(FeedContentTypeEnum.TEXT.toString()), OPERATE_SEND_REPLY);
        } else {
            NToast.showShort(activity,  "内容不能为空或只有表情");
        }
    }

    /**
     * rootId is left out for a new conversation. replyType carries commonQuestion, which onSuccess
     * has cleared by the time of later sends. CollectionUtil.removeEmptyValues runs on the map
     * once it is filled.
     */
    private HashMap<String, String> buildReplyParams(String contentType) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(rootId))
            params.put("rootId", rootId);
        params.put("content", content);
        params.put("contentType", contentType);
        if (null != feedbackType) {
            params.put("type", feedbackType.toString());
        }
        params.put("clientSystem", getClientSystem());
        params.put("replyType", commonQuestion);
        CollectionUtil.removeEmptyValues(params);
        return params;
    }

    /**
     * Joins two DeviceUtils values with a slash; sent as "clientSystem" with both replies and
     * picture uploads.
     */
    private String getClientSystem() {
        return DeviceUtils.f() + "/" + DeviceUtils.g();
    }

    @Override
    public void onSolveClosed(String closeType) {
        Logger.d("  更新系统解决状态 成功  closeType = " + closeType);
        // Only a SYSTEM_CLOSE hides the panel's extra buttons, but every close type reloads the
        // list so the new state shows.
        if (UserTypeEnum.SYSTEM_CLOSE.toString().equals(closeType)) {
            galleryView.hideExtraButtons();
        }
        presenter.loadSessionDetail(buildDefaultSessionParams(), OPERATE_LOAD_MESSAGES);
    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        // Stops the pull-to-refresh indicator for either operation before the result is handled.
        swipeRefreshLayout.setRefreshing(false);
        switch (operateId) {
            case OPERATE_LOAD_MESSAGES:
                ArrayList<FeedBackSessionBean> feedBackList = (ArrayList<FeedBackSessionBean>) data;
                List listData = adapter.getListData();
                if (null != listData) {
                    // Replaces the whole list with the server's copy, which also drops picture
                    // items that were only added locally. The scroll to the last message is posted
                    // 500 ms later so that it runs after the list holds the new rows.
                    listData.clear();
                    updateData(feedBackList);
                    ptrListView.postDelayed(() -> ptrListView.setSelection(adapter.getCount() - 1), 500);
                }
                break;
            case OPERATE_SEND_REPLY:
                FeedbackMsgAdd telephoneFeedbackMsg = (FeedbackMsgAdd) data;
                // A returned rootId is adopted, and commonQuestion is cleared so later sends are
                // plain replies. Both branches reload the list to show the sent message.
                if (!TextUtils.isEmpty(telephoneFeedbackMsg.getRootId())) {
                    commonQuestion = null;
                    rootId = telephoneFeedbackMsg.getRootId();
                    Logger.d(" 常见问题 里面  , 新增了一个反馈,刷新整个列表 commonReplyFistTime = ");
                    presenter.loadSessionDetail(buildDefaultSessionParams(), OPERATE_LOAD_MESSAGES);
                } else {
                    presenter.loadSessionDetail(buildDefaultSessionParams(), OPERATE_LOAD_MESSAGES);
                    Logger.d("常见问题:  rootId 为空.");
                }
                galleryView.clearText();
                break;
        }
    }

    @Override
    public void onFailure(int operateId, String errorCode, String msg) {
        // Shows a toast chosen by operation id; only then is the failure logged.
        showOperateError(operateId);
        Logger.d("fail:   operateId = [" + operateId + "], errorCode = [" + errorCode + "], msg = [" + msg + "]");
    }

    @Override
    public void onStart(int operateId) {
        // Only the start of an operation is logged here; failure toasts are shown by onFailure.
        Logger.d("start:   operateId = [" + operateId + "]");
    }

    private void showOperateError(int operateId) {
        // Ids other than the two operations get no toast.
        switch (operateId) {
            case OPERATE_LOAD_MESSAGES:
                ToastUtils.c( "获取消息失败");
                Logger.d("empty: 所有信息  operateId = [" + operateId + "]");
                break;
            case OPERATE_SEND_REPLY:
                ToastUtils.c( "发送消息失败");
                Logger.d("empty: 发送回复  operateId = [" + operateId + "]");
                break;
        }
    }

    /**
     * adpater 中 点击 图片发送失败的图标
     *
     * @param sessionBean
     */
    @Override
    public void onReSendFeedback(FeedBackSessionBean sessionBean) {
        uploadPicture(sessionBean);
    }

    /**
     * gallery 中发送图片
     *
     * @param picturePath
     */
    @Override
    public void onImageSend(String picturePath) {
        FeedBackSessionBean feedBackSessionBean = new FeedBackSessionBean();
        feedBackSessionBean.setContentType(FeedContentTypeEnum.PICTURE);
        feedBackSessionBean.setPicture(picturePath);
        feedBackSessionBean.setUserType(UserTypeEnum.USER);
        adapter.add(feedBackSessionBean);
        uploadPicture(feedBackSessionBean);
    }

    /**
     * 上传图片, 更新聊天消息状态后刷新
     *
     * @param sessionBean
     */
    private void uploadPicture(FeedBackSessionBean sessionBean) {
        // Resets the failed flag, which matters on a retry, and scrolls to the last row before the
        // request, so the pending item shows its sending state.
        sessionBean.setSending(true);
        sessionBean.setSendFailed(false);
        ptrListView.setSelection(adapter.getListData().size() - 1);
        adapter.notifyDataSetChanged();
        // rootId (possibly empty), type ("" when no category is chosen) and clientSystem are
        // appended to the upload URL rather than sent as form fields.
        String url = IUrlRes.getAdvicePictureUrl();
        String type = null != feedbackType ? feedbackType.toString() : "";
        String appendParams = UrlUtils.appendParams(url, RequestParamsHelper.buildPictureUploadParams(rootId, type, getClientSystem()));
        // Multipart post of the file at the bean's local path, under the form field "file".
        OkHttpUtils.post().url(appendParams)
                .addFile("file", "test", new File(sessionBean.getPicture()))
                .build().execute(new Callback<QFJSONResult<PictureBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showError(FeedbackSessionDetailActivity.this, e,  "提交失败，请重新提交");
                handleUploadResult(true);
            }

            // Shared end state for both outcomes: clears the panel's selection, stores the failed
            // flag, ends the sending state and redraws the list.
            private void handleUploadResult(Boolean aBoolean) {
                galleryView.clearSelection();
                sessionBean.setSendFailed(aBoolean);
                sessionBean.setSending(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(QFJSONResult<PictureBean> response, int id) {
                PictureBean result = response.getResult();
                // Adopts the server's rootId only when this screen has none yet, so the first
                // picture of a new conversation provides the id for later requests.
                if (null != result && TextUtils.isEmpty(rootId) && !TextUtils.isEmpty(result.getRootId())) {
                    rootId = result.getRootId();
                }
                // A response that arrives but is not marked succeeded still sets the item as
                // failed.
                handleUploadResult(!response.isSucceed());
            }

            @Override
            public QFJSONResult<PictureBean> parseNetworkResponse(Response response, int id) throws Exception {
                // The TypeToken keeps the generic type QFJSONResult<PictureBean> for Gson, which a
                // plain class literal would lose to erasure.
                Type genericType = new TypeToken<QFJSONResult<PictureBean>>() {
                }.getType();
                return GsonUtils.fromJsonResult(response.body().string(), genericType);
            }
        });
    }

    private void updateGalleryImage() {
        // Skipped when no panel exists, as for a closed conversation.
        if (galleryView != null) {
            galleryView.compressAndSend(imagePath);
        }
    }

    @Override
    public void onFeedbackTypeSelected(FeedbackTypeEnum feedbackType) {
        // The stored choice goes out as "type" in later replies and uploads, and the reload sends
        // it as chooseType.
        this.feedbackType = feedbackType;
        presenter.loadSessionDetail(buildSessionParams(feedbackType.toString()), OPERATE_LOAD_MESSAGES);
    }

    private void openCamera() {
        try {
            File file = FileUtils.createImageFile(this, "Feedback");
            if (file != null) {
                // The path is saved before the camera starts, because onActivityResult case 2
                // finds the photo only through this field.
                imagePath = file.getAbsolutePath();
            }
            if (file != null) {
                Uri uri;
                // check if device is lower than Android N
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(
                            this,
                            Config.FILE_PROVIDER_AUTHORITY, file);
                }
                // Request code 2 matches the camera case in onActivityResult.
                FileUtils.startImageCapture(this, 2, uri);
                Logger.e("openCamera_imgPathOri:   " + imagePath);
                Logger.e("openCamera_imgUriOri:" + uri.toString());
            }
        } catch (IOException e) {
            // If the image file cannot be created, the error is reported and no capture starts.
            ExceptionReportUtil.report(FeedbackSessionDetailActivity.class, e);
        }
    }

    /**
     * Reached only through the dispatcher, once CAMERA and READ_EXTERNAL_STORAGE are both held.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void openCameraWithPermission() {
        Logger.d("onCaptureClickPerform....调用权限检查");
        openCamera();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onCameraPermissionDenied() {
        NToast.showShort(this, "拒绝后无法读取相册");
    }

    /**
     * Both never-ask-again callbacks open the same settings dialog, because the system will no
     * longer show its own prompt.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        showPermissionSettingsDialog();
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onStorageNeverAskAgain() {
        showPermissionSettingsDialog();
    }

    private void showPermissionSettingsDialog() {
        // The positive button closes the dialog and opens this app's settings page; the dialog can
        // also be dismissed.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得存储权限,无法读取相册,请去应用权限设置中打开权限。")
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 拍照返回
            case 2:
                // The camera result is read from the imagePath saved in openCamera.
                updateGalleryImage();
                break;

            // 相册选图返回
            case 1:
                // A gallery result without an Intent ends handling; otherwise the picked Uri is
                // resolved to a file path and sent.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                imagePath = CCPUtil.getImagePath(this, uri);
                updateGalleryImage();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to the dispatcher is what turns a fresh grant into the camera or
        // gallery action.
        FeedbackSessionDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void openGalleryWithPermission() {
        // Fills the panel with recent images once reading storage is allowed.
        galleryView.loadRecentImages();
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onStorageDenied() {
        NToast.showShort(this, "拒绝后无法读取相册");
    }

    @Override
    public void onCameraClick() {
        // Entry points from the panel: camera taps and panel openings both check permissions
        // before acting.
        FeedbackSessionDetailActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @Override
    public void onImagePanelOpen() {
        FeedbackSessionDetailActivityPermissionsDispatcher.showGalleryWithPermissionCheck(this);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "用户反馈会话详情";
    }
}
