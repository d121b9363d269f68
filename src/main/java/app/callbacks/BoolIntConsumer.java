package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with a boolean and an int. */
public final class BoolIntConsumer implements ModuleRegistry.Callback {

  /**
   * enabled and flags are dropped; invoke only checks obj is a CallbackTarget.
   */
  public BoolIntConsumer(CallbackTarget.EventInfo factory, boolean enabled, int flags) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
