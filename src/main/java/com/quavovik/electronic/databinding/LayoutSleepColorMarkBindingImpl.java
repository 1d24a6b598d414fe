/*
 * Concrete data binding for layout_sleep_color_mark, which has no variables or expressions. The
 * constructor lets mapBindings walk the root and place each view that has an id into a five-slot
 * array, using the indices in sViewsWithIds, with slot 0 kept for the root layout. It then passes
 * the four labels to the parent class. The dirty-flag methods track the pending-binding state
 * between requestRebind and executeBindings, but executeBindings only clears the flag because
 * there is nothing to write to the views.
 */
package com.quavovik.electronic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.R;

public class LayoutSleepColorMarkBindingImpl extends LayoutSleepColorMarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each label id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sleep_color_tag_depth, 1);
        sViewsWithIds.put(R.id.tv_sleep_color_tag_shallow, 2);
        sViewsWithIds.put(R.id.tv_sleep_color_eye_move, 3);
        sViewsWithIds.put(R.id.tv_sleep_color_awake, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutSleepColorMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSleepColorMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the parent constructor: awake comes from slot 4, eye move
        // from 3, depth from 1 and shallow from 2.
        super(bindingComponent, root, 0
            , (com.quavovik.electronic.widget.FontTextView) bindings[4]
            , (com.quavovik.electronic.widget.FontTextView) bindings[3]
            , (com.quavovik.electronic.widget.FontTextView) bindings[1]
            , (com.quavovik.electronic.widget.FontTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout after mapping; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set. Nothing is stored, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
