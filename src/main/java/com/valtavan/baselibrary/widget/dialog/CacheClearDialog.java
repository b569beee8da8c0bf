/*
 * Builds a confirmation dialog with two toggleable cleanup options, cache data and browsing
 * history, plus optional positive and negative buttons. The Builder collects button texts,
 * listeners and colors. create() then inflates layout_of_cache_clear_dialog, styles the two option
 * labels and wires each option row to flip a Builder flag and swap its icon between the checked
 * and normal mipmaps. Because the flags live on the Builder, the caller reads the choices through
 * isImageChecked and isHistoryChecked, and the positive listener receives the dialog together with
 * BUTTON_POSITIVE.
 */
package com.valtavan.baselibrary.widget.dialog;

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
import com.valtavan.baselibrary.R;

public class CacheClearDialog extends Dialog {


    public CacheClearDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor enables cancel-on-touch-outside. create() always uses it with
     * R.style.CommonDialog.
     */
    public CacheClearDialog(Context context, int theme) {
        super(context, theme);
        this.setCanceledOnTouchOutside(true);
    }

    public static class Builder {
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * A color of 0 means the layout's own text color is kept, so fully transparent black can't
         * be chosen.
         */
        private int positiveColor;
        private int negativeColor;
        /**
         * Starts true, so the cache option shows as checked; historyChecked starts false. Both
         * persist on the Builder, so a second create() begins from the last toggled state.
         */
        private boolean imageChecked = true;

        public boolean isImageChecked() {
            return imageChecked;
        }

        public boolean isHistoryChecked() {
            return historyChecked;
        }

        private boolean historyChecked;
        private Context context;
        /**
         * Resolved once in the constructor and used by buildStyledText for the title and
         * description spans.
         */
        private int blackColor;

        private int greyColor;

        public Builder(Context context) {
            this.context = context;
            blackColor = context.getResources().getColor(R.color.black);
            greyColor = context.getResources().getColor(R.color.grey_999999);

        }

        public Builder setNegativeButtonRes(int negativeButtonText, OnClickListener listener) {
            // The cast needs a plain-text resource. A string with styling markup comes back from
            // getText as a CharSequence that is not a String, and the cast then fails.
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButtonRes(int positiveButtonText, android.content.DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, android.content.DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeTextColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        /**
         * Joins title and desc into one spannable: title in black at size ConvertUtils.a(15f),
         * desc in grey at ConvertUtils.a(13f), both in normal weight. Callers end title with a
         * newline so that desc starts on its own line.
         */
        public SpannableStringBuilder buildStyledText(String title, String desc) {
            SpannableStringBuilder builder = new Spanny()
                    .append(title, new StyleSpan(Typeface.NORMAL),
                            new ForegroundColorSpan(blackColor), new AbsoluteSizeSpan(ConvertUtils
                                    .a(15f)))
                    .append(desc, new StyleSpan(Typeface.NORMAL),
                            new ForegroundColorSpan(greyColor), new AbsoluteSizeSpan(ConvertUtils
                                    .a(13f)));


            return builder;
        }

        public Builder setPositiveTextColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }


        public CacheClearDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog is created before any click handler so that the handlers below can pass
            // this same instance.
            final CacheClearDialog dialog = new CacheClearDialog(context, R.style.CommonDialog);
            View layout = layoutInflater.inflate(R.layout.layout_of_cache_clear_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_ImageAndData = (TextView) layout.findViewById(R.id.tv_image_and_data);
            TextView tv_HistoryClear = (TextView) layout.findViewById(R.id.tv_history_clear);
            tv_ImageAndData.setText(buildStyledText("清除缓存\n", "包括图片、数据等。"));
            tv_HistoryClear.setText(buildStyledText("清除浏览历史\n", "将清除所有房源浏览历史。"));
            View ll_ImageAndData = layout.findViewById(R.id.ll_image_and_data);
            View ll_HistoryClear = layout.findViewById(R.id.ll_history_clear);
            final ImageView historyClearIcon = (ImageView) layout.findViewById(R.id.iv_history_clear);
            final ImageView icon_ImageAndData = (ImageView) layout.findViewById(R.id.iv_image_and_data);
            // The icons start from the current flags, so they match whatever state the Builder
            // holds.
            icon_ImageAndData.setImageResource(imageChecked ? R.mipmap.icon_cache_clear_checked : R.mipmap.icon_cache_clear_normal);
            historyClearIcon.setImageResource(historyChecked ? R.mipmap.icon_cache_clear_checked : R.mipmap.icon_cache_clear_normal);
            ll_ImageAndData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the flag and the icon change here; nothing is cleared until the caller
                    // acts on the flags.
                    imageChecked = !imageChecked;
                    icon_ImageAndData.setImageResource(imageChecked ? R.mipmap.icon_cache_clear_checked : R.mipmap.icon_cache_clear_normal);
                }
            });
            ll_HistoryClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    historyChecked = !historyChecked;
                    historyClearIcon.setImageResource(historyChecked ? R.mipmap.icon_cache_clear_checked : R.mipmap.icon_cache_clear_normal);
                }
            });

            // A null positiveText hides the button. A text without a listener shows a button that
            // has no click handler. The code here never dismisses the dialog on a button click, so
            // a listener must do that itself.
            if (null != positiveText) {
                ((TextView) layout.findViewById(R.id.tv_positive)).setText(positiveText);
                if (null != positiveListener) {
                    layout.findViewById(R.id.tv_positive).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The listener gets the dialog built here, so it can dismiss it and
                            // read the Builder's flags.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
                if (positiveColor != 0) {
                    ((TextView) layout.findViewById(R.id.tv_positive)).setTextColor(positiveColor);
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.tv_positive).setVisibility(View.GONE);

                TextView textView = ((TextView) layout.findViewById(R.id.tv_negative));
                // The cast assumes tv_negative sits in a RelativeLayout. Aligning it right moves
                // the lone negative button to the right edge.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textView.setLayoutParams(lp);
            }
            if (null != negativeText) {
                ((TextView) layout.findViewById(R.id.tv_negative)).setText(negativeText);
                if (null != negativeListener) {
                    layout.findViewById(R.id.tv_negative).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }

                if (negativeColor != 0) {
                    ((TextView) layout.findViewById(R.id.tv_negative)).setTextColor(negativeColor);
                }
            } else {
                // When both texts are null, both buttons end up hidden.
                layout.findViewById(R.id.tv_negative).setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }

    }
}
