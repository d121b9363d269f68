package app.callbacks;

import registry.ModuleRegistry;

/** Listener callback for an event with an Exception, selected by a kind tag. */
public final class ExceptionConsumer implements ModuleRegistry.Callback {
  public final int kind;

  /**
   * Only kind is stored; factory and exception are dropped, so invoke never sees them.
   */
  public ExceptionConsumer(CallbackTarget.EventInfo factory, Exception exception, int kind) {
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
