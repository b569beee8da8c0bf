/*
 * Extends the base drop-menu list binding, then also fills the activity's houseTypeText from a
 * string resource; the one-argument constructor binds against the window's decor view.
 */
package activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity_ViewBinding;
import com.valtavan.user.deal.R;

public class SameGardenDealHistoryListActivity_ViewBinding extends BaseDropMenuRecyclerViewActivity_ViewBinding {

    @UiThread
    public SameGardenDealHistoryListActivity_ViewBinding(SameGardenDealHistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SameGardenDealHistoryListActivity_ViewBinding(SameGardenDealHistoryListActivity target, View source) {
        super(target, source);

        // The string is read through the source view's context, so it follows that context's
        // locale and resources.
        target.houseTypeText = source.getContext().getResources().getString(R.string.house_type);
    }

}
