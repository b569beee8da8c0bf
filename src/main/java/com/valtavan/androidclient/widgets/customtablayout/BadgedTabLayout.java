/*
 * Extends the Material TabLayout so that every added tab gets a custom view inflated from a badge
 * layout, holding an icon, a badge text and a rounded background. Style values come from XML
 * attributes and theme colors in the constructor, and later from setters. Setters that call
 * updateTabViews push the badge colors, text size, truncation and background tint onto each tab's
 * existing custom view. setTabselect selects one tab, gives it tabwidthMax pixels and the others
 * tabWidthMin, resizes its rounded background and animates the bounds change. The width and
 * diameter setters only store pixel values, so they must run before setTabselect to take effect.
 */
package com.valtavan.androidclient.widgets.customtablayout;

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

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

public class BadgedTabLayout extends TabLayout {
    
    static final private String TAG = "BadgedTabLayout";
    /**
     * These are selected-state-aware lists. The selected color comes first, so it wins while a tab
     * is selected.
     */
    protected ColorStateList badgeBackgroundColors;
    protected ColorStateList badgeTextColors;
    /**
     * A value of 0 means no size override, because updateTabViews applies the badge size only when
     * it is above 0. The value is in pixels.
     */
    protected float badgeTextSize = 0;
    protected float tabTextSize = 0;
    protected TextUtils.TruncateAt tabTruncateAt = null;
    protected TextUtils.TruncateAt badgeTruncateAt = null;
    protected boolean isSpanText = false;
    protected int maxWidthText = -1;
    
    /**
     * These are pixel widths set through the dp setters. Both stay 0 until set, and setTabselect
     * then writes 0 as the tab widths.
     */
    private int tabwidthMax = 0;
    private int tabWidthMin = 0;
    /**
     * Pixel diameter of the rounded badge background. It is the height in both setTabselect
     * branches, and also the width when there is no badge text.
     */
    private int cutstomRoundDiameter = 0;
    
    /** Setup */
    public BadgedTabLayout (Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Fallback background colors, replaced when the attribute set supplies its own list at
        // index 0.
        this.badgeBackgroundColors = ContextCompat.getColorStateList(context, R.color.black_33333);
        
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.BadgedTabLayout,
                0, 0);
        
        // Theme-derived text colors act as the fallback when index 3 is absent.
        this.badgeTextColors = getContextColors();
        
        try {
            if (a.hasValue(0)) {
                this.badgeBackgroundColors = a.getColorStateList(0);
            }
            if (a.hasValue(3)) {
                this.badgeTextColors = a.getColorStateList(3);
            }
            if (a.hasValue(4)) {
                this.badgeTextSize = a.getDimension(4, 0);
            }
            // Indices 1 and 2 are read after 0 and 3, so a single selected color is combined with
            // whichever default the earlier steps left. For example, setting index 1 alone keeps
            // the fallback's default color and uses the new color only in the selected state.
            if (a.hasValue(1)) {
                int selectedBackgroundColor = a.getColor(1, 0);
                this.badgeBackgroundColors = createColorStateList(this.badgeBackgroundColors.getDefaultColor(), selectedBackgroundColor);
            }
            if (a.hasValue(2)) {
                int selectedTextColor = a.getColor(2, 0);
                this.badgeTextColors = createColorStateList(this.badgeTextColors.getDefaultColor(), selectedTextColor);
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle();
        }
    }
    
    /**
     * Order matters here. ColorStateList returns the color of the first state spec that matches,
     * and EMPTY_STATE_SET matches every state, so listing it first would hide the selected color.
     * The second parameter is the selected-state color.
     */
    private static ColorStateList createColorStateList (final int defaultColor, final int pressedColor) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        int i = 0;
        states[i] = SELECTED_STATE_SET;
        colors[i] = pressedColor;
        
