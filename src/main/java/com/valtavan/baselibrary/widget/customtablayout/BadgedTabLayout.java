/*
 * TabLayout whose tabs use the tab_layout_badged_tab custom view, which holds an optional icon and
 * a badge text on a round background. Badge colours start from the theme's primary colours unless
 * XML attributes override them, and each colour list has a selected and a default entry. Adding a
 * tab inflates its custom view, and the badge style setters store a value and call refreshTabs to
 * restyle the existing views. setBadgeText selects a tab, gives it the maximum width and the
 * others the minimum, shows or hides its badge and animates the change, so the dp-based width and
 * diameter setters should run before it.
 */
package com.valtavan.baselibrary.widget.customtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.R;

public class BadgedTabLayout extends TabLayout {
    private static final String TAG = "BadgedTabLayout";
    /**
     * These sizes are kept in pixels; their setters take dp and convert through dpToPx, and they
     * stay 0 until set.
     */
    private int tabWidthMax = 0;
    private int tabWidthMin = 0;
    private int customRoundDiameter = 0;
    protected ColorStateList badgeTextColors;
    protected ColorStateList badgeBackgroundColors;
    protected float badgeTextSize = 0f;
    protected float tabTextSize = 0f;
    protected TextUtils.TruncateAt tabTruncateAt = null;
    protected TextUtils.TruncateAt badgeTruncateAt = null;
    protected boolean showBadge = false;
    protected int maxWidthText = -1;

