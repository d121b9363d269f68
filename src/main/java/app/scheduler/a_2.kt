package app.scheduler

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher the A/B library's repositories run their database reads and writes on.
 */
typealias a_2 = CoroutineDispatcher
