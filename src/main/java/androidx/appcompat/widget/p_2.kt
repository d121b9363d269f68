package androidx.appcompat.widget

/** The app's name for the library's [AppCompatImageView] (the icon addon of its label views, chat button images). */
typealias p_2 = AppCompatImageView
