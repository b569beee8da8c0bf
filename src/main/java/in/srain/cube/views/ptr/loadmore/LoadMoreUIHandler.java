/*
 * Four callbacks, each receiving the LoadMoreContainer; one overload of a adds an error code and
 * message, another adds loading, more and empty flags.
 */
package in.srain.cube.views.ptr.loadmore;

/**
 * Callbacks for the load-more UI.
 */
public interface LoadMoreUIHandler {

    public void a(LoadMoreContainer container);

    public void a(LoadMoreContainer container, int errorCode, String errorMessage);

    public void a(LoadMoreContainer container, boolean loading, boolean hasMore, boolean isEmpty);

    public void b(LoadMoreContainer container);

}
