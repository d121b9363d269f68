package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with a long. */
public final class LongArgConsumer implements ModuleRegistry.Callback {

  /**
   * Arguments are not stored; invoke only casts obj to CallbackTarget.
   */
  public LongArgConsumer(CallbackTarget.EventInfo factory, long n) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
