/*
 * Tests prefetch scheduling for a lazy list host. A StateCell holds layout info shared by every
 * host, and PrefetchState's handleProvider decides where requests go. A HandlerExecutor queues
 * them by priority behind one main-looper post, a plain executor receives them directly, and when
 * no provider is set the empty handle is returned. A last test checks what the Context-backed
 * provider returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefetchTest {

    final LayoutInfoValue info = new LayoutInfoValue(42L);
    /**
     * Hosts share this cell, and each read of it is reported to the current snapshot.
     */
    final StateCell layoutInfo = StateCells.create(info);
    final PrefetchState state = new PrefetchState();

    WebMessageListenerAdapter host(boolean highPriority) {
        return new WebMessageListenerAdapter(new LazyListHost(layoutInfo, state, highPriority), (byte) 0);
    }

    @Test
    public void queuedRequestsRunHigherPriorityFirst() {
        // Counts the messages the handler sends, which checks that queued requests share a single
        // post.
        int[] posts = {0};
        HandlerExecutor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                posts[0]++;
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        });
        state.handleProvider = new HandleProvider(executor);
        List<Object> reads = new ArrayList<>();
        // The snapshot appends every observed cell read to reads.
        StateSnapshot snapshot = new StateSnapshot(reads::add);
        SnapshotOps.CURRENT.set(snapshot);
        // Scheduling must not read the layout info under the snapshot, so reads is still empty
        // after both calls.
        PrefetchHandle low = WebMessageListenerAdapter.schedulePrefetch(host(false), 5);
        WebMessageListenerAdapter.schedulePrefetch(host(true), 3);
        assertTrue(reads.isEmpty());
        // A direct getValue proves the observer is live, which makes the earlier empty list
        // meaningful.
        layoutInfo.getValue();
        assertEquals(List.of(layoutInfo), reads);
        // Removing the thread-local keeps this snapshot from leaking into other tests on the same
        // thread.
        SnapshotOps.CURRENT.remove();
        // The low-priority request is queued as a task with priority 0.
        assertSame(low, executor.queue.stream().filter(t -> t.priority == 0).findFirst().get().request);
        // Two requests were queued, yet the handler was posted only once.
        assertEquals(1, posts[0]);
        // Running the main looper executes the queued requests, and each prefetched index maps to
        // the 42 held in the layout info.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{3=42, 5=42}", info.prefetched.toString());
    }

    @Test
    public void otherExecutorOrNoProvider() {
        // With no handle provider set, scheduling returns NoOpHandles.EMPTY.
        assertSame(NoOpHandles.EMPTY, WebMessageListenerAdapter.schedulePrefetch(host(true), 1));
        List<PrefetchRequest> scheduled = new ArrayList<>();
        // A plain executor, here the list's add method, receives the very request that scheduling
        // returns.
        state.handleProvider = new HandleProvider(scheduled::add);
        assertEquals(List.of(WebMessageListenerAdapter.schedulePrefetch(host(true), 1)), scheduled);
    }

    @Test
    public void providesScopeOrPackageName() {
        Context context = RuntimeEnvironment.getApplication();
        // With 12, get returns a ContextScope over the context; with 0, it returns the package
        // name.
        ContextScope scope = (ContextScope) new WebMessageListenerAdapter(new InstanceHolder(context), (byte) 12).get();
        assertSame(context, scope.context);
        assertEquals(context.getPackageName(), new WebMessageListenerAdapter(new InstanceHolder(context), (byte) 0).get());
        Context unnamed = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return null;
            }
        };
        // A context whose package name is null makes get throw NullPointerException instead of
        // returning null.
        NullPointerException e = assertThrows(NullPointerException.class,
            () -> new WebMessageListenerAdapter(new InstanceHolder(unnamed), (byte) 0).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }
}
