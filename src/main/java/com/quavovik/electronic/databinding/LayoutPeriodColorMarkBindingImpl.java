/*
 * Concrete binding for layout_period_color_mark. mapBindings fills a five-slot array, with the
 * root in slot 0 and four text views in slots 1 to 4. The private constructor passes those text
 * views to the superclass in slot order and keeps the root. It then marks everything dirty; a
 * rebind only resets the flag, because there are no variables or observable fields. The flag is
 * accessed under the binding's monitor.
 */
package com.quavovik.electronic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavovik.electronic.R;

/**
 * Data-binding implementation of layout_period_color_mark with no variables: it maps the views and keeps the
 * dirty flag.
 */
public class LayoutPeriodColorMarkBindingImpl extends LayoutPeriodColorMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix the order of the casts in the private constructor; swapping them
        // here would hand the superclass the wrong text views.
        sViewsWithIds.put(R.id.tv_sleep_color_awake, 1);
        sViewsWithIds.put(R.id.tv_sleep_color_eye_move, 2);
        sViewsWithIds.put(R.id.tv_sleep_color_tag_depth, 3);
        sViewsWithIds.put(R.id.tv_sleep_color_tag_shallow, 4);
    }
    /**
     * All bits set means a bind is pending from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPeriodColorMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPeriodColorMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange below has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is nothing finer to track without variables.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set, outside the lock.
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
        // Any variable id is refused with false, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change is reported, so no rebind is triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the binding work there is; hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
