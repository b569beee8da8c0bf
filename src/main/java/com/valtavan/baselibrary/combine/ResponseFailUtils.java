/*
 * Static helpers that choose where a paged list reports an empty or failed response. The first
 * page, or a list without an adapter, goes to the frame through the caller's showState callback.
 * Later pages go to the adapter's load-more footer. The names that only forward to another method
 * are aliases with the same behaviour.
 */
package com.valtavan.baselibrary.combine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * What a paged list shows when a page brings nothing or fails: on the first page the frame shows
 * the given state (empty / error view); on a later page the list's footer says "no more" (no data)
 * or "failed, tap to retry" (failure).
 */
public class ResponseFailUtils {

    private ResponseFailUtils() {
    }

    private static boolean isFirstPage(int currentPage) {
        return currentPage <= 1;
    }

    // ------------------------------------------------------------ no data

    public static <L extends KProgressLayout> void handleEmptyResult(int currentPage, BaseQuickAdapter adapter, L frame, Consumer<L> showState) {
        // currentPage 0 or 1 counts as the first page, and so does a null adapter on any page. A
        // null frame shows nothing at all.
        if (isFirstPage(currentPage) || adapter == null) {
            if (frame != null) {
                showState.accept(frame);
            }
        } else {
            // Marks the end of the load-more footer, so no further pages are requested from it.
            adapter.loadMoreEnd();
        }
    }

    public static <L extends KProgressLayout> void handleNoData(int currentPage, BaseQuickAdapter adapter, L frame, Consumer<L> showState) {
        handleEmptyResult(currentPage, adapter, frame, showState);
    }

    // ------------------------------------------------------------ failure

    public static <L extends KProgressLayout> void handleFail(int currentPage, BaseQuickAdapter adapter, L frame, Consumer<L> showState) {
        if (isFirstPage(currentPage) || adapter == null) {
            if (frame != null) {
                showState.accept(frame);
            }
        } else {
            // Puts the load-more footer into its failed state; for example, currentPage 2 with an
            // adapter ends up here.
            adapter.loadMoreFail();
        }
    }

    public static <L extends KProgressLayout> void handleResponseFail(int currentPage, BaseQuickAdapter adapter, L frame, Consumer<L> showState) {
        handleFail(currentPage, adapter, frame, showState);
    }

    public static <L extends KProgressLayout> void showFailState(int currentPage, BaseQuickAdapter adapter, L frame, Consumer<L> showState) {
        handleFail(currentPage, adapter, frame, showState);
    }

    /** A failure with a message: the first page shows it in the frame. */
    public static <L extends KProgressLayout> void handleFailure(int currentPage, BaseQuickAdapter adapter, L frame, String message,
                                                                 BiConsumer<L, String> showState) {
        if (isFirstPage(currentPage) || adapter == null) {
            if (frame != null) {
                // The message is passed to the callback together with the frame, so the callback
                // decides how to display it.
                showState.accept(frame, message);
            }
        } else {
            adapter.loadMoreFail();
        }
    }

    public static <L extends KProgressLayout> void handleFailWithMessage(int currentPage, BaseQuickAdapter adapter, L frame, String message,
                                                                         BiConsumer<L, String> showState) {
        handleFailure(currentPage, adapter, frame, message, showState);
    }
}
