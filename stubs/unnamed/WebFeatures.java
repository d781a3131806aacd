// Stand-in for the WebView provider's feature list: the provider is not here, so the host sets
// PROVIDER_FEATURES (empty by default).
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class WebFeatures {

    public static final Set<String> PROVIDER_FEATURES = new CopyOnWriteArraySet<>();

    public static final WebFeatures ARRAY_BUFFER = new WebFeatures("WEB_MESSAGE_ARRAY_BUFFER");

    final String name;

    WebFeatures(String name) {
        this.name = name;
    }

    public boolean isSupportedByWebView() {
        return PROVIDER_FEATURES.contains(name);
    }
}
