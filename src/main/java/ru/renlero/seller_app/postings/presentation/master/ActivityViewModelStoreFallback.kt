/*
 * A no-argument function object whose every call throws NullPointerException; its constructor is
 * protected.
 */
package ru.renlero.seller_app.postings.presentation.master

class ActivityViewModelStoreFallback protected constructor() : () -> Nothing {
    override fun invoke(): Nothing = throw NullPointerException()
}
