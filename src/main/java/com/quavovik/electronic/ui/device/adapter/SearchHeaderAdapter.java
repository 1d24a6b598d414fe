/*
 * Shows the contact search box as a single list header whose one item is the current query text.
 * Rebinding writes that query back into the edit field and shows the clear icon only while there
 * is text to clear.
 */
package com.quavovik.electronic.ui.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

/**
 * The contact search box as a list header; the item is the current query.
 */
public class SearchHeaderAdapter extends BaseSingleItemAdapter<String, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_contact_search, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, @Nullable String query) {
        // A null query is shown as an empty field, so the field never displays stale text from an
        // earlier bind.
        holder.setText(R.id.et_contact_search, query == null ? "" : query);
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not change width as
        // the query empties or fills.
        holder.getView(R.id.iv_clear_contact_search)
                .setVisibility(TextUtils.isEmpty(query) ? View.INVISIBLE : View.VISIBLE);
    }
}
