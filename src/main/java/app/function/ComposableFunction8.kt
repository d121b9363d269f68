package app.function

import androidx.compose.runtime.Composer

interface ComposableFunction8<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> : Function<R> {
    /**
     * Type parameters go unchecked: six untyped arguments, then Composer and an Int.
     */
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Composer, p8: Int?): Any?
}
