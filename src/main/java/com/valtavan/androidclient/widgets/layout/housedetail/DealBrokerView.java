/*
 * Shows a card for the broker who closed a deal, with name, parent company, score level, shop and
 * avatar, plus actions to chat, call and view broker and company info. initView looks up the child
 * views and sets a fixed header title. addBrokerData then fills those views from a BrokerBean,
 * installs click handlers that capture that bean, and appends the card to the given LinearLayout
 * as its last step. Calls are handed to the OnCallPhoneListener given to the constructor. Chat
 * opens IMChatActivity directly, or first goes through login or phone binding.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.HouseEvaluateDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交经纪人界面
 *
 */
public class DealBrokerView extends BaseView implements View.OnClickListener {

    private TextView tv_agent_name;
    private TextView tvParentCompany;
    private TextView tv_level;
    private TextView tv_agent_shop;
    private ImageView iv_phone;
    private ImageView iv_qchat;
    private ImageView iv_agent_info;
    private CircleImageView iv_header;
    /**
     * Receives the resolved number when the phone icon is tapped; if it is null, the tap does
     * nothing.
     */
    private OnCallPhoneListener onCallPhoneListener;

    /**
     * This is the only constructor and it has no AttributeSet parameter, so the card is created in
     * code rather than inflated from XML.
     */
    public DealBrokerView(Context context, OnCallPhoneListener onCallPhoneListener) {
        super(context);
        this.onCallPhoneListener = onCallPhoneListener;
    }

