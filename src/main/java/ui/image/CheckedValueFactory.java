package ui.image;

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2;

import app.scheduler.ScheduledDispatcher;
import kotlinx.coroutines.q0_2;

import dagger.internal.Factory;

public final class CheckedValueFactory implements Factory {

  @Override
  public final Object get() {
    ScheduledDispatcher dispatcher = q0_2.b;
    lb_2.G(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    public static final CheckedValueFactory instance = new CheckedValueFactory();
  }
}
