package com.ixdaro.ecommerce.common.utility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapters: RecyclerView's diffing ListAdapter that submits a copy of the list, so a
 * caller that keeps editing and resubmitting the same list still has its changes shown.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends androidx.recyclerview.widget.ListAdapter<T, VH> {

    protected ListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void submitList(@Nullable List<T> list) {
        super.submitList(list == null ? null : new ArrayList<>(list));
    }
}