    public BadgedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fallback background used when no XML attribute overrides it; badgeTextColors likewise
        // starts from the theme colours.
        badgeBackgroundColors = ContextCompat.getColorStateList(context, R.color.black_33333);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgedTabLayout, 0, 0);
        badgeTextColors = getContextColors();
        try {
            if (a.hasValue(R.styleable.BadgedTabLayout_badgeBackgroundColor)) {
                badgeBackgroundColors = a.getColorStateList(R.styleable.BadgedTabLayout_badgeBackgroundColor);
            }

            if (a.hasValue(R.styleable.BadgedTabLayout_badgeTextColor)) {
                badgeTextColors = a.getColorStateList(R.styleable.BadgedTabLayout_badgeTextColor);
            }

            if (a.hasValue(R.styleable.BadgedTabLayout_badgeTextSize)) {
                badgeTextSize = a.getDimension(R.styleable.BadgedTabLayout_badgeTextSize, 0);
            }

            // Read after the plain background attribute so the selected colour is paired with that
            // colour as the default; for example, a grey background and a red selected colour give
            // red when selected and grey otherwise.
            if (a.hasValue(R.styleable.BadgedTabLayout_badgeSelectedBackgroundColor)) {
                int color = a.getColor(R.styleable.BadgedTabLayout_badgeSelectedBackgroundColor, 0);
                badgeBackgroundColors = createColorStateList(badgeBackgroundColors.getDefaultColor(), color);
            }

            if (a.hasValue(R.styleable.BadgedTabLayout_badgeSelectedTextColor)) {
                int color = a.getColor(R.styleable.BadgedTabLayout_badgeSelectedTextColor, 0);
                badgeTextColors = createColorStateList(badgeTextColors.getDefaultColor(), color);
            }

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    /**
     * Order matters: ColorStateList uses the first spec that matches, and EMPTY_STATE_SET matches
     * any state, so the selected entry must come first or it would never apply.
     */
    private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        int i = 0;

        states[i] = SELECTED_STATE_SET;
        colors[i] = selectedColor;
        i++;

        // Default enabled state
        states[i] = EMPTY_STATE_SET;
        colors[i] = defaultColor;
        i++;

        return new ColorStateList(states, colors);
    }

    private ColorStateList getContextColors() {
        TypedValue colorPrimary = new TypedValue();
        // The dark primary colour becomes the unselected badge text colour and colorPrimary the
        // selected one; a missing attribute reads as 0.
        TypedArray a = getContext().obtainStyledAttributes(colorPrimary.data, new int[]{R.attr.colorPrimary, R.attr.colorPrimaryDark});
        int primaryColor = a.getColor(0, 0);
        int primaryColorDark = a.getColor(1, 0);
        a.recycle();
        return createColorStateList(primaryColorDark, primaryColor);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean updateIndicator) {
        // Every tab added through this overload gets the badged custom view right after TabLayout
        // adds it.
        super.addTab(tab, position, updateIndicator);
        applyCustomView(tab);
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        refreshTabs();
    }

    public void applyCustomView(Tab tab) {
        if (tab == null) {
            Log.e(TAG, "Tab is null. Not setting custom view");
            return;
        }

        tab.setCustomView(inflateTabView(tab, R.layout.tab_layout_badged_tab));
    }

    public ColorStateList getBadgeBackgroundColors() {
        return badgeBackgroundColors;
    }

    public ColorStateList getBadgeTextColors() {
        return badgeTextColors;
    }

    public float getBadgeTextSize() {
        return badgeTextSize;
    }

    public TextUtils.TruncateAt getBadgeTruncateAt() {
        return badgeTruncateAt;
    }

    public int getCutstomRoundDiameter() {
        return customRoundDiameter;
    }

    public float getTabTextSize() {
        return tabTextSize;
    }

    public TextUtils.TruncateAt getTabTruncateAt() {
        return tabTruncateAt;
    }

    public int getTabWidthMin() {
        return tabWidthMin;
    }

    public int getTabwidthMax() {
        return tabWidthMax;
    }

    /**
     * Applies the stored badge colours, size and truncation to each tab's views, so the setters
     * that call this show.
     */
    public void refreshTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                View customView = inflateTabView(tab, R.layout.tab_layout_badged_tab);
                TextView textViewBadge = customView.findViewById(R.id.textview_tab_badge);
                textViewBadge.setTextColor(badgeTextColors);
                // The default of 0 keeps the layout's own text size; any positive value is applied
                // as pixels.
                if (badgeTextSize > 0) {
                    textViewBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                }
                if (badgeTruncateAt != null) {
                    textViewBadge.setEllipsize(badgeTruncateAt);
                }
                // The tint colours the round background and follows the tab's selected state
                // through the two-entry list.
                ViewCompat.setBackgroundTintList(customView.findViewById(R.id.background_round), badgeBackgroundColors);
                tab.setCustomView(customView);
            }
        }
    }

    public void setBadgeBackgroundColors(ColorStateList badgeBackgroundColors) {
        this.badgeBackgroundColors = badgeBackgroundColors;
        refreshTabs();
    }

    public void setBadgeTextColors(ColorStateList badgeTextColors) {
        this.badgeTextColors = badgeTextColors;
        refreshTabs();
    }

    public void setBadgeTextSize(float badgeTextSize) {
        this.badgeTextSize = badgeTextSize;
        refreshTabs();
    }

    public void setBadgeTruncateAt(TextUtils.TruncateAt badgeTruncateAt) {
        this.badgeTruncateAt = badgeTruncateAt;
        refreshTabs();
    }

    public void setCutstomRoundDiameter(int customRoundDiameter) {
        // Stored in pixels, e.g. 20 dp at density 2.0 gives (int)(40 + 0.5) = 40; nothing is
        // refreshed here, and the next setBadgeText uses the value.
        this.customRoundDiameter = dpToPx(customRoundDiameter);
    }

    public void setMaxWidthText(int maxWidthText) {
        this.maxWidthText = maxWidthText;
        refreshTabs();
    }

    public void setTabTextSize(float tabTextSize) {
        this.tabTextSize = tabTextSize;
        refreshTabs();
    }

    public void setTabTruncateAt(TextUtils.TruncateAt tabTruncateAt) {
        this.tabTruncateAt = tabTruncateAt;
        refreshTabs();
    }

    public void setTabWidthMin(int tabWidthMin) {
        this.tabWidthMin = dpToPx(tabWidthMin);
    }

    public void setTabwidthMax(int tabWidthMax) {
        this.tabWidthMax = dpToPx(tabWidthMax);
    }

    private void applyTabIcon(@NonNull Tab tab, View customView) {
        // Tabs without an icon leave the image view as the layout defines it.
        if (tab.getIcon() == null) {
            return;
        }

        ImageView imageViewTabIcon = customView.findViewById(R.id.imageview_tab_icon);
        imageViewTabIcon.setImageDrawable(tab.getIcon());
        imageViewTabIcon.setVisibility(View.VISIBLE);
    }

    private View inflateTabView(@NonNull Tab tab, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // An existing custom view is reused, so refreshTabs never inflates twice. This only
        // applies the icon; refreshTabs applies the badge styling.
        View customView = tab.getCustomView() == null ? inflater.inflate(layoutId, null, false) : tab.getCustomView();

        applyTabIcon(tab, customView);
        return customView;
    }

    /**
     * Takes a dimension resource id; a plain int argument picks this overload over the float one,
     * and the resource value is stored in pixels.
     */
    public void setTabTextSize(@DimenRes int resDimension) {
        this.tabTextSize = getResources().getDimension(resDimension);
        refreshTabs();
    }

    public void setBadgeText(int position, String text) {
        Tab tab = getTabAt(position);
        // Needs a tab that already has its custom view, which addTab provides.
        if (tab == null || tab.getCustomView() == null) {
            Log.e(TAG, "Tab is null. Not setting custom view");
            return;
        }

        View customView = tab.getCustomView();
        // Every tab's width is reset on each call: the chosen tab is selected and gets
        // tabWidthMax, and the rest get tabWidthMin, both 0 unless their setters ran.
        for (int i = 0; i < getTabCount(); i++) {
            LinearLayout customTabView = getTabAt(i).view;
            ViewGroup.LayoutParams layoutParams = customTabView.getLayoutParams();

            if (position == i) {
                tab.select();
                layoutParams.width = tabWidthMax;
            } else {
                layoutParams.width = tabWidthMin;
            }
            customTabView.setLayoutParams(layoutParams);
        }

        TextView textViewBadge = customView.findViewById(R.id.textview_tab_badge);
        ConstraintLayout backgroundRound = tab.getCustomView().findViewById(R.id.background_round);

        // Null text hides the badge and leaves a square background of customRoundDiameter on each
        // side; any other text, even an empty one, shows the badge and widens the background to
        // tabWidthMax.
        if (text == null) {
            textViewBadge.setVisibility(GONE);
            backgroundRound.setLayoutParams(new LinearLayout.LayoutParams(customRoundDiameter, customRoundDiameter));
        } else {
            textViewBadge.setText(text);
            textViewBadge.setVisibility(VISIBLE);
            backgroundRound.setLayoutParams(new LinearLayout.LayoutParams(tabWidthMax, customRoundDiameter));
        }

        ChangeBounds transition = new ChangeBounds();

        // ChangeBounds over 200 ms animates the size changes made above as the next layout pass
        // applies them.
        TransitionManager.beginDelayedTransition(this,
                new TransitionSet().setDuration(200).addTransition(transition));
    }

    public void setTabIcon(int tabPosition, @DrawableRes int iconDrawableId) {
        Tab tab = getTabAt(tabPosition);
        if (tab == null) {
            Log.e(TAG, "Tab at position " + tabPosition + " is not initialized. Check your tablayout implementation and if you properly initialized the view.");
            return;
        }

        // The icon is stored on the tab first because applyTabIcon reads it back from the tab.
        tab.setIcon(iconDrawableId);
        applyTabIcon(tab, tab.getCustomView());
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, and adding 0.5 before truncating rounds positive values
        // to the nearest pixel, e.g. 15 dp at density 1.5 gives (int)(22.5 + 0.5) = 23.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + .5f);
    }
}
