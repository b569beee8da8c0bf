/*
 * Base class for house-list rows. Each constructor inflates the subclass's layout into this
 * ConstraintLayout and binds the shared views, colors and strings through ButterKnife. ButterKnife
 * picks the binding for the runtime subclass, so subclass fields are filled in the same step.
 * Subclasses supply the layout id and a setData that calls the shared setImage, setTitle and
 * setRemarkData helpers. setTitle resets the title color, so setHistoryChecked must run after
 * setData for the browsed color to stick.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.Set;

public abstract class BaseHouseListItemView extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_status)
    View tvStatus;
    @BindView(R.id.cl_item_root)
    protected View clItemRoot;  //item布局的根视图
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.view_dividerline)
    protected View divider;

    @BindColor(R.color.grey_888888)
    int browsed;
    @BindColor(R.color.grey_888888)
    int clDelete;
    @BindColor(R.color.black_33333)
    int unBrowsed;
    @BindView(R.id.include_remark)
    protected TextView tvRemarkCollect;

    @BindString(R.string.text_add_remark)
    String textAddRemark;
    @BindString(R.string.text_edit_remark)
    String textEditRemark;

    protected Context mContext;

    /**
     * Called from the constructor through initView, before subclass field initializers have run,
     * so it must return a constant and must not read subclass state.
     */
    protected abstract int getLayoutResId();

    public BaseHouseListItemView(Context context) {
        super(context);
        initView(context);
    }

    public void hideDivider() {
        divider.setVisibility(INVISIBLE);
    }

    public BaseHouseListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void goneLastDivider() {
        divider.setVisibility(View.GONE);
    }

    public BaseHouseListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflation has to come before binding, because the required-view lookups throw when an id is
     * missing from the inflated tree.
     */
    public void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        ButterKnife.bind(this);
    }

    public abstract void setData(BaseCollectModel baseCollectModel);

    /**
     * Hides the remark after setData, which may have made it visible. Reversing the order would
     * let setData show it again.
     */
    public void setData(BaseCollectModel baseCollectModel,boolean ischeckShow){
        setData(baseCollectModel);
        if (!ischeckShow){
            tvRemarkCollect.setVisibility(GONE);
        }
    }

    /**
     * Checks the set for the id prefixed with the cache's history prefix. A null or empty set
     * leaves the unbrowsed color.
     */
    public void setHistoryChecked(Set history,String id){
        //判断是否浏览
        int color = unBrowsed;
        if (history != null && !history.isEmpty()) {
            if (history.contains(CacheManager.getHistoryPrefix()+id)) {
                color = browsed;
            }
        }
        tvTitle.setTextColor(color);
    }

    protected void setImage(String indexPicture) {
        GlideImageManager.loadImageWithSize(mContext, indexPicture, ivImage, "480x360");
    }

    public void setItemBackground() {
        // Below Lollipop (API 21) the root gets the list selector drawable. On newer versions the
        // background is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            clItemRoot.setBackgroundResource(R.drawable.list_item_selector);
        }
    }

    public void setRemarkData(String remark) {
        tvRemarkCollect.setText(remark);
        tvRemarkCollect.setVisibility(!TextUtils.isEmpty(remark) ? VISIBLE : GONE);
    }

    protected void setTitle(boolean isDelete, String title) {
        setItemBackground();

        // The title is wrapped in a FakeBoldSpan whose argument is ConvertUtils.a(0.17f). A null
        // title becomes empty text.
        Spanny spannableString = new Spanny().append(TextHelper.nullToEmpty(title), new FakeBoldSpan(ConvertUtils.a(0.17f)));
        tvTitle.setText(spannableString);

        if (isDelete) {
            tvTitle.setTextColor(clDelete);
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvTitle.setTextColor(unBrowsed);
            // Clearing all paint flags removes a strike-through left from an earlier deleted item
            // when the view is reused, which is why anti-aliasing has to be switched back on next.
            tvTitle.getPaint().setFlags(0);
            tvTitle.getPaint().setAntiAlias(true);//抗锯齿
        }
        tvStatus.setVisibility(isDelete ? View.VISIBLE : View.GONE);
    }

    public void showDivider(){
        divider.setVisibility(VISIBLE);
    }
}
