package util

import app.ui.model.ImmutableList

/** A stable (read-only) list of [elements], in order, for Compose parameters. */
fun <T> immutableListOf(vararg elements: T): ImmutableList<T> = ImmutableList(elements.toList())
