/*
 * ButterKnife binding for SchoolIntroduceView. It looks up three views by id, and each lookup
 * throws if the id is missing or the view has the wrong class. unbind nulls those fields and may
 * be called only once.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.school;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SchoolIntroduceView_ViewBinding implements Unbinder {
  private SchoolIntroduceView target;

  @UiThread
  public SchoolIntroduceView_ViewBinding(SchoolIntroduceView target) {
    // With one argument, the view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public SchoolIntroduceView_ViewBinding(SchoolIntroduceView target, View source) {
    this.target = target;

    target.tvSchoolIntroduceName = Utils.findRequiredViewAsType(source, R.id.tv_school_introduce_name, "field 'tvSchoolIntroduceName'", TextView.class);
    target.tvSchoolIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_school_introduce, "field 'tvSchoolIntroduce'", TextView.class);
    target.btnSchoolIntroduce = Utils.findRequiredViewAsType(source, R.id.btn_school_introduce, "field 'btnSchoolIntroduce'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolIntroduceView target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolIntroduceName = null;
    target.tvSchoolIntroduce = null;
    target.btnSchoolIntroduce = null;
  }
}
