/*
 * Shows a school's introduction title and text from a SchoolDetailBean. Tapping its button opens
 * an introduction dialog for that school. bindData relies on initView having found the three child
 * views, and does nothing for a null bean.
 */
package com.valtavan.user.school.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.dialog.IntroduceIOfSchoolDialog;
import com.valtavan.user.school.R;

public class SchoolIntroduceView extends BaseView {
    TextView introduceNameText;
    TextView introduceText;
    Button introduceButton;

    public SchoolIntroduceView(Context context) {
        super(context);
    }

    public void bindData(final SchoolDetailBean detailBean, ViewGroup container) {
        if (detailBean != null) {
            // Any exception thrown while reading the bean or adding the view is reported through
            // NToast instead of propagating, and the view may then stay out of the container.
            try {
                EntranceWayModel entranceWayModel = detailBean.getIntroduceWithTitle();
                // With no introduction model the view is still added, but its texts and button
                // listener stay as the layout defines them.
                if (entranceWayModel != null) {
                    introduceNameText.setText(entranceWayModel.getTitle());
                    introduceText.setText(entranceWayModel.getDesc());
                    // The dialog takes the school id from the detail bean captured at bind time.
                    introduceButton.setOnClickListener(view-> new IntroduceIOfSchoolDialog(mContext, detailBean.getId()).show());
                }
                container.addView(this);
            } catch (Exception e) {
                NToast.handleError(mContext, e);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_model_detail_introduce;
    }

    @Override
    protected void initView() {
        introduceNameText = (TextView) findViewById(R.id.tv_school_introduce_name);
        introduceText = (TextView) findViewById(R.id.tv_school_introduce);
        introduceButton = (Button) findViewById(R.id.btn_school_introduce);
    }

    /**
     * Constructor that also accepts XML attributes, for inflating the view from a layout.
     */
    public SchoolIntroduceView(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }
}
