package hc

/** A single-answer Rx call (RxJava's Single), under the name this caller imports. */
typealias t_2<T> = io.reactivex.Single<T>
