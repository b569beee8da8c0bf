/*
 * Builds a home-page section that lists property consultants, one row per entry, with a photo,
 * name, introduction, a call button and a divider line. showAgents fills the list, then adds this
 * view to the given parent layout. Row taps on the call button go to the OnCallPhoneListener given
 * to the constructor. The fields are looked up in initView and must be set before showAgents runs.
 */
package com.valtavan.user.abroad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valtavan.baselibrary.model.home.PropertyConsultantBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.abroad.R;

import java.util.List;

public class AbroadHomeAgentView extends BaseView {

    TextView titleView;
    MyListView listView;

    View bottomDivider;

    /**
     * May be null; the call button then still shows but a tap does nothing.
     */
    private OnCallPhoneListener callPhoneListener;


    public AbroadHomeAgentView(Context context, OnCallPhoneListener callPhoneListener) {
        super(context);
        this.callPhoneListener = callPhoneListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abroad_model_home_broker;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.tv_sec_home_choice_title);
        listView = (MyListView) findViewById(R.id.lv_listview);
        bottomDivider = findViewById(R.id.divie_line_bottom);
        ButterKnife.bind(this);
    }


    /**
     * Null or empty data returns before anything is bound, so the section is never added to the
     * parent.
     */
    public void showAgents(LinearLayout parentLayout, List<PropertyConsultantBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        // The views come from the abroad_model_home_broker layout; any state that layout gives
        // them before these calls is not visible here.
        bottomDivider.setVisibility(VISIBLE);
        titleView.setText("海外置业顾问");
        listView.setDivider(null);
        listView.setAdapter(new QuickAdapter<PropertyConsultantBean>(mContext, R.layout.abroad_lv_item_home_model_agent, datas) {
            // Built once per adapter and shared by every row; the default person icon shows while
            // loading and when the load fails.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.qf_my_person_default_icon).error(R.drawable.qf_my_person_default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

            @Override
            protected void convert(BaseAdapterHelper helper, final PropertyConsultantBean agent) {
                GlideImageManager.loadImage(context.getApplicationContext(), agent.getPictureUrl(), (ImageView) helper.getView(R.id.riv_agent), requestOptions);
                helper.setText(R.id.tv_agent_name, agent.getName());
                helper.setText(R.id.tv_agent_desc, agent.getIntroduction());
                final String phone = agent.getPhone();
                View bView = helper.getView(R.id.btn_phone);
                if (!TextUtils.isEmpty(phone)) {
                    bView.setVisibility(VISIBLE);
                    bView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Numbers starting with "400" that also have a turn value are joined
                            // with "转", e.g. phone "4001234567" and turn "88" give
                            // "4001234567转88"; any other number is passed as is.
                            if (phone.startsWith("400") && !TextUtils.isEmpty(agent.getTurn())) {
                                final String turnPhone = phone + "转" + agent.getTurn();
                                if (callPhoneListener != null) {
                                    callPhoneListener.callPhone(turnPhone);
                                }
                            } else {
                                if (callPhoneListener != null) {
                                    callPhoneListener.callPhone(phone);
                                }
                            }

                        }
                    });
                } else {
                    // Rows with an empty phone hide the call button; a row with a phone shows it
                    // again.
                    bView.setVisibility(GONE);
                }
                View line = helper.getView(R.id.divide_line);
                // The last row hides its divider; both branches set visibility so a row view that
                // was shown before keeps no stale state.
                if (helper.getPosition() == getListData().size() - 1) {
                    line.setVisibility(GONE);
                } else {
                    line.setVisibility(VISIBLE);
                }
            }

        });
        // Adds this same view instance to the parent, so showAgents should run once; Android
        // rejects adding a view that already has a parent.
        parentLayout.addView(this);
    }

    public interface OnCallPhoneListener {
        void callPhone(String phone);
    }
}
