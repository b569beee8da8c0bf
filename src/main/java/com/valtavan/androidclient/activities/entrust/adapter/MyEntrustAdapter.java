/*
 * Binds each EntrustEntity in a BaseQuickAdapter list to an item_my_entrust row. The row shows the
 * title and price, an optional broker card, a block of market-trend lines rendered from HTML, and
 * status labels coloured by DelegationStatusEnum. It also holds optional contract, confirm and
 * self-recommend actions. convert runs on every bind of a recycled row, so each optional section
 * is shown or hidden on every pass, not only when it has data. Taps either start activities
 * directly with ids from the entity, or go back to the host through the OnQchatClickListener given
 * at construction or the OnEntrustConfirmListener set later.
 */
package com.valtavan.androidclient.activities.entrust.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.entrust.RecommendOneSelfActivity;
import com.valtavan.androidclient.activities.entrust.RecommendOneSelfResultActivity;
import com.valtavan.baselibrary.model.base.house.RoomDynamicBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.entrust.DelegationStatusEnum;
import com.valtavan.baselibrary.model.mine.entrust.EntrustEntity;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyEntrustAdapter extends BaseQuickAdapter<EntrustEntity, BaseViewHolder> {
    private static final String TAG = "MyEntrustAdapter";
    /**
     * Read only by the signing toast; every other view and intent in convert uses the base class's
     * mContext.
     */
    private Context context;

    /**
     * Optional; while null the confirm button does nothing. The tap handler reads this field when
     * tapped, not when bound, so setting or replacing it later takes effect on rows already shown.
     */
    private OnEntrustConfirmListener confirmListener;
    public void setOnEntrustConfirmListener(OnEntrustConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }


    public OnEntrustConfirmListener getConfirmListener() {
        return confirmListener;
    }

    /**
     * Receives chat and call taps from the broker card; may be null, and both handlers check it at
     * tap time.
     */
    private OnQchatClickListener qchatListener;

    /**
     * Hands the single row layout to the base adapter, so every item is inflated from
     * item_my_entrust.
     */
    public MyEntrustAdapter(Context context, OnQchatClickListener qchatListener) {
        super(R.layout.item_my_entrust);
        this.context = context;
        this.qchatListener = qchatListener;
    }

    /**
     * A null item returns before any view is touched.
     */
    @Override
    protected void convert(BaseViewHolder helper, final EntrustEntity item) {
        if (item == null) {
            return;
        }


        // Null building or room parts are skipped along with their trailing space, e.g. garden
        // "A", building null, room "1203" gives "A 1203".
        helper.setText(R.id.tv_title, item.getGardenName() + " " + (item.getBuildName() == null ? "" : item.getBuildName() + " ") + (item.getRoomNum() == null ? "" : item.getRoomNum()));
        // Only the exact bizType "SALE" gets the sale label and 万 unit; every other value, null
        // included, gets the per-month rent wording.
        if ("SALE".equals(item.getBizType())) {
            helper.setText(R.id.tv_entrust_price, "售价:" + item.getPriceStr() + "万");
        } else {
            helper.setText(R.id.tv_entrust_price, "租金:" + item.getPriceStr() + "元/月");
        }


        // In this adapter's setGone a true flag means visible, so the broker card shows only when
        // a broker is attached, and only then is it filled in.
        helper.setGone(R.id.rlayout_agent_info, item.getBroker() != null);
        if (item.getBroker() != null) {
            helper.getView(R.id.rlayout_agent_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The broker id is checked when tapped; with an empty id the card tap returns
                    // instead of opening AgentDetailActivity.
                    if (TextUtils.isEmpty(item.getBroker().getId())) {
                        return;
                    }
                    Intent brokerIntent = new Intent(mContext, AgentDetailActivity.class);
                    brokerIntent.putExtra("agentId",item.getBroker().getId());
                    mContext.startActivity(brokerIntent);
                }
            });

            final BrokerBean brokerBean = item.getBroker();

            ImageView iv_agent = (ImageView) helper.getView(R.id.iv_agent);
            GlideImageManager.loadCroppedBitmap(mContext.getApplicationContext(), brokerBean.getPictureUrl(), iv_agent);
            helper.setText(R.id.tv_name, brokerBean.getName());
            // See formatCompany: the " | " separator appears only when both parts are non-empty.
            helper.setText(R.id.tv_company, formatCompany(brokerBean.getParentCompany(), brokerBean.getCompany()));


            TextView iv_agent_level = (TextView) helper.getView(R.id.iv_agent_level);
            String level = brokerBean.getErpScoreLevel();
            // An empty level hides the badge, so a recycled row does not keep the previous
            // broker's level.
            if (!TextUtils.isEmpty(level)) {
                iv_agent_level.setText(TextHelper.formatPlain(level));
                iv_agent_level.setVisibility(View.VISIBLE);
            } else {
                iv_agent_level.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_desc, brokerBean.getRoleDesc());

            // Chat and call taps pass the broker of this binding to qchatListener; each handler
            // does nothing if the listener is null.
            helper.getView(R.id.iv_qchat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (qchatListener != null) {
                        qchatListener.onQchatClick(brokerBean);
                    }
                }
            });

            helper.getView(R.id.iv_phone).setOnClickListener((v)->{
                if (qchatListener != null){
                    qchatListener.onCallClick(brokerBean);
                }
            });
        }


        // The trend lines are added as child views. Clearing the container on every bind keeps a
        // recycled row from keeping the old lines and stacking four more on top.
        LinearLayout layout_container = (LinearLayout) helper.getView(R.id.layout_container);
        RoomDynamicBean roomDynamic = item.getRoomDynamic();
        helper.setGone(R.id.llayout_house_info, roomDynamic != null);

        helper.setGone(R.id.tv_line, roomDynamic != null);
        layout_container.removeAllViews();
        if (roomDynamic != null) {
            List<String> contents = new ArrayList<>();
            // Builds the signed month-on-month change, e.g. a rate of -3.5 gives " ↓3.5%" and 4.2
            // gives " ↑4.2%"; the sign is carried by the arrow, so the number is made positive.
            String percent = (roomDynamic.getPriceRate() >= 0 ? " ↑" : " ↓") + (roomDynamic.getPriceRate() >= 0 ? roomDynamic.getPriceRate() : Math.abs(roomDynamic.getPriceRate())) + "%";
            // A rise and a fall are wrapped in different font colours; Html.fromHtml in the loop
            // below turns the tag into coloured text.
            contents.add(roomDynamic.getPriceRate() >= 0 ? "当前房源所在小区均价环比上月 <font color='#FF5860'>" + percent + "</font>" : "当前房源所在小区均价环比上月 <font color='#09c062'>" + percent + "</font>");
            // percent is reused for the comparison with similar layouts. It has no arrow, so the
            // above or below wording carries the sign, e.g. -12 gives "12%" with the lower-than
            // text.
            percent = (roomDynamic.getPricePercentage() >= 0 ? roomDynamic.getPricePercentage() : Math.abs(roomDynamic.getPricePercentage())) + "%";
            String type = "";
            if ("SALE".equals(item.getBizType())) {
                type = "当前房源总价";
            } else {
                type = "当前房源租金";
            }
            // The subject word follows the same SALE test as the price line: total price for
            // sales, rent otherwise.
            contents.add(roomDynamic.getPricePercentage() >= 0 ? type + "高于同小区同户型 <b>" + percent + "</b>" : type + "低于同小区同户型 <b>" + percent + "</b>");
            contents.add("房源总带看量 <b>" + roomDynamic.getLookCount() + "</b> 次");
            contents.add("用户浏览 <b>" + roomDynamic.getClickCount() + "</b> 次, <b>" + roomDynamic.getWatchCount() + "</b> 位用户在关注");

            // Each of the four HTML strings gets its own inflated item_entrust_info row, in list
            // order.
            for (int i = 0; i < contents.size(); i++) {
                // Inflated without a parent, so the root's XML layout attributes are not applied
                // and addView supplies default layout params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_entrust_info, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_content);
                textView.setText(Html.fromHtml(contents.get(i)));
                layout_container.addView(view);
            }
        }
        // The text is blanked when there is no create date, so a recycled row does not show the
        // old date.
        if (!TextUtils.isEmpty(item.getCreateDate())) {
            helper.setText(R.id.tv_publish_time, "发布时间:" + item.getCreateDate());
        } else {
            helper.setText(R.id.tv_publish_time, "");
        }

        // The label is shown only when there is status text; the status chain below may then
        // rewrite it.
        helper.setGone(R.id.tv_sale_status, !TextUtils.isEmpty(item.getStatusStr()));
        helper.setText(R.id.tv_sale_status, item.getStatusStr());

        //设置委托状态
        if (DelegationStatusEnum.CHECK_FAIL == item.getStatus()) {
            // A failed check replaces the text just set with a "×" prefix and the red colour. The
            // other statuses keep the plain text and only change colour. A status matching no
            // branch, null included, falls back to grey.
            helper.setText(R.id.tv_sale_status, "×" + item.getStatusStr());
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.red_FF5860));
        } else if (DelegationStatusEnum.IN_CHECK == item.getStatus()) {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.blue_1BA5F6));
        } else if (DelegationStatusEnum.IN_SALE == item.getStatus()) {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.blue_1BA5F6));
        } else if (DelegationStatusEnum.IN_RENT == item.getStatus()) {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.blue_1BA5F6));
        } else if (DelegationStatusEnum.CHECK_SUCCESS == item.getStatus()) {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.green_09c062));
        } else if (DelegationStatusEnum.EXPIRED == item.getStatus()) {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.grey_999999));
        } else if (DelegationStatusEnum.TRANSACTED == item.getStatus()) {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.green_09c062));
        } else if (DelegationStatusEnum.CHECK_SUCCESS == item.getStatus()) {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.green_09c062));
        } else {
            helper.setTextColor(R.id.tv_sale_status, mContext.getResources().getColor(R.color.grey_999999));
        }



        //委托信息标题是否显示
        if (TextUtils.isEmpty(item.getCheckDate())
                && TextUtils.isEmpty(item.getCheckStatusStr())
                && !item.isSignContract() && !item.isNeedConfirm()
                && item.getSelfRecommend() == null) {
            // The entrust-info title is hidden only when none of the parts under it can show: no
            // check date, no check status text, no contract to sign, nothing to confirm and no
            // self-recommend state.
            helper.setGone(R.id.view_entrust_info_title, false);
            helper.setGone(R.id.tv_entrust_info_title, false);
        } else {
            helper.setGone(R.id.view_entrust_info_title, true);
            helper.setGone(R.id.tv_entrust_info_title, true);
        }

        // Visibility and text both follow the check date, and the text is cleared when the date is
        // absent.
        helper.setGone(R.id.tv_entrust_time, !TextUtils.isEmpty(item.getCheckDate()));
        if (!TextUtils.isEmpty(item.getCheckDate())) {
            helper.setText(R.id.tv_entrust_time, "提交时间:" + item.getCheckDate());
        } else {
            helper.setText(R.id.tv_entrust_time, "");
        }
        // The check-status block and its label show only when there is check-status text.
        helper.setGone(R.id.rlayout_entrust_info, !TextUtils.isEmpty(item.getCheckStatusStr()));
        helper.setGone(R.id.tv_status, !TextUtils.isEmpty(item.getCheckStatusStr()));
        helper.setText(R.id.tv_status, item.getCheckStatusStr());
        //设置审核状态
        if (DelegationStatusEnum.CHECK_FAIL == item.getCheckStatus()) {
            // Same colour mapping as the delegation status above, but applied to getCheckStatus
            // and tv_status; a failed check again gets the "×" prefix.
            helper.setText(R.id.tv_status, "×" + item.getCheckStatusStr());
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red_FF5860));
        } else if (DelegationStatusEnum.IN_CHECK == item.getCheckStatus()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.blue_1BA5F6));
        } else if (DelegationStatusEnum.IN_SALE == item.getCheckStatus()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.blue_1BA5F6));
        } else if (DelegationStatusEnum.IN_RENT == item.getCheckStatus()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.blue_1BA5F6));
        } else if (DelegationStatusEnum.CHECK_SUCCESS == item.getCheckStatus()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green_09c062));
        } else if (DelegationStatusEnum.EXPIRED == item.getCheckStatus()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.grey_999999));
        } else if (DelegationStatusEnum.TRANSACTED == item.getCheckStatus()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green_09c062));
        } else if (DelegationStatusEnum.CHECK_SUCCESS == item.getCheckStatus()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green_09c062));
        } else {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.grey_999999));
        }


        //是否签署合同
        helper.setGone(R.id.rlayout_qianshu, item.isSignContract());

        //设置签署合同事件
        helper.getView(R.id.tv_qianshu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached on every bind, even when the contract row is hidden;
                // the toast uses the stored context.
                NToast.showToast(context, "签署");
            }
        });


        //是否详情确认
        helper.setGone(R.id.rlayout_confirm, item.isNeedConfirm());

        //设置详情确认事件
        helper.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the entity of this binding to the host; the contract and confirm rows are
                // shown or hidden by the flags set just above each listener.
                if (confirmListener != null) {
                    confirmListener.onConfirm(item);
                }
            }
        });

        //设置自荐
        RelativeLayout rlayout_self_recommend = (RelativeLayout) helper.getView(R.id.rlayout_self_recommend);
        // The self-recommend row is hidden when there is no self-recommend state or when the
        // delegation is TRANSACTED.
        TextView tv_self_recommend = (TextView) helper.getView(R.id.tv_self_recommend);

        if (item.getSelfRecommend() == null) {
            rlayout_self_recommend.setVisibility(View.GONE);
        } else {
            if (DelegationStatusEnum.TRANSACTED == item.getStatus()) {
                rlayout_self_recommend.setVisibility(View.GONE);
            } else {
                rlayout_self_recommend.setVisibility(View.VISIBLE);
                // "ADD" opens the form and "LOOK" opens the result page; both send the entrust id,
                // house id and room id under "publishId".
                if ("ADD".equals(item.getSelfRecommend())) {
                    tv_self_recommend.setText("立即填写");
                    tv_self_recommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, RecommendOneSelfActivity.class);
                            // The extras are read from the captured item when tapped, so they
                            // belong to this binding.
                            intent.putExtra("entrustId", item.getPkEntrustId());
                            intent.putExtra("houseId", item.getPkHouseId());
                            intent.putExtra("publishId", item.getRoomId());
                            mContext.startActivity(intent);
                        }
                    });
                } else if ("LOOK".equals(item.getSelfRecommend())) {
                    tv_self_recommend.setText("查看");
                    tv_self_recommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, RecommendOneSelfResultActivity.class);
                            intent.putExtra("entrustId", item.getPkEntrustId());
                            intent.putExtra("houseId", item.getPkHouseId());
                            intent.putExtra("publishId", item.getRoomId());
                            // Only the result page also receives the entrust city and bizType.
                            intent.putExtra("city", item.getEntrustCity());
                            intent.putExtra("bizType", item.getBizType());
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * 格式化公司
     */
    private String formatCompany(String parentCompany, String company) {
        // With both parts, "P" and "C" give "P | C". Otherwise no separator is added and the two
        // values are joined after each goes through TextHelper.formatPlain.
        if (!TextUtils.isEmpty(parentCompany) && !TextUtils.isEmpty(company)) {
            return parentCompany + " | " + company;
        }
        return TextHelper.formatPlain(parentCompany) + TextHelper.formatPlain(company);
    }

    /**
     * 委托详情确认接口
     */
    public interface OnEntrustConfirmListener{
        /**
         * Called with the entity of the row whose confirm button was tapped.
         */
        void onConfirm(final EntrustEntity item);
    }
}
