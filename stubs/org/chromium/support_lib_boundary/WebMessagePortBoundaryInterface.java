// Stand-in for the WebView library's boundary interface of the same name (not served by any registry): only the methods this library calls.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
