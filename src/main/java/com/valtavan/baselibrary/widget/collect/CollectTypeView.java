/*
 * Drop-down panel that lists house types in a vertical RecyclerView over a backdrop view,
 * animating in and out. BaseView inflates qf_layout_collect_type and calls initView, which binds
 * the views, loads the animations and makes backdrop taps hide the panel. show works as a toggle:
 * when the panel is gone it builds a fresh adapter for the given list and reveals it, otherwise it
 * hides it. A tap on a row reports its position to the CollectTypeListener and then hides, and
 * hide always calls onHide, so setListener must be called before the panel is shown or tapped.
 */
package com.valtavan.baselibrary.widget.collect;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.filter.util.SimpleAnimationListener;

import java.util.List;

public class CollectTypeView extends BaseView {
    @BindView(R2.id.ll_collect_type)
    View lvCollecType;
    @BindView(R2.id.rv_collect_type)
    RecyclerView rvCollecType;
    /**
     * Set through setListener; both row clicks and every hide call it directly.
     */
    CollectTypeListener listener;
    private Animation topInAnim;
    private Animation topOutAnim;
    private Animation alphaToZeroAnim;
    private Animation alphaToOneAnim;
    private boolean flag;

    public interface CollectTypeListener{
        void onItemSelected(int postion);
        void onHide();
    }

    public CollectTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One listener, shared by topOutAnim and alphaToZeroAnim, sets the backdrop GONE when either
     * ends; the two fades are fixed at 300 ms here, which overrides any duration in their
     * resources.
     */
    private void initAnimations() {
        topInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.top_in);
        Animation.AnimationListener listener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                lvCollecType.setVisibility(View.GONE);
            }
        };
        topOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        topOutAnim.setAnimationListener(listener);
        alphaToZeroAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_zero);
        alphaToZeroAnim.setDuration(300);
        alphaToZeroAnim.setAnimationListener(listener);
        alphaToOneAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_one);
        alphaToOneAnim.setDuration(300);
    }

    public void show(List<BaseHouseTypeBean> data) {
        // Visibility is the only open/closed state: GONE means closed, so calling show while the
        // panel is open closes it instead of rebuilding it.
        if (lvCollecType.getVisibility() == View.GONE){
            lvCollecType.startAnimation(alphaToOneAnim);
            rvCollecType.startAnimation(topInAnim);
            // A new layout manager and adapter are made on each opening, so the list always shows
            // the data passed to this call.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvCollecType.setLayoutManager(manager);
            BaseQuickAdapter<BaseHouseTypeBean,BaseViewHolder> baseQuickAdapter = new CollectTypeAdapter(data);
            baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // position is the row's index in the list passed to show; the panel closes
                    // right after reporting it.
                    listener.onItemSelected(position);
                    hide();
                }
            });
            rvCollecType.setAdapter(baseQuickAdapter);
            // The view is made visible after its animations start, so they play as it appears.
            lvCollecType.setVisibility(View.VISIBLE);
        }else {
            hide();
        }
    }


    public boolean isHidden() {
        return lvCollecType.getVisibility() == View.GONE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_collect_type;
    }

    @Override
    protected void initView() {
        // This runs inside BaseView's constructor after the layout is inflated, so binding finds
        // both views, and the animations are ready before show or hide can run.
        ButterKnife.bind(this);
        initAnimations();
        lvCollecType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.grey_ffeaeaea)));
        rvCollecType.addItemDecoration(divider);
    }

    public void setListener(CollectTypeListener listener) {
        this.listener = listener;
    }

    public CollectTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Visibility is set to GONE at once, so isHidden is true immediately and the next show reopens
     * the panel; the end listeners set GONE again when the animations finish.
     */
    public void hide() {
        lvCollecType.startAnimation(alphaToZeroAnim);
        if (rvCollecType != null) {
            rvCollecType.startAnimation(topOutAnim);
        }
        lvCollecType.setVisibility(View.GONE);
        listener.onHide();
    }
}
