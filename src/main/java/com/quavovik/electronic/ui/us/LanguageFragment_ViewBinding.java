/*
 * Butter Knife binding for LanguageFragment: the constructor looks up the four annotated views in
 * the inflated layout and assigns them to the fragment's fields, and unbind clears those fields
 * again.
 */
package com.quavovik.electronic.ui.us;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class LanguageFragment_ViewBinding implements Unbinder {

    private LanguageFragment target;

    public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
        this.target = target;
        // The description string names the field in the error message that findRequiredViewAsType
        // raises when the view is missing or has the wrong type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language_list, "field 'rvLanguage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageFragment target = this.target;
        // The target is cleared on the first call, so a second unbind fails here instead of
        // silently doing nothing.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.rvLanguage = null;
    }
}
