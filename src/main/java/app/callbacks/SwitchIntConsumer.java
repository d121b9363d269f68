package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an int, selected by a kind tag. */
public final class SwitchIntConsumer implements ModuleRegistry.Callback {
  public final int kind;

  /**
   * Only kind is kept; value is dropped, and both kinds run the same check.
   */
  public SwitchIntConsumer(CallbackTarget.EventInfo factory, int value, int kind) {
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
