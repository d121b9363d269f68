/*
 * Generic RecyclerView view holder. Subclasses wrap an item view and implement bind to show one
 * DATA value in it.
 */
package ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DataViewHolder<DATA> extends RecyclerView.ViewHolder {
    public DataViewHolder(View view) {
        super(view);
    }

    public abstract void bind(DATA data);
}
