/*
 * Returns a new EditProductAttrsMapper on each get(), and the nested InstanceHolder keeps one
 * shared factory that wiring code can reuse.
 */
package services;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<EditProductAttrsMapper> {
  @Override
  public EditProductAttrsMapper get() {
    return new EditProductAttrsMapper();
  }

  public static final class InstanceHolder {
    public static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
