package ui.layout.attr

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import injection.injectViewModel as injectFromComponent

/** The fragment's view model from its feature component: see [injection.injectViewModel]. */
inline fun <reified VM : ViewModel> Fragment.injectViewModel(key: Any? = null): Lazy<VM> =
    injectFromComponent<VM>(key)
