package androidx.compose.animation.core

/**
 * The swipeable popup's easing (`SwipeablePopupContainer.swipeSpec`): a cubic Bezier curve from (0, 0)
 * to (1, 1) through the control points (x1, y1) and (x2, 1).
 */
class FlatEndCubicBezierEasing(x1: Float, y1: Float, x2: Float) : Easing by CubicBezierEasing(x1, y1, x2, 1f)
