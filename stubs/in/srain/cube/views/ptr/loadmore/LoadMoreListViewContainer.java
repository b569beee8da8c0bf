// Stands in for the load-more part of the Cube SDK (in.srain.cube ... loadmore), of which the tree keeps only some
// files: the container for a ListView (its first child); the footer goes in as the list's footer view.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListViewContainer extends LoadMoreContainerBase {
    private ListView mListView;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AbsListView a() {
        mListView = (ListView) getChildAt(0);
        return mListView;
    }

    @Override
    protected void a(View view) {
        mListView.addFooterView(view);
    }

    @Override
    protected void b(View view) {
        mListView.removeFooterView(view);
    }
}
