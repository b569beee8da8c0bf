/*
 * Runs work off the main thread behind a cancelable loading dialog, or submits work to a shared
 * thread pool with no dialog. Subclasses implement onRun. start stores the context and then
 * executes; the dialog is shown before the background work starts and dismissed when the result
 * arrives. Cancelling the dialog calls cancel(true) on the task.
 */
package com.valtavan.qfangmobile.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.widgets.listview.DialogFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class MyAsyncTask extends AsyncTask<Object, Integer, Object> {

    private Context context;
    private Dialog pdialog;
    /**
     * Shared static pool used only by submitTaskNoDialog; execute in start goes through
     * AsyncTask's own executor instead.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();


    public MyAsyncTask() {

    }

    public AsyncTask<Object, Integer, Object> start(Context context, Object p) {

        // The context must be stored before execute, because execute runs onPreExecute at once and
        // that method builds the dialog from this context.
        this.context = context;
        execute(p);
        return this;
    }

    public abstract Object onRun(Object p);

    @Override
    protected Object doInBackground(Object... params) {

        // Only the first parameter reaches onRun, and start always passes exactly one.
        return onRun(params[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            pdialog = DialogFactory.creatRequestDialog(context, "正在加载...");
            pdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // cancel(true) may interrupt the thread that is running onRun.
                    cancel(true);

                }
            });

            pdialog.setCancelable(true);
            pdialog.setCanceledOnTouchOutside(false);
            // The context is cast to MyBaseActivity. A context of any other type throws here, the
            // catch below logs it, and no dialog is shown.
            if (!((MyBaseActivity) context).isFinishing()) {
                pdialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
    }

    @Override
    protected void onPostExecute(Object result) {

        try {
            if (pdialog != null && pdialog.isShowing()) {
                pdialog.dismiss();
            }
        } catch (
                Exception ex
                )

        {
            ex.printStackTrace();
        }

    }

    /**
     * Runs the runnable in the background while the loading dialog shows on the given context.
     */
    public static AsyncTask<Object, Integer, Object> submitTaskWithDialog(Context context, final Runnable runnable) {
        // The anonymous task only runs the runnable and always returns null as its result.
        return new MyAsyncTask() {
            @Override
            public Object onRun(Object p) {
                runnable.run();
                return null;
            }
        }.start(context, null);
    }

    public static Future submitTaskNoDialog(Runnable runnable) {
        return executor.submit(runnable);
    }

}
