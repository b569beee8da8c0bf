/*
 * Shows a school district house finding panel with a title and a three-column grid of entries that
 * open school search or an enrollment guide. initView binds the fields with ButterKnife for
 * BaseView, and addData needs them bound. addData sets up the grid, its click handling and its
 * adapter, then attaches the panel to the container; a null or empty list adds nothing. An entry's
 * position decides both its picture and its action. Its value is passed on as the grade level or
 * as the guide URL.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.valtavan.user.school.activity.EnterSchoolPolicyActivity;
import com.valtavan.user.school.activity.SchoolHomeActivity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class SecHomeSchoolView extends BaseView {

    @BindView(R.id.divide_line)
    View divideLine;
    @BindView(R.id.tv_sec_home_choice_title)
    TextView tvSecHomeChoiceTitle;
    @BindView(R.id.gv_sec_home_choice)
    FixedGridView fixedGridView;
    @BindView(R.id.btn_groupbuy_go)
    Button btnGroupbuyGo;
    @BindView(R.id.ll_sec_home_choice)
    LinearLayout llSecHomeChoice;


    public SecHomeSchoolView(Context context) {
        super(context);
    }

    public SecHomeSchoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_choice;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * 学区找房
     */
    public void addData(LinearLayout container, List<HomeDescriptionBean> schoolList) {
        if (schoolList != null && schoolList.size() != 0) {

            tvSecHomeChoiceTitle.setText("学区找房");

            fixedGridView.setNumColumns(3);

            // The same 15 dp, in pixels, is used as the side padding and as the gap between
            // columns.
            int leftpading = ConvertUtils.dp2px(15);

            fixedGridView.setPadding(leftpading, 0, leftpading, 0);
            fixedGridView.setHorizontalSpacing(leftpading);
            // A transparent selector hides the grid's press highlight.
            fixedGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

            fixedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    HomeDescriptionBean item = (HomeDescriptionBean) parent.getAdapter().getItem(position);

                    if (item != null) {
                        // Positions 0 and 1 both open school search and differ only in the value
                        // passed on. Position 2 treats the value as a page URL, and taps at
                        // position 3 or later do nothing.
                        if (position == 0) {
                            startSchoolHome(item.getValue());
                        } else if (position == 1) {
                            startSchoolHome(item.getValue());
                        } else if (position == 2) {
                            String wapUrl = item.getValue();
                            if (!TextUtils.isEmpty(wapUrl)) {
                                startSchoolPolicy(wapUrl);
                            } else {
                                // An empty URL shows a long toast instead of opening the guide.
                                ToastUtils.showLongToast("抱歉数据错误无法进入> <");
                            }

                        }
                    }
                }
            });

            fixedGridView.setAdapter(new QuickAdapter<HomeDescriptionBean>(mContext,
                    R.layout.item_sec_home_choice, schoolList) {
                @Override
                protected void convert(BaseAdapterHelper helper, HomeDescriptionBean item) {
                    // The picture is chosen by position: 0 primary, 1 middle, 2 policy. Later
                    // positions get no picture set here, while every entry shows its desc as the
                    // tag text.
                    int position = helper.getPosition();
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_sec_home_choice);
                    if (position == 0) {
                        imageView.setImageResource(R.mipmap.bg_sec_home_school_primary);
                    } else if (position == 1) {
                        imageView.setImageResource(R.mipmap.bg_sec_home_school_middle);
                    } else if (position == 2) {
                        imageView.setImageResource(R.mipmap.bg_sec_home_school_policy);
                    }
                    helper.setText(R.id.tv_sec_home_choice_tag, item.getDesc());
                }
            });
            container.addView(this);

        }
    }


    private void startSchoolHome(String school) {// 学区找房
        Intent intent = new Intent(mContext, SchoolHomeActivity.class);
        // The value from grid position 0 or 1 is passed as given under "gradelevel", even if it is
        // null or empty.
        intent.putExtra("gradelevel", school);// 真正学校等级
        mContext.startActivity(intent);
    }

    private void startSchoolPolicy(String wapUrl) { // 入学攻略
        Intent intent = new Intent(mContext, EnterSchoolPolicyActivity.class);
        // The guide activity gets the URL under "wapIntegralURL" and the fixed "type" value "w1".
        intent.putExtra("wapIntegralURL",wapUrl);
        intent.putExtra("type","w1");
        mContext.startActivity(intent);
    }
}
