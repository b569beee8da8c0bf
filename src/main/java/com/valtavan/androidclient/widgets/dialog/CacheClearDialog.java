/*
 * Cache-clearing confirmation dialog with two checkable options, assembled by a Builder. The
 * caller sets button texts, listeners and colors on the Builder. create() then inflates the
 * layout, fills the two option rows with styled title and description text, and wires each row to
 * flip a boolean and swap its check icon. The flags live in the Builder rather than in the dialog,
 * so button listeners read the user's choice through isImageAndData() and isHistoryClear() on the
 * same Builder. A button whose text is null is hidden.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.yongchun.library.R;

public class CacheClearDialog extends Dialog {


    /**
     * Unlike the themed constructor, this leaves the outside-touch setting at the Dialog default;
     * create() uses the themed one.
     */
    public CacheClearDialog(Context context) {
        super(context);
    }

    public CacheClearDialog(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Holds every setting until create() reads it; the setters return this for chaining.
     */
    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private int titleDescColor;
        private int titleColor;
        private int negativeButtonTextColor;
        private int positiveButtonTextColor;
        /**
         * Option state, with image-and-data on and history off at first. The row clicks flip these
         * values in the Builder, so they persist across later create() calls on the same Builder.
         */
        private boolean isImageAndData = true; //是否清除图片和数据
        private boolean isHistoryClear; //是否清除历史



        public Builder(Context context) {
            this.context = context;
            // Default title and description colors, resolved once from the given context.
            titleColor = context.getResources().getColor(R.color.black);
            titleDescColor = context.getResources().getColor(com.android.qfangpalm.R.color.grey_999999);
        }

        /**
         * Zero, the default, keeps the layout's own color, because create() applies only a
         * non-zero value.
         */
        public Builder setNegativeButtonTextColor(int negativeButtonTextColor) {
            this.negativeButtonTextColor = negativeButtonTextColor;
            return this;
        }

        public Builder setPositiveButtonTextColor(int positiveColor) {
            this.positiveButtonTextColor = positiveColor;
            return this;
        }


        /*
        * 设置按钮和点击事件
        * */

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Resolves the string resource immediately through the Builder's context.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Read from a button listener to learn whether the option was left checked when the button
         * was tapped.
         */
        public boolean isImageAndData() {
            return isImageAndData;
        }

        public boolean isHistoryClear() {
            return isHistoryClear;
        }

        /**
         * Joins title and content into one spannable: the title in titleColor at size
         * ConvertUtils.a(15.0F), then the content in titleDescColor at ConvertUtils.a(13.0F). The
         * callers end each title with a newline, so the description sits on its own line.
         */
        public SpannableStringBuilder getContentText(String title, String content) {
            Spanny spanny = new Spanny()
                    .a(title, new StyleSpan(Typeface.NORMAL), new ForegroundColorSpan(titleColor), new AbsoluteSizeSpan(ConvertUtils.a(15.0F)))
                    .a(content, new StyleSpan(Typeface.NORMAL), new ForegroundColorSpan(titleDescColor), new AbsoluteSizeSpan(ConvertUtils.a(13.0F)));

            return spanny;
        }

        public CacheClearDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CacheClearDialog dialog = new CacheClearDialog(context, com.android.qfangpalm.R.style.CommonDialog);
            // Inflated with a null parent; the following addContentView supplies full width and
            // content height.
            View layout = inflater.inflate(com.android.qfangpalm.R.layout.layout_of_cache_clear_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //两项 content
            TextView tvImageAndDataClear = (TextView) layout.findViewById(com.android.qfangpalm.R.id.tv_image_and_data);
            TextView tvHistoryClear = (TextView) layout.findViewById(com.android.qfangpalm.R.id.tv_history_clear);
            tvImageAndDataClear.setText(getContentText("清除缓存\n", "包括图片、数据等。"));
            tvHistoryClear.setText(getContentText("清除浏览历史\n", "将清除所有房源浏览历史。"));

            View llImageAndDataClear = layout.findViewById(com.android.qfangpalm.R.id.ll_image_and_data);
            View llHistoryClear = layout.findViewById(com.android.qfangpalm.R.id.ll_history_clear);
            ImageView ivHistoryClear = (ImageView) layout.findViewById(com.android.qfangpalm.R.id.iv_history_clear);
            ImageView ivImageAndDataClear = (ImageView) layout.findViewById(com.android.qfangpalm.R.id.iv_image_and_data);
            // The icons start from the Builder's current flags, so a Builder reused after toggling
            // opens with the previous choices.
            ivImageAndDataClear.setImageResource(isImageAndData ? com.android.qfangpalm.R.mipmap.icon_cache_clear_checked : com.android.qfangpalm.R.mipmap.icon_cache_clear_normal);
            ivHistoryClear.setImageResource(isHistoryClear ? com.android.qfangpalm.R.mipmap.icon_cache_clear_checked : com.android.qfangpalm.R.mipmap.icon_cache_clear_normal);
            llImageAndDataClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only flips the flag and its icon; the dialog stays open, and the caller
                    // reads the value later.
                    isImageAndData = !isImageAndData;
                    ivImageAndDataClear.setImageResource(isImageAndData ? com.android.qfangpalm.R.mipmap.icon_cache_clear_checked : com.android.qfangpalm.R.mipmap.icon_cache_clear_normal);
                }
            });

            llHistoryClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isHistoryClear = !isHistoryClear;
                    ivHistoryClear.setImageResource(isHistoryClear ? com.android.qfangpalm.R.mipmap.icon_cache_clear_checked : com.android.qfangpalm.R.mipmap.icon_cache_clear_normal);

                }
            });


            // set the confirm button
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(com.android.qfangpalm.R.id.tv_positive))
                        .setText(positiveButtonText);
                // Without a listener the button is shown but gets no click handler, so tapping it
                // neither reports anything nor dismisses.
                if (positiveButtonClickListener != null) {
                    layout.findViewById(com.android.qfangpalm.R.id.tv_positive).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The dialog is passed so the listener can dismiss it; nothing
                                    // here dismisses it automatically.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }

                if (positiveButtonTextColor != 0) {
                    ((TextView) layout.findViewById(com.android.qfangpalm.R.id.tv_positive))
                            .setTextColor(positiveButtonTextColor);
                }

            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(com.android.qfangpalm.R.id.tv_positive).setVisibility(
                        View.GONE);
                // With the positive button gone, the negative button is pinned to the parent's
                // right edge. This cast requires tv_negative to sit in a RelativeLayout.
                TextView tvNegative = (TextView) layout.findViewById(com.android.qfangpalm.R.id.tv_negative);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvNegative.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tvNegative.setLayoutParams(layoutParams);

            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(com.android.qfangpalm.R.id.tv_negative))
                        .setText(negativeButtonText);
                // As with the positive button, text without a listener gives a visible button that
                // does nothing when tapped.
                if (negativeButtonClickListener != null) {
                    layout.findViewById(com.android.qfangpalm.R.id.tv_negative).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }

                if (negativeButtonTextColor != 0) {
                    ((TextView) layout.findViewById(com.android.qfangpalm.R.id.tv_negative))
                            .setTextColor(negativeButtonTextColor);
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(com.android.qfangpalm.R.id.tv_negative).setVisibility(
                        View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
