/*
 * Shows a TextDialog that lists exposure tips, each with a title and content, in a vertical
 * RecyclerView. The overrides supply the layout and the title. initView binds the list view and
 * fills it through an inner BaseQuickAdapter.
 */
package com.valtavan.androidclient.activities.entrust.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.entrust.ExposureTipsBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.dialog.TextDialog;
import com.valtavan.user.map.R;

import java.util.List;

public class EntrustExposureDialog extends TextDialog {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Remains null when the one-argument constructor is used.
     */
    private List<ExposureTipsBean> exposureTips;

    public EntrustExposureDialog(Context context) {
        super(context);
    }

    public EntrustExposureDialog(Context context, List<ExposureTipsBean> exposureTips) {
        super(context);
        this.exposureTips = exposureTips;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_entrust_exposure_rules;
    }

    @Override
    public String getTitle() {
        return "如何提升房源曝光";
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        try {
            TestWayAdapter testWayAdapter = new TestWayAdapter();
            testWayAdapter.addData(exposureTips);
            // Uses the context field of the TextDialog base class.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(testWayAdapter);
        } catch (Exception e) {
            NToast.logMessage(context, e.getMessage());
        }
    }

    public class TestWayAdapter extends BaseQuickAdapter<ExposureTipsBean, BaseViewHolder> {

        public TestWayAdapter() {
            super(R.layout.qf_item_entrance_way);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExposureTipsBean item) {
            // A null entry is skipped, so its row keeps the texts it already holds.
            if (item == null){
                return;
            }
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvContent, item.getContent());
        }
    }
}
