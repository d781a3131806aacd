/*
 * A Callable that wraps the reply proxy given at construction in a new ReplyChannel on every call;
 * all the channels it makes post through that same proxy.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Makes the ReplyChannel that the reply proxy keeps as its peer. */
public final class ReplyChannelFactory implements Callable<Object> {

    private final JsReplyProxyBoundaryInterface proxy;

    public ReplyChannelFactory(JsReplyProxyBoundaryInterface proxy, byte kind) {
        this.proxy = proxy;
    }

    @Override
    public Object call() {
        return new ReplyChannel(proxy);
    }
}
