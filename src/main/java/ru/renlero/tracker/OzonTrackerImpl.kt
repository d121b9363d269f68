/*
 * Wires the tracker together: init builds one NetworkComponent, takes each collaborator from its
 * providers, and then every public call is forwarded. Events go to EventManager, traces go to
 * TraceController, and the memory cache is built here from the component's bitmap pool, cache
 * policy and size strategy. Init also installs debuggableStorage as the global namespace listener
 * and starts a DebuggableListener, so this side work begins as soon as the tracker is constructed.
 */
package ru.renlero.tracker

import android.content.Context
import cache.SizeStrategyWrapper
import coil.memory.TrackerMemoryCache
import component.NetworkComponent
import namespace.NameSpaceHolder
import net.danlew.android.joda.JodaTimeAndroid
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.AttributesManager
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.debug.DebuggableListener
import ru.renlero.tracker.debug.DebuggableStorage
import ru.renlero.tracker.model.EventEntity
import ru.renlero.tracker.performance.Trace
import ru.renlero.tracker.performance.TraceController
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Cell
import ru.renlero.tracker.sendEvent.EventManager
import ru.renlero.tracker.sendEvent.Page

internal class OzonTrackerImpl(context: Context, settings: TrackerSettings) : OzonTracker {

    val eventManager: EventManager
    internal val performanceTracker: TraceController
    val attributes: AttributesManager
    private val memoryCache: TrackerMemoryCache
    val debuggableStorage: DebuggableStorage

    private val deviceInfoManager: DeviceInfoManager

    private val tracingEnabled: Boolean

    init {
        // Joda-Time is initialised before anything else, so collaborators created by the component
        // can already use its time zone data.
        JodaTimeAndroid.init(context)
        val component = NetworkComponent(
            context = context,
            dns = okhttp3.Dns.SYSTEM,
            settings = settings,
            cookieJar = settings.cookiejar
        )
        eventManager = component.eventManagerProvider.get()

        performanceTracker = component.performanceTrackerProvider.get()

        attributes = component.attributesProvider.get()

        memoryCache = TrackerMemoryCache(
            component.bitmapPoolProvider.get(),
            component.cachePolicyProvider.get(),
            SizeStrategyWrapper(component.sizeStrategyProvider.get())
        )
        debuggableStorage = component.debuggableStorageProvider.get()

        deviceInfoManager = component.deviceInfoManagerProvider.get()
        //set listener
        NameSpaceHolder.nameSpaceAdapter.listener = debuggableStorage
        // Started here in init, so logging of debuggable data runs for the whole life of the
        // tracker.
        DebuggableListener(
            debuggableStorage = component.debuggableStorageProvider.get(),
            trackerLogger = component.trackerLoggerProvider.get()
        ).start()

        // Read once at construction; isTracingEnabled returns this captured value.
        tracingEnabled = settings.performanceTracingSettings.isEnabled
    }

    override fun isTracingEnabled(): Boolean = tracingEnabled

    override fun sendEvent(
        actionType: ActionType,
        obj: EventEntity.Obj?,
        properties: EventEntity.Properties?,
        cell: Cell.CustomCell?,
        widget: EventEntity.Widget?,
        page: Page?,
        name: String?,
        form: EventEntity.Form?,
        posting: EventEntity.Posting?,
        filter: EventEntity.Filter?,
        sale: EventEntity.Sale?,
        review: EventEntity.Review?,
        cellOrder: Int?,
        widgetOrder: Int?
    ) {
        // The arguments are positional, so their order must match EventManager.sendEvent exactly;
        // swapping two same-typed ones, such as cellOrder and widgetOrder, would still compile.
        eventManager.sendEvent(
            actionType,
            obj,
            properties,
            cell,
            widget,
            page,
            name,
            form,
            posting,
            filter,
            sale,
            review,
            cellOrder,
            widgetOrder
        )
    }

    override fun getMemoryCache(): TrackerMemoryCache = memoryCache

    override fun forceSendEvents() {
        eventManager.forceSendEvents()
    }

    override fun startTrace(name: String): Trace {
        // Maps to the controller's getTrace; only a name the controller holds no trace for
        // starts one.
        return performanceTracker.getTrace(name) ?: performanceTracker.startTrace(name)
    }

    override fun stopTrace(name: String) {
        // A stopped trace is discarded through the controller rather than finished, so a later
        // startTrace with the same name starts a new one.
        performanceTracker.discardTrace(name)
    }

    override fun clearTraces() {
        performanceTracker.reset()
    }

    /**
     * Unlike startTrace, this skips the getTrace lookup and always calls the controller's
     * startTrace, even for a name that already has a trace.
     */
    override fun startPageTrace(name: String): Trace {
        return performanceTracker.startTrace(name)
    }
}
