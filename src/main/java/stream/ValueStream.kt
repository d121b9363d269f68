package stream

/** A single-answer Rx call (RxJava's Single), under the name this caller imports. */
typealias ValueStream<T> = io.reactivex.Single<T>
