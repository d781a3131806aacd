/*
 * Holds the WebView boundary interface of a message port, set after construction.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class MessagePortAdapter {

    public WebMessagePortBoundaryInterface boundary;

    public MessagePortAdapter(byte kind, boolean closed) {
    }
}
