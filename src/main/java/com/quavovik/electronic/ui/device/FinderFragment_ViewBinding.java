/*
 * Binds FinderFragment's four views from source by id and type, writing them into its fields.
 * findRequiredViewAsType throws when a view is missing or has another type. unbind nulls those
 * fields and the binder's own target reference, and throws if it is called a second time.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

public class FinderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private FinderFragment target;

    public FinderFragment_ViewBinding(FinderFragment target, View source) {
        this.target = target;
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.tvSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'tvSubTile'", TextView.class);
        target.swFinderOpen = Utils.findRequiredViewAsType(source, R.id.sw_finder_open, "field 'swFinderOpen'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        FinderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvSubTile = null;
        target.swFinderOpen = null;
    }
}
