/*
 * Records once, at construction, whether CapabilityRegistry.current holds a VideoCaptureCapability
 * entry; later registry changes are not seen.
 */
package camera2;

import capabilities.CapabilityRegistry;
import capabilities.VideoCaptureCapability;

public final class CameraCapabilities {
	public final boolean hasVideoCapture;

	public CameraCapabilities() {
		this.hasVideoCapture = CapabilityRegistry.current.get(VideoCaptureCapability.class) != null;
	}
}
