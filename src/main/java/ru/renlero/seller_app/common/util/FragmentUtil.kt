package ru.renlero.seller_app.common.util

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/** Runs [onBack] in place of the system back while the fragment's view lives. */
fun Fragment.onBackPressed(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    })
}
