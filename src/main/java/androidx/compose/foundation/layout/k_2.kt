package androidx.compose.foundation.layout

/** The column scope under the name the app's shimmer contents use. */
typealias k_2 = ColumnScope