        i++;
        states[i] = EMPTY_STATE_SET;
        colors[i] = defaultColor;
        return new ColorStateList(states, colors);
    }
    
    /**
     * Converts dp to pixels using the system display density, rounding to nearest by adding 0.5
     * before the int cast. At density 2.0, 24.3 dp gives 48.6 + 0.5 = 49.1, so 49 px.
     */
    public static int dp2px (float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    
    /** get colors from theme */
    private ColorStateList getContextColors () {
        TypedValue typedValue = new TypedValue();
        int[] colorAttrs = new int[] {com.tubb.smrv.R.attr.colorPrimary, com.tubb.smrv.R.attr.colorPrimaryDark};
        int primaryColor;
        int colorAccent;
        
        // Reads both theme color attributes, each falling back to 0 when unresolved. The
        // colorPrimaryDark value becomes the default color and colorPrimary the selected-state
        // color.
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, colorAttrs);
        primaryColor = a.getColor(0, 0);
        colorAccent = a.getColor(1, 0);
        a.recycle();
        
        return createColorStateList(colorAccent, primaryColor);
    }
    
    /**
     * Copies the tab's icon into the custom view's icon ImageView and makes it visible. Without an
     * icon, the view is left as inflated.
     */
    private void makeCustomIcon (Tab tab, View tabView) {
        if (tab.getIcon() == null)
            return;
        // set icon
        ImageView mImageView = tabView.findViewById(R.id.imageview_tab_icon);
        mImageView.setImageDrawable(tab.getIcon());
        mImageView.setVisibility(VISIBLE);
    }
    
    /*
     * If a customTab is not yet associated with an instance, inflate the given layout resource
     * Otherwise return the customTab (which will be previously inflated)
     */
    private View makeCustomView (Tab tab, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customView;
        // Reusing an existing custom view keeps updateTabViews from re-inflating and losing badge
        // text already set. Only the first call inflates, with no parent, so the tab can attach
        // the view afterwards.
        if (tab.getCustomView() == null) {
            customView = inflater.inflate(layoutId, null, false);
        } else {
            customView = tab.getCustomView();
        }
        // The icon is refreshed on every call, whether the view is new or reused.
        makeCustomIcon(tab, customView);
        return customView;
    }
    
    @Override
    public void addTab (@NonNull Tab tab, int position, boolean setSelected) {
        // Every tab added through this method gets the custom view. Colors are not applied here;
        // they are applied only when updateTabViews runs.
        super.addTab(tab, position, setSelected);
        onTabAdded(tab);
    }
    
    public ColorStateList getBadgeBackgroundColors () {
        return badgeBackgroundColors;
    }
    
    public ColorStateList getBadgeTextColors () {
        return badgeTextColors;
    }
    
    public float getBadgeTextSize () {
        return badgeTextSize;
    }
    
    public TextUtils.TruncateAt getBadgeTruncateAt () {
        return badgeTruncateAt;
    }
    
    public int getCutstomRoundDiameter () {
        return cutstomRoundDiameter;
    }
    
    public float getTabTextSize () {
        return tabTextSize;
    }
    
    public TextUtils.TruncateAt getTabTruncateAt () {
        return tabTruncateAt;
    }
    
    public int getTabWidthMin () {
        return tabWidthMin;
    }
    
    public int getTabwidthMax () {
        return tabwidthMax;
    }
    
    public void isSpanText (boolean isSpanText) {
        this.isSpanText = isSpanText;
        updateTabViews();
    }
    
    /**
     * Attaches the badge layout as the tab's custom view. When the tab already has one,
     * makeCustomView returns it and only its icon is refreshed.
     */
    public void onTabAdded (Tab tab) {
        if (tab == null)
            Log.e(TAG, "Tab is null. Not setting custom view");
        else
            tab.setCustomView(makeCustomView(tab, R.layout.tab_layout_badged_tab));
        
    }
    
    public void setBadgeBackgroundColors (ColorStateList badgeBackgroundColors) {
        this.badgeBackgroundColors = badgeBackgroundColors;
        updateTabViews();
    }
    
    public void setBadgeTextColors (ColorStateList badgeTextColors) {
        this.badgeTextColors = badgeTextColors;
        updateTabViews();
    }
    
    public void setBadgeTextSize (float badgeTextSize) {
        this.badgeTextSize = badgeTextSize;
        updateTabViews();
    }
    
    public void setBadgeTruncateAt (TextUtils.TruncateAt badgeTruncateAt) {
        this.badgeTruncateAt = badgeTruncateAt;
        updateTabViews();
    }
    
    public void setCutstomRoundDiameter (int cutstomRoundDiameter) {
        // Takes dp and stores pixels. Unlike the style setters, it does not refresh tab views, so
        // the value is used on the next setTabselect call.
        this.cutstomRoundDiameter = dp2px(cutstomRoundDiameter);
    }
    
    public void setIcon (int tab_no, @DrawableRes int resId) {
        // Get the tab for a position
        Tab tab = this.getTabAt(tab_no);
        if (tab == null) { // Tab has not been initialized
            Log.e(TAG, "Tab at position " + tab_no + " is not initialized. Check your tablayout implementation and if you properly initialized the view.");
            return;
        }
        
        // set drawable
        tab.setIcon(resId);
    
        // Copies the new icon into the custom view's icon ImageView, so this expects the tab to
        // already hold its custom view from onTabAdded.
        makeCustomIcon(tab, tab.getCustomView());
    }
    
    public void setMaxWidthText (int maxWidthText) {
        this.maxWidthText = maxWidthText;
        updateTabViews();
    }
    
    public void setTabTextSize (float tabTextSize) {
        this.tabTextSize = tabTextSize;
        updateTabViews();
    }
    
    public void setTabTextSize (@DimenRes int tabTextSizeResId) {
        // getDimension resolves the dimen resource to pixels, the same unit updateTabViews uses.
        this.tabTextSize = getResources().getDimension(tabTextSizeResId);
        updateTabViews();
    }
    
    public void setTabTruncateAt (TextUtils.TruncateAt tabTruncateAt) {
        this.tabTruncateAt = tabTruncateAt;
        updateTabViews();
    }
    
    public void setTabWidthMin (int tabWidthMin) {
        this.tabWidthMin = dp2px(tabWidthMin);
    }
    
    public void setTabselect (int tab_no, String badgeText) {
        Tab tab = this.getTabAt(tab_no);
        View customTab;
        // Only logs when the tab or its custom view is missing. Example: with tabwidthMax 200 px
        // and tabWidthMin 80 px, tab_no 1 of 3 gives widths 80, 200 and 80.
        if (tab != null && (customTab = tab.getCustomView()) != null) {
            Tab tmp = null;
            for (int i = 0; i < this.getTabCount(); i++) {
                tmp = this.getTabAt(i);
                // This is the tab's own view. Its layout params are changed in place and set back
                // so that a new layout is requested.
                LinearLayout layout = tmp.view;
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                if (tab_no == i) {
                    tab.select();
                    params.width = tabwidthMax;
                } else {
                    params.width = tabWidthMin;
                }
                // 重新设置 新的 宽度
                layout.setLayoutParams(params);
            }
            // 字
            TextView mBadge = customTab.findViewById(R.id.textview_tab_badge);
            // 背景
            ConstraintLayout mRoundLayout = (ConstraintLayout) tab.getCustomView().findViewById(R.id.background_round);
            // With no text, the badge is hidden and the background becomes a diameter-by-diameter
            // square, for example 40 x 40 px.
            if (badgeText == null) {
                // 设置字不可见
                mBadge.setVisibility(View.GONE);
                // 设置 round 圆 的大小
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cutstomRoundDiameter, cutstomRoundDiameter);
                mRoundLayout.setLayoutParams(params);
            } else {
                // set text
                mBadge.setText(badgeText);
                mBadge.setVisibility(View.VISIBLE);
                
                // 设置 round 大小
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabwidthMax, cutstomRoundDiameter);
                mRoundLayout.setLayoutParams(params);
            }
    
            final ChangeBounds bounds = new ChangeBounds();
            // This runs after the size changes but before the next layout pass. ChangeBounds
            // therefore captures the old bounds now and animates to the new ones over 200 ms.
            TransitionManager.beginDelayedTransition(this, new TransitionSet()
                    .setDuration(200)
                    .addTransition(bounds));
            
        } else
            Log.e(TAG, "Tab is null. Not setting custom view");
    }
    
    public void setTabwidthMax (int tabwidthMax) {
        // Stored in pixels without refreshing views, and used by setTabselect for the selected tab
        // and for a badge background that has text.
        this.tabwidthMax = dp2px(tabwidthMax);
    }
    
    public void updateTabViews () {
        // Tabs that getTabAt returns as null are skipped. The stored badge colors, size and
        // truncation are applied to each tab's views here, so the setters that call this show.
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = this.getTabAt(i);
            if (tab != null) {
                View customView = makeCustomView(tab, R.layout.tab_layout_badged_tab);
                TextView badge = customView.findViewById(R.id.textview_tab_badge);
                badge.setTextColor(badgeTextColors);
                // The text size is in pixels, matching getDimension. The default of 0 leaves the
                // layout's own size.
                if (badgeTextSize > 0)
                    badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                // A null value keeps the ellipsize already set on the badge.
                if (badgeTruncateAt != null)
                    badge.setEllipsize(badgeTruncateAt);
                // Tinting the round background with the state list makes it follow each tab's
                // selected state.
                ViewCompat.setBackgroundTintList(customView.findViewById(R.id.background_round), badgeBackgroundColors);
                tab.setCustomView(customView);
            }
        }
    }
    
}
