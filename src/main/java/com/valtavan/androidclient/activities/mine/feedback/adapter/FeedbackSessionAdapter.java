/*
 * Renders a feedback conversation whose row layouts come from multiItemTypeSupport, with convert
 * dispatching on the layout id. User rows show the cached user's avatar with text or a picture.
 * Service rows show plain text, a list of selectable feedback types, a system message with solved
 * and not-solved buttons, or a picture. Pictures load through Glide into a target kept in the
 * ImageView's tag and open a preview on tap. Type choices, confirmed resends and successful solve
 * requests go to the OnReSendFeedbackListener, and the click throttling and solve request are
 * bound to the lifecycle of context, which must therefore be a LifecycleOwner.
 */
package com.valtavan.androidclient.activities.mine.feedback.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.androidclient.activities.mine.feedback.FeedbackSessionDetailActivity;
import com.valtavan.androidclient.activities.mine.feedback.service.FeedBackService;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseSecondHouseDetailImageActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.FeedbackTypeEnum;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;
import com.valtavan.baselibrary.model.feedback.FeedContentTypeEnum;
import com.valtavan.baselibrary.model.feedback.TypeDescBean;
import com.valtavan.baselibrary.model.feedback.UserTypeEnum;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FeedbackSessionAdapter<T extends FeedBackSessionBean> extends QuickAdapter<T> {
    public static final String QUESTION_TYPE_KEY = "feedback_question_type";
    /**
     * Receives the resend, type-selection and solve-closed events raised by rows; it is set
     * through setOnReSendFeedbackListener.
     */
    private OnReSendFeedbackListener listener;


    /**
     * Passes null as the initial data list. Per-row layouts come from multiItemTypeSupport, which
     * is why convert tells rows apart by layout id.
     */
    public FeedbackSessionAdapter(Activity ctx, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(ctx, null, multiItemTypeSupport);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    public void setOnReSendFeedbackListener(OnReSendFeedbackListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the prompt text and, when the item carries type descriptions, fills the row's inner
     * ListView with them as tappable options.
     */
    private void bindAdviceTypeItem(BaseAdapterHelper helper, FeedBackSessionBean item) {
        Logger.d("反馈类型");
        helper.setText(com.valtavan.user.map.R.id.tv_content, item.getContent());
        ListView view = (ListView) helper.getView(com.valtavan.user.map.R.id.listview);
        List<TypeDescBean> typeList = item.getTypeDesc();
        if (typeList != null && !typeList.isEmpty()) {
            // The highlighted option is the item's own type or, failing that, the next row's type,
            // as resolved by getSelectedFeedbackType.
            FeedbackTypeEnum selectedType = getSelectedFeedbackType(helper, item);
            QuickAdapter<TypeDescBean> adapter = new QuickAdapter<TypeDescBean>(context, R.layout.item_feedback_detail_simple_text, typeList) {
                @Override
                protected void convert(BaseAdapterHelper simpleText, TypeDescBean itemPair) {
                    TextView tvSimpleText = (TextView) simpleText.getView(R.id.tv_simpletext);
                    tvSimpleText.setText(itemPair.getValue());
                    // Only the option whose key is the selected enum constant is drawn in yellow;
                    // every other option is drawn in gray.
                    if (selectedType != null && selectedType == itemPair.getKey()) {
                        tvSimpleText.setTextColor(ContextCompat.getColor(context, com.valtavan.user.map.R.color.yellow));
                    } else {
                        tvSimpleText.setTextColor(ContextCompat.getColor(context, com.valtavan.user.map.R.color.black_666666));
                    }
                }
            };
            view.setAdapter(adapter);
            // A tap disables the whole inner ListView before the key is checked, so only one
            // option can be chosen. The listener is told only when the tapped entry and its key
            // are non-null and a listener is set.
            view.setOnItemClickListener((parent, view1, pos, id) -> {
                TypeDescBean data = (TypeDescBean) parent.getAdapter().getItem(pos);
                if (data != null) {
                    view.setEnabled(false);
                    Logger.d("setServiceView:   pos=[" + pos + "]" + data.getValue());
                    FeedbackTypeEnum key = data.getKey();
                    if (key != null) {
                        if (listener != null) {
                            listener.onFeedbackTypeSelected(key);
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders the system message with its clickable links and wires the solved and not-solved
     * button pair.
     */
    private void bindSystemTextItem(BaseAdapterHelper helper, FeedBackSessionBean item) {
        Logger.d("setServiceView:   已解决 未解决 ");
        setContentWithLinks((TextView) helper.getView(com.valtavan.user.map.R.id.tv_content), item);
        TextView tvSolveIt = (TextView) helper.getView(R.id.tv_solve_problem);
        TextView tvNotSolve = (TextView) helper.getView(R.id.tv_not_solve_problem);
        String isSolved = item.getSystemSolvedStatus();
        // A non-empty status means the question was already answered, so the click handlers are
        // removed and exactly one button is selected. This also replaces any listener installed
        // earlier by RxView.clicks on a recycled view. Only the exact string "true" selects the
        // solved button; any other value selects the not-solved one.
        if (!TextUtils.isEmpty(isSolved)) {
            tvSolveIt.setOnClickListener(null);
            tvNotSolve.setOnClickListener(null);
            tvSolveIt.setSelected("true".equals(isSolved));
            tvNotSolve.setSelected(!"true".equals(isSolved));
        } else {
            // With no status yet, the solved button sends SYSTEM_CLOSE and the not-solved button
            // sends SYSTEM_UNSOLVED. Both send this item's id as advRootId and its rootId. Each
            // call passes the tapped button first, so a successful response marks that button as
            // selected.
            String advRootId = item.getId();
            String closeType = UserTypeEnum.SYSTEM_CLOSE.toString();
            String rootId = item.getRootId();
            setupSolveButtons(tvSolveIt, tvNotSolve, advRootId, closeType, rootId);
            closeType = UserTypeEnum.SYSTEM_UNSOLVED.toString();
            setupSolveButtons(tvNotSolve, tvSolveIt, advRootId, closeType, rootId);
        }
    }

    /**
     * 获取选中反馈类型
     */
    private FeedbackTypeEnum getSelectedFeedbackType(BaseAdapterHelper helper, FeedBackSessionBean item) {
        // Returns the item's own type when it is set. Otherwise it returns the type of the row at
        // the next position, or null when there is no next row. For example, a typeless row at
        // position 3 in a list of 5 takes the type of row 4, while a typeless row at position 4
        // gets null. The next row's type may itself be null.
        if (item != null) {
            FeedbackTypeEnum selectedType = item.getType();
            if (selectedType != null) {
                return selectedType;
            }
            //从下一个item中查找
            final List<T> dataList = getListData();
            if (dataList != null && !dataList.isEmpty()) {
                int dataCount = dataList.size();
                int nextViewPosition = helper.getPosition() + 1;
                if (nextViewPosition < dataCount) {
                    FeedBackSessionBean next = dataList.get(nextViewPosition);
                    if (next != null) {
                        return next.getType();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 绑定客服item
     */
    private void bindServiceItem(BaseAdapterHelper helper, FeedBackSessionBean item) {
        // Service rows split by content type: system text with solve buttons, type-choice prompts,
        // plain text in the tv view, and pictures that open a preview on tap.
        Logger.d("setServiceView:     item.getContentType() = " + item.getContentType() + " pos= " + helper.getPosition());
        if (FeedContentTypeEnum.PICTURE != item.getContentType()) {
            if (FeedContentTypeEnum.SYSTEM_TEXT == item.getContentType()) {//系统文本消息,已解决 未解决
                bindSystemTextItem(helper, item);
            } else if (FeedContentTypeEnum.ADVICE_TYPE_TEXT == item.getContentType()) {//反馈类型
                bindAdviceTypeItem(helper, item);
            } else {//普通
                Logger.d("一般的文本");
                helper.setText(com.valtavan.user.map.R.id.tv, item.getContent());
            }
        } else {
            loadPictureInto(item, (ImageView) helper.getView(R.id.ivContent));
            helper.getView(R.id.ivContent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePreview(item.getPicture());
                }
            });
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FeedBackSessionBean item) {
        // The time header is hidden when the creation time is empty. A layout id matching none of
        // the six branches gets only the time header. Exceptions are reported and swallowed, so a
        // bad row does not break the list.
        try {
            helper.setVisible(com.valtavan.user.map.R.id.tvTime, !TextUtils.isEmpty(item.getCreateTime()));
            helper.setText(com.valtavan.user.map.R.id.tvTime, item.getCreateTime());
            // Both user layouts go to bindUserItem and all four service layouts go to
            // bindServiceItem, which splits again by content type.
            if (helper.getLayoutId() == R.layout.qf_layout_feedback_session_user) {
                bindUserItem(helper, item);
            } else if (helper.getLayoutId() == R.layout.qf_layout_feedback_session_user_image) {
                bindUserItem(helper, item);
            } else if (helper.getLayoutId() == R.layout.qf_layout_feedback_session_service) {
                bindServiceItem(helper, item);
            } else if (helper.getLayoutId() == R.layout.qf_layout_feedback_session_service_choose_typ_text) {
                bindServiceItem(helper, item);
            } else if (helper.getLayoutId() == R.layout.qf_layout_feedback_session_service_system_text) {
                bindServiceItem(helper, item);
            } else if (helper.getLayoutId() == R.layout.qf_layout_feedback_session_service_image) {
                bindServiceItem(helper, item);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(FeedbackSessionAdapter.class, e);
        }
    }

    private void bindUserItem(BaseAdapterHelper helper, FeedBackSessionBean item) {
        // The avatar is the cached current user's picture, built with the size string 200x200, not
        // a picture carried by the item. If the cached user info is null, the exception is caught
        // in convert.
        String url = GlideImageManager.buildSizedUrl(CacheManager.getUserInfo().getPictureUrl(), "200x200");
        GlideImageManager.loadAvatar(context, url, (ImageView) helper.getView(R.id.ivHeader));
        if (FeedContentTypeEnum.PICTURE != item.getContentType()) {
            helper.setText(com.valtavan.user.map.R.id.tv, item.getContent());
        } else {
            ImageView ivContent = (ImageView) helper.getView(R.id.ivContent);
            // The error icon is shown only for failed sends. Tapping it opens a confirmation
            // dialog, and confirming hands the item to listener.onReSendFeedback.
            helper.getView(R.id.errorIcon).setVisibility(item.isSendFailed() ? View.VISIBLE : View.GONE);
            helper.getView(R.id.errorIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomerDialog.Builder(context)
                            .setMessage("是否重新发送")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    listener.onReSendFeedback(item);
                                }
                            })
                            .setPositiveTextColor(context.getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933))
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                }
            });
            loadPictureInto(item, ivContent);

            helper.getView(R.id.ivContent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePreview(item.getPicture());
                }
            });
            // The progress indicator is visible only while the item is marked as sending.
            helper.getView(R.id.pbSend).setVisibility(item.isSending() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * throttleFirst passes the first tap and drops further taps for 2 seconds, so a burst of taps
     * sends one request. The subscription ends with the context's lifecycle, and errors in the
     * click stream are only logged.
     */
    private void setupSolveButtons(final TextView tvSolved, final TextView tvNotSolved, String advRootId, String closeType, String rootId) {
        RxView.clicks(tvSolved)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒钟内只允许点击1次
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        submitSolveStatus(tvSolved, tvNotSolved, advRootId, closeType, rootId);
                        Logger.d("点赞问题已解决。。。。");
                    }
                }, throwable -> Logger.d("error:   throwable = [" + throwable + "]"));
    }

    /**
     * Wraps the single URL in a one-element list and opens the image browser at index 0. The from
     * extra carries the detail activity's simple name.
     */
    private void openImagePreview(String picture) {
        ArrayList<PicturesBean> list = new ArrayList<>();
        PicturesBean item = new PicturesBean();
        item.setUrl(picture);
        list.add(item);
        Intent intent = new Intent(context, BrowseSecondHouseDetailImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("selectedIndex", 0);
        intent.putExtra("Serializable_List", list);
        intent.putExtra("from", FeedbackSessionDetailActivity.class.getSimpleName());
        context.startActivity(intent);
    }

    /**
     * The previous Glide target is kept in the view's tag and cleared before a new load, so a
     * recycled ImageView cannot receive an earlier row's image. The new target is then stored in
     * the same tag.
     */
    private void loadPictureInto(FeedBackSessionBean item, final ImageView ivContent) {
        RequestOptions options = GlideImageManager.buildRoundedOptions(-1, -1, 8);
        Object previous = ivContent.getTag();
        if (previous instanceof SimpleTarget) {
            Glide.with(context).clear((SimpleTarget<?>) previous);
        }
        SimpleTarget<Drawable> target = Glide.with(context)
                .load(item.getPicture())
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        ivContent.setAdjustViewBounds(true);
                        // Sizes are compared in dp against a 50dp threshold. A 40x30dp image gets
                        // a fixed 50x50dp box, a 200x30dp image gets wrapped width and 50dp
                        // height, and a 30x200dp image gets 50dp width and wrapped height; all
                        // three are stretched with FIT_XY. A 200x300dp image wraps both
                        // dimensions.
                        int w = ConvertUtils.px2dp(resource.getIntrinsicWidth());
                        int h = ConvertUtils.px2dp(resource.getIntrinsicHeight());
                        if (w <= 50 && h <= 50) {
                            ivContent.setLayoutParams(new FrameLayout.LayoutParams(ConvertUtils.dp2px(50), ConvertUtils.dp2px(50)));
                            ivContent.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if (h <= 50) {
                            ivContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(50)));
                            ivContent.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if (w <= 50) {
                            ivContent.setLayoutParams(new FrameLayout.LayoutParams(ConvertUtils.dp2px(50), ViewGroup.LayoutParams.WRAP_CONTENT));
                            ivContent.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            ivContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        ivContent.setImageDrawable(resource.getCurrent());
                    }
                });
        ivContent.setTag(target);
    }

    /**
     * Builds a clickable span that navigates through ARouter to the entrust list route.
     */
    @NonNull
    private ClickableSpan createEntrustListSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/personal/entrust/list").navigation();
            }
        };
    }

    /**
     * Only the first matching marker phrase gets links, checked in the order sale, rent, then
     * entrust list. Empty content leaves the view unchanged. LinkMovementMethod is what lets the
     * ClickableSpans receive taps.
     */
    private void setContentWithLinks(TextView contentView, final FeedBackSessionBean item) {
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            StringBuilder displayText = new StringBuilder(content);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(content);
            if (content.contains("在线委托二手房：")) {
                String insertText = "点这里";
                // The offset 8 is the length of the sale marker phrase, so the link text is
                // inserted right after the marker and a second copy is appended at the end. For
                // content 在线委托二手房：abc, which has length 11, the text grows to 17 characters with
                // the sale link at 8 to 11. A rent link, added only when the rent phrase is also
                // present, would cover 14 to 17.
                int startIndex = displayText.indexOf("在线委托二手房：") + 8;
                displayText.insert(startIndex, insertText);
                displayText.append(insertText);
                spannableStringBuilder.clear();
                spannableStringBuilder.append(displayText.toString());
                applySpan(spannableStringBuilder, startIndex, startIndex + insertText.length(), createReleaseHouseSpan("SALE"));

                if (content.contains("在线委托租房")) {
                    applySpan(spannableStringBuilder, displayText.length() - insertText.length(), displayText.length(), createReleaseHouseSpan("RENT"));
                }
            } else if (content.contains("点击此处将租房委托")) {//点击此处将租房委托
                // These two branches link the last 9 or 10 characters, which are the lengths of
                // their marker phrases. The link therefore lines up with the phrase only when the
                // content ends with it.
                applySpan(spannableStringBuilder, content.length() - 9, content.length(), createReleaseHouseSpan("RENT"));
            } else if (content.contains("点击这里前往委托列表")) {//点击这里前往委托列表
                applySpan(spannableStringBuilder, content.length() - 10, content.length(), createEntrustListSpan());
            }
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableStringBuilder);
        }
    }

    /**
     * The underline uses EXCLUSIVE_INCLUSIVE, so text inserted at its end would extend the
     * underline. The clickable span uses EXCLUSIVE_EXCLUSIVE and keeps its bounds.
     */
    private void applySpan(SpannableStringBuilder spannableStringBuilder, int begin, int until, ClickableSpan clickableSpan) {
        spannableStringBuilder.setSpan(new UnderlineSpan(), begin, until, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan, begin, until, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sends advRootId, closeType and rootId as URL parameters to updateSystemType on an io thread.
     * The result is handled on the main thread and the call is bound to the context's lifecycle.
     */
    private void submitSolveStatus(TextView tvSolved, TextView tvNotSolved, String advRootId, String closeType, String rootId) {
        Map<String, String> params = new HashMap<>();
        params.put("advRootId", advRootId);
        params.put("closeType", closeType);
        params.put("rootId", rootId);
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(FeedBackService.class)
                .updateSystemType(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) context))
                .subscribe(new Observer<QFJSONResult<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Logger.i("onSubscribe ");

                    }

                    @Override
                    public void onNext(@NonNull QFJSONResult<String> result) {
                        // Only a non-null successful result locks the pair: the tapped button is
                        // selected, both buttons are disabled and the listener gets the closeType.
                        // An unsuccessful result changes nothing and a network error is only
                        // logged, so both buttons stay usable for another try.
                        if (result != null && result.isSucceed()) {
                            tvSolved.setEnabled(false);
                            tvSolved.setSelected(true);
                            tvNotSolved.setEnabled(false);
                            listener.onSolveClosed(closeType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    /**
     * Builds a span that opens ReleaseHouseActivity with the given bizType, which is "SALE" or
     * "RENT" as passed by setContentWithLinks.
     */
    @NonNull
    private ClickableSpan createReleaseHouseSpan(String bizType) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ReleaseHouseActivity.class);
                intent.putExtra("bizType", bizType);
                context.startActivity(intent);
            }
        };
    }

    /**
     * Returns true only when the cached city exists and one of its menus has a key equal to
     * HomeMenuEnum.SALE's name. A missing city or an empty menu list gives false.
     */
    private boolean hasSaleMenu() {
        QFCity city = (QFCity) CacheManager.getObject(CacheManager.Keys.CITY);
        if (city != null) {
            List<Menu> homeMenu = city.getMenus();
            if (homeMenu != null && !homeMenu.isEmpty()) {
                for (int i = 0; i < homeMenu.size(); i++) {
                    Menu menu = homeMenu.get(i);
                    if (HomeMenuEnum.SALE.name().equals(menu.getKey())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Row-to-host callbacks for a confirmed resend of a failed item, a chosen feedback type, and a
     * successful solve request with its closeType.
     */
    public interface OnReSendFeedbackListener {
        void onReSendFeedback(FeedBackSessionBean item);

        void onFeedbackTypeSelected(FeedbackTypeEnum selectedType);

        void onSolveClosed(String closeType);
    }

}
