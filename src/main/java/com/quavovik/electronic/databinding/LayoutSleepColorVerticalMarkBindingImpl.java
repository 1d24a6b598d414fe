/*
 * Concrete data binding for layout_sleep_color_vertical_mark, which has no variables or
 * expressions. Construction runs mapBindings over the root into a nine-slot array: slot 0 is the
 * root ConstraintLayout and slots 1 to 8 are the views listed in sViewsWithIds. It then hands the
 * eight text views to the parent in the parent's label-then-value order. The dirty flag is set on
 * construction and by invalidateAll, reported by hasPendingBindings, and cleared by
 * executeBindings, which writes nothing to the views.
 */
package com.quavovik.electronic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.R;

public class LayoutSleepColorVerticalMarkBindingImpl extends LayoutSleepColorVerticalMarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow each stage in turn: depth 1 and 2, shallow 3 and 4, eye move 5 and 6, awake
        // 7 and 8, with each label before its value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sleep_color_tag_depth, 1);
        sViewsWithIds.put(R.id.tv_sleep_color_tag_depth_value, 2);
        sViewsWithIds.put(R.id.tv_sleep_color_tag_shallow, 3);
        sViewsWithIds.put(R.id.tv_sleep_color_tag_shallow_value, 4);
        sViewsWithIds.put(R.id.tv_sleep_color_eye_move, 5);
        sViewsWithIds.put(R.id.tv_sleep_color_eye_move_value, 6);
        sViewsWithIds.put(R.id.tv_sleep_color_awake, 7);
        sViewsWithIds.put(R.id.tv_sleep_color_awake_value, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutSleepColorVerticalMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutSleepColorVerticalMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order. For example, the awake label from
        // slot 7 and its value from slot 8 go first, while depth from slots 1 and 2 goes fifth and
        // sixth.
        super(bindingComponent, root, 0
            , (com.quavovik.electronic.widget.FontTextView) bindings[7]
            , (com.quavovik.electronic.widget.FontTextView) bindings[8]
            , (com.quavovik.electronic.widget.FontTextView) bindings[5]
            , (com.quavovik.electronic.widget.FontTextView) bindings[6]
            , (com.quavovik.electronic.widget.FontTextView) bindings[1]
            , (com.quavovik.electronic.widget.FontTextView) bindings[2]
            , (com.quavovik.electronic.widget.FontTextView) bindings[3]
            , (com.quavovik.electronic.widget.FontTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables or observed fields to track.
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
        // Reports any variable id as set, although the layout has no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing here ever requests a rebind.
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
