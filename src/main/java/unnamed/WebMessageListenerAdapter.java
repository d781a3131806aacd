/*
 * An adapter that fills many unrelated roles in one class. Each constructor sets a kind byte and
 * stores a role-specific delegate. Most methods cast delegate to the type their role needs, so
 * each method works only on instances built for that role. The roles are: a WebView message
 * listener that checks JSON calls from the page and sends them to a bridge; protobuf field writers
 * over a coded output; a DOM visitor that places spaces between text; keyset handling with unique
 * random key ids; a compare-and-set state cell; and a vector of await requests that can be resumed
 * or cancelled. Smaller helpers cover emoji, typefaces, prefetch and media results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.webkit.WebView;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WebMessageListenerAdapter implements WebMessageListenerBoundaryInterface, TargetFilter, ValueProvider, TreeVisitor, ValueFunction {

    /**
     * Every constructor sets this field. get() reads it, and the byte-taking constructors branch
     * on it, for example choosing kind 12 or the nested kind 18 helper.
     */
    public final byte kind;

    /**
     * The runtime type of this object depends on the constructor. Methods cast it without
     * checking. A method from another role throws ClassCastException, or NullPointerException when
     * delegate is null (kind 14).
     */
    public Object delegate;

    /**
     * Links the output back to this adapter. writeGroup then passes output.wrapper to the schema,
     * so nested messages are written through the same adapter.
     */
    public WebMessageListenerAdapter(CodedOutput output) {
        kind = 9;
        delegate = output;
        output.wrapper = this;
    }
    
    /**
     * Stores the application context, not the context that was passed in.
     */
    public WebMessageListenerAdapter(Context context) {
        kind = 4;
        delegate = context.getApplicationContext();
    }

    public WebMessageListenerAdapter(boolean initialValue) {
        kind = 6;
        delegate = new AtomicBoolean(initialValue);
    }

    /**
     * Builds a two-level chain. Kind 18 wraps the host in an EmojiHelperHolder. Any other kind
     * wraps a kind-18 adapter, which setEnabled unwraps through two delegate hops.
     */
    public WebMessageListenerAdapter(TextHost host, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                delegate = new EmojiHelperHolder(host);
                return;
            default:
                delegate = new WebMessageListenerAdapter(host, (byte) 18);
                return;
        }
    }

    /**
     * Makes the same back-link as the CodedOutput constructor. writeGroupTyped and writeMessage
     * pass output.wrapper to the schema.
     */
    public WebMessageListenerAdapter(ShadedCodedOutput output) {
        kind = 1;
        delegate = output;
        output.wrapper = this;
    }
    
    public WebMessageListenerAdapter(EditorHost editorHost) {
        kind = 19;
        delegate = new EditorEmojiHelper(editorHost);
    }

    public WebMessageListenerAdapter(Object obj, byte kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    public WebMessageListenerAdapter(List list) {
        kind = 16;
        // A null list fails here with NullPointerException before it is stored.
        list.getClass();
        delegate = list;
    }
    
    public WebMessageListenerAdapter(SourceHandle source) {
        kind = 22;
        delegate = new SourceAdapter(source, AdapterDefaults.INSTANCE);
    }

    /**
     * Kind 14 leaves delegate null. Any kind not listed below builds a composite info source.
     */
    public WebMessageListenerAdapter(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                delegate = new AtomicReference<>(null);
                return;
            case 8:
                // Starting capacity of 16 pending requests, used by resumeAll and cancelPending.
                AwaitRequest[] pending = new AwaitRequest[16];
                delegate = new RequestVector(pending);
                return;
            case 13:
                delegate = StateCells.create(StateValues.INITIAL);
                return;
            case 14:
                return;
            case 15:
                delegate = new ConcurrentHashMap(16);
                return;
            case 27:
                // A fixed three-slot history, filled by insertShifting.
                delegate = new HistoryEntry[3];
                return;
            default:
                // Uses the descriptor-based source when it is on the classpath
                MessageInfoSource descriptorSource;
                try {
                    // The reflective lookup can fail in several ways: a missing class, a missing
                    // method, or an invocation error. Any of them, or a failed cast, falls back to
                    // FALLBACK_TYPE.
                    descriptorSource = (MessageInfoSource) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    descriptorSource = FALLBACK_TYPE;
                }
                // The generated source comes first. The descriptor-based or fallback source comes
                // second.
                MessageInfoSource[] sources = new MessageInfoSource[]{GeneratedInfoSource.INSTANCE, descriptorSource};
                CompositeInfoSource composite = new CompositeInfoSource();
                composite.sources = sources;
                delegate = composite;
                return;
        }
    }

    /**
     * Turns the raw message into text and checks the origin, frame and payload. It then sends a
     * JSON call of the form {id, method, args} to the bridge. Most failed checks end quietly and
     * send no reply to the page.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler invocationHandler, Uri sourceUri,
                              boolean isMainFrame, InvocationHandler replyProxyHandler) {
        WebMessageBoundaryInterface iface = (WebMessageBoundaryInterface) CompatUtils.castBoundary(
            WebMessageBoundaryInterface.class,
            invocationHandler);

        InvocationHandler[] portHandlers = iface.getPorts();
        MessagePortAdapter[] portAdapters = new MessagePortAdapter[portHandlers.length];
        for (int i = 0; i < portHandlers.length; i++) {
            InvocationHandler portHandler = portHandlers[i];
            MessagePortAdapter portAdapter = new MessagePortAdapter((byte) 14, false);
            portAdapter.boundary = (WebMessagePortBoundaryInterface) CompatUtils.castBoundary(
                WebMessagePortBoundaryInterface.class,
                portHandler);
            portAdapters[i] = portAdapter;
        }

        BridgeMessage m;
        // With array-buffer support, the payload type sets the message form: 0 is a string, 1 is
        // an array buffer, and any other type gives null, so nothing is sent on. Without that
        // support, getData() is used.
        if (WebFeatures.ARRAY_BUFFER.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface payload =
                (WebMessagePayloadBoundaryInterface) CompatUtils.castBoundary(
                    WebMessagePayloadBoundaryInterface.class,
                    iface.getMessagePayload());

            switch (payload.getType()) {
                case 0:
                    m = new BridgeMessage(payload.getAsString());
                    break;
                case 1:
                    m = new BridgeMessage(payload.getAsArrayBuffer());
                    break;
                default:
                    m = null;
                    break;
            }
        } else {
            m = new BridgeMessage(iface.getData());
        }

        if (m != null) {
            JsReplyProxyBoundaryInterface replyProxy =
                (JsReplyProxyBoundaryInterface) CompatUtils.castBoundary(
                    JsReplyProxyBoundaryInterface.class,
                    replyProxyHandler);
            ReplyChannel reply =
                (ReplyChannel) replyProxy.getOrCreatePeer(
                    new ReplyChannelFactory(replyProxy, (byte) 3));
            // Requires delegate to be a BridgeHolder.
            JsBridge bridge = ((BridgeHolder) delegate).bridge;
            if (view == null) {
                //noinspection ConstantConditions
                throw new NullPointerException("view");
            }
            if (sourceUri == null) {
                //noinspection ConstantConditions
                throw new NullPointerException("sourceUri");
            }
            if (reply == null) {
                //noinspection ConstantConditions
                throw new NullPointerException("reply");
            }
            // A disposed bridge, a subframe, or a source that OriginPolicy.isTrusted rejects ends
            // processing with no reply.
            if (!bridge.disposed && isMainFrame && OriginPolicy.isTrusted(sourceUri.toString())) {
                Object dataResult;
                try {
                    // Only text is accepted. An array-buffer message throws here, and the catch
                    // turns it into a failure. content then becomes null, so nothing is sent on.
                    if (m.isArrayBuffer) {
                        String error = KotlinSupport.concat("ArrayBuffer",
                                " expected, but got String",
                                new StringBuilder("Wrong data accessor type detected. "));
                        throw new IllegalStateException(error);
                    }
                    dataResult = Result.constructor_impl(m.data);
                } catch (Throwable e) {
                    dataResult = KotlinSupport.createFailure(e);
                }
                String content = (String) (Result.isFailure_impl(dataResult) ? null : dataResult);
                // Messages longer than 1048576 characters (1024 × 1024) are dropped before JSON
                // parsing. Invalid JSON becomes a failed Result, and json below is null.
                if (content != null && content.length() <= 1048576) {
                    Object jsonResult;
                    try {
                        jsonResult = Result.constructor_impl(new JSONObject(content));
                    } catch (Throwable e) {
                        jsonResult = KotlinSupport.createFailure(e);
                    }
                    JSONObject json = (JSONObject) (!Result.isFailure_impl(jsonResult) ? jsonResult : null);
                    if (json != null) {
                        String id = json.optString("id");
                        if (id == null) {
                            //noinspection ConstantConditions
                            throw new NullPointerException("id");
                        }
                        // The id must be 1 to 16 ASCII digits. For example, "42" passes, while
                        // "4a" or a 17-digit id drops the message.
                        if (new RegexPattern("[0-9]{1,16}").matches(id)) {
                            String methodStr = json.optString("method");
                            String uriString = sourceUri.toString();
                            // Full-access origins may call any method in ALLOWED_METHODS. Other
                            // accepted origins may call only loginDetected.
                            if (isMainFrame && OriginPolicy.isTrusted(uriString) && (OriginPolicy.hasFullAccess(uriString)
                                ? OriginPolicy.ALLOWED_METHODS.contains(methodStr)
                                : "loginDetected".equals(methodStr))) {
                                JSONArray args = json.optJSONArray("args");
                                // A missing args array, or one that is not an array, drops the
                                // call.
                                if (args != null) {
                                    // These two run on the bridge executor and reply later; others run inline
                                    if (!KtIntrinsics.areEqual(methodStr, "nFetch") && !KtIntrinsics.areEqual(methodStr, "spicyLyrics")) {
                                        // For inline calls, any exception from invoke is caught as
                                        // a failed Result and discarded, so the page gets no
                                        // reply.
                                        Object callResult;
                                        try {
                                            methodStr.getClass();
                                            bridge.invoke(methodStr, args);
                                            callResult = Result.constructor_impl(Unit.INSTANCE);
                                        } catch (Throwable e) {
                                            callResult = KotlinSupport.createFailure(e);
                                        }
                                        Result.box_impl(callResult);
                                    } else {
                                        try {
                                            // The task carries the reply channel and id, so
                                            // BridgeCallTask can answer this exact request later.
                                            bridge.executor.execute(new BridgeCallTask(bridge, methodStr, args, reply, id));
                                        } catch (RejectedExecutionException e) {
                                            // When the executor rejects the task, the page gets an
                                            // immediate failed result under the same id.
                                            IllegalStateException busy = new IllegalStateException("Bridge busy");
                                            JsBridge.sendReply(reply, id, Result.constructor_impl(new Result.Failure(busy)));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public VersionedState getState() {
        // Reads the current value of the state cell that updateState changes by compare-and-set.
        return (VersionedState) ((StateCell) delegate).getValue();
    }

    public PendingResult ensureInitialized() {
        // Load state 1 resolves at once with true. Otherwise the result starts as false, and a
        // registered LoadCompletion settles it later.
        EmojiSupport emoji = EmojiSupport.get();
        if (emoji.getLoadState() == 1) {
            return new ImmediateResult(true);
        }
        SettableResult result = ResultFactories.settable(Boolean.FALSE);
        emoji.registerInitCallback(new LoadCompletion(result, this));
        return result;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number key listeners and already wrapped listeners pass through unchanged, so a listener
        // is never wrapped twice. null stays null.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        } else if (keyListener instanceof WrappedKeyListener) {
            return keyListener;
        } else if (keyListener == null) {
            return null;
        } else {
            return new WrappedKeyListener(keyListener);
        }
    }

    @Override
    public boolean accepts(MatchTarget target) {
        // Rejects a null target, then lets the target match itself against the stored delegate.
        target.getClass();
        return target.matches((MatchTarget) delegate);
    }

    /**
     * Parses exactly one JSON value. Trailing tokens raise a syntax error; for example, "1 2"
     * fails at the second token. Unless delegate is Object.class, the value must be an instance of
     * that class, so JSON null fails for any other type.
     */
    public Object parseJson(String json) throws JsonSyntaxError {
        StringReader stringReader = new StringReader(json);
        JsonLexer lexer = new JsonLexer(stringReader);
        JsonParser parser = new JsonParser((byte) 1);
        parser.lexer = lexer;
        Class<?> clazz = (Class) this.delegate;
        // Primes the first token so that readValue can consume the whole value.
        parser.nextToken(false, false);
        Object value = parser.readValue();
        int next = parser.nextToken(false, false);
        if (next != 0) {
            throw lexer.syntaxError(null, "Expected end of input, got " + parser.token, true);
        }
        if (clazz != Object.class && (value == null || !clazz.isAssignableFrom(value.getClass()))) {
            throw lexer.syntaxError(null, "JSON did not contain the correct type, expected " + clazz.getSimpleName() + ".", true);
        }
        return clazz.cast(value);
    }

    @Override
    public Object get() {
        // Kind 12 builds a ContextScope from the held context. Every other kind treats delegate as
        // a provider of a Context and returns that context's package name.
        switch (kind) {
            case 12:
                Context context = (Context) ((InstanceHolder) delegate).instance;
                ScopeDefaults defaults = new ScopeDefaults();
                ScopeConfig config = new ScopeConfig((byte) 26);
                return new ContextScope(context, defaults, config, (byte) 8);
            default:
                Context appContext = (Context) ((ValueProvider) delegate).get();
                String packageName = appContext.getPackageName();
                // A null package name is reported through Failures.failNull. If that call returns,
                // null is returned.
                if (packageName == null) {
                    Failures.failNull("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
        }
    }

    /**
     * Builds the keyset and rejects one with no keys. Any exception, checked ones included, leaves
     * through rethrow without a throws clause.
     */
    public synchronized KeysetView getKeysetHandle() {
        try {
            KeysetProto keyset = (KeysetProto) ((KeysetProtoBuilder) delegate).build();
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            return new KeysetView(keyset, (byte) 20);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A linear scan over the builder's current key list. generateKey calls it once for each
     * candidate id, while holding the same monitor.
     */
    public synchronized boolean containsKeyId(int id) {
        Iterator it = Collections.unmodifiableList(((KeysetProto)
                ((KeysetProtoBuilder) delegate).instance).getKeyList()).iterator();

        while (it.hasNext()) {
            if (((KeyProto) it.next()).getKeyId() == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when spec is null or the font fails to load. Without variation settings, the
     * loaded typeface is returned as it is.
     */
    public Typeface resolveTypeface(FontSpec spec) {
        Context context = (Context) this.delegate;
        Typeface typeface = null;
        if (spec != null) {
            Typeface loaded = CompatUtils.loadTypeface(spec, context);
            FontVariationList variations = spec.variationSettings;
            if (loaded != null) {
                if (variations.settings.isEmpty()) {
                    typeface = loaded;
                } else {
                    // Applies the variation settings through a cached Paint
                    ThreadLocal cache = PaintCache.PAINT;
                    // The Paint is cached per thread, so it is reused without being shared between
                    // threads.
                    Paint paint = (Paint) cache.get();
                    if (paint == null) {
                        paint = new Paint();
                        cache.set(paint);
                    }
                    // Resets any settings left from an earlier call before the new typeface is
                    // set. The settings below then apply to this typeface.
                    paint.setFontVariationSettings(null);
                    paint.setTypeface(loaded);
                    paint.setFontVariationSettings(FontVariations.toSettingsString(variations, context));
                    typeface = paint.getTypeface();
                }
            }
        }
        return typeface;
    }

    /**
     * Reads layout info without recording a snapshot read, then schedules a prefetch request for
     * index. Returns NoOpHandles.EMPTY when there is no handle provider.
     */
    public static PrefetchHandle schedulePrefetch(WebMessageListenerAdapter adapter, int index) {
        LazyListHost host = (LazyListHost) adapter.delegate;
        StateSnapshot snapshot = SnapshotOps.current();
        ReadObserverFn observer;
        if (snapshot != null) {
            observer = snapshot.readObserver();
        } else {
            observer = null;
        }
        // The non-observable scope keeps this read from registering the caller as a dependent. The
        // finally block restores the previous snapshot and observer even when getValue throws.
        StateSnapshot previous = SnapshotOps.enterNonObservable(snapshot);
        LayoutInfoValue layoutInfo;
        try {
            layoutInfo = (LayoutInfoValue) host.layoutInfo.getValue();
        } finally {
            SnapshotOps.exitNonObservable(snapshot, previous, observer);
        }
        PrefetchState prefetchState = host.prefetchState;
        long constraints = layoutInfo.childConstraints;
        boolean highPriority = host.highPriority;
        PrefetchCallback callback = new PrefetchCallback(index, layoutInfo);
        HandleProvider provider = prefetchState.handleProvider;
        if (provider != null) {
            ContextScope scope = prefetchState.scope;
            PrefetchExecutor executor = provider.executor;
            // A HandlerExecutor gets a priority-tagged task on its own queue. Other executors
            // receive the request directly.
            boolean queued = executor instanceof HandlerExecutor;
            PrefetchRequest request = new PrefetchRequest(provider, index, scope, callback);
            request.constraints = new ConstraintsBox(constraints);
            if (queued) {
                // High priority tags the task 1, otherwise 0. The two branches differ only in this
                // tag.
                if (highPriority) {
                    HandlerExecutor handlerExecutor = (HandlerExecutor) executor;
                    handlerExecutor.queue.add(new PrioritizedTask(1, request));
                    // The posted flag stops a second post while one is still pending, so several
                    // requests share one post of the executor.
                    if (!handlerExecutor.posted) {
                        handlerExecutor.posted = true;
                        handlerExecutor.target.post(handlerExecutor);
                    }
                } else {
                    HandlerExecutor handlerExecutor = (HandlerExecutor) executor;
                    handlerExecutor.queue.add(new PrioritizedTask(0, request));
                    if (!handlerExecutor.posted) {
                        handlerExecutor.posted = true;
                        handlerExecutor.target.post(handlerExecutor);
                    }
                }
            } else {
                executor.schedule(request);
            }
            TraceUtil.counter("compose:lazy:schedule_prefetch:index", index);
            // The request itself serves as the returned handle.
            return request;
        }
        return NoOpHandles.EMPTY;
    }

    public void resumeAll() {
        // until(0, size) covers indices 0 to size-1, and requests resume in insertion order. With
        // size 0 the range is empty, so only clear runs.
        RequestVector requests = (RequestVector) delegate;
        IntSpan range = RangeUtils.until(0, requests.size);
        int index = range.first;
        int last = range.last;
        if (index <= last) {
            while (true) {
                ((AwaitRequest) requests.content[index]).continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                if (index == last) {
                    break;
                }
                index++;
            }
        }
        requests.clear();
    }

    public void cancelPending(CancellationException cancellationException) {
        // The continuations are copied before any cancel runs. The check after the loop expects
        // each cancel to remove its own request, so the copy keeps iteration separate from those
        // removals.
        RequestVector requests = (RequestVector) delegate;
        CancellableWaiter[] waiters = new CancellableWaiter[requests.size];
        for (int i = 0; i < waiters.length; i++) {
            waiters[i] = ((AwaitRequest) requests.content[i]).continuation;
        }

        for (CancellableWaiter waiter : waiters) {
            waiter.cancel(cancellationException);
        }

        if (requests.size != 0) {
            StateChecks.fail("uncancelled requests present");
        }
    }

    /**
     * Writes wire type 0 (varint), then a single byte, 1 or 0.
     */
    public void writeBool(int i, boolean value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 0);
        output.write((byte) (value ? 1 : 0));
    }

    public void writeBytes(int i, ProtoBytes bytes) {
        ((CodedOutput) delegate).writeBytes(i, bytes);
    }

    /**
     * Wire type 2: the tag, then the size as a varint, then the raw bytes.
     */
    public void writeByteString(int i, ShadedProtoBytes value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 2);
        output.writeUInt32NoTag(value.size());
        value.writeTo(output);
    }

    /**
     * Writes the raw IEEE bits under wire type 1. The raw bits keep NaN payloads exactly as they
     * are.
     */
    public void writeDouble(int i, double value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        long bits = Double.doubleToRawLongBits(value);
        output.writeTag(i, 1);
        output.writeFixed64NoTag(bits);
    }

    /**
     * Enums go through the same signed int32 varint path as writeInt32.
     */
    public void writeEnum(int i, int value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 0);
        output.writeInt32NoTag(value);
    }

    public void writeFixed32(int i, int value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 5);
        output.writeFixed32NoTag(value);
    }

    public void writeFixed64(int i, long value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 1);
        output.writeFixed64NoTag(value);
    }

    public void writeFloat(int i, float value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        int bits = Float.floatToRawIntBits(value);
        output.writeTag(i, 5);
        output.writeFixed32NoTag(bits);
    }

    /**
     * Group encoding: a start tag with wire type 3, then the fields through the schema with the
     * wrapper as writer, then an end tag with wire type 4 and the same field number.
     */
    public void writeGroup(int i, Object value, MessageSchema schema) {
        CodedOutput output = (CodedOutput) delegate;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    public void writeGroupTyped(int i, Object value, ShadedMessageSchema schema) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        ShadedProtoMessage message = (ShadedProtoMessage) value;
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    public void writeInt32(int i, int value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 0);
        output.writeInt32NoTag(value);
    }

    /**
     * int64 and uint64 share the unsigned varint writer, so a negative value is written as its
     * two's-complement bits.
     */
    public void writeInt64(int i, long value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 0);
        output.writeUInt64NoTag(value);
    }

    /**
     * Length-delimited encoding writes the size before the body. The size is computed first and
     * cached in memoizedSerializedSize, where -1 means not yet computed.
     */
    public void writeMessage(int i, Object value, ShadedMessageSchema schema) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        ShadedProtoMessage protoMessage = (ShadedProtoMessage) value;
        output.writeTag(i, 2);
        AbstractShadedMessage message = (AbstractShadedMessage) protoMessage;
        message.getClass();
        int serializedSize;
        if (((GeneratedShadedMessage) message).memoizedSerializedSize != -1) {
            serializedSize = ((GeneratedShadedMessage) message).memoizedSerializedSize;
        } else {
            serializedSize = schema.getSerializedSize(message);
            ((GeneratedShadedMessage) message).memoizedSerializedSize = serializedSize;
        }
        output.writeUInt32NoTag(serializedSize);
        schema.writeTo(protoMessage, output.wrapper);
    }

    public void writeSFixed32(int i, int value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 5);
        output.writeFixed32NoTag(value);
    }

    public void writeSFixed64(int i, long value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 1);
        output.writeFixed64NoTag(value);
    }

    /**
     * ZigZag maps signed values to unsigned so that small magnitudes stay short: 0→0, -1→1, 1→2,
     * -2→3. For -1: (-1>>31)=-1 and (-1<<1)=-2, and -1 ^ -2 = 1.
     */
    public void writeSInt32(int i, int value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        int zigZag = (value >> 31) ^ (value << 1);
        output.writeTag(i, 0);
        output.writeUInt32NoTag(zigZag);
    }

    /**
     * The same ZigZag mapping on 64 bits, using a shift of 63.
     */
    public void writeSInt64(int i, long value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        long zigZag = (value >> 63) ^ (value << 1);
        output.writeTag(i, 0);
        output.writeUInt64NoTag(zigZag);
    }

    public void writeUInt32(int i, int value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 0);
        output.writeUInt32NoTag(value);
    }

    public void writeUInt64(int i, long value) {
        ShadedCodedOutput output = (ShadedCodedOutput) delegate;
        output.writeTag(i, 0);
        output.writeUInt64NoTag(value);
    }


    /**
     * Text nodes are appended as they are. Before a block element, a br, or a flag-1024 element
     * that has text content, one space separates it from earlier text. No space is added at the
     * start of the buffer or after a space that is already there.
     */
    @Override
    public void head(int depth, DomNode node) {
        StringBuilder sb = (StringBuilder) delegate;

        if (node instanceof DomText) {
            DomElement.appendText(sb, (DomText) node);
            return;
        }

        if (node instanceof DomElement) {
            DomElement element = (DomElement) node;

            if (sb.length() > 0 && (

                element.isBlock() ||
                element.nameIs("br") ||

                element.tag.hasFlag(1024) && element.childNodes.size() > 0 && element.hasTextContent()

            )) {
                if (!DomText.endsWithSpace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }

    /**
     * After an element, adds one space when the element has flag 1024 or option 4, or holds a
     * block child, and the next sibling is text or an element without option 4.
     */
    @Override
    public void tail(int depth, DomNode node) {
        StringBuilder sb = (StringBuilder) delegate;

        if (!(node instanceof DomElement)) {
            return;
        }

        DomElement element = (DomElement) node;

        DomNode next = node.nextSibling();

        // Without the flags, only an element holding a block child gets a trailing space
        if (!element.tag.hasFlag(1024) && (element.tag.options & 4) == 0) {
            int index = 0;
            while (true) {
                if (index >= element.childNodes.size()) {
                    return;
                }
                DomNode child = element.childNode(index);
                if (child instanceof DomElement && ((DomElement) child).isBlock()) {
                    break;
                }
                index++;
            }
        }

        if (!(next instanceof DomText)) {
            if (!(next instanceof DomElement)) {
                return;
            }
            if ((((DomElement) next).tag.options & 4) != 0) {
                return;
            }
        }

        if (!DomText.endsWithSpace(sb)) {
            sb.append(' ');
        }
    }

    @Override
    public Object apply(Object obj) {
        Void v = (Void) obj;
        ((HostFragment) delegate).requireActivity();
        throw null;
    }

    /**
     * Fixed shapes are returned unchanged. Other shapes are wrapped with minus half the stroke
     * width: a stroke of 4 gives -2, and no stroke gives 0.
     */
    public DrawShape applyStrokeOffset(DrawShape shape) {
        if (shape instanceof FixedDrawShape) {
            return shape;
        }
        // Offsets by half the stroke width when a stroke is drawn
        ShapeStyle style = (ShapeStyle) this.delegate;
        return new InsetDrawShape(-(style.hasStroke() ? style.strokePaint.getStrokeWidth() / 2.0F : 0.0F), shape);
    }

    /**
     * Masks the top byte with 0x7f so the value is non-negative, and loops while it is 0. Results
     * fall in the range 1 to 2147483647.
     */
    public static int nextNonZeroRandom() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[4];
        int value = 0;
        while (value == 0) {
            random.nextBytes(bytes);
            value = ((bytes[0] & 0x7f) << 24) |
                ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
        }

        return value;
    }

    /**
     * Creates key data from the template, picks a random key id not already in the keyset, and
     * builds an enabled key. An UNKNOWN_PREFIX output type becomes OutputPrefixKind.TINK.
     */
    public KeyProto generateKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        synchronized (this) {
            KeyDataProto keyData = KeyRegistry.newKeyData(keyTemplate);
            
            int keyId;
            // The same monitor is taken again here. Java monitors are reentrant, so this does not
            // block.
            synchronized (this) {
                // Draws ids until containsKeyId finds none with that id.
                for (keyId = nextNonZeroRandom(); containsKeyId(keyId); keyId = nextNonZeroRandom()) {
                    // keep generating until unique
                }
            }

            OutputPrefixKind outputPrefix = keyTemplate.getOutputPrefixType();
            if (outputPrefix == OutputPrefixKind.UNKNOWN_PREFIX) {
                outputPrefix = OutputPrefixKind.TINK;
            }

            ProtoBuilder keyBuilder = KeyProto.newBuilder();
            // copyOnWrite comes before each setter, so the builder's instance is copied before it
            // is changed.
            keyBuilder.copyOnWrite();
            ((KeyProto) keyBuilder.instance).setKeyData(keyData);
            keyBuilder.copyOnWrite();
            ((KeyProto) keyBuilder.instance).setKeyId(keyId);
            KeyStatusKind status = KeyStatusKind.ENABLED;
            keyBuilder.copyOnWrite();
            ((KeyProto) keyBuilder.instance).setStatus(status);
            keyBuilder.copyOnWrite();
            ((KeyProto) keyBuilder.instance).setOutputPrefixType(outputPrefix);

            return (KeyProto) keyBuilder.build();
        }
    }

    /**
     * Puts the item first and shifts the older items back, dropping the last one.
     *
     * @param entry the item to put first.
     */
    public void insertShifting(HistoryEntry entry) {
        // Example: [A, B, C] with X gives [X, A, B]. C is carried out in entry and dropped.
        int i = 0;
        while (i < 3) {
            HistoryEntry[] entries = (HistoryEntry[]) this.delegate;
            HistoryEntry displaced = entries[i];
            entries[i] = entry;
            entry = displaced;
            i++;
        }
    }

    public void setEnabled(boolean enabled) {
        // Unwraps adapter → EmojiHelperHolder → helper. This works only on instances from the
        // TextHost constructor with a kind other than 18.
        EmojiViewHelper helper = ((EmojiHelperHolder) ((WebMessageListenerAdapter) delegate).delegate).helper;
        if (helper.enabled != enabled) {
            // Any change first removes the helper's init callback from EmojiSupport while holding
            // its write lock.
            if (helper.initCallback != null) {
                EmojiSupport emoji = EmojiSupport.get();
                EmojiInitCallback initCallback = helper.initCallback;
                emoji.getClass();
                ArgChecks.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = emoji.lock;
                lock.writeLock().lock();
                try {
                    emoji.initCallbacks.remove(initCallback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            helper.enabled = enabled;
            // Enabling applies the current load state right away. Disabling only clears the flag.
            if (enabled) {
                EmojiViewHelper.applyLoadState(helper.target, EmojiSupport.get().getLoadState());
            }
        }
    }

    public void sendResult(Object obj) {
        // A list of parcels becomes a list of media items, a single parcel becomes one item, and
        // anything else sends null. Each parcel is rewound to position 0 before reading and
        // recycled afterward.
        MediaBrowserService.Result result = (MediaBrowserService.Result) delegate;
        if (obj instanceof List) {
            ArrayList mediaItemList = new ArrayList<>(((List) obj).size());

            Iterator iter = ((List<Object>) obj).iterator();
            while (iter.hasNext()) {
                Parcel parcel = (Parcel) iter.next();
                parcel.setDataPosition(0);
                mediaItemList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }

            result.sendResult(mediaItemList);
        } else if (obj instanceof Parcel) {
            Parcel parcel = (Parcel) obj;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            result.sendResult(null);
        }
    }

    /**
     * A compare-and-set loop. Replaceable or INITIAL states are replaced. A progress state changes
     * only for a higher version: current 3 with incoming 4 gives 4, and incoming 3 keeps 3.
     * Retained states stay as they are, and any other state fails. If another writer changed the
     * cell in between, the loop runs again.
     */
    public void updateState(VersionedState state) {
        state.getClass();
        StateCell cell = (StateCell) delegate;
        Object value;
        Object mergedState;
        do {
            value = cell.getValue();
            VersionedState currentState = (VersionedState) value;
            mergedState = currentState;

            // Replaceable and initial states are overwritten; progress keeps the newer version
            if (!(mergedState instanceof ReplaceableState)
                && !KtIntrinsics.areEqual(mergedState, StateValues.INITIAL)) {
                if (!(mergedState instanceof ProgressState)) {
                    if (!(mergedState instanceof RetainedState)) {
                        Failures.failUnexpected();
                        return;
                    }
                } else if (state.version > currentState.version) {
                    mergedState = state;
                }
            } else {
                mergedState = state;
            }

            // Null values are swapped for Sentinels.NULL before compare-and-set.
            SentinelSymbol nullSentinel = Sentinels.NULL;
            if (value == null) {
                value = nullSentinel;
            }
            if (mergedState == null) {
                mergedState = nullSentinel;
            }
        } while (!cell.compareAndSet(value, mergedState));
    }

    /**
     * Throws NullPointerException when delegate is null, and ClassCastException when it is not a
     * RequiredDependency.
     */
    public void verifyDelegate() {
        ((RequiredDependency) delegate).getClass();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * The source used when the reflective descriptor lookup fails.
     */
    public static final GeneratedInfoSource FALLBACK_TYPE = new GeneratedInfoSource((byte) 1);

}
