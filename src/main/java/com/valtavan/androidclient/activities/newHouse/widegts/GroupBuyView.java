/*
 * Inflates the offer card, and bindData fills its two rows. The flash-sale row shows a one-second
 * countdown to flashSaleEndTime. The group-buy row shows a title, a sign-up count and the state of
 * its action button. Clicks on either row go to the GroupBuyListener. setTejiaStatus and
 * setEnrollStatus change only the action buttons. release must be called to stop the countdown,
 * which otherwise keeps ticking.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;

/**
 * 新房详情“优惠活动”：限时特价（倒计时至结束，领取后显示已领取）与团购优惠（报名人数，报名后显示已报名）
 */
public class GroupBuyView extends LinearLayout {

    public interface GroupBuyListener {
        void onFlashSaleClick();

        void onGroupBuyClick(GroupBuy groupBuy, String gardenName);
    }

    private final TextView tvFlashTime;
    private final TextView tvFlashAction;
    private final TextView tvGroupBuyAction;
    /**
     * The running countdown, or null. startFlashCountDown replaces it and release cancels it.
     */
    private CountDownTimer flashTimer;

    public GroupBuyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_newhouse_detail_group_buy, this);
        tvFlashTime = findViewById(R.id.tv_group_flash_time);
        tvFlashAction = findViewById(R.id.tv_group_flash_action);
        tvGroupBuyAction = findViewById(R.id.tv_group_buy_action);
    }

    public void bindData(boolean existFlashSale, final GroupBuy groupBuy, final String gardenName, long flashSaleEndTime,
                         LinearLayout container, final GroupBuyListener listener) {
        View flashRow = findViewById(R.id.ll_group_flash_sale);
        // An end time at or before now hides the row even when existFlashSale is true, so no timer
        // starts for a past sale.
        if (existFlashSale && flashSaleEndTime > System.currentTimeMillis()) {
            flashRow.setVisibility(VISIBLE);
            flashRow.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFlashSaleClick();
                }
            });
            startFlashCountDown(flashSaleEndTime);
        } else {
            flashRow.setVisibility(GONE);
        }

        View groupRow = findViewById(R.id.ll_group_buy);
        // A null groupBuy hides the whole row. An empty favorable title falls back to 团购优惠.
        if (groupBuy != null) {
            groupRow.setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.tv_group_buy_title)).setText(
                    TextUtils.isEmpty(groupBuy.getFavorableTitle()) ? "团购优惠" : groupBuy.getFavorableTitle());
            ((TextView) findViewById(R.id.tv_group_buy_count)).setText(groupBuy.getApplicantsNumber() + "人已报名");
            setEnrollStatus(groupBuy.isEnrollStatus());
            groupRow.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGroupBuyClick(groupBuy, gardenName);
                }
            });
        } else {
            groupRow.setVisibility(GONE);
        }
        // Appends this card to container as its last child.
        container.addView(this);
    }

    private void startFlashCountDown(long endTime) {
        // Any earlier timer is cancelled first, so after a rebind only one countdown writes to
        // tvFlashTime.
        release();
        flashTimer = new CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts whole seconds left and formats them as days followed by hh:mm:ss. For
                // example, 90061 s gives 1天01:01:01.
                long s = millisUntilFinished / 1000;
                tvFlashTime.setText(String.format("距结束 %d天%02d:%02d:%02d", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60));
            }

            @Override
            public void onFinish() {
                tvFlashTime.setText("活动已结束");
            }
        };
        flashTimer.start();
    }

    /** 已领取限时特价 */
    public void setTejiaStatus(boolean received) {
        tvFlashAction.setText(received ? "已领取" : "领取特价");
        // The button is disabled once the offer is received, so it cannot be tapped again;
        // setEnrollStatus does the same for sign-up.
        tvFlashAction.setEnabled(!received);
    }

    /** 已报名团购 */
    public void setEnrollStatus(boolean enrolled) {
        tvGroupBuyAction.setText(enrolled ? "已报名" : "立即报名");
        tvGroupBuyAction.setEnabled(!enrolled);
    }

    /** 停止倒计时（页面销毁时） */
    public void release() {
        if (flashTimer != null) {
            flashTimer.cancel();
            flashTimer = null;
        }
    }
}
