package androidx.compose.animation.core

/**
 * The swipeable popup's easing (`SwipeablePopupContainer.swipeSpec`): a cubic Bezier curve from (0, 0)
 * to (1, 1) through the control points (a, b) and (c, 1).
 */
class n_2(a: Float, b: Float, c: Float) : Easing by CubicBezierEasing(a, b, c, 1f)
