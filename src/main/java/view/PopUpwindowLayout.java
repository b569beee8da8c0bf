/*
 * Horizontal bar of tappable titles, one per string in the list it is given. Each call to show or
 * setItems clears the bar and builds it again. When flag is false, the titles are plain white
 * TextViews with 1px white dividers between them. When flag is true, each title is inflated from
 * the common_title layout. A tap reports the list size and the item's index to OnClickCallback. A
 * null or empty list throws.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.user_qchat.R;

import java.util.List;

//弹出窗体的导航条
public class PopUpwindowLayout extends LinearLayout {
    /**
     * May be null. It is read at tap time, so taps are ignored until a callback is set, and a
     * later setter call takes effect for views that already exist.
     */
    private OnClickCallback clickCallback;
    Context context;

    public PopUpwindowLayout(Context context) {
        this(context, null);
    }


    public PopUpwindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PopUpwindowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // The bar always has this background, whichever item style is used.
        this.setBackgroundResource(R.drawable.bmap_bg);
    }

    public void show(Context context, List<String> items) {
        // show always uses the inflated-title style; only setItems lets a caller choose the plain
        // TextView style.
        this.setItems(context, items, true);
    }

    public void setItems(Context context, List<String> items, boolean flag) {
        this.context = context;
        populateViews(context, items, flag);
    }

    private void populateViews(Context context, final List<String> items, boolean flag) {
        // Clearing the children first makes each call replace the items instead of adding to them.
        removeAllViews();

        if (items != null && items.size() > 0) {
            if (!flag) {
                for (int i = 0; i < items.size(); i++) {
                    final TextView item = new TextView(context);
                    item.setText(items.get(i));
                    item.setTextColor(getContext().getResources().getColor(R.color.white));
                    // getDimension returns pixels, while setTextSize(float) takes sp, so the value
                    // is converted back to keep the text from being scaled twice.
                    item.setTextSize(DisplayUtil.px2sp(context, getResources().getDimension(R.dimen.text_size_middle)));
                    item.setGravity(Gravity.CENTER);
                    // These padding values are raw pixels and do not change with screen density.
                    item.setPadding(24, 8, 24, 8);
                    // Every item has weight 1 and the same size spec, so all items end up the same
                    // width and together fill the bar.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.gravity = Gravity.CENTER;
                    item.setLayoutParams(params);

                    // The loop index is copied into a final variable so the click listener reports
                    // this item's position in the list.
                    final int position = i;
                    addView(item);
                    // Dividers go only between items. For three items the children are item,
                    // divider, item, divider, item, so a child index is not the same as a list
                    // position.
                    if (i < items.size() - 1) {
                        // A divider is 1px wide and has no weight, so it takes no share of the
                        // width the weighted items split.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.gravity = Gravity.CENTER_VERTICAL;
                        View sepView = new View(context);
                        sepView.setLayoutParams(params2);
                        sepView.setBackgroundResource(R.color.white);
                        addView(sepView);
                    }
                    item.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (clickCallback != null) {
                                // size is the number of titles and position is the index in the
                                // list; divider views are not counted.
                                clickCallback.onItemClick(PopUpwindowLayout.this, items.size(), position);
                            }

                        }
                    });
                }
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                for (int i = 0; i < items.size(); i++) {
                    // Inflating with no parent drops the layout's own root parameters, so the
                    // parameters set below decide the size.
                    final LinearLayout root = (LinearLayout) inflater.inflate(R.layout.common_title, null);
                    TextView title = (TextView) root.findViewById(R.id.tv_title);
                    title.setText(items.get(i));
                    // As in the plain style, the pixel dimension is converted to sp for
                    // setTextSize.
                    title.setTextSize(DisplayUtil.px2sp(context, getResources().getDimension(R.dimen.xpt_textsize_large)));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.gravity = Gravity.CENTER;
                    root.setLayoutParams(params);

                    final int position = i;
                    addView(root);
                    root.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (clickCallback != null) {
                                root.getChildAt(position);
                                clickCallback.onItemClick(PopUpwindowLayout.this, items.size(), position);
                            }
                        }
                    });
                }
            }
        } else {
            // A null or empty list throws instead of leaving an empty bar. The old children have
            // already been removed at this point.
            throw new RuntimeException("标题个数小于0");
        }

    }

    public void setClickListener(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * parent is this layout, size is the item count and index is the 0-based position in the list
     * passed to setItems.
     */
    public interface OnClickCallback {
        void onItemClick(LinearLayout parent, int size, int index);
    }
}
