/*
 * Gives access to a RecyclerView for code that needs the list view.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewSource {
    val recyclerView: RecyclerView
}
