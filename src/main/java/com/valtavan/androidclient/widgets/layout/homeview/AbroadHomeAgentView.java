/*
 * Builds a home-page section listing overseas property consultants, one row per bean, and attaches
 * itself to a container the caller passes in. The constructor stores a phone-call callback, and
 * addData fills the title, the divider and the list adapter using the views bound in initView.
 * Each row's phone button composes a number and hands it to that callback; it never dials on its
 * own.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valtavan.androidclient.pojo.home.PropertyConsultantBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

public class AbroadHomeAgentView extends BaseView {
    @BindView(R.id.divie_line_bottom) View divideLine;
    @BindView(R.id.tv_sec_home_choice_title) TextView tvSecHomeChoiceTitle;
    @BindView(R.id.lv_listview) MyListView lvListview;

    /**
     * The number is passed to this callback when a row's phone button is tapped. It may be null,
     * in which case taps do nothing.
     */
    private OnCallPhoneListener onCallPhoneListener;

    public AbroadHomeAgentView(Context context, OnCallPhoneListener onCallPhoneListener) {
        super(context);
        this.onCallPhoneListener = onCallPhoneListener;
    }

    public void addData(LinearLayout llContainer, List<PropertyConsultantBean> propertyConsultantList) {
        // A null or empty list returns before addView, so the section never appears in the
        // container.
        if (propertyConsultantList == null || propertyConsultantList.size() == 0) {
            return;
        }
        divideLine.setVisibility(VISIBLE);
        tvSecHomeChoiceTitle.setText("海外置业顾问");
        lvListview.setDivider(null);
        QuickAdapter<PropertyConsultantBean> mAdapter = new QuickAdapter<PropertyConsultantBean>(mContext, R.layout.item_abroad_home_agent_list, propertyConsultantList) {
            // These options are built once per adapter and shared by every row. The default person
            // icon shows both while a photo loads and if the load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.qf_my_person_default_icon)
                    .error(R.drawable.qf_my_person_default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
            @Override
            protected void convert(BaseAdapterHelper helper, final PropertyConsultantBean item) {
                GlideImageManager.loadImageWithOptions(context.getApplicationContext(), item.getPictureUrl(), (ImageView) helper.getView(R.id.riv_agent), options);
                helper.setText(R.id.tv_agent_name, item.getName());
                helper.setText(R.id.tv_agent_desc, item.getIntroduction());
                final String itemPhone = item.getPhone();
                View btnPhone = helper.getView(R.id.btn_phone);
                // Both branches set visibility, so the button's state depends only on this item's
                // phone and never on what the row showed before.
                if (!TextUtils.isEmpty(itemPhone)) {
                    btnPhone.setVisibility(VISIBLE);
                    btnPhone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String phone = itemPhone;
                            // Only numbers starting with "400" get the turn value appended. For
                            // example, "4001234567" with turn "88" becomes "4001234567转88". Any
                            // other number, or an empty turn, passes through unchanged.
                            if (phone.startsWith("400") && !TextUtils.isEmpty(item.getTurn())) {
                                phone = itemPhone + "转" + item.getTurn();
                            }
                            if (onCallPhoneListener != null) {
                                onCallPhoneListener.callPhone(phone);
                            }
                        }
                    });
                } else {
                    btnPhone.setVisibility(GONE);
                }
                // 分割线
                View dive = helper.getView(R.id.divide_line);
                // Only the last row hides its divider. With three items, position 2 hides it and
                // positions 0 and 1 show it.
                if (helper.getPosition() == getListData().size() - 1) {
                    dive.setVisibility(GONE);
                } else {
                    dive.setVisibility(VISIBLE);
                }
            }
        };
        lvListview.setAdapter(mAdapter);

        // The view attaches itself, so callers must not add it to the container again.
        llContainer.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_abroad_home_guide;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public interface OnCallPhoneListener{
        void callPhone(String phone);
    }
}