    /**
     * The bean must be non-null: a null bean throws at getName, the exception is caught and
     * printed, and the card is not added. Listeners read the bean's getters at click time, not
     * when they are installed.
     */
    public void addBrokerData(final BrokerBean brokerBean, LinearLayout linearLayout) {
        try {
            tv_agent_name.setText(brokerBean.getName());
            // The parent company and level rows are hidden when their value is empty, so no blank
            // label is left behind.
            if (!TextUtils.isEmpty(brokerBean.getParentCompany())){
                tvParentCompany.setVisibility(VISIBLE);
                tvParentCompany.setText(brokerBean.getParentCompany());
            }else{
                tvParentCompany.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(brokerBean.getErpScoreLevel())){
                tv_level.setVisibility(VISIBLE);
                tv_level.setText(brokerBean.getErpScoreLevel());
            } else {
                tv_level.setVisibility(GONE);
            }

            tv_agent_shop.setText(brokerBean.getCompany());

            // The chat icon and its listener appear only when the broker has an rc user id.
            if (!TextUtils.isEmpty(brokerBean.getRcUserId())){
                iv_qchat.setVisibility(VISIBLE);
                iv_qchat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // There are three paths: with no cached user, LoginActivity opens; with a
                        // user but no phone, a binding dialog appears; with a user and a phone,
                        // chat opens directly. The login and bind intents carry from=key_qchat and
                        // the four receiver extras but no dataSource.
                        UserInfo userInfo = CacheManager.getUserInfo();
                        if (null != userInfo) {
                            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                                Intent intent = new Intent(mContext, IMChatActivity.class);
                                intent.putExtra("receiver_id", brokerBean.getRcUserId());
                                intent.putExtra("receiver_name", brokerBean.getName());
                                intent.putExtra("userid", brokerBean.getId());
                                intent.putExtra("agent_head", brokerBean.getPictureUrl());
                                intent.putExtra("dataSource", CacheManager.getDataSource());
                                mContext.startActivity(intent);
                            } else {
                                //手机未绑定
                                new CustomerDialog.Builder(mContext)
                                        .setTitle("请绑定手机")
                                        .setMessage("我们不会将您的手机号透露给经纪人")
                                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(mContext, ThirdLoginBindMobileActivity.class);
                                                intent.putExtra("from", "key_qchat");
                                                intent.putExtra("receiver_id", brokerBean.getRcUserId());
                                                intent.putExtra("receiver_name", brokerBean.getName());
                                                intent.putExtra("userid", brokerBean.getId());
                                                intent.putExtra("agent_head", brokerBean.getPictureUrl());
                                                mContext.startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Declining the binding only shows a toast; no chat
                                                // is opened.
                                                NToast.showToast(mContext, "绑定手机后才可以使用Q聊");
                                            }
                                        })
                                        .setPositiveTextColor(mContext.getResources().getColor(R.color.orange_ff9933))
                                        .create().show();
                            }
                        } else {
                            Intent qChatLoginIntent = new Intent(mContext, LoginActivity.class);
                            qChatLoginIntent.putExtra("from", "key_qchat");
                            qChatLoginIntent.putExtra("receiver_id", brokerBean.getRcUserId());
                            qChatLoginIntent.putExtra("receiver_name", brokerBean.getName());
                            qChatLoginIntent.putExtra("userid", brokerBean.getId());
                            qChatLoginIntent.putExtra("agent_head", brokerBean.getPictureUrl());
                            mContext.startActivity(qChatLoginIntent);
                        }
                    }
                });
            }else{
                iv_qchat.setVisibility(GONE);
            }

            // cornet400 is used first and the plain phone is the fallback; for example, an empty
            // cornet400 with a set phone dials the phone.
            String phoneNumber = "";
            if (!TextUtils.isEmpty(brokerBean.getCornet400())) {
                phoneNumber = brokerBean.getCornet400();
            } else{
                phoneNumber = brokerBean.getPhone();
            }
            // When both numbers are empty the icon is hidden. Otherwise its visibility is left as
            // the layout defines it.
            if (TextUtils.isEmpty(phoneNumber)){
                iv_phone.setVisibility(GONE);
            }

            GlideImageManager.loadImage(mContext, brokerBean.getPictureUrl(), iv_header);

            //经纪人及公司信息
            iv_agent_info.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is built at click time from up to three fields in a fixed order:
                    // company name, credit code, qualification. Empty fields are skipped, so a
                    // bean with only a credit code gives a one-row dialog.
                    List<RoomEvaluate> mBrokerAndCompanyInfoList = new ArrayList<>();
                    if (!TextUtils.isEmpty(brokerBean.getRegionCompany())) {
                        RoomEvaluate roomEvaluate = new RoomEvaluate();
                        roomEvaluate.setTitle("公司名称");
                        roomEvaluate.setContent(brokerBean.getRegionCompany());
                        mBrokerAndCompanyInfoList.add(roomEvaluate);
                    }
                    if (!TextUtils.isEmpty(brokerBean.getCreditCode())) {
                        RoomEvaluate roomEvaluate = new RoomEvaluate();
                        roomEvaluate.setTitle("信用代码");
                        roomEvaluate.setContent(brokerBean.getCreditCode());
                        mBrokerAndCompanyInfoList.add(roomEvaluate);
                    }
                    if (!TextUtils.isEmpty(brokerBean.getStarServiceBrand())) {
                        RoomEvaluate roomEvaluate = new RoomEvaluate();
                        roomEvaluate.setTitle("从业资格");
                        roomEvaluate.setContent(brokerBean.getStarServiceBrand());
                        mBrokerAndCompanyInfoList.add(roomEvaluate);
                    }
                    // When all three fields are empty, a toast is shown instead of an empty
                    // dialog.
                    if (mBrokerAndCompanyInfoList.isEmpty()) {
                        NToast.showToast(mContext, "暂无经纪人及公司信息");
                        return;
                    } else {
                        HouseEvaluateDialog houseEvaluateDialog = new HouseEvaluateDialog(mContext, mBrokerAndCompanyInfoList, "经纪人及公司信息");
                        houseEvaluateDialog.show();
                    }
                }
            });
            tv_agent_name.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without an id there is no agent page to open, so the tap is ignored.
                    if (brokerBean == null || TextUtils.isEmpty(brokerBean.getId())) {
                        return;
                    }
                    Intent intent = new Intent(mContext, AgentDetailActivity.class);
                    intent.putExtra("agentId", brokerBean.getId());
                    mContext.startActivity(intent);
                }
            });
            // Tapping the avatar behaves the same as tapping the name.
            iv_header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (brokerBean == null || TextUtils.isEmpty(brokerBean.getId())) {
                        return;
                    }
                    Intent intent = new Intent(mContext, AgentDetailActivity.class);
                    intent.putExtra("agentId", brokerBean.getId());
                    mContext.startActivity(intent);
                }
            });

            // The number is copied into a final local so the anonymous listener can capture it.
            final String finalPhoneNumber = phoneNumber;
            iv_phone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(finalPhoneNumber)) {
                        NToast.showToast(mContext,"电话为空,不能拔出电话");
                        return;
                    } else {
                        finalPhoneNumber.trim();
                        if (onCallPhoneListener != null) {
                            onCallPhoneListener.callPhone(finalPhoneNumber);
                        }
                    }
                }
            });

            // Reached only if every step above succeeded, so a failure part-way leaves the parent
            // unchanged.
            linearLayout.addView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // The casts assume the layout holds these ids with these view types; a mismatch throws
        // here.
        tv_agent_name = (TextView)findViewById(R.id.tv_agent_name);
        tvParentCompany = (TextView) findViewById(R.id.tv_parent_company);
        tv_level = (TextView)findViewById(R.id.tv_level);
        tv_agent_shop = (TextView)findViewById(R.id.tv_agent_shop);

        iv_header = (CircleImageView)findViewById(R.id.iv_header);
        iv_phone = (ImageView)findViewById(R.id.iv_phone);
        iv_qchat = (ImageView)findViewById(R.id.iv_qchat);
        iv_agent_info = (ImageView)findViewById(R.id.iv_agent_info);
        // The avatar's drawable from the layout must be a ClipDrawable, or this cast throws. Level
        // 8000 on the 0 to 10000 scale shows 80 percent of it, clipped as the drawable defines.
        ClipDrawable drawable = (ClipDrawable) iv_header.getDrawable();
        drawable.setLevel(8000);

        // The header arrow is hidden and the subtitle is set to fixed text for this card.
        findViewById(R.id.iv_right_arrow).setVisibility(GONE);
        TextView textView = (TextView)findViewById(R.id.tv_subTitle);
        textView.setText("成交经纪人");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_deal_agent_view;
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnCallPhoneListener{
        /**
         * Called with the number chosen above; it is never empty, because the listener returns
         * early on an empty number.
         */
        void callPhone(String phone);
    }
}
