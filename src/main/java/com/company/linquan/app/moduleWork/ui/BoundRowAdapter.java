/*
 * A generic RecyclerView adapter: it inflates one layout per row, takes the row count from the
 * items list, and lets a caller-supplied Binder fill each row from the row view and its position.
 * The adapter never reads the items themselves, so the binder must index the same list the adapter
 * was given. texts is a helper that binders can call for rows built on list_item_consult.
 */
package com.company.linquan.app.moduleWork.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.linquan.app.R;

import java.util.List;

/**
 * A list whose rows share one layout, each filled by the binder for its position.
 */
public class BoundRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called on each bind, including when a recycled row is reused, so it must set every view it
     * uses.
     */
    public interface Binder {
        void bind(View row, int position);
    }

    private final int layout;
    /**
     * Used only for the row count; when the owner changes this list, it must call a notify method
     * before the change shows.
     */
    private final List<?> items;
    private final Binder binder;

    public BoundRowAdapter(int layout, List<?> items, Binder binder) {
        this.layout = layout;
        this.items = items;
        this.binder = binder;
    }

    /**
     * Fills the three texts of a list_item_consult row.
     */
    static void texts(View row, String title, String desc, String extra) {
        ((TextView) row.findViewById(R.id.consult_item_title)).setText(title);
        ((TextView) row.findViewById(R.id.consult_item_desc)).setText(desc);
        ((TextView) row.findViewById(R.id.consult_item_extra)).setText(extra);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because ViewHolder is abstract; it caches no view lookups.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binder.bind(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
