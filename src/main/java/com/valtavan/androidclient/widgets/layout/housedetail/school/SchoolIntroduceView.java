/*
 * Shows a school's admissions introduction, with a title, a description and a button that opens a
 * dialog for that school's id. After ButterKnife binding in initView, fillSchoolView fills the
 * text views and adds this view to the given parent. When the bean is null, nothing is added. Any
 * exception while filling is caught and shown with NToast instead of being thrown.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.school;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.androidclient.widgets.dialog.IntroduceIOfSchoolDialog;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

/**
 * @Desc 学校 招生管理
 */
public class SchoolIntroduceView extends BaseView {

    @BindView(R.id.tv_school_introduce_name)
    TextView tvSchoolIntroduceName;
    @BindView(R.id.tv_school_introduce)
    TextView tvSchoolIntroduce;
    @BindView(R.id.btn_school_introduce)
    Button btnSchoolIntroduce;


    public SchoolIntroduceView(Context context) {
        super(context);
    }

    public SchoolIntroduceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_school_introduce;
    }

    /**
     * When the bean is present but has no titled introduction, the view is still added, but it
     * keeps the layout's default texts and the button gets no click listener.
     */
    public void fillSchoolView(final SchoolDetailBean schoolBean, ViewGroup linearSchoolNew) {
        try {
            if (schoolBean != null) {
                EntranceWayModel entranceWayModel = schoolBean.getIntroduceWithTitle();
                if (entranceWayModel != null) {
                    tvSchoolIntroduceName.setText(entranceWayModel.getTitle());
                    tvSchoolIntroduce.setText(entranceWayModel.getDesc());
                    // The lambda captures the bean, so getId is read at click time, not when the
                    // view is filled.
                    btnSchoolIntroduce.setOnClickListener(v -> {
                        new IntroduceIOfSchoolDialog(mContext, schoolBean.getId()).show();
                    });
                }
                // A second call on a view that already has a parent makes addView throw; the catch
                // below turns that into a toast.
                linearSchoolNew.addView(this);
            }
        } catch (Exception e) {
            NToast.showException(mContext, e);
        }
    }
}
