/*
 * Connects AccountSecurityFragment to its layout. The constructor looks up each required view in
 * source by id and assigns it straight to the fragment's package-private fields, and unbind sets
 * them back to null. Utils.findRequiredViewAsType fails at bind time when a view is missing or has
 * another type, naming the field in its message. Each binding instance can be unbound only once.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class AccountSecurityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks this binding as already cleared.
   */
  private AccountSecurityFragment target;

  public AccountSecurityFragment_ViewBinding(AccountSecurityFragment target, View source) {
    this.target = target;

    // Direct field assignment works only because the fields are not private and this class is in
    // the same package as the fragment.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.layoutModifyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layout_modify_phone_number, "field 'layoutModifyPhoneNumber'", ConstraintLayout.class);
    target.layoutModifyEmailAddress = Utils.findRequiredViewAsType(source, R.id.layout_modify_email_address, "field 'layoutModifyEmailAddress'", ConstraintLayout.class);
    target.layoutChangePassword = Utils.findRequiredViewAsType(source, R.id.layout_change_password, "field 'layoutChangePassword'", ConstraintLayout.class);
    target.tvCancelAccount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_account, "field 'tvCancelAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSecurityFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the fragment even
    // when the fragment stays alive.
    this.target = null;

    // Nulling each view lets the fragment drop its references to the destroyed view hierarchy. Any
    // later use of these fields would then hit null.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.layoutModifyPhoneNumber = null;
    target.layoutModifyEmailAddress = null;
    target.layoutChangePassword = null;
    target.tvCancelAccount = null;
  }
}
