// Stand-in for the WebView library's boundary interface of the same name (not served by any registry): only the methods this library calls.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {

    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
