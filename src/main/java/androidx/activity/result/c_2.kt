package androidx.activity.result

/** The app's name for the library's [ActivityResultLauncher] (the permission and file requests launch through it). */
typealias c_2<I> = ActivityResultLauncher<I>
