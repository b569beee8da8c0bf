/*
 * Lets a user report a fake viewing or a rude agent after an appointment. initData reads the
 * agent, lead and house details from the launching Intent and shows the agent and a horizontal,
 * snapping list of houses. It also wires the two complaint-type buttons and the text box. These
 * three inputs share complainType and complainContent, and each recomputes whether Submit is
 * enabled, so both must be non-empty. Submitting sends a GET request carrying the complaint and
 * the stored appointment details. On success a non-cancelable dialog posts AppointReportEvent and
 * closes the screen; on failure a toast is shown.
 */
package com.valtavan.androidclient.activities.appoint;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.appoint.adapter.AppointListChildHouseAdapter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.entrust.adapter.StartSnapHelper;
import com.valtavan.baselibrary.event.AppointReportEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.HouseEvaluateDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 虚假带看举报Activity
 */
public class UnrealAppointReportActivity extends MyBaseActivity {

    private static final String TAG = "UnrealAppointReportActivity";
    @BindView(R.id.commonToolBar)
    CommonToolBar commonToolBar;
    @BindView(R.id.iv_agent)
    CircleImageView ivAgent;
    @BindView(com.valtavan.user.map.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(com.valtavan.user.map.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(com.valtavan.user.map.R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_unreal_appoint)
    Button btnUnrealAppoint;
    @BindView(R.id.btn_bad_attitude)
    Button btnBadAttitude;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(com.valtavan.user.map.R.id.btn_submit)
    Button btnSubmit;
    @BindView(com.valtavan.user.map.R.id.tv_count)
    TextView tvCount;

    private String agentPhone;
    private String agentAvatarUrl;
    private String agentName;
    private String agentLevel;
    /**
     * Passed unchanged to HouseEvaluateDialog when the level icon is tapped.
     */
    private List<RoomEvaluate> roomEvaluates;
    private String leadId;
    private String leadTime;
    private List<ApiRoomsBean> houseList;
    /**
     * Comma-joined house titles; stays null when no houses were passed and is then sent as null.
     */
    private String gardenNames;
    private String appointTimeStr;
    /**
     * Either "SHAM" or "SERVICE" depending on which button was tapped; null until one is tapped.
     */
    private String complainType;
    /**
     * Mirrors the text box after every edit, so the enable check can run from any of the three
     * handlers.
     */
    private String complainContent;


    @Override
    protected void applyStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unreal_appoint_report);
        // Binding must happen before initData, which reads and wires the bound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Joins the results of DeviceUtils.f() and DeviceUtils.g() with a slash for the clientSystem
     * parameter.
     */
    private String getClientSystem() {
        return DeviceUtils.f() + "/" + DeviceUtils.g();
    }

    private void initData() {
        Intent intent = getIntent();
        // With no Intent, every detail stays null and the views are filled with null values; any
        // single missing extra likewise yields null.
        if (intent != null) {
            agentAvatarUrl = intent.getStringExtra("agentUrl");
            agentName = intent.getStringExtra("agentName");
            agentLevel = intent.getStringExtra("agentLevel");
            agentPhone = intent.getStringExtra("agentPhone");
            // The cast checks only that the extra is a List; its element types are checked only
            // when elements are used.
            roomEvaluates = (List<RoomEvaluate>) intent.getSerializableExtra("roomEvaluateList");
            leadId = intent.getStringExtra("leadId");
            leadTime = intent.getStringExtra("leadTime");
            appointTimeStr = intent.getStringExtra("aTimeStr");
            houseList = (List<ApiRoomsBean>) intent.getSerializableExtra("houseList");
        }

        // Without houses the list is never set up and gardenNames remains null.
        if (houseList != null && !houseList.isEmpty()) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            AppointListChildHouseAdapter adapter = new AppointListChildHouseAdapter(houseList);
            SnapHelper snapHelper = new StartSnapHelper();
            // Clears any existing fling listener first, because SnapHelper.attachToRecyclerView
            // throws if the RecyclerView already has one.
            recyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
            //得到所有楼盘名
            StringBuilder stringBuilder = new StringBuilder();
            // The separator is added only before items after the first, so titles "A", "B", "C"
            // give "A,B,C" and a single title gives just "A".
            for (int i = 0; i < houseList.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(houseList.get(i).getTitle());
            }
            gardenNames = stringBuilder.toString();
        }

        GlideImageManager.loadImage(context, agentAvatarUrl, ivAgent);
        tvName.setText(agentName);
        tvLevel.setText(agentLevel);

        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        btnUnrealAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the type, highlights this button, dims the other, then recomputes
                // Submit. Example: with text already typed, tapping here enables Submit.
                complainType = "SHAM";
                btnUnrealAppoint.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.black_33333));
                btnBadAttitude.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
                btnUnrealAppoint.setBackgroundResource(com.valtavan.user.map.R.drawable.shape_btn_yellow_bg_normal);
                btnBadAttitude.setBackgroundResource(com.valtavan.user.map.R.drawable.shape_white_bg_eaeaea_edge_2dp);
                btnSubmit.setEnabled(!(TextUtils.isEmpty(complainType)||TextUtils.isEmpty(complainContent)));
            }
        });

        btnBadAttitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the other type button, with the highlight swapped the other way.
                complainType = "SERVICE";
                btnBadAttitude.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.black_33333));
                btnUnrealAppoint.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
                btnBadAttitude.setBackgroundResource(com.valtavan.user.map.R.drawable.shape_btn_yellow_bg_normal);
                btnUnrealAppoint.setBackgroundResource(com.valtavan.user.map.R.drawable.shape_white_bg_eaeaea_edge_2dp);
                btnSubmit.setEnabled(!(TextUtils.isEmpty(complainType)||TextUtils.isEmpty(complainContent)));
            }
        });

        ivLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agent and company evaluation dialog built from the Intent's evaluation
                // list.
                new HouseEvaluateDialog(context, roomEvaluates, "经纪人及公司信息").show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                // Re-reads the text box, so a click with empty text does nothing even if the
                // button is enabled.
                if (!TextUtils.isEmpty(content)) {
                    submitComplaint(content);
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text, recomputes Submit, then updates the counter. Typing "hello"
                // shows "5/100", and clearing the box shows "0/100". The counter only displays the
                // length against 100; nothing here cuts the text.
                complainContent = s.toString();
                btnSubmit.setEnabled(!(TextUtils.isEmpty(complainType)||TextUtils.isEmpty(complainContent)));
                if (!TextUtils.isEmpty(s.toString())) {
                    tvCount.setText(s.toString().length() + "/" + 100);
                }else{
                    tvCount.setText(0 + "/" + 100);
                }
            }
        });



    }

    private void submitComplaint(String content) {
        // The loading dialog opened here is dismissed first in both onError and onResponse.
        LoadDialog.showLoading(context);
        String url = IUrlRes.getComplainLookUrl();
        // Every value goes into the query as-is, including nulls from missing extras; key names
        // and casing are what the request sends.
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contentType", "TEXT");
        params.put("brokerName", agentName);
        params.put("brokerPhone", agentPhone);
        params.put("gardenName", gardenNames);
        params.put("LeadId", leadId);
        params.put("LeadTime", leadTime);
        params.put("aTimeStr", appointTimeStr);
        params.put("complainLookType", complainType);
        params.put("type", "COMP_LOOK");
        params.put("clientSystem", getClientSystem());
        // A GET with params places them in the URL query string.
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadDialog.dismissLoading(context);
                        NToast.showToast(context, "提交失败，请重新提交");
                    }

                    @Override
                    public void onResponse(Object object, int id) {
                        LoadDialog.dismissLoading(context);
                        // The object is whatever parseNetworkResponse returned. Gson yields null
                        // for an empty body, which falls to the generic failure toast.
                        QFJSONResult result = (QFJSONResult) object;
                        if (result != null) {
                            // A parsed but unsuccessful result shows the message from the
                            // response.
                            if (result.isSucceed()) {
                                Dialog dialog = new CustomerDialog.Builder(context)
                                        .setTitle("提交投诉成功!")
                                        .setMessage("我们将尽快处理您的投诉。")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The event is posted before finish, so subscribers
                                                // learn of the successful report even as this screen
                                                // closes.
                                                EventBus.getDefault().post(new AppointReportEvent(true));
                                                dialog.dismiss();
                                                finish();
                                            }
                                        }).setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933)).create();
                                // Back presses and outside touches cannot dismiss the dialog, so
                                // only the button closes it, posting the event and finishing.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();


                            } else {
                                NToast.showToast(context, result.getMessage());
                            }
                        } else {
                            NToast.showToast(context, "提交失败，请重新提交");
                        }
                    }

                    @Override
                    public QFJSONResult parseNetworkResponse(Response response, int id) throws Exception {
                        // The body stream can be read only once, so the JSON is kept in a string
                        // before parsing.
                        String json = response.body().string();
                        Gson gson = new Gson();
                        QFJSONResult jsonResult = gson.fromJson(json, new TypeToken<QFJSONResult>() {
                        }.getType());
                        return jsonResult;
                    }
                });


    }

    @Override
    protected String getPageTitle() {
        return "虚假带看举报页面";
    }
}
