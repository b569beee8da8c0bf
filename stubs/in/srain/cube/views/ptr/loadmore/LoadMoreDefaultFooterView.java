// Stands in for the load-more part of the Cube SDK (in.srain.cube ... loadmore), of which the tree keeps only some
// files: the default footer, a line of text saying what the load-more is doing.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

public class LoadMoreDefaultFooterView extends TextView implements LoadMoreUIHandler {

    public LoadMoreDefaultFooterView(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    /** Loading. */
    @Override
    public void a(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        setText("加载中...");
    }

    /** Load failed. */
    @Override
    public void a(LoadMoreContainer container, int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        setText(errorMessage != null ? errorMessage : "加载失败，点击重试");
    }

    /** Load finished. */
    @Override
    public void a(LoadMoreContainer container, boolean loading, boolean hasMore, boolean isEmpty) {
        if (hasMore) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            setText(isEmpty ? "暂无数据" : "没有更多了");
        }
    }

    /** Waiting for a tap to load more. */
    @Override
    public void b(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        setText("点击加载更多");
    }
}
