/*
 * Public entry point of the tracker: callers send analytics events, force queued events out, reach
 * the tracker's memory cache and start, stop or clear named performance traces. The companion's
 * creator lambda builds an OzonTrackerImpl from a Context and the tracker settings and passes it
 * to SingletonHolder.
 */
package ru.renlero.tracker

import android.content.Context
import coil.memory.TrackerMemoryCache
import holder.SingletonHolder
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.performance.Trace
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Cell
import ru.renlero.tracker.sendEvent.Page

interface OzonTracker {
    companion object : SingletonHolder<OzonTracker, Context>(creator = { context, settings ->
        OzonTrackerImpl(
            context = context,
            settings = settings
        )
    })

    /**
     * Every parameter except actionType defaults to null, so a caller passes only the parts of the
     * event that apply.
     */
    fun sendEvent(
        actionType: ActionType,
        obj: EventEntity.Obj? = null,
        properties: EventEntity.Properties? = null,
        cell: Cell.CustomCell? = null,
        widget: EventEntity.Widget? = null,
        page: Page? = null,
        name: String? = null,
        form: EventEntity.Form? = null,
        posting: EventEntity.Posting? = null,
        filter: EventEntity.Filter? = null,
        sale: EventEntity.Sale? = null,
        review: EventEntity.Review? = null,
        cellOrder: Int? = null,
        widgetOrder: Int? = null
    )

    fun forceSendEvents()

    fun getMemoryCache(): TrackerMemoryCache

    fun startTrace(name: String): Trace

    fun stopTrace(name: String)

    fun clearTraces()

    fun startPageTrace(name: String): Trace

    fun isTracingEnabled(): Boolean
}
