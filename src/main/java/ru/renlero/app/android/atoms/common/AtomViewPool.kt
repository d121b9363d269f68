/*
 * Builds atom views ahead of time on a background thread, so that layouts can take ready instances
 * from pools. The pools are grouped by the theme's Resources and then by view class. fillPoolAsync
 * starts one job per type on a single-thread dispatcher. Each job creates views until its deque
 * reaches the target size in initialPoolSizes and records a running average of creation time.
 */
package ru.renlero.app.android.atoms.common

import android.content.Context
import android.content.res.Resources
import android.view.View
import app.AppComponentHolder
import icons.IconAtomView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import ru.renlero.android.uikit.view.atoms.badge.BadgeView
import ru.renlero.android.uikit.view.atoms.buttons.icons.SmallIconButtonView
import ru.renlero.android.uikit.view.atoms.buttons.usual.SmallButtonView
import ru.renlero.android.uikit.view.atoms.price.PriceView
import ru.renlero.android.uikit.view.atoms.rating.RatingAtomView
import ru.renlero.android.uikit.view.atoms.tags.TagAtomView
import ru.renlero.android.uikit.view.atoms.texts.TextAtomView
import app.ui.text.ContextTextView

object AtomViewPool {

    /**
     * The outer key keeps views built against different Resources apart. The inner deque holds
     * ready views of one class, and new views go to its head.
     */
    internal val pools = ConcurrentHashMap<Resources, ConcurrentHashMap<KClass<out View>, ConcurrentLinkedDeque< View>>>()
    private val scope = CoroutineScope(Dispatchers.Default + CoroutineErrorHandler() + AppComponentHolder.crashHandler)
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dispatcher: CoroutineDispatcher = newSingleThreadContext("AtomViewPool")
    /**
     * Stores the average creation time in milliseconds and the sample count for each type. The
     * seeded pairs act as the first sample of that average.
     */
    private val creationStats = mutableMapOf<KClass<out View>, Pair<Double, Int>>(
        TextAtomView::class to (1.0 to 1),
        BadgeView::class to (1.0 to 1),
        PriceView::class to (1.0 to 1),
        IconAtomView::class to (1.0 to 1),
        RatingAtomView::class to (3.0 to 1),
        SmallIconButtonView::class to (1.0 to 1),
        ContextTextView::class to (1.0 to 1),
        SmallButtonView::class to (1.0 to 1),
        TagAtomView::class to (3.0 to 1)
    )

    /**
     * Количество предсоздаваемых View заданного типа при инициализации пула.
     *
     * Доступные типы View:
     * - [ru.renlero.android.uikit.view.atoms.badge.BadgeView]
     * - [ru.renlero.android.uikit.view.atoms.rating.RatingAtomView]
     * - [ru.renlero.android.uikit.view.atoms.texts.TextAtomView]
     * - [ru.renlero.android.uikit.view.atoms.price.PriceView]
     * - [icons.IconAtomView]
     * - [ru.renlero.android.uikit.view.atoms.buttons.icons.SmallIconButtonView]
     * - [app.ui.text.ContextTextView]
     * - [ru.renlero.android.uikit.view.atoms.buttons.usual.SmallButtonView]
     * - [ru.renlero.android.uikit.view.atoms.tags.TagAtomView]
     */
    private val initialPoolSizes = mapOf(
        TextAtomView::class to 10,
        BadgeView::class to 5,
        PriceView::class to 8,
        IconAtomView::class to 5,
        RatingAtomView::class to 5,
        SmallIconButtonView::class to 5,
        ContextTextView::class to 3,
        SmallButtonView::class to 3,
        TagAtomView::class to 3
    )

    /**
     * Returns at once. The context is used later on the pool thread to build the views, and its
     * theme picks the pool to fill.
     */
    fun fillPoolAsync(context: Context) {
        scope.launch {
            // The size is ignored here because each job looks up the target size again itself.
            initialPoolSizes.forEach { (type, _) ->
                fillPoolByTypeAsync(
                    type = type,
                    theme = context.theme,
                    context = context
                )
            }
        }
    }

    private fun fillPoolByTypeAsync(
        type: KClass<out View>,
        theme: Resources.Theme,
        context: Context
    ) {
        val dimension = theme.resources

        scope.launch(dispatcher) {
            val poolSize = initialPoolSizes[type] ?: 0

            // The live size is checked again on every pass, so views taken meanwhile are replaced
            // and a full pool creates nothing. For example, with a target of 10 and 7 present, the
            // loop builds three views.
            while ((pools[dimension]?.get(type)?.size ?: 0) < poolSize) {
                val startTime = System.nanoTime()
                val view =
                    when (type) {
                        BadgeView::class -> BadgeView(context)
                        RatingAtomView::class -> RatingAtomView(context)
                        TextAtomView::class -> TextAtomView(context)
                        PriceView::class -> PriceView(context)
                        IconAtomView::class -> IconAtomView(context)
                        SmallIconButtonView::class -> SmallIconButtonView(context)
                        ContextTextView::class -> ContextTextView(context)
                        SmallButtonView::class -> SmallButtonView(context)
                        TagAtomView::class -> TagAtomView(context)
                        else -> error("Wrong view type in AtomViewPool")
                    }

                // Converts nanoseconds to milliseconds.
                val creationTime = (System.nanoTime() - startTime) / 1_000_000.0

                val (avgTime, count) = creationStats[type] ?: (1.0 to 1)
                // Example of the incremental mean: with an average of 1.0 over 1 sample and a new
                // time of 3.0 ms, the result is (1.0·1 + 3.0) / 2 = 2.0 over 2 samples.
                val newAvgTime = (avgTime * count + creationTime) / (count + 1)
                creationStats[type] = newAvgTime to (count + 1)

                // The inner map for a Resources key is created when its first view arrives.
                if (!pools.containsKey(dimension)) {
                    pools[dimension] = ConcurrentHashMap()
                }
                if (pools[dimension]?.containsKey(type) == true) {
                    pools[dimension]?.get(type)?.addFirst(view)
                } else {
                    // The first view of a type starts a new deque, and later views are pushed to
                    // its front.
                    pools[dimension]?.put(type, ConcurrentLinkedDeque(listOf(view)))
                }
            }
        }
    }
}
