/*
 * Keeps a kind tag, but both switch branches in invoke do the same cast to CallbackTarget, so any
 * other argument type throws ClassCastException.
 */
package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback selected by an int kind tag. */
public final class IntTaggedConsumer implements ModuleRegistry.Callback {
  public final int kind;

  public IntTaggedConsumer(CallbackTarget.EventInfo factory, int kind) {
    this.kind = kind;
  }

  @Override
  public final void invoke(final Object obj) {
    switch (kind) {
      case 0 -> ((CallbackTarget)obj).getClass();
      default -> ((CallbackTarget)obj).getClass();
    }
  }
}
