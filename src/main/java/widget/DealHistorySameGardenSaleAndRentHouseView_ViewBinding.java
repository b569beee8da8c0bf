/*
 * Binds the seven annotated fields of DealHistorySameGardenSaleAndRentHouseView by resource id and
 * clears them on unbind. The ids come from the base library's R, matching the R2 ids in the view's
 * @BindView annotations. The one-argument constructor uses the view as its own source.
 * findRequiredViewAsType and findRequiredView fail when an id is missing, and name the field in
 * the error.
 */
package widget;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class DealHistorySameGardenSaleAndRentHouseView_ViewBinding implements Unbinder {
  private DealHistorySameGardenSaleAndRentHouseView target;

  @UiThread
  public DealHistorySameGardenSaleAndRentHouseView_ViewBinding(
      DealHistorySameGardenSaleAndRentHouseView target) {
    // The view is both target and source, so ids are searched in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public DealHistorySameGardenSaleAndRentHouseView_ViewBinding(
      DealHistorySameGardenSaleAndRentHouseView target, View source) {
    this.target = target;

    // Each call checks the view's type against the field's declared class before assigning it.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
    target.tvAllHouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllHouse'", Button.class);
    // viewDivideBottom is declared as a plain View, so it is looked up without a type check.
    target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.rb_sale_house = Utils.findRequiredViewAsType(source, R.id.rb_sale_house, "field 'rb_sale_house'", RadioButton.class);
    target.rb_rent_house = Utils.findRequiredViewAsType(source, R.id.rb_rent_house, "field 'rb_rent_house'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealHistorySameGardenSaleAndRentHouseView target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before clearing the fields, so a repeated call is caught by the
    // check above.
    this.target = null;

    target.tvSubTitle = null;
    target.mListView = null;
    target.tvAllHouse = null;
    target.viewDivideBottom = null;
    target.rgType = null;
    target.rb_sale_house = null;
    target.rb_rent_house = null;
  }
}
