/*
 * Concrete binding for item_health_option. It maps the layout's child IDs to slots in an array,
 * fills the parent class's view fields from those slots, and tags the root. It declares no
 * variables and no observed fields, so binding only clears a dirty flag. Reads and writes of that
 * flag are synchronized on the instance because the methods that touch it may be called on
 * different threads.
 */
package com.quavovik.electronic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavovik.electronic.R;

public class ItemHealthOptionBindingImpl extends ItemHealthOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the array from mapBindings. For example, barrier2 is stored at 8 and
        // read back as bindings[8] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_health_item_left, 1);
        sViewsWithIds.put(R.id.tv_health_item_name, 2);
        sViewsWithIds.put(R.id.tv_health_hint, 3);
        sViewsWithIds.put(R.id.iv_health_item_next, 4);
        sViewsWithIds.put(R.id.iv_health_item_right, 5);
        sViewsWithIds.put(R.id.tv_health_item_tail, 6);
        sViewsWithIds.put(R.id.sw_health_common, 7);
        sViewsWithIds.put(R.id.barrier2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHealthOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot given in sViewsWithIds, or the wrong view lands in a field or
     * the cast fails.
     */
    private ItemHealthOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (com.quavovik.electronic.widget.FontNumberTextView) bindings[3]
            , (com.quavovik.electronic.widget.FocusTextView) bindings[2]
            , (com.quavovik.electronic.widget.FontTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so the layout's own tag value does not stay on the view.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings. This replaces the
        // all-bits initial value of the flag field with a single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind, which later calls executeBindings to clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as there are no observed fields to react to, matching the count of 0
        // passed to super.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so executing only resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
