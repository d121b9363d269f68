/*
 * Action scope that pairs an optional action with the effect it belongs to.
 */
package app.mvi2

class EffectAction(val action: Action?, nextScope: Action.ActionScope, val effect: Effect) : Action.ActionScope
