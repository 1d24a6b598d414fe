/*
 * Assigns FemaleExplainFragment's back button, title and subtitle fields from the views with
 * matching ids under source, and nulls them again on unbind. A missing id or a view of another
 * type makes findRequiredViewAsType throw, so the layout must hold all three.
 */
package com.quavovik.electronic.ui.home.period;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class FemaleExplainFragment_ViewBinding implements Unbinder {
  private FemaleExplainFragment target;

  public FemaleExplainFragment_ViewBinding(FemaleExplainFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
  }

  @Override
  public void unbind() {
    FemaleExplainFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
  }
}
