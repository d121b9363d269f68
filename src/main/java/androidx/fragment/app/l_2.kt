package androidx.fragment.app

/** The dialog fragment type a SupportFragmentScreen registers (shown through DialogFragmentNavigator). */
typealias l_2 = DialogFragment
