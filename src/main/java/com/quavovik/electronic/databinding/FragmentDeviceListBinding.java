/*
 * Binds the fragment_device_list layout to four required children: a search view and a navigation
 * bar, each wrapped in its own binding class, plus a RecyclerView and a SmartRefreshLayout.
 * inflate builds the view tree and passes it to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks the children up in a fixed order and throws, naming the id, at
 * the first one not found.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public final class FragmentDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the ViewSearchingBinding built over the included view, not the View itself.
     */
    @NonNull
    public final ViewSearchingBinding ivDeviceSearch;

    @NonNull
    public final NavBarLayoutBinding navBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout rlRefreshDevice;

    private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewSearchingBinding ivDeviceSearch, @NonNull NavBarLayoutBinding navBar,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout rlRefreshDevice) {
        this.rootView = rootView;
        this.ivDeviceSearch = ivDeviceSearch;
        this.navBar = navBar;
        this.recyclerView = recyclerView;
        this.rlRefreshDevice = rlRefreshDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned root is this layout's own
        // ConstraintLayout. Attaching happens below only on request, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_device_search;
            View ivDeviceSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceSearch == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found, so its result, not the
            // raw View, goes to the constructor.
            ViewSearchingBinding binding_ivDeviceSearch = ViewSearchingBinding.bind(ivDeviceSearch);

            id = R.id.nav_bar;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_refresh_device;
            SmartRefreshLayout rlRefreshDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlRefreshDevice == null) {
                break missingId;
            }

            // This line is reached only after all four lookups succeed. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentDeviceListBinding((ConstraintLayout) rootView, binding_ivDeviceSearch,
                    binding_navBar, recyclerView, rlRefreshDevice);
        }
        // Example: with iv_device_search and nav_bar present but recyclerView absent, id holds
        // R.id.recyclerView here and the message ends in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
