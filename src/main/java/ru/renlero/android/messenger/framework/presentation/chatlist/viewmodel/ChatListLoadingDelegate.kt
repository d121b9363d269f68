/*
 * Extends the recycler block callbacks with a paged load call. It takes a load type, a position
 * and options, defaults to 30 items per page, and may return no job.
 */
package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import kotlinx.coroutines.Job
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockCallbacks

interface ChatListLoadingDelegate : BlockCallbacks {

    fun load(
        type: LoadType,
        position: Int,
        inboxUpdate: Boolean = false,
        perPage: Int = 30,
        withCache: Boolean = false
    ): Job?

    enum class LoadType {
        FORWARD,
        REFRESH
    }
}
