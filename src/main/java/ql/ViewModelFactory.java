/*
 * Dagger factory whose get() builds a fresh ClearableState on each call; FactoryHolder keeps one
 * shared factory.
 */
package ql;

import dagger.internal.Factory;
import app.factories.ClearableState;

public final class ViewModelFactory implements Factory {
  @Override
  public Object get() {
    return new ClearableState();
  }

  public static final class FactoryHolder {
    public static final ViewModelFactory instance = new ViewModelFactory();
  }

}
