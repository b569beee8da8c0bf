/*
 * Shows the user's feedback sessions in a paged, pull-to-refresh list, with a common-questions
 * strip above it and buttons to phone or start a new session. onCreate binds the views, asks
 * FeedBackPresenter for page 1, and separately fetches the entrust list to set hasEntrustList, a
 * flag passed to each detail screen. Results come back through onStart, onSuccess and onFailure.
 * onSuccess fills the list, the question strip and the phone advice types that callPhone and
 * onItemSelected read later. currentPage and pageCount are shared by refresh, load-more and the
 * failure path. Every detail screen opens with detailRequestCode, so a successful return reloads
 * page 1.
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.feedback.adapter.FeedbackIndicatorAdapter;
import com.valtavan.androidclient.activities.mine.feedback.adapter.FeedbackListAdapter;
import com.valtavan.androidclient.activities.mine.feedback.service.FeedBackPresenter;
import com.valtavan.baselibrary.model.FeedbackTypeEnum;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.feedback.CommonQuestionBean;
import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;
import com.valtavan.baselibrary.model.feedback.FeedbackListResponseModel;
import com.valtavan.baselibrary.model.feedback.UserTypeEnum;
import com.valtavan.baselibrary.model.mine.entrust.EntrustEntity;
import com.valtavan.baselibrary.model.mine.entrust.MyEntrustsResponse;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.BottomSelectDialog;
import com.valtavan.baselibrary.widget.linearindicator.FeedbackLinePageIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Class：意见反馈界面
 */

@Route(
        path = "/personal/feedback/list",
        extras = 8002
)

