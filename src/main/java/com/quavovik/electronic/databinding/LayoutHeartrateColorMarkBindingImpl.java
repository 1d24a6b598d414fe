/*
 * Concrete binding for layout_heartrate_color_mark. A static table maps each child id to an array
 * slot, mapBindings fills those slots with views, and the constructor passes them to the abstract
 * parent in the parent's parameter order. With no variables and no observed fields, the rebind
 * cycle tracks one dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.quavovik.electronic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.R;

public class LayoutHeartrateColorMarkBindingImpl extends LayoutHeartrateColorMarkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array mapBindings returns. Slot 0 is the root, so the nine
        // children occupy slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_120_value, 1);
        sViewsWithIds.put(R.id.tv_140_value, 2);
        sViewsWithIds.put(R.id.tv_160_value, 3);
        sViewsWithIds.put(R.id.tv_180_value, 4);
        sViewsWithIds.put(R.id.tv_120_text, 5);
        sViewsWithIds.put(R.id.tv_140_text, 6);
        sViewsWithIds.put(R.id.tv_160_text, 7);
        sViewsWithIds.put(R.id.tv_180_text, 8);
        sViewsWithIds.put(R.id.tv_max_text, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHeartrateColorMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids registered in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutHeartrateColorMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters, and the 0 means no observable
        // fields. For example, tv_120_text sits in slot 5 but is the parent's first view argument,
        // and tv_120_value in slot 1 is the second.
        super(bindingComponent, root, 0
            , (com.quavovik.electronic.widget.FontTextView) bindings[5]
            , (com.quavovik.electronic.widget.FontTextView) bindings[1]
            , (com.quavovik.electronic.widget.FontTextView) bindings[6]
            , (com.quavovik.electronic.widget.FontTextView) bindings[2]
            , (com.quavovik.electronic.widget.FontTextView) bindings[7]
            , (com.quavovik.electronic.widget.FontTextView) bindings[3]
            , (com.quavovik.electronic.widget.FontTextView) bindings[8]
            , (com.quavovik.electronic.widget.FontTextView) bindings[4]
            , (com.quavovik.electronic.widget.FontTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a binding pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever value the flag had. This class only ever writes 0x1 or 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; executeBindings does no other work.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
