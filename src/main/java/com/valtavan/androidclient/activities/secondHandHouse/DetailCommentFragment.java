/*
 * Fragment page that shows the text passed in its arguments under the key "content" and registers
 * its inflated root view with an AutoHeightViewPager at the page index from its arguments.
 * createView inflates the comment layout and binds the text field. onCreateView wraps the base
 * class result and binds again, and onDestroyView releases that second binding. The host must call
 * setViewPager before initView for the registration to happen. Without a pager the text is still
 * shown, but no view is registered.
 */
package com.valtavan.androidclient.activities.secondHandHouse;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.widget.viewpager.AutoHeightViewPager;

public class DetailCommentFragment extends BaseFragment {

    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    Unbinder unbinder;
    Unbinder viewUnbinder;
    private View rootView4;
    private int fragmentId = 0;
    /**
     * Argument key for this page's index within the pager; whoever builds the arguments must store
     * the index under this exact string.
     */
    public static final String ARG_FRAGMENT_ID = "fragemtn_id";
    private AutoHeightViewPager viewPager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the container's layout params are not applied to the
        // root; the container must still be non-null because its context is used.
        rootView4 = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_detail_house_comment, null);
        unbinder = ButterKnife.bind(this, rootView4);

        return rootView4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references bound in onCreateView once the fragment's view is gone.
        viewUnbinder.unbind();

    }

    @Override
    public void initView(Activity activity) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String content = bundle.getString("content");
            // getInt falls back to 0 when the key is absent, so a page without an index registers
            // as position 0.
            fragmentId = bundle.getInt(ARG_FRAGMENT_ID);
            // Registers the page under this fragment's own index, read just above.
            if (viewPager != null) {
                viewPager.setViewForPosition(rootView4,fragmentId);
            }
            tvCommentContent.setText(content);
        }
    }

    /**
     * Must be called before initView for the root view to be registered; leaving it null skips the
     * registration.
     */
    public void setViewPager(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
