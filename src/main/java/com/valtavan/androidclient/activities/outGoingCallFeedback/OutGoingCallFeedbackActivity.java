/*
 * Collects feedback after an outgoing call and sends it to the server. On creation it reads the
 * call length from the intent, prefills the phone from the cached user and fetches the list of
 * question types, which it shows as tags. Typing a number or tapping a tag updates phone or
 * selectedIndex and re-evaluates whether the commit button is enabled. Commit sends a GET with the
 * phone, question type, seconds and cached broker id. On success a thank-you dialog closes the
 * activity.
 */
package com.valtavan.androidclient.activities.outGoingCallFeedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.pojo.mine.login.CountryBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.utils.base.CountryUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.dialog.BottomSelectDialog;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 拨号反馈
 */

public class OutGoingCallFeedbackActivity extends MyBaseActivity {

    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolBar;

    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.flow_content)
    TagFlowLayout flowContent;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.ll_country_number)
    View countryNumberView;
    @BindView(R.id.ll_phone)
    View llPhone;

    /**
     * Descriptions of questionTypes in the same order, so a tag position indexes both arrays.
     */
    String[] options;

    ArrayList<QFBaseEnum> questionTypes;
    ArrayList<CountryBean> countries;

    /**
     * 通话秒数
     */
    String seconds;
    /**
     * Mirrors the text of etNumber; it is updated only in afterTextChanged.
     */
    String phone;
    /**
     * Prefix for numbers typed by hand; the default 86 adds nothing to the number sent.
     */
    String countryCode = "86";
    /**
     * -1 means no question type is chosen; commit stays disabled until a tag sets it to 0 or more.
     */
    int selectedIndex = -1;


    private void submitFeedback() {
        String url = IUrlRes.getCallFeedbackUrl();
        Map<String, String> params = new HashMap<>();
        // A cached user's phone takes priority over the typed number.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            params.put("userPhone", userInfo.getPhone());
        } else {
            // With the default code 86 the typed number is sent as is; with any other code the
            // code is prefixed without a separator, e.g. code 1 and number 5550100 give 15550100.
            params.put("userPhone", "86".equals(countryCode) ? phone : countryCode + phone);
        }
        params.put("feedbackType", "FEEDBACK");
        // Requires questionTypes to have loaded and selectedIndex to be at least 0, the state in
        // which updateCommitState enables the button.
        params.put("questionType", questionTypes.get(selectedIndex).getValue());
        params.put("seconds", seconds);
        BrokerBean brokerBean = (BrokerBean) CacheManager.getObject(CacheManager.Keys.BROKER);
        // agentId is sent only when a broker object is cached.
        if (brokerBean != null)
            params.put("agentId", brokerBean.getId());
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(params).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String responseString = response.body().string();
                QFJSONResult<Object> object = GsonUtils.fromJson(responseString, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
                return object;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showOrDefault(OutGoingCallFeedbackActivity.this, e.getMessage(), "提交失败，请重新提交");
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                if (response.isSucceed()) {
                    new CustomerDialog.Builder(OutGoingCallFeedbackActivity.this)
                            .setTitle("谢谢您的反馈")
                            .setMessage("我们将认真对待每一条客户反馈，您的反馈将有助于提升我们的服务质量。")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The activity closes only after the user confirms the
                                    // thank-you dialog.
                                    finish();
                                }
                            }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create().show();

                } else {
                    // A server-side rejection shows the server's message and keeps the activity
                    // open, so the user can submit again.
                    NToast.show(OutGoingCallFeedbackActivity.this, response.getMessage());
                }
            }


        });
    }

    private void loadQuestionTypes() {
        IUrlRes urlRes = getXPTAPP().urlRes;
        String url = IUrlRes.getFeedbackQuestionTypesUrl();
        HashMap<String, String> params = new HashMap<>();
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(params).build().execute(new Callback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int id) {
                // Failures to read the reply only print a stack trace, leaving the tag area empty
                // and commit disabled.
                try {
                    QFJSONResult qfjsonResult = (QFJSONResult) response;
                    // An empty or missing list is ignored, so setupFlowLayout runs only when there
                    // is at least one type.
                    if (qfjsonResult != null && qfjsonResult.getResult() != null && ((ArrayList) qfjsonResult.getResult()).size() > 0) {
                        // The list was parsed as ArrayList<QFBaseEnum> in parseNetworkResponse
                        // below, so the unchecked casts match the parsed type.
                        questionTypes = (ArrayList<QFBaseEnum>) qfjsonResult.getResult();
                        options = new String[questionTypes.size()];
                        for (int j = 0; j < questionTypes.size(); j++) {
                            options[j] = questionTypes.get(j).getDesc();
                        }
                        setupFlowLayout(options);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                return GsonUtils.fromJson(response.body().string(), new TypeToken<QFJSONResult<ArrayList<QFBaseEnum>>>() {
                }.getType());
            }
        });
    }

    private void fillPhone() {
        final UserInfo userInfo = CacheManager.getUserInfo();
        // When the cached user has a phone, the number is filled in and llPhone is hidden, so the
        // user cannot change it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            etNumber.setText(userInfo.getPhone());
            llPhone.setVisibility(View.GONE);
        } else {
            llPhone.setVisibility(View.VISIBLE);
        }
    }

    private void updateCommitState() {
        // Commit is enabled only when the number is non-empty, passes the phone check and a
        // question type is selected.
        if (TextUtils.isEmpty(phone) || !Utils.PhoneUtil.isTelephoneNumber(phone) || selectedIndex < 0) {
            btnCommit.setEnabled(false);
        } else {
            btnCommit.setEnabled(true);
        }
    }


    @OnClick({R.id.btn_commit, R.id.ll_country_number})
    public void onBtnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitFeedback();
                break;
            case R.id.ll_country_number:
                // The returned list is stored in countries so that the index chosen in the picker
                // can be looked up in it.
                countries = CountryUtil.showCountryPicker(countries, this, new BottomSelectDialog.OnSelectItemListener() {
                    @Override
                    public void onSelectItem(int item, BottomSelectDialog dialog) {
                        countryCode = countries.get(item).getIntelTelCode();
                        TextView tv_country_tel_number = (TextView) findViewById(R.id.tv_country_tel_number);
                        tv_country_tel_number.setText(countryCode);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_going_call_feedback);
        ButterKnife.bind(this);
        // The call length travels as a string and is sent unchanged as the seconds parameter.
        seconds = getIntent().getStringExtra("out_going_second");
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The watcher is attached before fillPhone, so the prefilled number also passes through
        // afterTextChanged and sets phone and the commit state.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = etNumber.getText().toString();
                // An empty field shows no hint; only a non-empty, invalid number shows a toast, on
                // every edit until it is valid.
                if (!TextUtils.isEmpty(phone) && !Utils.PhoneUtil.isTelephoneNumber(phone)) {
                    NToast.showHint(context, "请输入正确的手机号码");
                }
                updateCommitState();
            }
        });
        fillPhone();
        // The question types load asynchronously, so tags appear only after the reply arrives.
        loadQuestionTypes();
    }

    private void setupFlowLayout(String[] options) {

        flowContent.setAdapter(new TagAdapter<String>(options) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(OutGoingCallFeedbackActivity.this).inflate(R.layout.qf_layout_out_going_call_feedback_flow_item, flowContent, false);
                tv.setText(s);
                return tv;
            }
        });

        flowContent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                // Tapping the selected tag again clears the choice: position 2 then 2 gives -1,
                // while 2 then 0 gives 0.
                if (selectedIndex != position) {
                    selectedIndex = position;
                } else {
                    selectedIndex = -1;
                }
                // The button label tells the user what is still missing when no type is chosen.
                btnCommit.setText(selectedIndex >= 0 ? "提交反馈" : "请选择一种问题类型");
                updateCommitState();
                return true;
            }
        });

        flowContent.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "拨号反馈";
    }
}
