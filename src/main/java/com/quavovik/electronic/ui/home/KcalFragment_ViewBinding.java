/*
 * Finds the four views that KcalFragment marks with @BindView in the source view, assigns them to
 * its fields, and nulls them on unbind. A missing id or a wrong view type makes
 * findRequiredViewAsType throw.
 */
package com.quavovik.electronic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;

public class KcalFragment_ViewBinding implements Unbinder {
  private KcalFragment target;

  @UiThread
  public KcalFragment_ViewBinding(KcalFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.mDslTabLayout = Utils.findRequiredViewAsType(source, R.id.dtl_tabs, "field 'mDslTabLayout'", DslTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KcalFragment target = this.target;
    // unbind works once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.mDslTabLayout = null;
  }
}
