/*
 * Holds the boundary reply proxy that JsBridge.sendReply posts JSON reply strings through.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Posts replies to the page through the WebView's reply proxy. */
public final class ReplyChannel {

    public final JsReplyProxyBoundaryInterface proxy;

    public ReplyChannel(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }
}
