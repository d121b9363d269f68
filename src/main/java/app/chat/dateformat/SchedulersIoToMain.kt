package app.chat.dateformat

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.renlero.seller_app.core.DispatcherProvider

/** Runs the request on the provider's io scheduler and delivers its result on the main thread. */
fun <T> Single<T>.schedulersIoToMain(schedulers: DispatcherProvider): Single<T> =
    subscribeOn(schedulers.ioDispatcher).observeOn(AndroidSchedulers.mainThread())
