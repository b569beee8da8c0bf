/*
 * Holds typed references to the views of the activity_recommend_oneself_see layout, so callers
 * need not look each one up by ID. Callers get an instance either from inflate, which builds the
 * layout and passes its root to bind, or by calling bind on a root that is already inflated. bind
 * looks up the ten child views in a fixed order and stops at the first one that is absent, so
 * every field of a constructed binding is set. The root is kept private and is reached only
 * through getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 推荐自看 推荐结果
 */
public final class ActivityRecommendOneselfSeeBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it so it
     * can be used as the content view.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final CommonToolBar toolbar;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView modifyText;

    @NonNull
    public final TextView readTimeText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView recommendText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView seeText;

    @NonNull
    public final TextView submitTimeText;

    /**
     * Only bind calls this, and only after every lookup has succeeded, which keeps the NonNull
     * markers on the public fields true.
     */
    private ActivityRecommendOneselfSeeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull CommonToolBar toolbar, @NonNull ImageView resultImage,
            @NonNull LinearLayout resultLayout, @NonNull TextView modifyText,
            @NonNull TextView readTimeText, @NonNull TextView reasonText,
            @NonNull TextView recommendText, @NonNull TextView resultText,
            @NonNull TextView seeText, @NonNull TextView submitTimeText) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.resultImage = resultImage;
        this.resultLayout = resultLayout;
        this.modifyText = modifyText;
        this.readTimeText = readTimeText;
        this.reasonText = reasonText;
        this.recommendText = recommendText;
        this.resultText = resultText;
        this.seeText = seeText;
        this.submitTimeText = submitTimeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRecommendOneselfSeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to resolve
        // against and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it only supplies layout params;
     * the view is added by hand only when asked. If attachToParent is true and parent is null,
     * addView throws NullPointerException.
     */
    @NonNull
    public static ActivityRecommendOneselfSeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recommend_oneself_see, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommendOneselfSeeBinding bind(@NonNull View rootView) {
        // Each step records the view name reported if that view is missing.
        String missingId;
        // Labeled block: any break skips the return and falls through to the throw below, carrying
        // the name set just before the failed lookup.
        missingId:
        {
            missingId = "commonToolbar";
            CommonToolBar toolbar = rootView.findViewById(R.id.common_toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "ivResult";
            ImageView resultImage = rootView.findViewById(R.id.iv_result);
            if (resultImage == null) {
                break missingId;
            }

            missingId = "layoutResult";
            LinearLayout resultLayout = rootView.findViewById(R.id.layout_result);
            if (resultLayout == null) {
                break missingId;
            }

            missingId = "tvModify";
            TextView modifyText = rootView.findViewById(R.id.tv_modify);
            if (modifyText == null) {
                break missingId;
            }

            missingId = "tvReadTime";
            TextView readTimeText = rootView.findViewById(R.id.tv_read_time);
            if (readTimeText == null) {
                break missingId;
            }

            missingId = "tvReason";
            TextView reasonText = rootView.findViewById(R.id.tv_reason);
            if (reasonText == null) {
                break missingId;
            }

            missingId = "tvRecommend";
            TextView recommendText = rootView.findViewById(R.id.tv_recommend);
            if (recommendText == null) {
                break missingId;
            }

            missingId = "tvResult";
            TextView resultText = rootView.findViewById(R.id.tv_result);
            if (resultText == null) {
                break missingId;
            }

            missingId = "tvSee";
            TextView seeText = rootView.findViewById(R.id.tv_see);
            if (seeText == null) {
                break missingId;
            }

            missingId = "tvSubmitTime";
            TextView submitTimeText = rootView.findViewById(R.id.tv_submit_time);
            if (submitTimeText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout, even
            // when all the children were found.
            return new ActivityRecommendOneselfSeeBinding((RelativeLayout) rootView, toolbar,
                    resultImage, resultLayout, modifyText, readTimeText, reasonText, recommendText,
                    resultText, seeText, submitTimeText);
        }
        // Example: if tv_reason is absent, the first five lookups succeed and missingId was last
        // set to tvReason, so the message reads "Missing required view with ID: tvReason"; the
        // views already found are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
