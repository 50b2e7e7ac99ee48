package com.company.linquan.app.util.recycler.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click callbacks of the recycler adapters.
 */
public final class RecyclerItemListeners {

    private RecyclerItemListeners() {
    }

    /** A tap on a whole row. */
    public interface ItemClickListener {
        void onItemClick(RecyclerView.Adapter parent, View view, int position);
    }
}
