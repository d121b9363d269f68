/*
 * Dagger factory whose get builds a new PostingsEventBus on every call; SingletonHolder keeps one
 * shared factory instance.
 */
package ru.renlero.seller.postings.core;

import dagger.internal.Factory;

public final class CoreFactory implements Factory {
  @Override
  public final Object get() {
    return new PostingsEventBus();
  }

  public static final class SingletonHolder {
    public static final CoreFactory instance = new CoreFactory();
  }
}
