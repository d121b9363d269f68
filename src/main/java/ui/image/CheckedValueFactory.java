/*
 * Dagger factory whose get returns the IO coroutine dispatcher from Dispatchers.getIO(), passed
 * through checkNotNullFromProvides; one shared instance sits in InstanceHolder.
 */
package ui.image;

import dagger.internal.Preconditions;

import app.scheduler.ScheduledDispatcher;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Factory;

public final class CheckedValueFactory implements Factory {

  @Override
  public final Object get() {
    ScheduledDispatcher dispatcher = Dispatchers.getIO();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    public static final CheckedValueFactory instance = new CheckedValueFactory();
  }
}
