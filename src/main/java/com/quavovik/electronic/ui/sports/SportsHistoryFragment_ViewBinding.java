/*
 * Butter Knife binding that assigns the back button, the title, the secondary text and the record
 * list from the fragment's view to its four fields. On unbind it sets all four to null, so the
 * fragment holds no references to them afterwards.
 */
package com.quavovik.electronic.ui.sports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SportsHistoryFragment_ViewBinding implements Unbinder {
  private SportsHistoryFragment target;

  public SportsHistoryFragment_ViewBinding(SportsHistoryFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the constructor throw, naming the field in the
    // message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rvSportRecord = Utils.findRequiredViewAsType(source, R.id.rv_sport_record, "field 'rvSportRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportsHistoryFragment target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rvSportRecord = null;
  }
}
