/*
 * Read-only view of a decoded barcode: its corner points, bounding box, format, value type and raw
 * text.
 */
package barcode2;

import android.graphics.Point;
import android.graphics.Rect;

public interface Barcode2 {
    public Point[] getCornerPoints();

    public Rect getBoundingBox();

    public int getFormat();

    public int getValueType();

    public String getRawValue();
}
