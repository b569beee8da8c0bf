/*
 * Gives screens a shared lifecycle for loading data through the async task manager and for
 * optionally receiving bus events. onCreate caches the host activity as context and baseActivity,
 * and onCreateView defers to createView. onActivityCreated then fetches the AsyncTaskManager,
 * takes the support FragmentManager, calls initView and registers with EventBusUtil when
 * isEventBusEnabled is true, and onDestroy undoes that registration. loadData passes this fragment
 * as the OnDataListener, so subclasses override fetchData and onSuccess, while onFailure turns two
 * failure states into toasts.
 */
package com.valtavan.baselibrary.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.fragment.impl.BackHandlerHelper;
import com.valtavan.baselibrary.fragment.impl.FragmentBackHandler;
import com.valtavan.baselibrary.framework.network.async.AsyncTaskManager;
import com.valtavan.baselibrary.framework.network.async.OnDataListener;
import com.eldetec.framework.network.http.HttpException;
import com.valtavan.androidclient.utils.EventBusUtil;
import com.valtavan.baselibrary.utils.NToast;

public abstract class BaseFragment extends Fragment implements OnDataListener, FragmentBackHandler{

    String tag = "BaseFagment";
    protected Context context;
    protected BaseActivity baseActivity;
    /**
     * Null until onActivityCreated, so loadPage and loadData must not run before then.
     */
    private AsyncTaskManager taskManager;

    protected View rootView;
    protected FragmentManager fragmentManager;



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Receives the context set in onCreate, which has already run at this point in the
        // fragment lifecycle.
        taskManager = AsyncTaskManager.getInstance(context);
        fragmentManager = getActivity().getSupportFragmentManager();

        // onCreateView runs before onActivityCreated, so initView can rely on rootView and on
        // views bound in createView.
        initView(baseActivity);
        if(isEventBusEnabled()) {
            EventBusUtil.registerIfNeeded(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The cast throws ClassCastException unless the host activity is a BaseActivity.
        baseActivity = ((BaseActivity) getActivity());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever createView returns, null included, is stored as rootView and handed to the
        // framework.
        rootView = createView(inflater, container, savedInstanceState);

        Logger.d("onCreateView:  ,,,,, ");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Uses the same isEventBusEnabled check as onActivityCreated, so registration and
        // unregistration pair up.
        if(isEventBusEnabled()) {
            EventBusUtil.unregisterIfNeeded(this);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("onViewCreated:  ,,,,, ");

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 使用布局填充界面
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    public abstract View createView(final LayoutInflater inflater, final ViewGroup container,
                                    final Bundle savedInstanceState);

    public abstract void initView(Activity activity);

    /**
     * Defaults to false; a subclass returns true to be registered in onActivityCreated and
     * unregistered in onDestroy.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 加载数据默认执行请加载对话框并联网加载数据
     *
     * @param what
     */
    public void loadPage(int what) {
        loadData(what, true);
    }


    /**
     * 获取数据并控制是否显示对话框
     *
     * @param what       请求数据时的标志
     * @param withDialog 是否在网络请求中显示对话框
     */
    public void loadData(int what, boolean withDialog) {
        //将联网加载数据放入异步任务管理器
        taskManager.executeRequestWithRefresh(what, withDialog, this);
    }

    /**
     * 请求前执行的内容 - 用于显示网络请求的对话框
     */
    public void onRequestStart() {

    }

    /**
     * 执行请求 - 请求前会调用{@code onRequestStart}
     */
    @Override
    public Object fetchData(int requestCode) throws HttpException {
        //子类中需要重新父类的方法
        return null;
    }

    /**
     * 请求成功时执行 -
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        //子类中需要重新父类的方法
    }

    /**
     * 请求错误时执行
     */
    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Only states -200 and -400 produce a toast, each with its own string resource; any other
        // state is ignored, and nothing shows while context is null.
        switch (state) {
            case -200:
                if (context != null) {
                    NToast.show(context, context.getString(R.string.common_network_error));
                }

                break;
            case -400:
                if (context != null) {
                    NToast.show(context, context.getString(R.string.common_network_unavailable));
                }
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void hideKeyboard(View clickView) {// 隐藏输入法
        // Without a view there is no window token to pass, so the call is skipped.
        if (clickView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The 0 flag hides the keyboard unconditionally; getSystemService may return null,
            // hence the check.
            if (imm != null)
                imm.hideSoftInputFromWindow(clickView.getWindowToken(),
                        0);
        }
    }


    /**
     * Fragment 内部是模拟回退栈来管理的，所以使用作用未按back键时使用this.. 其他情况请勿手动调用
     * fragment back处理
     *
     * @return true:拦截处理 false:交给activity处理
     */
    @Override
    public boolean handleBackPressed() {
        Logger.d("basefragment    onBackPressed:  关闭 ");
        // Leaves the whole decision to BackHandlerHelper, passing this fragment.
        return BackHandlerHelper.handleBackPress(this);
    }
}
