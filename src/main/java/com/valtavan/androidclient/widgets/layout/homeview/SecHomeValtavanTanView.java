/*
 * Shows a promo image and a button on the home page, and each of them opens a web page taken from
 * the home response data. addData passes the response's qfangtan data to processValtavanTan, which
 * loads the picture and stores two redirect URLs, and then adds this view to the container. On a
 * click, btnOnclick picks the stored URL by view id, and handle logs an analytics event and opens
 * that URL in QFWebViewActivity.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.model.home.ValtavanTan;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class SecHomeValtavanTanView extends BaseView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.btn_sec_home_tan)
    Button btnSecHomeTan;

    /**
     * Both URLs are set by processValtavanTan and are null until then, so clicks before that do
     * nothing.
     */
    private String advRedirectUrl;
    private String tanPageRedirectUrl;

    public SecHomeValtavanTanView(Context context) {
        super(context);
    }

    public SecHomeValtavanTanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_valtavan_tan;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void addData(LinearLayout container, QFHomeResponse qfHomeResponse) {
        // Without qfangtan data, the view is not added to the container at all.
        if (qfHomeResponse != null && qfHomeResponse.getQfangtan() != null) {
            ValtavanTan qfangtan = qfHomeResponse.getQfangtan();
            processValtavanTan(qfangtan);
            container.addView(this);
        }
    }

    /**
     * Both ids reach this method through the binder's debounced listeners; a view with any other
     * id matches no case and is ignored.
     */
    @OnClick({R.id.iv_guide, R.id.btn_sec_home_tan})
    void btnOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_guide:
                handle(advRedirectUrl, UmengUtil.es_home_qfangtan_adv_commit);
                break;
            case R.id.btn_sec_home_tan:
                handle(tanPageRedirectUrl, UmengUtil.es_home_qfangtan_button_commit);
                break;
        }
    }

    private void handle(String url, String[] commit) {
        // A null or empty URL skips both the event and the navigation, for example when the button
        // is tapped before the data arrives.
        if (!TextUtils.isEmpty(url)) {
            UmengUtil.onGoogleEvent(mContext, commit);
            Intent intent = new Intent(mContext, QFWebViewActivity.class);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }
    }

    /**
     * 只处理图片及其两个跳转链接
     *
     * @param qfangtan Q房探数据
     */
    protected void processValtavanTan(ValtavanTan qfangtan) {
        // A null argument leaves the image and both URLs unchanged.
        if (qfangtan != null) {
            GlideImageManager.loadImageNoSize(mContext, qfangtan.getPicture(), ivGuide);
            advRedirectUrl = qfangtan.getRedirectUrl();
            tanPageRedirectUrl = qfangtan.getIndexUrl();
        }
    }

}
