package androidx.compose.animation.core

/** The easing curves under the short names the app's animations read as `t_2.X`. */
object t_2 {
    val a: Easing = FastOutSlowInEasing
    val b: Easing = LinearOutSlowInEasing
    val c: Easing = FastOutLinearInEasing
    val d: Easing = LinearEasing
}
