package kc

/** An RxJava action (run once, may throw), as the Rx callbacks take it. */
interface a_2 : io.reactivex.functions.Action
