/*
 * Binds the five annotated fields of DealHistorySameGardenDealView to their views by resource id,
 * and clears them on unbind. The one-argument constructor uses the view as its own source.
 * findRequiredViewAsType fails when an id is missing or its view has another type, and names the
 * field in its message.
 */
package widget;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.user.deal.R;

public class DealHistorySameGardenDealView_ViewBinding implements Unbinder {
  private DealHistorySameGardenDealView target;

  @UiThread
  public DealHistorySameGardenDealView_ViewBinding(DealHistorySameGardenDealView target) {
    // The target view is also the source, so ids are searched within its hierarchy.
    this(target, target);
  }

  @UiThread
  public DealHistorySameGardenDealView_ViewBinding(DealHistorySameGardenDealView target,
      View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvAllHouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllHouse'", Button.class);
    target.rb_same_type = Utils.findRequiredViewAsType(source, R.id.rb_same_type, "field 'rb_same_type'", RadioButton.class);
    target.rb_other_type = Utils.findRequiredViewAsType(source, R.id.rb_other_type, "field 'rb_other_type'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealHistorySameGardenDealView target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of its target before clearing the fields, so repeated calls are caught
    // by the check above.
    this.target = null;

    target.tvSubTitle = null;
    target.recyclerview = null;
    target.tvAllHouse = null;
    target.rb_same_type = null;
    target.rb_other_type = null;
  }
}
