/*
 * Wraps a Config as a w0_2 whose k() returns it. Builder gathers options in a mutable n0_2, and
 * build() wraps r0_2.B of that config in a new CameraOptions. fromConfig hands an
 * OptionBuilderCallback bound to a fresh builder to config.a. The builder's a() always throws
 * NullPointerException, so build() is the way to get options.
 */
package app.camera.control;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.w_2;

public class CameraOptions implements w0_2 {

    public final Config config;

    public CameraOptions(Config config) {
        this.config = config;
    }

    @Override
    public final Config k() {
        return this.config;
    }

    public static final class Builder implements w_2<CameraOptions> {

        public final n0_2 mutableConfig;

        public Builder() {
            n0_2 c = n0_2.C();
            this.mutableConfig = c;
        }

        public static CameraOptions.Builder fromConfig(Config config) {
            CameraOptions.Builder builder = new CameraOptions.Builder();
            OptionBuilderCallback callback = new OptionBuilderCallback(builder, 0, config);
            config.a(callback);
            return builder;
        }

        @Override
        public final m0_2 a() {
            throw null;
        }

        public final CameraOptions build() {
            return new CameraOptions(r0_2.B(this.mutableConfig));
        }
    }
}
