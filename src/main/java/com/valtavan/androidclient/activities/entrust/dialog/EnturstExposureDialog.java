/*
 * Shows a list of exposure tips in a dialog, with one row holding a title and a content text for
 * each tip. The constructor only stores the given list. initView binds the RecyclerView with
 * ButterKnife, fills a TestWayAdapter with the stored tips and attaches it with a
 * LinearLayoutManager, so the list must be set before initView runs.
 */
package com.valtavan.androidclient.activities.entrust.dialog;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.entrust.ExposureTipsBean;
import com.valtavan.baselibrary.widget.dialog.TextDialog;

import java.util.List;

public class EnturstExposureDialog extends TextDialog {

  @BindView(R.id.recyclerview)
   RecyclerView recyclerview;

    private List<ExposureTipsBean> exposureTips;

    public EnturstExposureDialog(Context mContext,List<ExposureTipsBean> exposureTips) {
        super(mContext);

        this.exposureTips=exposureTips;
    }


    @Override
    public void initView() {

        // This must run before the RecyclerView is used, because it assigns recyclerview through
        // the generated binding; without it the setLayoutManager call below would fail on a null
        // field.
        ButterKnife.bind(this);
        try {
            TestWayAdapter wayAdapter = new TestWayAdapter();
            wayAdapter.addData(exposureTips);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(context);

            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(wayAdapter);
        } catch (Exception e){
            NToast.showToast(context,e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_entrust_exposure_rules;
    }

    @Override
    public String getTitle() {
        return "如何提升房源曝光";
    }


    public class TestWayAdapter extends BaseQuickAdapter<ExposureTipsBean,BaseViewHolder> {


        public TestWayAdapter() {
            super(R.layout.qf_item_entrance_way);
        }

        protected void bindItem(BaseViewHolder holder, ExposureTipsBean item) {
            // A null item sets no text on its row.
            if(item!=null){
                holder.setText(R.id.tvTitle,item.getTitle());
                holder.setText(R.id.tvContent,item.getContent());
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ExposureTipsBean exposureTipsBean) {
            bindItem(baseViewHolder,exposureTipsBean);
        }
    }

}
