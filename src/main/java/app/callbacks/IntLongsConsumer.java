package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an int and two long values. */
public final class IntLongsConsumer implements ModuleRegistry.Callback {

  /**
   * value, step and limit are dropped; invoke only type-checks obj.
   */
  public IntLongsConsumer(CallbackTarget.EventInfo factory, int value, long step, long limit) {
  }

  @Override
  public final void invoke(final Object obj) {
    ((CallbackTarget)obj).getClass();
  }
}
