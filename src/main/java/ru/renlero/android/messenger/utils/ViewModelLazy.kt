package ru.renlero.android.messenger.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The fragment's view model [VM], made by [factory] when first read. */
inline fun <reified VM : ViewModel> Fragment.viewModel(factory: ViewModelProvider.Factory): Lazy<VM> =
    lazy { ViewModelProvider(this, factory)[VM::class.java] }
