package ru.renlero.seller_app.core.ui.utils

import androidx.fragment.app.Fragment

/**
 * Handles the system back press in this fragment with onBackPressed while its view exists: the
 * callback is bound to viewLifecycleOwner, so call it from onViewCreated. The press is consumed,
 * so onBackPressed decides what back does (navigate, close, or nothing).
 */
fun Fragment.addBackPressedCallback(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        LambdaBackPressedCallback { onBackPressed() }
    )
}
