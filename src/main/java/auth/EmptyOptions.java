/*
 * Option set carrying no values: equals() accepts any other EmptyOptions once its null-to-null
 * comparisons pass, and hashCode() hashes a fixed array, so every instance has the same hash;
 * INSTANCE is the shared copy.
 */
package auth;

import java.util.Arrays;

import gmscore.ObjectsUtil;

public final class EmptyOptions implements com.google.android.gms.common.api.a_2.c_2 {
  public static final EmptyOptions INSTANCE = new EmptyOptions();

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof EmptyOptions)) {
      return false;
    }
    ((EmptyOptions) object).getClass();
    return ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null)
        && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(null, null);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
  }
}
