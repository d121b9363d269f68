package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with a boolean. */
public final class BooleanArgConsumer implements ModuleRegistry.Callback {

  /**
   * Neither argument is stored; invoke only type-checks its target.
   */
  public BooleanArgConsumer(CallbackTarget.EventInfo factory, boolean value) {
  }

  @Override
  public final void invoke(final Object obj) { ((CallbackTarget)obj).getClass(); }
}
