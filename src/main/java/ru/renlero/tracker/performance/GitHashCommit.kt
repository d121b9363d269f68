/*
 * Trace attribute value whose hash is untyped and nullable, null by default.
 */
package ru.renlero.tracker.performance

data class GitHashCommit(
    val hash: Any? = null
) : AttributeValue()
