/*
 * View contract for an overseas detail screen, covering collection add, check and delete, share
 * success, detail display and error text. Its generic methods accept any payload type without a
 * compile-time check.
 */
package com.valtavan.androidclient.activities.abroad.view;

import com.valtavan.baselibrary.basepresenter.BaseView;

public interface AbroadDetailView extends BaseView {
    <V> void addCollections(V data);
    <V> void hasCollections(V data);
    <V> void deleteCollections(V data);
    <K> void shareSuccess(K data);

     <T> void showDetailView(T data);
     void showErrorView(String tip);
}
