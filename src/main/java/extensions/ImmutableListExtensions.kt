package extensions

import dashboard.model.ImmutableListWrapper

/** Wraps the list for Compose state that must not change in place. */
fun <T : Any> List<T>.toImmutableListWrapper(): ImmutableListWrapper<T> = ImmutableListWrapper(this)
