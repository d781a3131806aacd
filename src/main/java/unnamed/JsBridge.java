/*
 * Maps method names to handler functions and sends each outcome back to the page as a JSON string.
 * One worker thread runs calls in order, with at most eight waiting. sendReply reports a
 * Result.Failure as an error entry and any other value as a result entry, both under the call's
 * id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the page's calls with the handlers its creator gives, one per method name. Calls queued
 * beyond the executor's bounded queue are refused.
 */
public final class JsBridge {

    public volatile boolean disposed;

    public final ThreadPoolExecutor executor =
        new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(8));

    private final Map<String, ValueFunction> handlers;

    public JsBridge(Map<String, ValueFunction> handlers) {
        this.handlers = handlers;
    }

    public Object invoke(String method, JSONArray args) {
        return handlers.get(method).apply(args);
    }

    /** Posts {"id", "result"} or, for a failure, {"id", "error"} with the error message. */
    public static void sendReply(ReplyChannel channel, String id, Object result) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("id", id);
        if (Result.isFailure_impl(result)) {
            // String.valueOf gives the text null for an exception without a message.
            reply.put("error", String.valueOf(((Result.Failure) result).exception.getMessage()));
        } else {
            reply.put("result", result);
        }
        channel.proxy.postMessage(new JSONObject(reply).toString());
    }
}
