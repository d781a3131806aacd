// Stand-in for the WebView library's boundary interface of the same name (not served by any registry): only the methods this library calls.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {

    Object getOrCreatePeer(Callable<Object> creator);

    void postMessage(String message);
}
