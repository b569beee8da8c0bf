// Stands in for BaseLoader of the kubeiwu baseclass library (com.kubeiwu.baseclass): an AsyncTaskLoader that
// keeps its last result, hands it straight back when started again, and loads when there is none or the
// content changed. Subclasses write loadInBackground().
package com.kubeiwu.baseclass.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class BaseLoader<D> extends AsyncTaskLoader<D> {
    private D mData;

    public BaseLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        if (isReset()) return;
        mData = data;
        if (isStarted()) super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) deliverResult(mData);
        if (takeContentChanged() || mData == null) forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }
}
