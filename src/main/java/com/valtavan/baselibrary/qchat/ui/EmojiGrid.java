/*
 * A seven-column grid, built once in the constructor from EmoticonUtil's emoticon map, with one
 * extra delete cell at the end. Two parallel lists hold, for each position, the code sent to the
 * listener and the text drawn in the cell. A click looks up its position in the code list and
 * either sends that code or asks for a backspace.
 */
package com.valtavan.baselibrary.qchat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.valtavan.androidclient.qchat.util.EmoticonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A grid of the emoticons; the last cell deletes one character. */
public class EmojiGrid extends GridView {

    public interface OnEmojiItemClickListener {
        /** @param emoji the emoticon code, e.g. "[微笑]" */
        void onEmojiItemClick(int position, String emoji);

        void onEmojiBackspace();
    }

    /**
     * The text drawn in the delete cell.
     */
    private static final String BACKSPACE = "\u232B";

    /**
     * codes and shown always have the same length and order, so one position indexes both; the
     * map's iteration order sets the order of the cells.
     */
    private final List<String> codes = new ArrayList<String>();
    private final List<String> shown = new ArrayList<String>();
    private OnEmojiItemClickListener listener;

    public EmojiGrid(Context context) {
        super(context);
        init();
    }

    public EmojiGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setNumColumns(7);
        for (Map.Entry<String, String> e : EmoticonUtil.getInstance().getEmoticons().entrySet()) {
            codes.add(e.getKey());
            shown.add(e.getValue());
        }
        // A null code marks the delete cell, and the click handler tests for it.
        codes.add(null);
        shown.add(BACKSPACE);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is fully reset each time, so a cell reused from the delete slot
                // gets emoticon text again.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                // 8 dp in pixels, for example 16 px at density 2.
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                tv.setPadding(0, pad, 0, pad);
                tv.setText(shown.get(position));
                return tv;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks made before a listener is set are ignored.
                if (listener == null) {
                    return;
                }
                if (codes.get(position) == null) {
                    listener.onEmojiBackspace();
                } else {
                    // position is the grid position, the same index used in codes.
                    listener.onEmojiItemClick(position, codes.get(position));
                }
            }
        });
    }

    public void setOnEmojiItemClickListener(OnEmojiItemClickListener listener) {
        this.listener = listener;
    }
}
