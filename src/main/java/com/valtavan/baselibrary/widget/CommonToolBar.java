/*
 * Builds a title bar entirely in code: a back arrow on the left, a centred single-line title, and
 * a right-hand group holding a second image, the main image and a text button, in that order. Each
 * clickable child calls a listener field that stays null until the screen sets one, so unhandled
 * taps do nothing. The constructor creates the views before reading the title and right image from
 * XML attributes. The right image starts as a hidden share icon, and getView maps the share id
 * onto it.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of a screen: a back button on the left, the title in the middle, and on the
 * right a text button and an image button (plus a second image left of it). Clicks go to the
 * listeners set by the screen; the back button finishes nothing by itself.
 */
public class CommonToolBar extends RelativeLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * Also used as the callback type for both right images, so image taps arrive through
     * onRightTextClick.
     */
    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    /**
     * Text colour of the title and the enabled right button; the disabled colour is used only by
     * setRightEnable.
     */
    private static final int COLOR_ENABLED = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFBBBBBB;

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private ImageView ivRight2;

    /**
     * All four listeners start null; each click handler checks for null, so taps before a listener
     * is set are ignored.
     */
    private OnBackClickListener onBackClickListener;
    private OnRightTextClickListener onRightTextClickListener;
    private OnRightTextClickListener onRightImageClickListener;
    private OnRightTextClickListener onRightImage2ClickListener;

    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before the attributes are read, because setTitleText and setRightImageResource
     * need the views it creates.
     */
    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // With the one-argument constructor attrs is null; the attributes then have no values, and
        // the title is set to null, leaving it empty.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.valtavan.baselibrary.R.styleable.CommonToolBar);
        setTitleText(a.getText(com.valtavan.baselibrary.R.styleable.CommonToolBar_toolbarTitle));
        // Without the attribute the right image keeps its hidden share placeholder;
        // setRightImageResource also makes it visible.
        if (a.hasValue(com.valtavan.baselibrary.R.styleable.CommonToolBar_toolbarRightImage)) {
            setRightImageResource(a.getResourceId(com.valtavan.baselibrary.R.styleable.CommonToolBar_toolbarRightImage, 0));
        }
        a.recycle();
    }

    /**
     * Pixels from dp, truncated: dp(48) is 96 px at density 2.0 and 72 px at 1.5.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setMinimumHeight(dp(48));
        // A background from XML is already applied by the superclass constructor and is kept;
        // white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        ivBack = new ImageView(context);
        // A drawn arrow is used until setBackImageView replaces it with a resource.
        ivBack.setImageDrawable(new BackArrowDrawable(COLOR_ENABLED));
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setContentDescription("返回");
        LayoutParams backLp = new LayoutParams(dp(48), dp(48));
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(ivBack, backLp);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                }
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(COLOR_ENABLED);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        // The 64 dp side margins keep the centred title clear of the 48 dp back button; a long
        // title is cut with an ellipsis at the end.
        titleLp.leftMargin = dp(64);
        titleLp.rightMargin = dp(64);
        addView(tvTitle, titleLp);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        // the bar's own height: a match_parent child would stretch a wrap_content bar over the whole screen
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(right, rightLp);

        // Children of the horizontal group are laid out in the order added: second image, right
        // image, then the text button at the far right.
        ivRight2 = new ImageView(context);
        ivRight2.setScaleType(ImageView.ScaleType.CENTER);
        ivRight2.setVisibility(GONE);
        right.addView(ivRight2, new LinearLayout.LayoutParams(dp(40), dp(48)));
        ivRight2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightImage2ClickListener != null) {
                    onRightImage2ClickListener.onRightTextClick();
                }
            }
        });

        ivRight = new ImageView(context);
        // Ids let getView and findViewById reach the right image and text button.
        ivRight.setId(com.valtavan.baselibrary.R.id.iv_right);
        // the share placeholder until a screen sets its own: the article pages show it as their share button
        ivRight.setImageResource(com.valtavan.baselibrary.R.mipmap.icon_detail_share_black);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setVisibility(GONE);
        right.addView(ivRight, new LinearLayout.LayoutParams(dp(44), dp(48)));
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightImageClickListener != null) {
                    onRightImageClickListener.onRightTextClick();
                }
            }
        });

        tvRight = new TextView(context);
        tvRight.setId(com.valtavan.baselibrary.R.id.tv_right);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(COLOR_ENABLED);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(15), 0);
        tvRight.setVisibility(GONE);
        // Matching the group's 48 dp height gives the text button a tap area as tall as the bar.
        right.addView(tvRight, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reach the listener only while the button is enabled; see setRightEnable.
                if (onRightTextClickListener != null && tvRight.isEnabled()) {
                    onRightTextClickListener.onRightTextClick();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // the share image the article pages ask for is the right image
        return id == com.valtavan.baselibrary.R.id.iv_right_share ? (T) ivRight : findViewById(id);
    }

    public void setTitleText(CharSequence title) {
        tvTitle.setText(title);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    public void setBackImageView(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
        // Null or empty text hides the button, so clearing the text also removes it.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextVisible(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The right text button is clickable and dark only while enabled. */
    public void setRightEnable(boolean enable) {
        tvRight.setEnabled(enable);
        // Enabled state and colour change together, so a disabled button reads as greyed and
        // ignores taps.
        tvRight.setTextColor(enable ? COLOR_ENABLED : COLOR_DISABLED);
    }

    public void setOnRightTextClickListener(OnRightTextClickListener listener) {
        this.onRightTextClickListener = listener;
        // Setting a listener reveals the button only when it already has text; a null listener
        // hides nothing.
        if (listener != null && tvRight.getVisibility() != VISIBLE && !TextUtils.isEmpty(tvRight.getText())) {
            tvRight.setVisibility(VISIBLE);
        }
    }

    public void setRightImageResource(int resId) {
        ivRight.setImageResource(resId);
        // Setting any image also shows the view, replacing the share placeholder.
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightImageVisible(boolean visible) {
        ivRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Taps on the right image call listener.onRightTextClick().
     */
    public void setOnRightImgaeClickListener(OnRightTextClickListener listener) {
        this.onRightImageClickListener = listener;
    }

    /**
     * This image sits left of the main right image.
     */
    public void setRightImage2InLeftResource(int resId) {
        ivRight2.setImageResource(resId);
        ivRight2.setVisibility(VISIBLE);
    }

    public void setOnRightImage2InLeftClickListener(OnRightTextClickListener listener) {
        this.onRightImage2ClickListener = listener;
    }

    /** A plain "<" arrow for the back button. */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrowDrawable(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public int getIntrinsicWidth() {
            // 48 px, not dp; with ScaleType.CENTER the arrow is drawn at this size, so it looks
            // smaller on denser screens.
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width(), h = b.height();
            // Stroke is a twelfth of the width, at least 2 px: 4 px for 48 px bounds.
            paint.setStrokeWidth(Math.max(2f, w / 12f));
            path.reset();
            // For 48×48 bounds the arrow runs (29.76, 12) → (17.76, 24) → (29.76, 36).
            path.moveTo(b.left + w * 0.62f, b.top + h * 0.25f);
            path.lineTo(b.left + w * 0.37f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.62f, b.top + h * 0.75f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the stroke is painted, so the rest of the bounds stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
