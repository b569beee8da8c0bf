/*
 * Single-method callback that receives the LoadMoreContainer it is triggered for.
 */
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreHandler {
    public void onLoadMore(LoadMoreContainer loadMoreContainer);
}
