/*
 * Binds the nine views of the live sport screen to their fields by resource id, and sets each one
 * back to null on unbind. The lookups use ButterKnife's required variant, so a missing view or a
 * view of another type throws while the view is being bound. The field names and the types cast to
 * here must stay in step with the annotated fields in the monitor fragment.
 */
package com.quavovik.electronic.ui.sports;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.SlideView;
import com.quavovik.electronic.widget.SportControlView;

public class SportsMonitorFragment_ViewBinding implements Unbinder {
  private SportsMonitorFragment target;

  public SportsMonitorFragment_ViewBinding(SportsMonitorFragment target, View source) {
    this.target = target;

    // Each lookup takes the layout root, the view id, a field description used in the error
    // message and the class the view is cast to.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ibLock = Utils.findRequiredViewAsType(source, R.id.ib_lock, "field 'ibLock'", ImageButton.class);
    target.layoutSlider = Utils.findRequiredViewAsType(source, R.id.layout_slider, "field 'layoutSlider'", RelativeLayout.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.sv_slider, "field 'slideView'", SlideView.class);
    // The control and slider fields are cast to the app's own widget classes, so the layout must
    // declare those exact classes under these ids.
    target.clSportControl = Utils.findRequiredViewAsType(source, R.id.cl_sport_control, "field 'clSportControl'", SportControlView.class);
    target.ivRunMap = Utils.findRequiredViewAsType(source, R.id.iv_run_map, "field 'ivRunMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportsMonitorFragment target = this.target;
    // Unbinding a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no views after its layout is released.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rvData = null;
    target.ibLock = null;
    target.layoutSlider = null;
    target.slideView = null;
    target.clSportControl = null;
    target.ivRunMap = null;
  }
}
