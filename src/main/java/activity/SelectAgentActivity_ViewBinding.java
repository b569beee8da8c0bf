/*
 * A ButterKnife binding that finds the toolbar and agent list inside the source view and assigns
 * them to the activity's fields; unbind clears those fields again.
 */
package activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user_qchat.R;

public class SelectAgentActivity_ViewBinding implements Unbinder {
  private SelectAgentActivity target;

  @UiThread
  public SelectAgentActivity_ViewBinding(SelectAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAgentActivity_ViewBinding(SelectAgentActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type, with the quoted field name in the
    // message.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.rvAgents = Utils.findRequiredViewAsType(source, R.id.rv_agents, "field 'rvAgents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgentActivity target = this.target;
    // A second unbind throws, because the line below clears the target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.rvAgents = null;
  }
}
