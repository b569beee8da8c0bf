/*
 * Dialog built on TextDialog that shows one news item. The title, content and formatted publish
 * date come straight from the bean passed to the constructor. initView() then sends a GET request
 * with the bean's id and, if the parsed reply carries a picture list, fills a vertical
 * RecyclerView with one image per URL. parseNetworkResponse turns the body into a typed result,
 * and that object is what onResponse receives. Failures are printed, and in onResponse also
 * reported, but the dialog's text is left as set.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.pojo.NewHouseDynamicBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.TextDialog;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewHouseDynamicDialog extends TextDialog {
    /**
     * Source of title, content, publish date and request id; both getTitle() and initView()
     * dereference it, so it must not be null.
     */
    private NewHouseDynamicBean dynamicBean;

    public NewHouseDynamicDialog(Context context, NewHouseDynamicBean dynamicBean) {
        super(context);
        this.dynamicBean = dynamicBean;
    }

    @Override
    public String getTitle() {
        return dynamicBean.getTitle();
    }

    @Override
    public void initView() {
        // Views are found in contentView, which must already hold the layout from getLayoutId()
        // when initView() runs.
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        final TextView tvTime = (TextView) contentView.findViewById(R.id.tvTime);
        // Declared final so the anonymous Callback below can capture it and fill it when the reply
        // arrives.
        final RecyclerView recyclerView=(RecyclerView) contentView.findViewById(R.id.recyclerview_pictures);
        tv_content.setText(dynamicBean.getContent());
        tvTime.setText(TextHelper.formatPlain(dynamicBean.getPublishDate()));

        String url = IUrlRes.getNewsDetailUrl();
        Map<String, String> params = new HashMap<>();
        // The only query parameter is the item's id; the dialog's own fields are shown without
        // waiting for this call.
        params.put("id", dynamicBean.getId());
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only prints the trace; the picture list stays without an
                // adapter.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int id) {
                try {
                    // This unchecked cast holds because parseNetworkResponse always builds a
                    // QFJSONResult<NewHouseDynamicBean>.
                    QFJSONResult<NewHouseDynamicBean> result = (QFJSONResult<NewHouseDynamicBean>) response;

                    // Any null step (result, inner bean, or picture list) skips the list setup, so
                    // no pictures are shown.
                    if(result!=null&&result.getResult()!=null&&
                            result.getResult().getPictures()!=null){

                        BaseQuickAdapter adapter=new PicturesAdapter();
                        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        // setNewData hands the whole URL list to the adapter at once.
                        adapter.setNewData(result.getResult().getPictures());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Inside this anonymous Callback, getClass() names the callback class, not the
                    // dialog.
                    ExceptionReportUtil.report(getClass(), e);
                }
            }


            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read as a string once and parsed with a TypeToken so the generic
                // bean type survives erasure.
                return GsonUtils.fromJsonResult(response.body().string(), new TypeToken<QFJSONResult<NewHouseDynamicBean>>() {
                }.getType());
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_new_house_dynamic;
    }

    /**
     * One row per picture URL string, using the item_dynamic_picture layout.
     */
    private class PicturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicturesAdapter() {
            super(com.android.qfangpalm.R.layout.item_dynamic_picture);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv_pic=helper.getView(com.android.qfangpalm.R.id.iv_picture);
            // Loads the URL into the row's image, passing the fixed size string "800x600" along
            // with it.
            GlideImageManager.loadSizedImage(mContext, item, iv_pic,"800x600");

        }
    }
}
