/*
 * Lets the user edit the remark on one collected listing. onCreate reads the listing model from
 * the "object" intent extra, shows it with the item view matching its room type, and fills the
 * editor with the existing remark. A text watcher enables the toolbar's right button only when the
 * text would change the remark. Pressing that button sends the remark and entity id through
 * CollectPresenter, which calls back onSuccess or onFailure. Success posts a CollectionRemarkEvent
 * and plays a gif whose completion fades the overlay and closes the screen, while the canSubmit
 * flag blocks repeat submissions until a callback ends the request.
 */
package com.valtavan.androidclient.activities.collection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.event.CollectionRemarkEvent;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.collection.CollectPresenter;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.layout.houselist.AbroadItemView;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.CusEditText;
import com.valtavan.androidclient.widgets.layout.houselist.SchoolItemView;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.baselibrary.widget.houselist.OfficeGardenItemView;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;
import com.valtavan.user.map.R;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@Route(path = "/include_remark/remark")
public class QFRemarkOfCollectActivity extends MyBaseActivity implements QFBaseRequestCallBack {
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolBar;
    @BindView(cn.udesk.R.id.content)
    FrameLayout content;
    @BindView(com.android.qfangpalm.R.id.fl_animation)
    View flAnimation;
    /**
     * Created fresh in each playSuccessAnimation call and read by startTipColorAnimation for its
     * duration.
     */
    GifDrawable gifDrawable;
    @BindView(com.android.qfangpalm.R.id.iv_gif)
    GifImageView ivGif;
    @BindColor(R.color.black_ff333333)
    int btnEnabledTrue;
    @BindColor(R.color.grey_ffb1b1b1)
    int btnEnabledFalse;
    /**
     * The remark as loaded from the model, used by the text watcher as the baseline for whether
     * anything changed.
     */
    String originalRemark;
    String currentRemark;
    BaseCollectModel collectModel;
    CollectPresenter collectPresenter;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(com.android.qfangpalm.R.id.cet_remark)
    CusEditText cetRemark;
    /**
     * Cleared when a request is sent and set again only by onFailure or when the success fade
     * ends, so taps in between are ignored.
     */
    boolean canSubmit = true;
    @BindColor(R.color.white)
    int annimationFrom;
    @BindColor(R.color.yellow_FED243)
    int annimationTo;
    @BindColor(R.color.yellow_fedd69)
    int annimationCenter;

