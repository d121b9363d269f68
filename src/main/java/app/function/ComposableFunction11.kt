package app.function

import androidx.compose.runtime.Composer

interface ComposableFunction11<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, in P11, out R> :
    Function<R> {
    /**
     * Type parameters go unchecked: nine untyped arguments, then Composer and a nullable Int as last.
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
        p9: Any?,
        p10: Composer,
        p11: Int?
    ): Any?
}
