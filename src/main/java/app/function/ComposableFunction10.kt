package app.function

import androidx.compose.runtime.Composer

interface ComposableFunction10<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, out R> :
    Function<R> {
    /**
     * Type parameters go unchecked: eight untyped arguments, then Composer and a nullable Int.
     */
    operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Composer,
        p10: Int?
    ): Any?
}
