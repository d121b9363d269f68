package androidx.lifecycle

/** The app's name for the library's [ViewModel] (the base of its view models and their factories' maps). */
typealias h0_2 = ViewModel
