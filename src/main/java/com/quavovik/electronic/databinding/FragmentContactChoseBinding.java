/*
 * Binds the contact picker layout, R.layout.fragment_contact_chose, to eight typed views. These
 * are a search bar made of a container, an EditText, a clear icon and a cancel text, plus the
 * nested nav bar binding, the list, a SideBar and a SmartRefreshLayout. inflate creates the tree
 * and passes its root to bind, which looks up each id in a fixed order. bind stops at the first id
 * not found and throws with that id's resource name. Only when all eight are present does the
 * private constructor fill the public final fields.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;
import com.quavovik.electronic.widget.SideBar;

public final class FragmentContactChoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root; it is a different view from rootView, which is
   * also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContactSearch;

  @NonNull
  public final EditText etContactSearch;

  @NonNull
  public final ImageView ivClearContactSearch;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final SideBar sbSidebar;

  /**
   * Looked up by id under the root, so here the refresh layout is a child view, not the layout
   * root.
   */
  @NonNull
  public final SmartRefreshLayout srlRefreshContact;

  @NonNull
  public final FontTextView tvContactCancelSearch;

  private FragmentContactChoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactSearch, @NonNull EditText etContactSearch,
      @NonNull ImageView ivClearContactSearch, @NonNull NavBarLayoutBinding navBar,
      @NonNull RecyclerView rvContactList, @NonNull SideBar sbSidebar,
      @NonNull SmartRefreshLayout srlRefreshContact,
      @NonNull FontTextView tvContactCancelSearch) {
    this.rootView = rootView;
    this.clContactSearch = clContactSearch;
    this.etContactSearch = etContactSearch;
    this.ivClearContactSearch = ivClearContactSearch;
    this.navBar = navBar;
    this.rvContactList = rvContactList;
    this.sbSidebar = sbSidebar;
    this.srlRefreshContact = srlRefreshContact;
    this.tvContactCancelSearch = tvContactCancelSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is left to the explicit addView below, so
    // the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.fragment_contact_chose, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactChoseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out keeps the last assigned id, which is the
    // view that came back null.
    missingId: {
      id = R.id.cl_contact_search;
      ConstraintLayout clContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (clContactSearch == null) {
        break missingId;
      }

      id = R.id.et_contact_search;
      EditText etContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (etContactSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_contact_search;
      ImageView ivClearContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContactSearch == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The nav bar view is wrapped in its own binding as soon as it is found, and the remaining
      // lookups continue afterwards.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.sb_sidebar;
      SideBar sbSidebar = ViewBindings.findChildViewById(rootView, id);
      if (sbSidebar == null) {
        break missingId;
      }

      id = R.id.srl_refresh_contact;
      SmartRefreshLayout srlRefreshContact = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_cancel_search;
      FontTextView tvContactCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCancelSearch == null) {
        break missingId;
      }

      // All eight views were found. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new FragmentContactChoseBinding((ConstraintLayout) rootView, clContactSearch,
          etContactSearch, ivClearContactSearch, binding_navBar, rvContactList, sbSidebar,
          srlRefreshContact, tvContactCancelSearch);
    }
    // Example: if sb_sidebar is missing from the layout, five lookups pass, id is R.id.sb_sidebar,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
