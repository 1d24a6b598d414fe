/*
 * Connects ChangePasswordFragment to its layout. The constructor finds each required view in
 * source by id, with its expected type, and writes it into the fragment's package-private fields.
 * unbind nulls them all again. Utils.findRequiredViewAsType fails at bind time when an id is
 * missing from the layout or points to a view of another type, and the message names the field.
 * This covers the three EditTexts, the two TextInputLayouts, the button and the title views.
 * unbind may be called only once per binding.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings were already cleared.
   */
  private ChangePasswordFragment target;

  /**
   * Assigns straight into the fragment's fields, which works only because they are package-private
   * and this class is in the same package.
   */
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    // The password inputs are bound as plain EditText, so the fragment reads their text and sets
    // errors through the EditText API.
    target.tietPasswordOld = Utils.findRequiredViewAsType(source, R.id.tiet_password_old, "field 'tietPasswordOld'", EditText.class);
    target.tietPasswordNew = Utils.findRequiredViewAsType(source, R.id.tiet_password_new, "field 'tietPasswordNew'", EditText.class);
    // Both input layouts are required, so the layout must contain til_password_new and
    // til_password_new_reconfirm even though only tilPasswordNew gets a click listener.
    target.tilPasswordNew = Utils.findRequiredViewAsType(source, R.id.til_password_new, "field 'tilPasswordNew'", TextInputLayout.class);
    target.tietPasswordNewReconfirm = Utils.findRequiredViewAsType(source, R.id.tiet_password_new_reconfirm, "field 'tietPasswordNewReconfirm'", EditText.class);
    target.tilPasswordNewReconfirm = Utils.findRequiredViewAsType(source, R.id.til_password_new_reconfirm, "field 'tilPasswordNewReconfirm'", TextInputLayout.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Calling unbind again after the bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding lets go of the fragment before its fields are nulled.
    this.target = null;

    // Nulling every view releases the fragment's references to the destroyed hierarchy. Watchers
    // or listeners that still use these fields afterwards would hit null.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.tietPasswordOld = null;
    target.tietPasswordNew = null;
    target.tilPasswordNew = null;
    target.tietPasswordNewReconfirm = null;
    target.tilPasswordNewReconfirm = null;
    target.tvForgetPassword = null;
    target.tvError = null;
    target.btnConfirm = null;
  }
}
