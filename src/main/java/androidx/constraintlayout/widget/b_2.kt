package androidx.constraintlayout.widget

/** The app's name for the library's [ConstraintSet] (the receiver of its dialog views' constraint blocks). */
typealias b_2 = ConstraintSet
