/*
 * Declares an empty generic class with no fields or methods.
 */
package app.animation.keyframe;

public final class EmptyKeyframe<T> {}