@RuntimePermissions
public class FeedbacksActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, QFRequestCallBack, BottomSelectDialog.OnSelectItemListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code used for every FeedbackSessionDetailActivity launch here; onActivityResult
     * reloads only when this code comes back together with result -1.
     */
    private static final int detailRequestCode = 1;
    @BindView(com.valtavan.user.map.R.id.common_title)
    CommonToolBar commonTitle;
    @BindView(R.id.recycleview_chat)
    RecyclerView recycleviewChat;
    @BindView(R.id.tv_common_problem)
    TextView tvCommonProblem;

    @BindView(com.valtavan.user.map.R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.line_indicator)
    FeedbackLinePageIndicator lineIndicator;
    @BindView(R.id.ll_common_problem)
    LinearLayout llCommonProblem;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(com.valtavan.user.map.R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.ll_root)
    ConstraintLayout llRoot;
    @BindView(R.id.valtavan_empty)
    View valtavanEmpty;
    // 判断是否有委托房源
    private boolean hasEntrustList;
    /**
     * Rows asked for per page; sent unchanged with every list request.
     */
    private int pageSize = 50;
    /**
     * One-based page to request. onLoadMoreRequested raises it before asking, onSuccess overwrites
     * it with the page the server reports, and onFailure steps it back so a failed load-more can
     * be retried.
     */
    private int currentPage = 1;
    /**
     * Total pages from the last response that had rows. It starts at 0, so a load-more before any
     * success ends the list at once, because page 2 is greater than 0.
     */
    private int pageCount = 0;
    private FeedbackListAdapter listAdapter;
    private FeedBackPresenter presenter;
    /**
     * Labels for the bottom select dialog, indexed by the position onItemSelected receives; taken
     * from the server's phone advice types, or from feedbackTypeNames when a response has none.
     */
    private String[] adviceTypeDescs;
    private String[] feedbackTypeNames = {"咨询", "投诉", "建议"};
    /**
     * Phone advice types from the last response that carried any. A later response without them
     * leaves this value as it was.
     */
    private List<QFBaseEnum> phoneAdviceTypes;

    /**
     * 构建请求参数
     *
     * @return 分页请求参数
     */
    private HashMap<String, String> buildRequestParams() {
        // Reads currentPage at the moment of the call, so callers must set the page first, as
        // onRefresh and onLoadMoreRequested do.
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(com.valtavan.user.map.R.string.feedback_and_help);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbacks);
        ButterKnife.bind(this);
        commonTitle.setOnBackClickListener(() -> finish());
        swipeRefreshView.setOnRefreshListener(this);
        presenter = new FeedBackPresenter(this);
        presenter.loadFeedbackList(buildRequestParams(), 1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewChat.setLayoutManager(linearLayoutManager);

        listAdapter = new FeedbackListAdapter();
        listAdapter.setOnItemClickListener(this);
        // Ties load-more to recycleviewChat, so reaching the end of the chat list calls
        // onLoadMoreRequested.
        listAdapter.setOnLoadMoreListener(this, recycleviewChat);
        recycleviewChat.setAdapter(listAdapter);

        // Runs alongside the list request; until it returns a non-empty list, hasEntrustList stays
        // false.
        loadEntrusts();
    }

    /**
     * 查询委托房源
     */
    private void loadEntrusts() {
        String url = IUrlRes.getEntrustUrl();
        OkHttpUtils.get().url(url)
                .build()
                .execute(new Callback() {

                    @Override
                    public void onResponse(Object response, int id) {
                        // The cast matches the type built in parseNetworkResponse. A result that
                        // lists entrusts sets hasEntrustList.
                        QFJSONResult<MyEntrustsResponse> jsonResult = (QFJSONResult<MyEntrustsResponse>) response;
                        // A null result keeps the flag's previous value, while a null or empty
                        // entrust list sets it to false.
                        if (jsonResult != null && jsonResult.getResult() != null) {
                            List<EntrustEntity> entrusts = jsonResult.getResult().getEntrustList();
                            hasEntrustList = entrusts != null && !entrusts.isEmpty();
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The TypeToken keeps the nested MyEntrustsResponse type, so Gson builds
                        // the full generic result from the body text.
                        String result = response.body().string();
                        return new Gson().fromJson(result, new TypeToken<QFJSONResult<MyEntrustsResponse>>() {
                        }.getType());
                    }

                    // Errors are ignored, so hasEntrustList keeps whatever value it had.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows in this adapter are FeedBackSessionBean; if the item comes back null, nothing is
        // opened.
        FeedBackSessionBean feedBackSessionBean = (FeedBackSessionBean) adapter.getItem(position);
        if (feedBackSessionBean != null) {
            Intent intent = new Intent(FeedbacksActivity.this, FeedbackSessionDetailActivity.class);
            intent.putExtra("id", feedBackSessionBean.getRootId());
            intent.putExtra("feedback_type", feedBackSessionBean.getType());
            // 判断是否有委托房源
            intent.putExtra("feedback_has_entrustlist", hasEntrustList);
            // 判断是否系统已结束
            intent.putExtra("feedback_is_close", UserTypeEnum.SYSTEM_CLOSE == feedBackSessionBean.getUserType());
            startActivityForResult(intent, detailRequestCode);
        }
    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        // Each success first stops the refresh spinner and ends the load-more state, even when the
        // reply turns out empty.
        swipeRefreshView.setRefreshing(false);
        listAdapter.loadMoreComplete();
        valtavanEmpty.setVisibility(View.GONE);
        Logger.d("success:   operateId = [" + operateId + "], data = [" + data + "]");
        // onSuccess reads every result as a FeedbackListResponseModel without a type check.
        FeedbackListResponseModel fbListResponseModel = (FeedbackListResponseModel) data;
        List<FeedBackSessionBean> list = fbListResponseModel.getList();
        List<CommonQuestionBean> commonQuestion = fbListResponseModel.getCommonQuestion();
        // 没有数据的判断
        if ((list == null || list.isEmpty())
                && (commonQuestion == null || commonQuestion.isEmpty())) {
            // With neither sessions nor questions, only the empty view changes; the old rows, the
            // question strip and the phone types stay as they were.
            valtavanEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // 显示常见问题
        if (commonQuestion != null && !commonQuestion.isEmpty()) {
            showCommonQuestions(commonQuestion);
        } else {
            llCommonProblem.setVisibility(View.GONE);
        }
        // 显示咨询数据列表
        if (list != null && !list.isEmpty()) {
            valtavanEmpty.setVisibility(View.GONE);
            // Paging state comes from the server's reply, not from the page that was requested.
            currentPage = fbListResponseModel.getCurrentPage();
            pageCount = fbListResponseModel.getPageCount();
            // Page 1 replaces all rows and re-adds the single work-time footer. Removing footers
            // first keeps repeated refreshes from stacking copies of it.
            if (currentPage == 1) {
                listAdapter.setNewData(list);
                listAdapter.removeAllFooterView();
                View feedbackBottomView = LayoutInflater.from(this).inflate(R.layout.feedback_bottom_work_time, null);
                listAdapter.addFooterView(feedbackBottomView);
            } else {
                // Later pages are appended after the rows already shown.
                listAdapter.addData(list);
            }
        }
        // 拨打电话处理
        List<QFBaseEnum> adviceTypePhone = fbListResponseModel.getAdviceTypePhone();
        if (adviceTypePhone != null && !adviceTypePhone.isEmpty()) {
            phoneAdviceTypes = adviceTypePhone;
            adviceTypeDescs = new String[adviceTypePhone.size()];
            // Labels are built in the same order as phoneAdviceTypes, so dialog position i matches
            // phoneAdviceTypes.get(i).
            for (int i = 0; i < adviceTypePhone.size(); i++) {
                QFBaseEnum qfBaseEnum = adviceTypePhone.get(i);
                adviceTypeDescs[i] = qfBaseEnum.getDesc();
            }
        } else {
            // Only the labels fall back here; phoneAdviceTypes is left unchanged.
            adviceTypeDescs = feedbackTypeNames;
        }
        Logger.d("success:   operateId = [" + operateId + "], data = [常见问题]");
    }

    /**
     * 显示常见问题数据
     *
     * @param commonQuestions 常见问题列表
     */
    private void showCommonQuestions(List<CommonQuestionBean> commonQuestions) {
        // The screen width divided by 1.5, for example 1080 becomes 720.
        // It is passed to the adapter as each item's width.
        int itemWidth = (int) (ScreenUtils.getScreenWidth() / 1.5);
        GridLayoutManager gridLayoutManager = null;
        // With more than 3 questions, the grid has 3 rows and scrolls sideways, and the line
        // indicator follows it. With 3 or fewer, the questions form one vertical column and the
        // indicator is hidden.
        if (commonQuestions.size() > 3) {
            gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.HORIZONTAL, false);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 1);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lineIndicator.setVisibility(View.GONE);
        }
        FeedbackIndicatorAdapter indicatorAdapter = new FeedbackIndicatorAdapter(commonQuestions, itemWidth);
        // A question tap opens the detail screen with the question's addContent1 and content plus
        // the entrust flag, but no session id.
        indicatorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 查询跳转常见问题
            CommonQuestionBean questionBean = (CommonQuestionBean) adapter.getItem(position);
            if (questionBean != null) {
                Logger.d("recycleViewQuestion:   questionBean " + questionBean.toString());
                Intent intent = new Intent(FeedbacksActivity.this, FeedbackSessionDetailActivity.class);
                intent.putExtra("feedback_common_question", questionBean.getAddContent1());
                intent.putExtra("feedback_type", questionBean.getContent());
                // 判断是否有委托房源
                intent.putExtra("feedback_has_entrustlist", hasEntrustList);
                startActivityForResult(intent, detailRequestCode);
            }
        });
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.setAdapter(indicatorAdapter);
        // The indicator is attached to the question list on every call, even when it was hidden
        // above.
        lineIndicator.setRecyclerView(recycleview);
        llCommonProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int operateId, String errorCode, String errorMsg) {
        // Shows the empty view and clears both loading states, whether or not rows are already
        // listed.
        swipeRefreshView.setRefreshing(false);
        valtavanEmpty.setVisibility(View.VISIBLE);
        listAdapter.loadMoreComplete();
        // Undoes the increment from onLoadMoreRequested. For example, a failed request for page 3
        // sets currentPage back to 2, so the next load-more asks for 3 again; page 1 is never
        // lowered.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
    }

    @Override
    public void onStart(int operateId) {
        // Shows the empty view; onSuccess hides it again as its first step.
        swipeRefreshView.setRefreshing(false);
        valtavanEmpty.setVisibility(View.VISIBLE);
        listAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 before the parameters are built, so onSuccess takes the
        // replace-and-footer branch.
        currentPage = 1;
        presenter.loadFeedbackList(buildRequestParams(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result -1 (RESULT_OK) for the detail request code reloads the list; anything else
        // is ignored.
        if (-1 == resultCode && detailRequestCode == requestCode) {
            Logger.d("onActivityResult:   requestCode = [" + requestCode + "], resultCode = [" + resultCode);
            onRefresh();
        }
    }

    @OnClick({R.id.btn_phone, R.id.btn_add})
    void submitClick(View view) {
        switch (view.getId()) {
            case R.id.btn_phone:
                // The dispatcher calls callPhone once the permission is granted.
                FeedbacksActivityPermissionsDispatcher.checkCallPhonePermission(this);
                break;

            // Opens the detail screen with no id or type extras.
            case R.id.btn_add:
                Intent intent = new Intent(FeedbacksActivity.this, FeedbackSessionDetailActivity.class);
                startActivityForResult(intent, detailRequestCode);
                break;
        }
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        // There is nothing to dial until a response has delivered phone advice types.
        if (phoneAdviceTypes == null || phoneAdviceTypes.isEmpty()) {
            return;
        }
        for (int i = 0; i < phoneAdviceTypes.size(); i++) {
            QFBaseEnum adviceTypePhone = phoneAdviceTypes.get(i);
            // Each entry whose description equals this exact text is passed to the dialer helper;
            // all other entries are skipped.
            if ("拨打投诉电话".equals(adviceTypePhone.getDesc())) {
                Utils.PhoneUtil.callPhone(adviceTypePhone.getValue(), this);
            }
        }
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        Logger.d("拒绝后无法打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showCallPhoneSettingsDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // 跳转到应用详情权限设置界面
                        PermissionUtils.openAppSettings(FeedbacksActivity.this
                                .getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    @Override
    public void onItemSelected(int i, BottomSelectDialog bottomSelectDialog) {
        // Ignores positions past the label array, and any selection made before labels exist.
        if (adviceTypeDescs == null || adviceTypeDescs.length <= i) {
            return;
        }
        Intent intent = new Intent(FeedbacksActivity.this, FeedbackSessionDetailActivity.class);
        // The FeedbackTypeEnum is looked up by the label text, not by the position.
        FeedbackTypeEnum typeEnum = FeedbackTypeEnum.getEnumByValue(adviceTypeDescs[i]);
        intent.putExtra("feedback_type", typeEnum);
        startActivityForResult(intent, detailRequestCode);
        // The dialog closes only after a valid pick; an out-of-range position leaves it open.
        bottomSelectDialog.cancel();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the check. For example, currentPage 2 with pageCount 2 becomes
        // 3, which is greater than 2, so the list ends without a request and currentPage stays at
        // 3 until a refresh resets it.
        currentPage = currentPage + 1;
        if (currentPage > pageCount) {
            listAdapter.loadMoreEnd(true);
        } else {
            presenter.loadFeedbackList(buildRequestParams(), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which then picks callPhone, the denial handler or
        // the settings dialog.
        FeedbacksActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }
}
