package ui.image;

import dagger.internal.Preconditions;

import app.scheduler.ScheduledDispatcher;
import kotlinx.coroutines.q0_2;

import dagger.internal.Factory;

public final class CheckedValueFactory implements Factory {

  @Override
  public final Object get() {
    ScheduledDispatcher dispatcher = q0_2.b;
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    public static final CheckedValueFactory instance = new CheckedValueFactory();
  }
}