    private void hideAnimationAndFinish() {
        // Fades the overlay out over 300 ms. Only when the fade ends is the overlay hidden, its
        // alpha restored so a later show is visible, and the activity finished.
        flAnimation.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flAnimation.setVisibility(View.GONE);
                flAnimation.setAlpha(1f);
                canSubmit = true;
                finish();

            }
        });

    }


    private void populateHouseItemView() {
        content.removeAllViews();
        // 房屋类型
        CollectTypeEnum collectTypeEnum = CollectTypeEnum.valueOf(collectModel.getRoomType());
        BaseHouseListItemView itemView = null;
        // The branches compare item types rather than constants, so SALE and RENT share the
        // second-hand view and the three overseas types share AbroadItemView.
        if (collectTypeEnum.getItemType() == CollectTypeEnum.SALE.getItemType() || collectTypeEnum.getItemType() ==
                CollectTypeEnum.RENT
                .getItemType()) {

            itemView = new SecondItemView(this);

        } else if (collectTypeEnum.getItemType() == CollectTypeEnum.NEWHOUSE.getItemType()) {
            itemView = new NewHouseItemView(this);
        } else if (collectTypeEnum.getItemType() == CollectTypeEnum.GARDEN.getItemType()) {
            itemView = new GardenItemView(this);
        } else if (collectTypeEnum.getItemType() == CollectTypeEnum.SCHOOL.getItemType()) {
            itemView = new SchoolItemView(this);
        } else if (collectTypeEnum.getItemType() == CollectTypeEnum.OFFICE.getItemType()) {
            itemView = new OfficeItemView(this);
        } else if (collectTypeEnum.getItemType() == CollectTypeEnum.OFFICEGARDEN.getItemType()) {
            itemView = new OfficeGardenItemView(this);
        } else if (collectTypeEnum.getItemType() == CollectTypeEnum.HWNEWHOUSE.getItemType()
                || collectTypeEnum.getItemType() == CollectTypeEnum.HWSALE.getItemType()
                || collectTypeEnum.getItemType() == CollectTypeEnum.HAIWAI.getItemType()) {
            itemView = new AbroadItemView(this);
        }
        // The listing is shown with false as setData's second argument.
        itemView.setData(collectModel, false);
        content.addView(itemView);
    }

    private void startTipColorAnimation() {
        // ArgbEvaluator blends each colour channel separately, so the tip text goes from white
        // through the lighter yellow to the deeper yellow, with each half of the sweep taking half
        // the time.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), annimationFrom, annimationCenter,
                annimationTo);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTip.setTextColor((Integer) animation.getAnimatedValue());
            }
        });
        // Reads the gif's length, so this must run after gifDrawable is assigned;
        // playSuccessAnimation keeps that order, and the colour sweep ends with the gif.
        valueAnimator.setDuration(gifDrawable.getDuration());
        valueAnimator.start();
    }

    @Override
    protected String getTitleText() {
        return "编辑备注";
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    public void playSuccessAnimation() {
        try {
            flAnimation.setVisibility(View.VISIBLE);
            // Decoding the gif resource can throw IOException, which is only reported.
            gifDrawable = new GifDrawable(getResources(), R.mipmap.ic_collect_remark_ok);
            // onAnimationCompleted fires at the end of a loop and starts the fade-out that
            // finishes the activity.
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    hideAnimationAndFinish();
                }
            });
            startTipColorAnimation();

            ivGif.setBackground(gifDrawable);
        } catch (IOException e) {
            ExceptionReportUtil.report(QFRemarkOfCollectActivity.class, e);
        }
    }

    @Override
    public <T> void onSuccess(int tag, T t) {
        playSuccessAnimation();
        // Subscribers of CollectionRemarkEvent learn the remark was saved while this screen is
        // still animating.
        EventBus.getDefault().post(new CollectionRemarkEvent(true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.qf_activity_remark_of_collect);
        ButterKnife.bind(this);
        // The model comes from the "object" extra, and everything below relies on it being
        // present.
        collectModel = (BaseCollectModel) getIntent().getSerializableExtra("object");
        collectPresenter = new CollectPresenter(this, this);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        commonToolBar.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // The text is read before the canSubmit check, so a blocked tap still refreshes
                // currentRemark.
                currentRemark = cetRemark.getText().toString();
                if (!canSubmit) return;
                canSubmit = false;
                KeyboardUtils.hideSoftInput(QFRemarkOfCollectActivity.this);
                HashMap<String, String> map = new HashMap<>();
                map.put("remark", currentRemark);
                map.put("id", collectModel.getEntityId());
                collectPresenter.editCollectRemark(map);
            }
        });
        // Starts disabled because the editor holds the original remark, which is no change.
        commonToolBar.setRightEnable(false);
        originalRemark = collectModel.getRemark();
        commonToolBar.setTitleText("编辑备注");
        if (!TextUtils.isEmpty(originalRemark)) {
            cetRemark.setText(originalRemark);
            // Puts the cursor after the loaded text, with the index capped at 150; for example, a
            // 200-character remark puts the cursor at 150.
            int len = originalRemark.length() > 150 ? 150 : originalRemark.length();
            cetRemark.setSelection(len);
        }
        cetRemark.addCustomTextWatcher(new CusEditText.CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                currentRemark = cetRemark.getText().toString();
                // Non-empty text enables submit only if it differs ignoring case, so "Near metro"
                // edited to "near metro" stays disabled. Empty text enables submit only when there
                // was a remark to clear.
                if (!TextUtils.isEmpty(currentRemark)) {
                    if (!currentRemark.equalsIgnoreCase(originalRemark)) {
                        commonToolBar.setRightEnable(true);
                    } else {
                        commonToolBar.setRightEnable(false);
                    }
                } else {
                    if (TextUtils.isEmpty(originalRemark)) {
                        commonToolBar.setRightEnable(false);
                    } else {
                        commonToolBar.setRightEnable(true);
                    }
                }
            }
        });
        populateHouseItemView();
    }

    @Override
    public void onFailure(int tag, String code, String message) {
        NToast.showToast(this, message);
        // Re-enables submit so the user can retry after the error toast.
        canSubmit = true;
    }
}
