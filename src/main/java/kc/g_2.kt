package kc

/** An RxJava consumer of one value, as the Rx callbacks take it. */
interface g_2<T> : io.reactivex.functions.Consumer<T>
