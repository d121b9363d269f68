package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an int and a long. */
public final class IntLongConsumer2 implements ModuleRegistry.Callback {

  /**
   * value and width are discarded; invoke only type-checks obj.
   */
  public IntLongConsumer2(int value, long width, CallbackTarget.EventInfo factory) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
