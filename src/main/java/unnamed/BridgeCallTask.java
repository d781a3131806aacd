/*
 * Runs one page call: the bridge's handler for the method gets the arguments, and the outcome goes
 * back through the reply channel under the call's id.
 */
package unnamed;

import org.json.JSONArray;

/** Runs one bridge call on the executor and replies with its result or error. */
public final class BridgeCallTask implements Runnable {

    private final JsBridge bridge;
    private final String method;
    private final JSONArray args;
    private final ReplyChannel channel;
    private final String id;

    public BridgeCallTask(JsBridge bridge, String method, JSONArray args, ReplyChannel channel, String id) {
        this.bridge = bridge;
        this.method = method;
        this.args = args;
        this.channel = channel;
        this.id = id;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = Result.constructor_impl(bridge.invoke(method, args));
        } catch (Throwable e) {
            result = KotlinSupport.createFailure(e);
        }
        JsBridge.sendReply(channel, id, result);
    }
}
