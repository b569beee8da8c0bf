/*
 * A bottom action bar for a new-house detail page, with phone, online-consult and follow buttons
 * plus a message dot. initView binds the views with ButterKnife, and every other method reads
 * those fields, so they rely on binding having happened first. setupBottomView adds a divider to
 * one container, sets captions and click handlers, and appends this view to another container. All
 * three handlers send their clicks to the single listener field, which they read at click time, so
 * the listener may be set before or after setup. setCollectState later switches the follow button
 * between a selected "followed" caption and a caption that depends on the item type.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;

public class DetailNewhouseBottomView extends BaseView  {
    @BindView(R2.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R2.id.tv_contact)
    TextView tvContact;
    @BindView(R2.id.layout_contact)
    RelativeLayout layoutContact;
    @BindView(R2.id.btn_appointment)
    TextView btnAppointment;
    @BindView(R2.id.tv_specail_car)
    TextView tvSpecailCar;
    @BindView(R2.id.btn_collection)
    TextView btnCollection;
    @BindView(R2.id.ll_detail_bottom)
    ConstraintLayout llDetailBottom;
    @BindView(R2.id.tv_udesk_msg_tips)
    TextView tvUdeskMsgDot;

    /**
     * Shared receiver of all button clicks; it may stay null, and each handler checks for null and
     * then does nothing.
     */
    private NewHouseBottomClicklistener bottomClickListener;
    public DetailNewhouseBottomView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_detail_bottom_newhouse_view;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }


    public void setOnBottomClickListener(NewHouseBottomClicklistener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    /**
     * 设置udesk消息红点显示
     *
     * @param visibileOrTisibile
     */
    public void setUdescMsgVisibility(int visibileOrTisibile) {
        // The value goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE
        // or View.GONE.
        tvUdeskMsgDot.setVisibility(visibileOrTisibile);
    }

    /**
     * Returns at once when detailBean is null; apart from that check the bean is not read. The
     * divider goes into layout_bar_bottom first, and this view is added to llBottomSpace last. A
     * second call would add another divider, and adding this view again fails because it already
     * has a parent.
     */
    public void setupBottomView(LinearLayout layout_bar_bottom, LinearLayout llBottomSpace, NewHouseDetailBean detailBean) {
        if(detailBean == null) return;
        addDivider(layout_bar_bottom);
         tvContact.setText("电话咨询");
        layoutContact.setOnClickListener(v -> {
                if (bottomClickListener != null)
                    bottomClickListener.onContactClick();
            });

            // Shows the appointment button, relabelled for online consultation; its click still
            // goes to onAppointmentClick.
            setOnlineConsultButton();

            // Initial caption, which setCollectState replaces once the follow state is known.
            btnCollection.setText("关注楼盘");
        btnCollection.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomClickListener != null)
                bottomClickListener.onCollectClick();
            }
        });


        llBottomSpace.addView(this);
    }


    private void setupAppointmentButton(NewHouseDetailBean detailBean) {
        // A null pattern ruler counts as "not hidden", so the button is shown and wired.
        if(detailBean.getApiSaasPatternRuler() != null && detailBean.getApiSaasPatternRuler().isHideAppoint()) {
            btnAppointment.setVisibility(GONE); // 隐藏在线预约按钮
            return;
        }
        btnAppointment.setVisibility(VISIBLE);
        btnAppointment.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomClickListener != null)
                bottomClickListener.onAppointmentClick();
            }
        });
    }


    private void setOnlineConsultButton() {
        btnAppointment.setVisibility(VISIBLE);
        btnAppointment.setText("在线咨询");
        btnAppointment.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomClickListener != null)
                bottomClickListener.onAppointmentClick();
            }
        });
    }

    /**
     * When collect is true the caption is fixed whatever collectType is; only the unfollowed state
     * looks at the type.
     */
    public void setCollectState(boolean collect, String collectType) {
        if (collect) {
            btnCollection.setSelected(true);
            btnCollection.setText("已关注");
        } else {
            btnCollection.setSelected(false);
            setCollectText(collectType);
        }
    }

    /***
     * 设置关注按钮的文字
     */
    private void setCollectText(String collectType) {

        // The constant is on the left, so a null collectType falls through to the generic listing
        // caption instead of throwing; "OFFICEGARDEN" gets the same caption as "NEWHOUSE", and
        // "unrelease" the same as "GARDEN".
        if ("SCHOOL".equals(collectType)) {
            btnCollection.setText("关注学校");//"学校"
        } else if ("GARDEN".equals(collectType)) {
            btnCollection.setText("关注小区");
        } else if ("NEWHOUSE".equals(collectType)) {
            btnCollection.setText("关注楼盘");//"新房"
        } else if ("OFFICEGARDEN".equals(collectType)) {//办公楼
            btnCollection.setText("关注楼盘");
        } else if ("unrelease".equals(collectType)) {
            btnCollection.setText("关注小区");
        } else if ("evaluate_result".equals(collectType)) {
            btnCollection.setText("再估一套");
        } else {
            btnCollection.setText("关注房源");

        }
    }
    /**
     * Hands out the follow button view itself, so callers can work on it directly.
     */
    public View getBtnCollcetion(){
        return btnCollection;
    }


    /**
     * Builds a new full-width strip, 60dp tall, in light grey; dp2px converts dp to pixels, so the
     * strip keeps the same physical height on every screen density.
     */
    private void addDivider(LinearLayout linearLayout) {
        LinearLayout ll_divider = new LinearLayout(mContext);
        ll_divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_f5f5f5));
        ll_divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(60)));
        linearLayout.addView(ll_divider);
    }



    public interface NewHouseBottomClicklistener {

        void onAppointmentClick();

        void onContactClick();


        void onCollectClick();

    }
}
