/*
 * Shows a garden's core selling points as a card whose text collapses to three lines.
 * addGardenData formats the description and, only when the result is non-empty, sets it and
 * appends the card to the given layout. A check posted after layout then decides whether to show a
 * button that opens the full text in a dialog. The fields set in initView must exist before
 * addGardenData runs.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.StringUtils;
import com.valtavan.androidclient.widgets.dialog.GardenDetailDialog;
import com.valtavan.baselibrary.widget.dialog.TextDialog;

public class DetailHotSale extends BaseView implements View.OnClickListener {

  private String mDescription;

  private Button btnMore;

  private TextDialog mDialog;

  private ViewTreeObserver mViewTreeObserver;

  private TextView tv_hotsale;

  public DetailHotSale(Context context) {
    super(context);
  }

  /**
   * A null bean is reported rather than thrown. A description that formats to empty leaves the
   * card out.
   */
  public void addGardenData(GardenDetailBean bean, LinearLayout linearLayout) {
    try {
      mDescription = bean.getGardenLightSpot();
      String input = mDescription;
      String des = StringUtils.formatText(input);
      if (!TextUtils.isEmpty(des)) {
        tv_hotsale.setText(des);
        // Deferred until after layout, because getLineCount only reflects wrapping once the text
        // is measured. For example, five wrapped lines are clamped to three and the button is
        // shown; three lines hide the button.
        tv_hotsale.post(new Runnable() {
          @Override
          public void run() {
            int lineCount = tv_hotsale.getLineCount();
            if (lineCount > 3) {
              tv_hotsale.setMaxLines(3);
              tv_hotsale.setVisibility(View.VISIBLE);
              btnMore.setOnClickListener(DetailHotSale.this);
              btnMore.setVisibility(View.VISIBLE);
              btnMore.setText("查看全部核心卖点");
            } else {
              btnMore.setVisibility(GONE);
            }
          }
        });
        // The card is added right away; the posted check adjusts the button later.
        linearLayout.addView(this);
      }
    } catch (Exception e) {
      ExceptionReportUtil.report(DetailHotSale.class, e);
    }

  }

  @Override
  protected void initView() {
    btnMore = (Button) findViewById(R.id.btnMore);
    tv_hotsale = (TextView) findViewById(R.id.tv_hotsale);
    findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
    ((TextView) findViewById(R.id.tv_subTitle)).setText("核心卖点");
  }

  /**
   * Once the text reaches three lines, this makes the whole card clickable and removes itself. It
   * needs mViewTreeObserver set before it is registered, and returning true lets each draw
   * proceed.
   */
  final ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
    @Override
    public boolean onPreDraw() {
      int linesCount = tv_hotsale.getLineCount();
      Logger.d("line count  " + linesCount);
      if (linesCount >= 3) {
        // long text: make the whole view open the full description, then stop listening
        setOnClickListener(DetailHotSale.this);
        mViewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
      }

      return true;
    }
  };

  @Override
  public void onClick(View v) {
    // Created once, on the first click, with the raw unformatted mDescription, and reused
    // afterwards.
    if (null == mDialog) {
      mDialog = new GardenDetailDialog(mContext, "核心卖点", mDescription);
    }
    mDialog.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.cell_detail_garden_hotsale;
  }


}
