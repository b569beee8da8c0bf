/*
 * Gives the app's fragments a shared lifecycle. onAttach stores the host, and onCreateView and
 * onActivityCreated each pass through two overridable hooks, so a subclass overrides whichever
 * name it uses. registerReceiver ties one broadcast receiver to the fragment's life, routes every
 * matching intent to handleReceiver, and onDestroy unregisters it.
 */
package com.valtavan.androidclient.activities.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the app's fragments: keeps its host as mActivity / mContext, makes its view in
 * onCreateFragmentView (or createView) and sets itself up with the host in initViewsInFragment
 * (or initWithActivity) once the host activity is created.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    /**
     * The host activity, under the name some fragments use.
     */
    protected Activity mBaseActivity;
    /** The app's image loader, for the fragments that load pictures through it. */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onAttach(Context context) {
        // Set before super, which calls the onAttach(Activity) that subclasses override.
        mContext = context;
        // mContext is always set, but mActivity only when the context really is an Activity;
        // mBaseActivity copies mActivity, so it is null in the same case.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        mBaseActivity = mActivity;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the chain onCreateFragmentView, then createView, then Fragment's own
        // onCreateView, so a subclass that overrides none of them gets Fragment's default view.
        return onCreateFragmentView(inflater, container, savedInstanceState);
    }

    /**
     * 创建fragment的布局
     */
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mActivity stays null when the attach context was not an Activity; getActivity() is used
        // here as the fallback.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        // Runs after super.onActivityCreated, so the fragment's view already exists when the init
        // hooks run.
        initViewsInFragment(mActivity);
    }

    /**
     * 宿主Activity创建后初始化界面
     */
    public void initViewsInFragment(Activity activity) {
        initWithActivity(activity);
    }

    public void initWithActivity(Activity activity) {
    }

    /** Receives the broadcasts asked for in registerReceiver while the fragment lives. */
    private BroadcastReceiver receiver;

    /**
     * Listens for the given broadcast actions (the app's own); each one reaches handleReceiver.
     * Unregistered in onDestroy.
     */
    protected void registerReceiver(String[] actions) {
        // A new filter is built on each call, but the receiver object is reused, so a second call
        // registers the same receiver again with the new actions.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handleReceiver(context, intent);
                }
            };
        }
        // The receiver is registered on the host activity, so this must be called while the
        // fragment is attached.
        Context context = getActivity();
        // From API 33 a flag is required; RECEIVER_NOT_EXPORTED keeps other apps from delivering
        // to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** A broadcast registered with registerReceiver arrived. */
    protected void handleReceiver(Context context, Intent intent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only while the host is still reachable; nulling it
        // afterwards keeps a second onDestroy from unregistering it twice.
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
