package kotlinx.coroutines

/** A job that can be completed, under the name the app's files give it. */
typealias x1_2 = CompletableJob
