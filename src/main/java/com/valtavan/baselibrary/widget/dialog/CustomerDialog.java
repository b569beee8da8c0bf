/*
 * Builds a general-purpose dialog with an optional title, a body that is either a text message or
 * a caller-supplied view, and up to two buttons. The Builder records texts, colors, listeners and
 * flags through chained setters. create() inflates layout_normal_dialog and hides every part whose
 * input is missing. It wires button clicks to the DialogInterface listeners, passing the dialog
 * and its button constant, and applies the cancelable flag last.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.R;

public class CustomerDialog extends Dialog {


    public CustomerDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor enables cancel-on-touch-outside. create() uses it with
     * R.style.CommonDialog.
     */
    public CustomerDialog(Context context, int theme) {
        super(context, theme);
        this.setCanceledOnTouchOutside(true);
    }

    public static class Builder {
        private String title;
        private String message;
        private String positiveText;

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Used only when message is null. It is added as a child view, so it must not already have
         * a parent, and the same view can't be reused by a second create().
         */
        private View customView;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Applied to the dialog in create(); defaults to cancelable, as a plain Dialog does.
         */
        private boolean cancelable = true;
        private DialogInterface.OnClickListener negativeListener;
        private Context context;
        /**
         * 0 means the layout's own text color is kept.
         */
        private int positiveColor;
        private int negativeColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNegativeButtonRes(int negativeButtonText, OnClickListener listener) {
            // The cast needs a plain-text resource. A styled string comes back from getText as a
            // CharSequence that is not a String.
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

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(int resId) {
            this.message = (String) context.getText(resId);
            return this;
        }
        public Builder setTitleRes(int resId) {
            this.title = (String) context.getText(resId);
            return this;
        }
        public Builder setPositiveTextColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        /** 消息文字是否居中 */
        private boolean messageCenter = true;

        public Builder setMessageCenter(boolean messageCenter) {
            this.messageCenter = messageCenter;
            return this;
        }


        public CustomerDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomerDialog dialog = new CustomerDialog(context, R.style.CommonDialog);
            View layout = layoutInflater.inflate(R.layout.layout_normal_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            // The title is hidden when it is null or empty. The message below is tested only for
            // null, so an empty message still shows its area.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            }
            tvTitle.setText(title);

            // A null positiveText hides the button. A text without a listener gives a button with
            // no click handler. No click here dismisses the dialog unless the listener does so.
            if (null != positiveText) {
                ((TextView) layout.findViewById(R.id.tv_positive)).setText(positiveText);
                if (null != positiveListener) {
                    layout.findViewById(R.id.tv_positive).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // positiveListener is read from the Builder at click time, so a later
                            // setPositiveButton on the same Builder changes what this button
                            // calls.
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
                // The cast assumes tv_negative sits in a RelativeLayout. Aligning it right puts
                // the lone negative button at the right edge.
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
                layout.findViewById(R.id.tv_negative).setVisibility(View.GONE);
            }

            // set the content message
            if (null != message) {
                TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message);
                // Lets text longer than the message area scroll inside the TextView.
                tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
                tvMessage.setText(message);
                // messageCenter defaults to true. Setting it to false gives start alignment, still
                // centered vertically.
                tvMessage.setGravity(messageCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
            } else if (customView != null) {

                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            } else {
                // Reached when there is neither a message nor a customView. The content area is
                // hidden, so only the title and buttons remain.
                layout.findViewById(R.id.content).setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // Applied last. With setCancelable(false), neither the back key nor a touch outside
            // closes the dialog.
            dialog.setCancelable(cancelable);
            return dialog;
        }

    }
}
