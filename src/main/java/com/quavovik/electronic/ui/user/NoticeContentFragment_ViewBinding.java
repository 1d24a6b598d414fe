/*
 * Binds the six view fields of NoticeContentFragment from a root view by id, and clears them
 * again. The constructor looks up each view and throws if one is missing or of the wrong type.
 * unbind() nulls every field, and because it clears target first, a second call throws
 * IllegalStateException.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class NoticeContentFragment_ViewBinding implements Unbinder {
  private NoticeContentFragment target;

  public NoticeContentFragment_ViewBinding(NoticeContentFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.noitceTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'noitceTitle'", TextView.class);
    target.noitceDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'noitceDate'", TextView.class);
    target.noitceContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'noitceContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is going away.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.noitceTitle = null;
    target.noitceDate = null;
    target.noitceContent = null;
  }
}
