package com.google.android.gms.internal.ads

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The app's merged Rx helpers. */
object RxHelpers {

    /** Adds [disposable] to [disposables], so clearing them disposes it; a null one is not added. */
    @JvmStatic
    fun addTo(disposables: CompositeDisposable?, disposable: Disposable?) {
        if (disposable != null) disposables?.add(disposable)
    }
}
