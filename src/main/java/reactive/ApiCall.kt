package reactive

/** A Retrofit call of the Rx-based APIs: RxJava's Single, served by Retrofit's RxJava2 call adapter. */
typealias ApiCall<T> = io.reactivex.Single<T>
