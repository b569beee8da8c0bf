/*
 * Extends the base view of the same simple name, so the supertype has to be written fully
 * qualified. The result callbacks are generic per call, and the type code decides how the value is
 * read.
 */
package com.valtavan.androidclient.presenter;

/**
 * The detail screen as QFHouseDetailPresenter reports to it: besides the common detail view, a
 * load error, collect results (1 add, 2 query, 3 delete), query results (7 appointment) and
 * short messages.
 */
public interface QFHouseDetailView extends com.valtavan.baselibrary.widget.QFHouseDetailView {

    void showError(String text);

    <K> void onCollectResult(K value, int type);

    <K> void onQueryResult(K value, int type);

    void showToast(String msg);
}
