package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [callbacks] when the last row of a list that has more to load scrolls into view.
 */
class MessengerPaginationListener(private val callbacks: BlockCallbacks) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count > 0 && callbacks.isExpandable() && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            callbacks.onShow()
        }
    }
}
