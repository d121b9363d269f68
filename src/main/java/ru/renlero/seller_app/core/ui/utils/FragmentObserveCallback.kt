package ru.renlero.seller_app.core.ui.utils

class FragmentObserveCallback : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any non-null value is rejected
        if (p1 != null) throw NullPointerException()
    }
}
