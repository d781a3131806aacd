/*
 * Robolectric tests for the JavaScript bridge behind WebMessageListenerAdapter. Messages are
 * posted through dynamic-proxy handlers that mimic the WebView message objects, and the bridge's
 * executor is drained before replies are checked. setUp fills OriginPolicy's static sets and
 * registers two handlers, and tearDown empties those sets plus WebFeatures so that no test leaks
 * into the next. The cases cover full-access calls with success and error replies, a login-only
 * origin, rejected messages, a saturated executor and feature reporting.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    static final String FULL = "https://full.example";
    static final String LOGIN = "https://login.example";
    /**
     * A well-formed call with a numeric string id, a registered method and an argument array.
     */
    static final String CALL = "{\"id\":\"7\",\"method\":\"nFetch\",\"args\":[\"a\"]}";

    /**
     * Copy-on-write lists, because handlers run on the executor's threads while the test thread
     * reads them.
     */
    final List<String> calls = new CopyOnWriteArrayList<>();
    final List<String> replies = new CopyOnWriteArrayList<>();
    /**
     * Handlers called with "wait" block on this latch, which keeps executor threads busy until the
     * test counts it down.
     */
    final CountDownLatch release = new CountDownLatch(1);
    JsBridge bridge;
    WebMessageListenerAdapter adapter;

    @Before
    public void setUp() {
        // FULL is both trusted and full-access, while LOGIN is only trusted; the login test
        // depends on that difference.
        OriginPolicy.TRUSTED.add(FULL);
        OriginPolicy.TRUSTED.add(LOGIN);
        OriginPolicy.FULL_ACCESS.add(FULL);
        Map<String, ValueFunction> handlers = new HashMap<>();
        handlers.put("nFetch", args -> {
            // Handlers receive the parsed args array, and optString(0) returns an empty string
            // when no first element exists.
            String arg = ((JSONArray) args).optString(0);
            calls.add("nFetch " + arg);
            // The argument "fail" makes the handler throw, which exercises the bridge's error
            // reply.
            if (arg.equals("fail")) {
                throw new IllegalArgumentException("no such page");
            }
            if (arg.equals("wait")) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return "fetched " + arg;
        });
        // This handler returns the Boolean from List.add, and its result is never checked.
        handlers.put("loginDetected", args -> calls.add("loginDetected"));
        bridge = new JsBridge(handlers);
        adapter = new WebMessageListenerAdapter(new BridgeHolder(bridge), (byte) 0);
    }

    @After
    public void tearDown() {
        // These static sets outlive each test in the same JVM, so they must be emptied here.
        OriginPolicy.TRUSTED.clear();
        OriginPolicy.FULL_ACCESS.clear();
        WebFeatures.PROVIDER_FEATURES.clear();
    }

    /** Posts the message as the WebView does, then waits for the bridge executor. */
    void post(String origin, boolean mainFrame, Object data) throws Exception {
        // getType returns 0 for String data and 1 for anything else, and every other method
        // returns the raw data.
        InvocationHandler payload = (proxy, method, args) -> method.getName().equals("getType")
            ? (data instanceof String ? 0 : 1) : data;
        // The message reports no ports and returns the data from getData and the payload proxy for
        // any other call.
        InvocationHandler message = (proxy, method, args) -> method.getName().equals("getPorts")
            ? new InvocationHandler[0] : method.getName().equals("getData") ? data : payload;
        // getOrCreatePeer runs the supplied factory, and any other call records its first argument
        // as a reply and returns null.
        InvocationHandler reply = (proxy, method, args) -> method.getName().equals("getOrCreatePeer")
            ? ((Callable<?>) args[0]).call() : replies.add((String) args[0]) ? null : null;
        // The call is synchronous: inline handling and refusals happen before post returns, while
        // executor work completes later.
        adapter.onPostMessage(new WebView(RuntimeEnvironment.getApplication()), message, Uri.parse(origin), mainFrame, reply);
    }

    void drain() throws InterruptedException {
        // Shutting down and then waiting up to five seconds ensures that every submitted call has
        // replied before the assertions; the executor can't be reused afterwards.
        bridge.executor.shutdown();
        assertTrue(bridge.executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void fullAccessCallRunsOnExecutorAndReplies() throws Exception {
        post(FULL, true, CALL);
        // Id 8 passes "fail", so its handler throws, while id 7 succeeds.
        post(FULL, true, CALL.replace("7", "8").replace("\"a\"", "\"fail\""));
        drain();
        // Replies are read by position, which assumes the id 7 reply is recorded before the id 8
        // reply.
        assertEquals(2, replies.size());
        JSONObject ok = new JSONObject(replies.get(0));
        assertEquals("7", ok.getString("id"));
        assertEquals("fetched a", ok.getString("result"));
        JSONObject failed = new JSONObject(replies.get(1));
        assertEquals("8", failed.getString("id"));
        // The thrown exception's message becomes the error field, paired with the caller's id.
        assertEquals("no such page", failed.getString("error"));
    }

    @Test
    public void loginOnlyOriginRunsLoginInlineWithoutReply() throws Exception {
        // From a trusted but not full-access origin, loginDetected runs on the posting thread
        // before any drain and sends no reply.
        post(LOGIN, true, "{\"id\":\"1\",\"method\":\"loginDetected\",\"args\":[]}");
        assertEquals(List.of("loginDetected"), calls);
        // nFetch from that same origin is dropped, so calls is unchanged even after draining and
        // no reply appears.
        post(LOGIN, true, CALL);
        drain();
        assertEquals(List.of("loginDetected"), calls);
        assertTrue(replies.isEmpty());
    }

    @Test
    public void dropsMessagesThatBreakARule() throws Exception {
        // Each post below breaks exactly one rule and must be dropped without a reply: an
        // untrusted origin, a message from a subframe, a non-numeric id, a seventeen-digit id, a
        // top-level array, a one-mebibyte argument, non-array args, a byte payload, and a call
        // after disposal.
        post("https://other.example", true, CALL);
        post(FULL, false, CALL);
        post(FULL, true, CALL.replace("\"7\"", "\"7a\""));
        post(FULL, true, CALL.replace("\"7\"", "\"12345678901234567\""));
        post(FULL, true, "[1]");
        post(FULL, true, CALL.replace("\"a\"", "\"" + "a".repeat(1048576) + "\""));
        post(FULL, true, CALL.replace("[\"a\"]", "\"a\""));
        WebFeatures.PROVIDER_FEATURES.add("WEB_MESSAGE_ARRAY_BUFFER");
        // Even with the array-buffer feature listed, a byte-array payload that getType reports as
        // 1 is not run.
        post(FULL, true, CALL.getBytes());
        bridge.disposed = true;
        post(FULL, true, CALL);
        drain();
        // Empty calls proves that no handler ran for any of these messages.
        assertTrue(calls.isEmpty());
        assertTrue(replies.isEmpty());
    }

    @Test
    public void fullExecutorRepliesBusy() throws Exception {
        // Nine blocked calls fill whatever threads and queue slots the executor has.
        for (int i = 0; i < 9; i++) {
            post(FULL, true, CALL.replace("\"a\"", "\"wait\""));
        }
        // The tenth call is refused synchronously with a "Bridge busy" error that carries its id,
        // before any handler finishes.
        post(FULL, true, CALL);
        assertEquals(1, replies.size());
        JSONObject busy = new JSONObject(replies.get(0));
        assertEquals("7", busy.getString("id"));
        assertEquals("Bridge busy", busy.getString("error"));
        // Opening the latch lets the blocked handlers return, so drain can finish within its
        // timeout.
        release.countDown();
        drain();
    }

    @Test
    public void stringPayloadWorksWithArrayBufferFeature() throws Exception {
        // With the array-buffer feature on, string payloads (type 0) are still parsed and run.
        WebFeatures.PROVIDER_FEATURES.add("WEB_MESSAGE_ARRAY_BUFFER");
        post(FULL, true, CALL);
        drain();
        assertEquals("fetched a", new JSONObject(replies.get(0)).getString("result"));
        // The supported features are the listener feature first, then array buffer, once the
        // provider lists it.
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, adapter.getSupportedFeatures());
    }
}
