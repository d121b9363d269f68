package ru.renlero.android.messenger.framework.data

import lookup.BlockDelegate

/**
 * The messenger's block store: one delegate per kind of block with no view of its own, made when a
 * block of that kind first comes; the delegates keep the blocks bound to each screen.
 */
class DataHolder {

    private val delegates = mutableMapOf<String, BlockDelegate>()

    fun delegate(type: String): BlockDelegate = synchronized(delegates) { delegates.getOrPut(type) { BlockDelegate(type) } }
}
