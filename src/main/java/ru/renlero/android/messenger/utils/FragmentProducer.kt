/*
 * Wraps one Fragment as a no-argument function that returns that same fragment on every call.
 */
package ru.renlero.android.messenger.utils

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
