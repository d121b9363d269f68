/*
 * Wraps a BarhopperV3 recognizer, which the constructor does not assign and which must be set
 * before recognize runs. recognize passes the image buffer straight through when it is direct or
 * backed by an array at offset 0, and copies it otherwise. parseResult copies fields of a q_2 into
 * a zzap, plus text captured by a caller-supplied regular expression.
 */
package barcode;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzap;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbc;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbu;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import db.q_2;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o7.i_2;

public final class BarcodeScanner extends s_2 {
    public static final int[] PATTERN_LENGTHS = {5, 7, 7, 7, 5, 5};
    public static final double[][] SCALE_PAIRS = {
        {0.075, 1.0}, {0.1, 1.0}, {0.125, 1.0}, {0.2, 2.0}, {0.2, 0.5}, {0.15, 1.0}, {0.2, 1.0}, {0.25, 1.0}, {0.35, 2.0},
        {0.35, 0.5}, {0.35, 3.0}, {0.35, 0.3333}, {0.3, 1.0}, {0.4, 1.0}, {0.5, 1.0}, {0.5, 2.0}, {0.5, 0.5}, {0.5, 3.0},
        {0.5, 0.3333}, {0.6, 1.0}, {0.8, 1.0}, {1.0, 1.0}, {0.65, 2.0}, {0.65, 0.5}, {0.65, 3.0}, {0.65, 0.3333}, {1.0, 1.0},
        {0.8, 2.0}, {0.8, 0.5}, {0.8, 3.0}, {0.8, 0.3333}, {1.0, 1.0}, {0.95, 2.0}, {0.95, 0.5}, {0.95, 3.0}, {0.95, 0.3333}
    };

    public final Context context;
    public final RecognitionOptions options;
    public BarhopperV3 recognizer;

    public BarcodeScanner(Context context, zzbc options) {
        this.options = new RecognitionOptions();
        this.context = context;
        this.options.a(options.t);
    }

    /**
     * Returns null when core or the input string is null. Otherwise the pattern is compiled on
     * every call, so an invalid expression throws PatternSyntaxException here.
     */
    public static zzap parseResult(q_2 core, String inputStringForParsing, String pScannerDataComparisonRegexp) {
        if (core == null || inputStringForParsing == null) {
            return null;
        }
        Matcher m = Pattern.compile(pScannerDataComparisonRegexp).matcher(inputStringForParsing);
        // The last argument is group 1 of the first match, so the expression needs a capturing
        // group. Example: input "code id=42" with "id=(\d+)" gives "42", and no match gives null.
        return new zzap(
            core.A(), core.y(), core.v(), core.w(),
            core.x(), core.z(), core.D(),
            m.find() ? m.group(1) : null
        );
    }

    public final db.a_2 recognize(ByteBuffer buffer, zzbu meta) {
        BarhopperV3 barhopperV3 = this.recognizer;
        i_2.e(barhopperV3);
        i_2.e(buffer);
        if (buffer.isDirect())
            return barhopperV3.d(meta.u, meta.v, buffer, this.options);
        if (buffer.hasArray() && buffer.arrayOffset() == 0)
            return barhopperV3.e(meta.u, meta.v, buffer.array(), this.options);
        // Buffer is neither direct nor backed by an array starting at offset 0: copy the remaining bytes
        byte[] buf = new byte[buffer.remaining()];
        // This read moves the buffer's position to its limit, so only this path consumes the
        // caller's buffer.
        buffer.get(buf);
        return barhopperV3.e(meta.u, meta.v, buf, this.options);
    }
}
