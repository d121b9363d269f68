/*
 * Action scope that holds an optional no-argument callback, which may be null.
 */
package app.mvi2

class CallbackAction(val callback: (() -> Unit)?) : Action.ActionScope
