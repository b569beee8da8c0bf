/*
 * A vertical panel that builds a single EmojiGrid in its constructor and passes the emoji click
 * listener straight through to it.
 */
package com.valtavan.baselibrary.qchat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The panel under the chat input; its emoticon tab holds an EmojiGrid. */
public class AppPanel extends LinearLayout {

    public static final int TAB_EMOJI = 0;

    private final EmojiGrid emojiGrid;

    public AppPanel(Context context) {
        this(context, null);
    }

    public AppPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        emojiGrid = new EmojiGrid(context);
        addView(emojiGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnEmojiItemClickListener(EmojiGrid.OnEmojiItemClickListener listener) {
        emojiGrid.setOnEmojiItemClickListener(listener);
    }

    /** Shows the given tab (the emoticons) in the panel. */
    public void showTab(int tab) {
        // Any tab other than TAB_EMOJI hides the grid. This toggles only the grid, so it does not
        // bring back a panel hidden by hidePanel.
        emojiGrid.setVisibility(tab == TAB_EMOJI ? View.VISIBLE : View.GONE);
    }

    public void hidePanel() {
        // Hides the whole panel; the grid keeps its own visibility for the next time the panel is
        // shown.
        setVisibility(View.GONE);
    }
}
