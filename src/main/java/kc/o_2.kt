package kc

/** An RxJava mapping function, as the Rx operators take it. */
interface o_2<T, R> : io.reactivex.functions.Function<T, R>
