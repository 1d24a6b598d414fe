/*
 * Supplies one fixed row, inflated from item_round_top, as a single-item section of a list.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.User;

import org.jetbrains.annotations.NotNull;

public class FriendTopAdapter extends BaseSingleItemAdapter<User, QuickViewHolder> {

    private static String TAG = "FriendTopAdapter";
    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_round_top,parent);
    }

    /**
     * Nothing is bound: the row is the static item_round_top layout, and the User passed in, null
     * or not, goes unused.
     */
    @Override
    protected void onBindViewHolder(@NotNull QuickViewHolder holder, @Nullable User data) {

    }
}
