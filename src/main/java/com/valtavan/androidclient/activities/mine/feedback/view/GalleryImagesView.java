/*
 * A panel view that lets the user type a feedback message or pick an image, then hands either to
 * an OnSendFeedbackListener. Text goes out through the send-text button with emoji ranges
 * stripped. Images come from the system picker, whose result lands in
 * FeedbackSessionDetailActivity, from the camera via the listener, or from a strip of recent
 * images that loads asynchronously and returns through the Handler as WHAT_LOAD_IMAGES. Selecting
 * a strip image sets selectedImage and enables the send-image button. Sending compresses the image
 * asynchronously, and the compressed path returns as WHAT_SEND_IMAGE before reaching the listener.
 * attachTo must be called after construction, since it wires every listener and adds the view to
 * its parent.
 */
package com.valtavan.androidclient.activities.mine.feedback.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.feedback.FeedbackSessionDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.pojo.MediaImageBean;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.utils.image.ImageCompressor;
import com.valtavan.baselibrary.widget.common.BaseView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GalleryImagesView extends BaseView implements Handler.Callback {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnSendText)
    Button btnSendText;
    @BindView(R.id.btnSendImage)
    Button btnSendImage;
    @BindView(R.id.btnImagePick)
    Button btnImagePick;
    @BindView(R.id.ivImageCapture)
    ImageView ivImageCapture;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.llImages)
    LinearLayout llImages;
    @BindView(R.id.hsImages)
    LinearLayout hsImages;
    @BindView(R.id.hsParent)
    HorizontalScrollView hsParent;
    @BindView(R.id.ll_sent_text)
    LinearLayout llSendText;
    @BindView(R.id.ll_gallery_camera)
    LinearLayout llgalleryCamera;
    /**
     * Latest text of etContent, kept by the TextWatcher and read when sending text; null until the
     * first edit.
     */
    private String content;
    /**
     * Recent images shown in the strip, created in initView and replaced wholesale on each
     * WHAT_LOAD_IMAGES.
     */
    private ArrayList<MediaImageBean> images;
    /**
     * Image whose check mark is set, or null. It decides whether btnSendImage is enabled and which
     * item clearImageChecks resets.
     */
    MediaImageBean selectedImage;
    /**
     * Natural height of hsImages, measured on each ivSelect click and used as the target of the
     * open animation.
     */
    private int imagesHeight;
    private OnSendFeedbackListener listener;
    /**
     * Message codes for the two async results delivered to handleMessage.
     */
    private final int WHAT_LOAD_IMAGES = 0x0A;
    private final int WHAT_SEND_IMAGE = 0x0B;
    /**
     * Created in initView with this view as its callback; Handler(Callback) binds to the creating
     * thread's looper, so handleMessage runs on that thread.
     */
    private Handler handler;
    /**
     * List that sits alongside the panel; touching it closes the panel. Set by attachTo.
     */
    private ListView listView;


    public GalleryImagesView(Context context) {
        super(context);
    }

    private void hideKeyboard() {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Resets the check icon of the item whose tag equals selectedImage; it must run before
     * selectedImage changes, because the lookup uses the current value.
     */
    private void clearImageChecks() {
        View view = llImages.findViewWithTag(selectedImage);
        if (view != null) {
            ImageView ivCheck = (ImageView) view.findViewById(R.id.ivCheck);
            ivCheck.setImageResource(com.valtavan.user.map.R.mipmap.icon_entrust_state_unreach);
        }
    }

    private void bindListeners() {
        btnImagePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 goes with the pick intent and the chosen image returns to
                // FeedbackSessionDetailActivity's onActivityResult, so mContext must be that
                // activity or the cast throws.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((FeedbackSessionDetailActivity) mContext).startActivityForResult(intent, 1);

            }
        });
        ivImageCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCameraClick();
            }
        });
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Measuring with UNSPECIFIED gives the strip's wanted height regardless of its
                // current, possibly zero, layout height; that value becomes the open animation's
                // target.
                hsImages.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                imagesHeight = hsImages.getMeasuredHeight();
                // Opening is left to the listener, while closing collapses the strip and drops the
                // selection.
                if (hsImages.getVisibility() == View.GONE) {
                    if (listener != null)
                        listener.onImagePanelOpen();
                } else {
                    collapseImagesPanel(hsImages);
                    clearSelection();
                }
            }
        });
        etContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hsImages.getVisibility() == View.VISIBLE) {
                    collapseImagesPanel(hsImages);
                    clearSelection();
                }
            }
        });
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs both on gaining and on losing focus, so focusing the text box collapses an
                // open strip just as a click does.
                etContent.performClick();
            }
        });
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                collapseImagesPanel(hsImages);
                clearImageChecks();
                clearSelection();
                // Returning false leaves the touch to the list, so it still scrolls and handles
                // taps.
                return false;
            }
        });

        btnSendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the async compression so a second tap cannot send twice; this
                // relies on updateSendImageButton enabling the button only while selectedImage is
                // set.
                v.setEnabled(false);
                compressAndSend(selectedImage.getPath());
            }
        });

        btnSendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is not null-checked here, so it must be set before text can be sent.
                listener.onSendText(removeEmoji(content));
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
                // Enabled only when the text has a non-whitespace character; for example two
                // spaces trim to an empty string and disable the button.
                btnSendText.setEnabled(content != null && !TextUtils.isEmpty(content) && !"".equals(content.trim()));
            }
        });
    }

    private void updateSendImageButton() {
        btnSendImage.setEnabled(selectedImage != null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Both messages come from async helpers that were given handler. WHAT_LOAD_IMAGES carries
        // a collection of MediaImageBean that replaces images before the strip is rebuilt, and
        // WHAT_SEND_IMAGE carries the compressed image's path.
        switch (msg.what) {
            case WHAT_LOAD_IMAGES:
                images.clear();
                images.addAll((Collection<? extends MediaImageBean>) msg.obj);
                populateImages();
                break;
            case WHAT_SEND_IMAGE:
                if (listener != null) {
                    // The button stays disabled until a new selection re-enables it through
                    // updateSendImageButton; with no listener the path is dropped and the button
                    // stays disabled from the click.
                    btnSendImage.setEnabled(false);
                    listener.onImageSend((String) msg.obj);
                }
                break;
        }
        // Returning false lets Handler run its own handleMessage as well, which by default does
        // nothing.
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Must exist before loadRecentImages or compressAndSend run, since both pass it to their
        // async helpers.
        handler = new Handler(this);
        etContent.requestFocus();
        // The list must exist before loadRecentImages triggers WHAT_LOAD_IMAGES.
        images = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_gallery_images;
    }

    public interface OnSendFeedbackListener {
        void onSendText(String content);

        void onImageSend(String imagePath);

        void onCameraClick();

        void onImagePanelOpen();
    }

    public void setOnSendFeedbackListener(OnSendFeedbackListener l) {
        this.listener = l;
    }

    /**
     * The parameter shadows the llImages field; the caller passes hsImages, which grows from 0 to
     * imagesHeight.
     */
    private void showImagesPanel(View llImages) {
        hideKeyboard();
        llImages.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(llImages, 0, imagesHeight);
        animator.start();
    }

    /**
     * Replaces the views in llImages with one view per image. An empty result shows a toast and
     * leaves the panel closed.
     */
    private void populateImages() {
        llImages.removeAllViews();
        if (images != null && images.size() > 0) {
            for (final MediaImageBean image : images) {
                final View itemView = LayoutInflater.from(mContext).inflate(R.layout.qf_item_gallery_images, null);
                ImageView imageView = (ImageView) itemView.findViewById(com.valtavan.user.map.R.id.ivImage);
                final ImageView checkView = (ImageView) itemView.findViewById(R.id.ivCheck);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideImageManager.loadImageDefault(mContext, image.getPath(), imageView);
                // The tag lets clearImageChecks find this item again from selectedImage.
                itemView.setTag(image);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Logger.i("left: " + itemView.getLeft() + " right: " + itemView.getRight() + " ScrollX: " + hsParent.getScrollX() + " Width: " + itemView.getWidth() + " Width: " + hsParent.getWidth());
                        // Scrolls so a partly hidden item becomes fully visible. With a 300 px
                        // viewport at scrollX 0 and an item whose right edge is at 360, 0 + 300 <
                        // 360, so it scrolls to 60. An item cut off on the left is aligned to its
                        // left edge instead.
                        if (hsParent.getScrollX() + hsParent.getWidth() < itemView.getRight()) {
                            hsParent.smoothScrollTo(itemView.getRight() - hsParent.getWidth(), 0);
                        } else if (hsParent.getScrollX() > itemView.getLeft()) {
                            hsParent.smoothScrollTo(itemView.getLeft(), 0);
                        }
                        // Unchecks the previous item first; tapping the selected item again
                        // deselects it, and tapping another moves the selection there.
                        clearImageChecks();
                        if (selectedImage != null) {
                            if (selectedImage.equals(image)) {
                                selectedImage = null;
                                checkView.setImageResource(com.valtavan.user.map.R.mipmap.icon_entrust_state_unreach);
                            } else {
                                selectedImage = image;
                                checkView.setImageResource(com.valtavan.user.map.R.mipmap.icon_entrust_state);
                            }
                        } else {
                            selectedImage = image;
                            checkView.setImageResource(com.valtavan.user.map.R.mipmap.icon_entrust_state);
                        }
                        updateSendImageButton();
                    }
                });
                llImages.addView(itemView);
            }
            // The strip opens only when at least one image was loaded.
            showImagesPanel(hsImages);
        } else {
            NToast.showToast(mContext, "没有图片");
        }
    }


    public void loadRecentImages() {
        // Loads asynchronously. The result comes back as WHAT_LOAD_IMAGES.
        Utils.ImageUtil.loadRecentImages(mContext, handler, WHAT_LOAD_IMAGES);
    }

    public void toggleKeyboard() {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInputFromWindow(getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void clearSelection() {
        // Order matters: the check icon is looked up by the old selection before that selection is
        // cleared.
        clearImageChecks();
        selectedImage = null;
        updateSendImageButton();
    }

    public void clearText() {
        if (etContent != null) etContent.setText("");
    }

    /**
     * 去除特殊符号
     */
    public static String removeEmoji(String src) {
        if (src != null) {
            // Matches code points U+1F000 to U+1F3FF and U+1F400 to U+1F7FF, written as surrogate
            // pairs, plus U+2600 to U+27FF. For example "ok" followed by U+2600 becomes "ok", and
            // null is returned unchanged.
            String pattern = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
            Pattern emoji = Pattern.compile(pattern,
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emoticonsMatcher = emoji.matcher(src);
            if (emoticonsMatcher.find()) {
                src = emoticonsMatcher.replaceAll("");
            }
        }

        return src;
    }

    public void attachTo(ListView listView, LinearLayout parent) {
        try {
            // listView is stored before bindListeners, which attaches a touch listener to it; any
            // exception is reported, and the view is then not added to parent.
            this.listView = listView;
            bindListeners();
            parent.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(GalleryImagesView.class, e);
        }
    }

    public void hideExtraButtons() {
        llgalleryCamera.setVisibility(GONE);
        llSendText.setVisibility(GONE);
    }

    private void collapseImagesPanel(final View view) {
        // Shrinks from the current height to 0 and hides the view only at the end, so it stays
        // visible while shrinking; the height is left at 0 for the next open.
        ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });

        animator.start();
    }

    /**
     * Writes each animated value into the view's layout height, so the view must already have
     * layout params; the default ValueAnimator duration applies.
     */
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    //压缩图片后发送
    public void compressAndSend(String imagePath) {
        // Hands the path and the numbers 1920, 1920 and 250 to ImageCompressor; the compressed
        // path comes back through handler as WHAT_SEND_IMAGE.
        ImageCompressor.getInstance(mContext).compressImageAsync(imagePath, 1920, 1920, 250, handler, WHAT_SEND_IMAGE);
    }
}
