/*
 * Dagger factory with no caching: each get calls AnswersViewState.AppComponentHolder.createJob(),
 * applies G with q0_2.a, and passes the result to e0_2.a.
 */
package ui.image;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.q0_2;

import dagger.internal.Factory;

public final class ScopeFactory implements Factory {

  @Override
  public final Object get() {
    return e0_2.a(AnswersViewState.AppComponentHolder.createJob().G(q0_2.a));
  }

  public static final class InstanceHolder {
    public static final ScopeFactory instance = new ScopeFactory();
  }
}
