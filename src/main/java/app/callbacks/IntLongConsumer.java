package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an int and a long. */
public final class IntLongConsumer implements ModuleRegistry.Callback {

  /**
   * Arguments are not kept; a non-CallbackTarget obj makes invoke throw.
   */
  public IntLongConsumer(int value, long index, CallbackTarget.EventInfo factory) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
