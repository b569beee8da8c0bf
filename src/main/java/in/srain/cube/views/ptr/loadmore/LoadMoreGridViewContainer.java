/*
 * Adapts the load-more container base to a grid. a() takes the first child as a
 * GridViewWithHeaderAndFooter and caches it in gridView, and the header and footer hooks forward
 * to that grid. a() must therefore run before either view-passing override.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class LoadMoreGridViewContainer extends LoadMoreContainerBase{

    /**
     * Set only by a(); stays null until a() has run.
     */
    private GridViewWithHeaderAndFooter gridView;

    public LoadMoreGridViewContainer(Context context) {
        super(context);
    }

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AbsListView a() {
        gridView = (GridViewWithHeaderAndFooter) getChildAt(0);
        return gridView;
    }

    @Override
    protected void a(View header) {
        gridView.a(header);
    }

    @Override
    protected void b(View footer) {
        gridView.c(footer);
    }

    @Override
    public void a(boolean empty, boolean hasMore, boolean smoothScroll) {

    }
}
