package ru.renlero.seller_app.core.ui.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.renlero.seller_app.core.ui.utils.getRootInsets

// This observer holds no fragment, so both callbacks end with a NullPointerException.
class NavbarTrasparentObserver: DefaultLifecycleObserver {


    override fun onResume(owner: LifecycleOwner) {
        getRootInsets(null)
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
