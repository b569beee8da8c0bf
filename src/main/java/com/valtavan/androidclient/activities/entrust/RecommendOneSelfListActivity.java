/*
 * Lists the existing self-recommendations for one house or entrust and opens
 * RecommendOneSelfActivity to add one. initViews reads the ids, city and bizType from the Intent
 * and wires the toolbar and button handlers. onResume calls loadRecommendList every time the
 * screen becomes visible, so a recommendation submitted in the editor appears on return. The load
 * either fills the ListView or shows the empty layout, and records whether any entry is pending
 * review. The toolbar's right action checks that flag before opening the editor, while the
 * empty-state button opens it directly.
 */
package com.valtavan.androidclient.activities.entrust;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.adapter.RecommendOneSelfAdapter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.entrust.SelfRecommendBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RecommendOneSelfListActivity extends MyBaseActivity {

    @BindView(com.valtavan.user.map.R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.lv_recommend_oneself)
    ListView lvRecommendOneself;
    @BindView(R.id.btn_edit_recommend)
    Button btnEditRecommend;
    @BindView(R.id.layout_recommend)
    LinearLayout layoutRecommend;
    private String houseId;
    private String entrustId;
    private String city;
    private String bizType;
    private String publishId;

    // 是否存在审核中的自荐
    private boolean hasPendingApply;

    /**
     * Always sends bizType; a non-empty entrustId is sent alone, otherwise houseId, city and
     * publishId are sent, any of which may be null.
     */
    private void loadRecommendList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("bizType", bizType);
        if (!TextUtils.isEmpty(entrustId)) {
            map.put("entrustId", entrustId);
        } else {
            map.put("houseId", houseId);
            map.put("city", city);
            map.put("publishId", publishId);
        }
        String url = IUrlRes.getQueryRecommendUrl();

        OkHttpUtils.get().url(url).params(map).build().execute(new Callback<QFJSONResult<List<SelfRecommendBean>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                NToast.showToast(context, "请求自荐列表失败");
            }

            @Override
            public void onResponse(QFJSONResult<List<SelfRecommendBean>> result, int i) {
                // A non-empty list shows the ListView; an empty or null list, a failed result or a
                // null result all show the empty layout. onError only toasts, so visibility stays
                // as it was after the previous load.
                if (result != null && result.isSucceed()) {
                    List<SelfRecommendBean> bean = result.getResult();
                    if (bean != null && !bean.isEmpty()) {
                        for (SelfRecommendBean s : bean) {
                            // The loop does not stop early; one entry in state "APPLY" among any
                            // number is enough to set the flag.
                            if ("APPLY".equals(s.getApproverState())) {
                                hasPendingApply = true;
                            }
                        }
                        lvRecommendOneself.setVisibility(View.VISIBLE);
                        layoutRecommend.setVisibility(View.GONE);
                        // A new adapter is built on every load, so each resume replaces the rows
                        // with the latest server data.
                        RecommendOneSelfAdapter adapter = new RecommendOneSelfAdapter(context, bean, bizType);
                        lvRecommendOneself.setAdapter(adapter);
                    } else {
                        //经纪人没有对房源进行自荐时显示提示并隐藏listView
                        lvRecommendOneself.setVisibility(View.GONE);
                        layoutRecommend.setVisibility(View.VISIBLE);
                    }
                } else {
                    //服误或没请求到数据时显示提示并隐藏listView
                    lvRecommendOneself.setVisibility(View.GONE);
                    layoutRecommend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public QFJSONResult<List<SelfRecommendBean>> parseNetworkResponse(Response response,
                                                                              int i) throws
                    Exception {
                // The generic TypeToken lets Gson build the result field as a List of
                // SelfRecommendBean rather than raw maps.
                String res = response.body().string();
                Gson gson = new Gson();
                QFJSONResult<List<SelfRecommendBean>> result = gson.fromJson(res, new
                        TypeToken<QFJSONResult<List<SelfRecommendBean>>>() {}
                        .getType());
                return result;
            }
        });
    }

    private void initViews() {
        Intent intent = getIntent();
        entrustId = intent.getStringExtra("entrustId");
        houseId = intent.getStringExtra("houseId");
        city = intent.getStringExtra("city");
        publishId = intent.getStringExtra("publishId");
        bizType = getIntent().getStringExtra("bizType");
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        commonToolbar.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // Opening the editor is refused while any loaded entry is pending review; the
                // dialog's one button only dismisses it.
                if (hasPendingApply) {
                    new CustomerDialog.Builder(context)
                            .setMessage("您有一个正在审核中的自荐,目前不能新增自荐。")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                            .create().show();
                } else {
                    // No recommendContent extra is passed, so the editor always opens empty from
                    // here.
                    Intent intent = new Intent(context, RecommendOneSelfActivity.class);
                    intent.putExtra("entrustId", entrustId);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("publishId", publishId);
                    startActivity(intent);
                }
            }
        });
        btnEditRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the toolbar action, this path does not check hasPendingApply before
                // opening the editor.
                Intent intent = new Intent(context, RecommendOneSelfActivity.class);
                intent.putExtra("entrustId", entrustId);
                intent.putExtra("houseId", houseId);
                intent.putExtra("publishId", publishId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_one_self_list);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The first load also happens here, because onResume follows onCreate; each later return, such
     * as closing the editor, reloads the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadRecommendList();
    }

    @Override
    protected String getPageName() {
        return "房源自荐列表页";
    }
}
