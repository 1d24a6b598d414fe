/*
 * Binds the views of the NoteFragment layout (back button, title, subtitle, list and refresh
 * layout) to the fragment's fields, and sets those five fields back to null on unbind. Each lookup
 * checks that the view exists and casts it to the field's type.
 */
package com.quavovik.electronic.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

/**
 * @Package: com.quavovik.electronic.ui.main
 * @Description: 说明界面
 */
public class NoteFragment_ViewBinding implements Unbinder {
  private NoteFragment target;

  public NoteFragment_ViewBinding(NoteFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, naming the field in the message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rvNoteList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoteList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_notice, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    // Calling unbind() a second time throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rvNoteList = null;
    target.smartRefreshLayout = null;
  }
}
