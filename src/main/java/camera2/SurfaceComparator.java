/*
 * Comparator that sorts DeferrableSurface objects by the rank of their h class: x0_2 ranks 0,
 * MediaCodec or VideoCapture rank 2, and any other class ranks 1.
 */
package camera2;

import android.media.MediaCodec;

import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.x0_2;

import java.util.Comparator;

public final class SurfaceComparator implements Comparator {
	public final CameraCapabilities owner;

	public SurfaceComparator(CameraCapabilities owner) {
		this.owner = owner;
	}

	// Orders surfaces by container class: x0_2 first, video encoder surfaces last
	@Override
	public final int compare(Object obj1, Object obj2) {
		DeferrableSurface d1 = (DeferrableSurface) obj1;
		DeferrableSurface d2 = (DeferrableSurface) obj2;
		// Dereferences owner, so a null owner fails here with NullPointerException; the ranking
		// itself never uses it.
		owner.getClass();
		int i1 = d1.h == MediaCodec.class ? 2 :
		         d1.h == VideoCapture.class ? 2 :
		         d1.h == x0_2.class ? 0 : 1;

		int i2 = d2.h == MediaCodec.class ? 2 :
		         d2.h == VideoCapture.class ? 2 :
		         d2.h == x0_2.class ? 0 : 1;

		// Ranks run from 0 to 2, so the difference cannot overflow. Example: x0_2 against
		// MediaCodec gives 0 - 2 = -2, putting x0_2 first.
		return i1 - i2;
	}
}
