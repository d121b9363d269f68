package app.mvi2

/** An effect every store can run: the store's common effect handlers take it, not the feature's handler. */
interface CommonEffect : Effect
