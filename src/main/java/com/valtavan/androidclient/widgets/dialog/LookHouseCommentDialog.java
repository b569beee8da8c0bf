/*
 * Shows a dialog in which a user rates a viewing with a star bar, an optional note and up to three
 * labels, or views an earlier rating read-only. operateMode picks the path. Insert mode fetches
 * the label list. Update and read-only modes fetch the saved evaluation by leadId, fill the views,
 * and then call show(). Submitting goes through a throttled click stream into
 * requestUpdateEvaluate, which picks the add or update endpoint. On success it reports to
 * OnCommentSucessListener when isFromMain is set, and otherwise to LookHouseListener with
 * positionTag. mResultTypes is shared by the label adapter, which caps checks at three, and by the
 * submit, which joins the checked values.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.impl.LookHouseListener;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.autofindhouse.ResultType;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.mine.look.EvaluateionBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements OnTouchListener only so the note EditText can scroll inside its parent; see onTouch.
 */
public class LookHouseCommentDialog extends Dialog implements View.OnTouchListener {
    /**
     * Built in onCreate from mResultTypes; the network callbacks later add items to it.
     */
    private LookLableAdapter lableAdapter;
    @BindView(R.id.iv_top_close)
    ImageView ivTopClose;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ratingBar_looking_comment)
    RatingBar ratingBar;
    @BindView(R.id.edt_edit_content)
    EditText edtEditContent;
    @BindView(R.id.gv_gridview)
    MyGridView gvGridview;
    @BindView(R.id.valtavan_framelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date_info)
    TextView tvDateInfo;
    @BindView(R.id.tv_agent_info)
    TextView tvAgent;
    @BindView(R.id.tv_gridview_label)
    TextView tvGridLabel;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    /**
     * Called only when isFromMain is false; the other success path uses onCommentSucessListener
     * instead.
     */
    private LookHouseListener lookHouseListener;
    private Context context;
    /**
     * When true, closing from the top icon asks for confirmation, and a successful submit shows a
     * follow-up dialog instead of calling lookHouseListener.
     */
    private boolean isFromMain;
    private BrokerBean brokerBean;
    private String leadId;
    /**
     * Filled by the query response for display, then overwritten with the EditText text when the
     * user submits.
     */
    private String content;
    private String leadTime;
    /**
     * 用于本地记录位置,以便接口返回时回调给监听
     */
    private String positionTag;
    /**
     * 显示 为标签列表
     */
    public static final int DIALOG_SELECT = 1;
    /**
     * 用于插入新的评价
     */
    public static final int DIALOG_INSERT = 2;
    /**
     * Only DIALOG_INSERT and DIALOG_UPDATE enable editing; any other value, including the -1
     * default, takes the read-only branch in onCreate.
     */
    private int operateMode = -1;
    /**
     * Has no setter, so onCreate applies 0 first; the query response sets it and applies it to the
     * rating bar again.
     */
    private int rattingLevel;
    /**
     * Read by the adapter's check listener to count checked labels and by the submit to build the
     * labels parameter; it is null until a request fills it.
     */
    private List<ResultType> mResultTypes = null;
    /**
     * Sent as evalutionId only in update mode.
     */
    private String evaluateionId;
    /**
     * Pending-review count; a value above 1 makes the success dialog offer a link to the other
     * viewings.
     */
    private int unCommenCount;
    private OnCommentSucessListener onCommentSucessListener;
    /**
     * 用于 修改评价
     */
    public static final int DIALOG_UPDATE = 3;

    /**
     * Outside-touch cancel is enabled here, but onCreate sets it to false, so once the dialog is
     * shown outside taps do not close it.
     */
    public LookHouseCommentDialog(Context context, BrokerBean brokerBean, String leadId, String leadTime, int operateMode, boolean isFromMain, int unCommenCount) {
        super(context, R.style.app_compat_dialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.brokerBean = brokerBean;
        this.leadId = leadId;
        this.leadTime = leadTime;
        this.isFromMain = isFromMain;
        this.unCommenCount = unCommenCount;
        this.operateMode = operateMode;
    }

    /**
     * Adds evaluateionId, which an update submit needs; it delegates the rest to the first
     * constructor.
     */
    public LookHouseCommentDialog(Context context, BrokerBean brokerBean, String leadId, String evaluateionId, String leadTime, int operateMode, boolean isFromMain, int unCommenCount) {
        this(context, brokerBean, leadId, leadTime, operateMode, isFromMain, unCommenCount);
        this.evaluateionId = evaluateionId;
    }

    /**
     * The agent name opens the broker detail page, iv_close (read-only mode) closes at once, and
     * iv_top_close (edit modes) may ask first.
     */
    @OnClick({R.id.iv_close, R.id.iv_top_close, R.id.tv_agent_info, R.id.btn_commit})
    public void buttonClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_agent_info:
                if (brokerBean != null) {
                    ARouter.getInstance().build("/broker2/detail").withString("agentId",brokerBean.getId()).navigation();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_top_close:
                // Only a dialog opened from the main screen asks before closing; otherwise it
                // closes at once.
                if (isFromMain) {
                    new CustomerDialog.Builder(context).setTitle("确定取消评价吗？")
                            .setMessage("您的评价将有助于我们提高服务质量。")
                            .setPositiveButton("去评价", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933)).setNegativeButton("取消评价", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dismiss();
                        }
                    }).create().show();
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Reports whether the EditText has content to scroll by comparing the text layout height with
     * the visible height inside the compound padding.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area leaves nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: layout 300, view 200, padding 20 gives an extent of 180 and a difference of
        // 120, so scrollY 0 returns true (0 < 119). If the text is shorter (layout 160, difference
        // -20) and scrollY is 0, both tests fail and it returns false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Runs when the dialog is first created, before the network data exists; each request then
     * calls show() again once its data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_lookhouse_comment);
        // Must bind before any @BindView field is touched below.
        ButterKnife.bind(this);
        //点击外部不可关闭dialog
        setCanceledOnTouchOutside(false);
        setParamsFullWindow();
        edtEditContent.setOnTouchListener(this);
        // Insert mode: editable stars defaulting to 5, a visible EditText and submit button, and
        // the top close icon instead of the bottom one.
        if (DIALOG_INSERT == operateMode) {
            btnCommit.setVisibility(View.VISIBLE);
            // context is cast to LifecycleOwner here, so in the edit modes the caller must pass
            // one or the cast throws ClassCastException.
            setBtnCommitRxbinding((LifecycleOwner) context);
            edtEditContent.setVisibility(View.VISIBLE);
            ivTopClose.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            //点亮
            ratingBar.setIsIndicator(false);
            ratingBar.setRating(5);
            // The real selection is kept in each ResultType's checked flag by the adapter's
            // CheckBox listener, not by the grid's choice state.
            gvGridview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // A rating of 0 disables submit, so at least one star is needed to send.
                    if (rating > 0) {
                        btnCommit.setEnabled(true);
                    } else {
                        btnCommit.setEnabled(false);
                    }
                }
            });
        } else if (DIALOG_UPDATE == operateMode) {
            btnCommit.setVisibility(View.VISIBLE);
            setBtnCommitRxbinding((LifecycleOwner) context);
            edtEditContent.setVisibility(View.VISIBLE);
            ivTopClose.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            //点亮
            ratingBar.setIsIndicator(false);
            // content is usually still null here; the query response sets the EditText text again
            // once it arrives.
            edtEditContent.setText(content);
            gvGridview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if (rating > 0) {
                        btnCommit.setEnabled(true);
                    } else {
                        btnCommit.setEnabled(false);
                    }
                }
            });
            // The listener is registered before this call, so this rating and the later one from
            // the response also drive the submit button's enabled state.
            ratingBar.setRating(rattingLevel);

        } else {
            //只读查看类型
            btnCommit.setVisibility(View.GONE);
            edtEditContent.setVisibility(View.GONE);
            ivTopClose.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);

            //不可再点
            ratingBar.setIsIndicator(true);
            ratingBar.setRating(rattingLevel);

            // An empty or null note shows the placeholder text instead of a blank.
            tvContent.setText(TextUtils.isEmpty(content) ? "无补充说明" : content);
        }

        // In insert mode the list is still null here; requestLookLables fills the adapter later.
        lableAdapter = new LookLableAdapter(context, mResultTypes);
        gvGridview.setAdapter(lableAdapter);

        if (!TextUtils.isEmpty(leadTime)) {
            // Html.fromHtml renders any markup in the format string around the viewing time.
            tvDateInfo.setText(Html.fromHtml(context.getResources().getString(R.string.format_look_dialog_title, leadTime)));
        }
        if (brokerBean != null) {
            tvAgent.setText(brokerBean.getName());
            String url = brokerBean.getPictureUrl();
            // Asks for a 200x200 sized image URL before loading the cropped avatar.
            url= GlideImageManager.buildSizedUrl(url,"200x200");
            GlideImageManager.loadCroppedBitmap(context.getApplicationContext(), url, ivHeader);

        }
        // Insert needs only the label catalogue; update and read-only both load the saved
        // evaluation, which carries the labels.
        if (DIALOG_INSERT == operateMode) {
            requestLookLables();
        } else if (DIALOG_UPDATE == operateMode) {
            requestQueryEvaluate();
        } else {
            requestQueryEvaluate();
        }

        AnalyticsUtil.sendLookDialogOperateEvent(context, "评价带看窗口");
    }

    /**
     * While the note can scroll, the parent is told not to intercept, so vertical drags scroll the
     * text; ACTION_UP releases this. Returning false lets the EditText handle the event as usual.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.edt_edit_content) {
            if (canVerticalScroll(edtEditContent)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * 获取 评价标签
     */
    private void requestLookLables() {
        // On error the trace is only printed, and the dialog is not shown again from here.
        OkHttpUtils.get().url(IUrlRes.getLookLabelsUrl())
                .build()
                .execute(new Callback<QFJSONResult<List<ResultType>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<List<ResultType>> response, int id) {

                        if (response != null) {
                            mResultTypes = response.getResult();
                            // An empty or null label list leaves the adapter empty and skips
                            // show().
                            if (mResultTypes != null && mResultTypes.size() > 0) {
                                lableAdapter.addAll(mResultTypes);
                                show();
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<List<ResultType>> parseNetworkResponse(Response response, int id) throws Exception {
                        return Utils.GsonUtl.fromJson(response.body().string(),
                                new TypeToken<QFJSONResult<List<ResultType>>>() {
                                }.getType());
                    }
                });
    }

    /**
     * 请求评价
     */
    private void requestQueryEvaluate() {
        // The loading view covers the content until the response arrives; an error switches it to
        // the error view.
        valtavanFrameLayout.showLoadingView();
        OkHttpUtils.get().url(IUrlRes.getQueryEvaluateUrl())
                .addParams("leadId", leadId)
                .build()
                .execute(new Callback<QFJSONResult<EvaluateionBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        valtavanFrameLayout.showErrorView();
                    }

                    @Override
                    public void onResponse(QFJSONResult<EvaluateionBean> response, int id) {
                        // Hiding is posted with a 500 ms delay on every response, even an
                        // unsuccessful one.
                        valtavanFrameLayout.postDelayed(() -> valtavanFrameLayout.hideLoadingView(), 500);
                        // A failed or null result leaves the fields unchanged and does not call
                        // show().
                        if (response != null && response.isSucceed()) {
                            EvaluateionBean evaluateionBean = response.getResult();
                            // The level is truncated to an int, so 4.5 becomes 4 stars.
                            rattingLevel = (int) evaluateionBean.getLevel();
                            content = evaluateionBean.getContent();
                            // Read-only shows only the labels that were picked; the other modes
                            // receive all labels with their checked flags so the user can change
                            // them.
                            if (DIALOG_SELECT == operateMode) {
                                //用户中心 查看 
                                mResultTypes = evaluateionBean.getSelectEvaluationLabels();
                                tvContent.setText(content);
                            } else if (DIALOG_UPDATE == operateMode) {
                                //修改标签列表
                                mResultTypes = evaluateionBean.getAllEvalutionLabels();
                                edtEditContent.setText(content);
                            } else {
                                mResultTypes = evaluateionBean.getAllEvalutionLabels();
                                tvContent.setText(content);
                            }

                            ratingBar.setRating(rattingLevel);

                            // Appends to the adapter's list in place; if there is no list or no
                            // labels, the label heading and grid are hidden instead.
                            if (lableAdapter.getListData() != null && mResultTypes != null && !mResultTypes.isEmpty()) {
                                lableAdapter.getListData().addAll(mResultTypes);
                                lableAdapter.notifyDataSetChanged();
                            } else {
                                tvGridLabel.setVisibility(View.GONE);
                                gvGridview.setVisibility(View.GONE);
                            }
                            show();
                        }
                    }

                    @Override
                    public QFJSONResult<EvaluateionBean> parseNetworkResponse(Response response, int id) throws Exception {
                        return Utils.GsonUtl.fromJson(response.body().string(),
                                new TypeToken<QFJSONResult<EvaluateionBean>>() {
                                }.getType());
                    }
                });
    }

    /**
     * 提交或修改评价
     */
    private void requestUpdateEvaluate() {
        AnalyticsUtil.sendLookDialogOperateEvent(context, "提交带看评价");

        // Re-reads the note from the EditText, so content now holds the user's edit.
        content = edtEditContent.getText().toString();
        // A 51-character note shows the toast and sends nothing; 50 or fewer go through.
        if (!TextUtils.isEmpty(content) && content.length() > 50) {
            NToast.showToast(context, "说明最多只能输入50个字");
            return;
        }
        String labels = null;
        // Example: with labels A checked (value "1"), B unchecked and C checked ("3"), the loop
        // builds "1,3"; if none are checked the string is empty and no labels parameter is sent.
        if (mResultTypes != null && mResultTypes.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mResultTypes.size(); i++) {
                if (mResultTypes.get(i).isChecked()) {
                    // The first checked value goes in without a leading comma; each later one is
                    // preceded by one.
                    if (TextUtils.isEmpty(builder.toString())) {
                        builder.append(mResultTypes.get(i).getValue());
                    } else {
                        builder.append(",");
                        builder.append(mResultTypes.get(i).getValue());
                    }
                }
            }
            labels = builder.toString();
        }

        // content and labels are added only when non-empty, while leadId and serviceLevel are
        // always sent.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        map.put("leadId", leadId);
        if (!TextUtils.isEmpty(labels)) {
            map.put("labels", labels);
        }
        // The rating is truncated, so 3.5 stars is sent as "3".
        map.put("serviceLevel", "" + (int) ratingBar.getRating());

        // mobile is sent only if the cached user has a non-empty phone number.
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            map.put("mobile", userInfo.getPhone());
        }
        // 接口的Url根据操作模式，选择不同的接口
        String url = IUrlRes.getAddEvaluateUrl();
        // Update mode swaps the endpoint and adds the evaluation id; every other mode posts to the
        // add endpoint.
        if (DIALOG_UPDATE == operateMode) {
            url = IUrlRes.getUpdateEvaluateUrl();
            map.put("evalutionId", evaluateionId);
        }


        // Sent as a GET, with all fields as query parameters.
        OkHttpUtils.get().url(url)
                .params(map)
                .build()
                .execute(new Callback<QFJSONResult<EvaluateionBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<EvaluateionBean> response, int id) {
                        // On a null or failed result only a message is logged, and the dialog
                        // stays open for another try.
                        if (response == null || !response.isSucceed()) {
                            NToast.logMessage(context, "数据解析错误 " + LookHouseCommentDialog.class.getName());
                        } else {
                            // The rating dialog closes before any follow-up dialog or callback
                            // runs.
                            dismiss();
                            if (isFromMain) {
                                // With more than one pending review, the success dialog offers a
                                // jump to the appointment list.
                                if (unCommenCount > 1) {
                                    new CustomerDialog.Builder(context).setTitle("恭喜您，评价成功！")
                                            .setMessage("您的评价将有助于我们提高服务质量。")
                                            .setPositiveButton("评价其他带看", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // Opens the list first, then notifies the listener
                                                    // so the caller can react to that jump.
                                                    ARouter.getInstance().build("/personal/appoint/list").navigation();
                                                    if (onCommentSucessListener != null) {
                                                        onCommentSucessListener.onCommentSucessGoList();
                                                    }
                                                }
                                            }).setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933)).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else {
                                    // With one or no pending reviews, the success dialog only
                                    // confirms.
                                    new CustomerDialog.Builder(context).setTitle("恭喜您，评价成功！")
                                            .setMessage("您的评价将有助于我们提高服务质量。")
                                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933)).create().show();
                                }

                                // 回调评价成功事件
                                if (onCommentSucessListener != null)
                                    onCommentSucessListener.onCommmentSucess(unCommenCount);

                            } else {
                                //不是从首页弹出时，回调设置的监听
                                if (lookHouseListener != null) {
                                    // Passes positionTag back with the server's result so the
                                    // caller can update the matching entry.
                                    lookHouseListener.onSuccess(positionTag, response.getResult());
                                }
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<EvaluateionBean> parseNetworkResponse(Response response, int id) throws Exception {
                        return Utils.GsonUtl.fromJson(response.body().string(),
                                new TypeToken<QFJSONResult<EvaluateionBean>>() {
                                }.getType());
                    }
                });
    }

    /**
     * throttleFirst lets only the first tap in each 3-second window trigger a request, which
     * prevents duplicate submits. The subscription is tied to the owner's lifecycle, and errors
     * are only logged.
     */
    private void setBtnCommitRxbinding(LifecycleOwner lifecycleOwner) {
        RxView.clicks(btnCommit)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(obj -> requestUpdateEvaluate(), throwable -> {
                    Logger.d(" error " + throwable.toString());
                });
    }

    /**
     * 设置不同的样式
     */
    private void setParamsFullWindow() {
        // The 20dp left and right padding on the decor view, with MATCH_PARENT width, makes the
        // dialog span the screen minus 20dp each side, centred, with the height fitting its
        // content.
        Window windows = getWindow();
        WindowManager.LayoutParams layoutParams = windows.getAttributes();
        int paddingPX = ConvertUtils.dp2px(20);
        windows.getDecorView().setPadding(paddingPX, 0, paddingPX, 0);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        windows.setAttributes(layoutParams);
    }

    /**
     * Used only when isFromMain is false; it receives the positionTag and the server result after
     * a successful submit.
     */
    public void setLinstener(LookHouseListener linstener) {
        this.lookHouseListener = linstener;
    }

    /**
     * Stored and echoed back unchanged in lookHouseListener.onSuccess.
     */
    public void setPositionTag(String positionFrom) {
        this.positionTag = positionFrom;
    }

    /**
     * Used only when isFromMain is true, for both the success report and the jump to the list.
     */
    public void setConmmentSucessLinstener(OnCommentSucessListener listener) {
        this.onCommentSucessListener = listener;
    }

    /**
     * onCommentSucessGoList fires when the user picks "rate other viewings"; onCommmentSucess
     * fires after every successful submit made from the main screen.
     */
    public interface OnCommentSucessListener {
        void onCommentSucessGoList();

        void onCommmentSucess(int unCommenCount);
    }

    /**
     * Inner class so convert can read the dialog's operateMode, mResultTypes and context.
     */
    class LookLableAdapter extends QuickAdapter<ResultType> {
        public LookLableAdapter(Context context, List<ResultType> data) {
            super(context, com.android.qfangpalm.R.layout.item_gv_look_labels, data);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, ResultType item) {
            // Each row is a CheckBox whose checked state and text colour come from the item's
            // flag.
            final CheckBox checkBox = (CheckBox) helper.getView(com.android.qfangpalm.R.id.cb_house_lable);
            checkBox.setText(item.getDesc());
            checkBox.setChecked(item.isChecked());
            if (item.isChecked())
                checkBox.setTextColor(context.getResources().getColor(R.color.black_33333));
            else
                checkBox.setTextColor(context.getResources().getColor(R.color.grey_999999));
            // In read-only mode the boxes cannot be toggled, and the "未选择" entry gets the
            // unchecked background.
            if (operateMode == DIALOG_SELECT) {
                checkBox.setEnabled(false);
                if ("未选择".equals(item.getDesc())) {
                    checkBox.setBackgroundResource(com.android.qfangpalm.R.drawable.bg_shape_look_lable_un_check);
                }
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Counts checked labels across mResultTypes, which also feeds the submit.
                    int focuses = 0;
                    if (mResultTypes != null && !mResultTypes.isEmpty()) {
                        for (int i = 0; i < mResultTypes.size(); i++) {
                            if (mResultTypes.get(i).isChecked()) {
                                focuses++;
                            }
                        }
                    }
                    // Example: with three labels already checked, checking a fourth reverts the
                    // box and shows the toast. The revert calls this listener again with false,
                    // which takes the else branch and keeps that item unchecked and grey.
                    if (mResultTypes != null && focuses >= 3 && isChecked) {
                        checkBox.setChecked(!isChecked);
                        NToast.showToast(context, "只能添加三个印象标签哦");
                    } else {
                        item.setChecked(isChecked);
                        if (isChecked)
                            checkBox.setTextColor(context.getResources().getColor(R.color.white));
                        else
                            checkBox.setTextColor(context.getResources().getColor(R.color.grey_999999));
                    }
                }
            });
        }
    }
}
