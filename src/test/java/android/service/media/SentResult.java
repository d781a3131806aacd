/*
 * A test double for MediaBrowserService.Result that records the payload passed to onResultSent
 * rather than delivering it anywhere.
 */
package android.service.media;

import android.os.Bundle;

import java.util.List;

/** A MediaBrowserService.Result that keeps what was sent; in this package to reach its constructor. */
public class SentResult<T> extends MediaBrowserService.Result<T> {

    public T sent;

    public SentResult() {
        // Result is an inner class of MediaBrowserService, so this qualified super call supplies a
        // throwaway service as its enclosing instance.
        service().super("test");
    }

    static MediaBrowserService service() {
        // Implements only the two abstract methods, and the service is never attached to a
        // context.
        return new MediaBrowserService() {
            public BrowserRoot onGetRoot(String packageName, int uid, Bundle hints) {
                return null;
            }

            public void onLoadChildren(String parentId, Result<List<android.media.browse.MediaBrowser.MediaItem>> result) {
            }
        };
    }

    @Override
    void onResultSent(T result, int flags) {
        // Overwrites on every send, so only the last payload is kept, including a null one.
        sent = result;
    }
}
