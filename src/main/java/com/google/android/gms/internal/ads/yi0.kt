package com.google.android.gms.internal.ads

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The app's merged Rx helpers that its files call as `yi0.X(...)`. */
object yi0 {

    /** Adds [disposable] to [disposables], so clearing them disposes it; a null one is not added. */
    @JvmStatic
    fun p(disposables: CompositeDisposable?, disposable: Disposable?) {
        if (disposable != null) disposables?.add(disposable)
    }
}
