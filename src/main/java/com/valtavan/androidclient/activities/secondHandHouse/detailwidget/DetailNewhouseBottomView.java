/*
 * Builds the bottom action bar for a new-house detail page. It has a phone-consult area, an
 * optional appointment button, a special-car tag and a collect button. bindNewhouse sets the
 * initial texts and visibility from the NewHouseDetailBean, wires the clicks to the
 * NewHouseBottomClicklistener, appends a grey spacer to parent and adds this view to rootView.
 * Afterwards, setCollectState and setAppointmentState update the buttons as the follow or booking
 * status changes.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class DetailNewhouseBottomView extends BaseView {
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.layout_contact)
    RelativeLayout layoutContact;
    @BindView(R.id.btn_appointment)
    TextView btnAppointment;
    @BindView(R.id.tv_specail_car)
    TextView tvSpecailCar;
    @BindView(R.id.btn_collection)
    TextView btnCollection;
    @BindView(R.id.ll_detail_bottom)
    ConstraintLayout llDetailBottom;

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

    private NewHouseBottomClicklistener listener;

    public void setOnBottomClickListener(NewHouseBottomClicklistener bottomClicklistener) {
        this.listener = bottomClicklistener;
    }

    public interface NewHouseBottomClicklistener {
        void onContactClick();

        void onCollectionClick();

        void onAppointmentClick();

    }

    /**
     * A null item returns before anything is added; otherwise this must run once, because
     * rootView.addView would throw for a view that already has a parent.
     */
    public void bindNewhouse(LinearLayout parent, LinearLayout rootView, final NewHouseDetailBean item) {
        if (null == item) return;
        addSpacer(parent);
        tvContact.setText("电话咨询");
        // The special-car tag is visible only when the item reports a special car.
        tvSpecailCar.setVisibility(item.isSpecialCar() ? View.VISIBLE : View.GONE);
        layoutContact.setOnClickListener(view -> {
            if (listener != null) {
                listener.onContactClick();
            }
        });
        // The appointment button is hidden only when a pattern ruler exists and asks to hide it.
        // In that case no click handler is attached, so showing the button later leaves it without
        // one.
        if (item.getApiSaasPatternRuler() != null && item.getApiSaasPatternRuler().isHideAppoint()) {
            btnAppointment.setVisibility(View.GONE);
        } else {
            btnAppointment.setVisibility(View.VISIBLE);
            btnAppointment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAppointmentClick();
                    }
                }
            });
        }

        // Initial label; setCollectState later replaces it with either the followed text or a
        // type-based text.
        btnCollection.setText("关注楼盘");
        btnCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCollectionClick();
                }
            }
        });
        rootView.addView(this);
    }

    public TextView getBtnAppointment() {
        return btnAppointment;
    }

    public View getBtnCollcetion() {
        return btnCollection;
    }

    /**
     * Uses the same type-to-label mapping as the operate bar: null or unknown types fall to the
     * default label.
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
     * followed=true selects the button and shows the followed text. false clears the selection and
     * takes the label from setCollectText, using clazzName as the type.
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
     * A booked house shows the booked text and disables the button, so it ignores clicks. Passing
     * false restores the booking text and enables it again.
     */
    public void setAppointmentState(boolean reserveHouse) {
        if (reserveHouse) {
            btnAppointment.setText("已预约");
            btnAppointment.setEnabled(false);
        } else {
            btnAppointment.setText("预约看房");
            btnAppointment.setEnabled(true);
        }
    }

    /**
     * The spacer is added to parent with full width and a height of ConvertUtils.a(60).
     */
    private void addSpacer(LinearLayout parent) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey_f5f5f5));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.a(60)));
        parent.addView(linearLayout);
    }

}
