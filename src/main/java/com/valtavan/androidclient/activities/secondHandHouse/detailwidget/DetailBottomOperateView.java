/*
 * Builds a bottom action bar with a contact area, an appointment button and a collect button.
 * bindOperate appends a grey spacer to parent, routes all three clicks to the
 * onBottomOperateClicklistener and adds this view to rootView. The setters then adjust labels and
 * visibility. setCollectState switches the collect button between a selected "followed" label and
 * a type-dependent label.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class DetailBottomOperateView extends BaseView {
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.layout_contact)
    RelativeLayout layoutContact;
    @BindView(R.id.btn_appointment)
    TextView btnAppointment;
    @BindView(R.id.btn_collection)
    TextView btnCollection;

    public DetailBottomOperateView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_detail_bottom_officeloupan_view;
    }

    private boolean collectSelected = false;
    private boolean contactEnabled = true;

    /**
     * Maps a type string to the collect label. SCHOOL has its own text. GARDEN and unrelease share
     * one text, and NEWHOUSE and OFFICEGARDEN share another. evaluate_result gets a different
     * action text, and any other value, including null, gets the default. The constant is always
     * on the left of equals, so null is safe.
     */
    private void setCollectText(String bizType) {
        if ("SCHOOL".equals(bizType)) {
            btnCollection.setText("关注学校");
        } else if ("GARDEN".equals(bizType)) {
            btnCollection.setText("关注小区");
        } else if ("NEWHOUSE".equals(bizType)) {
            btnCollection.setText("关注楼盘");
        } else if ("OFFICEGARDEN".equals(bizType)) {
            btnCollection.setText("关注楼盘");
        } else if ("unrelease".equals(bizType)) {
            btnCollection.setText("关注小区");
        } else if ("evaluate_result".equals(bizType)) {
            btnCollection.setText("再估一套");
        } else
            btnCollection.setText("关注房源");
    }

    /**
     * There is no null guard. Since the listener is checked at click time, it may be set before or
     * after binding.
     */
    public void bindOperate(LinearLayout parent, LinearLayout rootView) {
        addSpacer(parent);
        layoutContact.setOnClickListener(view -> {
            if (listener != null) {
                listener.onContactClick();
            }
        });
        // This is only the initial label; a later setCollectState call replaces it.
        btnCollection.setText("关注楼盘");
        btnCollection.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCollectionClick();
            }
        });
        btnAppointment.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAppointmentClick();
            }
        });
        rootView.addView(this);
    }

    /**
     * Returns the collect button itself, so callers act on the live view.
     */
    public View getBtnCollcetion() {
        return btnCollection;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void setBtnAppointmentText(String title) {
        btnAppointment.setText(title);
    }

    /**
     * false uses GONE, so the button also gives up its space in the layout.
     */
    public void setBtnAppointmentVisbile(boolean appointmentVisbile) {
        btnAppointment.setVisibility(appointmentVisbile ? VISIBLE : GONE);
    }


    public void setCollectVisible(boolean collectVisible) {
        btnCollection.setVisibility(collectVisible ? VISIBLE : GONE);
    }

    public void setContactText(String contactText) {
        tvContact.setText(contactText);
    }

    private onBottomOperateClicklistener listener;

    public void setOnBottomClickListener(onBottomOperateClicklistener bottomClicklistener) {
        this.listener = bottomClicklistener;
    }

    public interface onBottomOperateClicklistener {
        void onContactClick();

        void onAppointmentClick();

        void onCollectionClick();
    }

    /**
     * The clazzName argument is passed on as the type key for setCollectText. For example, (false,
     * "SCHOOL") clears the selected state and shows the school label, while (true, anything) shows
     * the followed text. setSelected toggles the selected view state, which any state-based
     * drawable or color on the button reacts to.
     */
    public void setCollectState(boolean followed, final String clazzName) {
        if (followed) {
            btnCollection.setSelected(true);
            btnCollection.setText("已关注");
        } else {
            btnCollection.setSelected(false);
            setCollectText(clazzName);
        }
    }

    /**
     * Same spacer as the broker bar but shorter, with a height of ConvertUtils.a(60).
     */
    private void addSpacer(LinearLayout parent) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_f5f5f5));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.a(60)));
        parent.addView(linearLayout);
    }

}
