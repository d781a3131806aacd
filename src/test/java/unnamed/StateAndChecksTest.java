/*
 * Tests several behaviors reached through WebMessageListenerAdapter, each selected by a
 * constructor byte or by the type of the wrapped object. The cases are resuming and cancelling
 * waiting requests held in a RequestVector, merging versioned state kept in a StateCell, a
 * three-slot history, sending media items from parcels, target matching, and precondition checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.browse.MediaBrowser;
import android.media.MediaDescription;
import android.os.Parcel;
import android.service.media.SentResult;

import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateAndChecksTest {

    final WebMessageListenerAdapter requests = new WebMessageListenerAdapter((byte) 8);
    /**
     * The adapter built with 8 exposes its RequestVector as delegate, so requests can be added
     * directly.
     */
    final RequestVector vector = (RequestVector) requests.delegate;

    /**
     * Queues one pending request, and with removedOnCancel set, cancelling the waiter also removes
     * that request from the vector.
     */
    CancellableWaiter await(boolean removedOnCancel) {
        CancellableWaiter waiter = new CancellableWaiter();
        AwaitRequest request = new AwaitRequest(waiter);
        vector.add(request);
        if (removedOnCancel) {
            waiter.onCancel = () -> vector.remove(request);
        }
        return waiter;
    }

    @Test
    public void resumesWaitingRequests() {
        // Resuming an empty vector must complete without error.
        requests.resumeAll();
        List<CancellableWaiter> waiters = List.of(await(true), await(true), await(true));
        requests.resumeAll();
        // After resuming, the vector is empty and every waiter received Unit.INSTANCE.
        assertEquals(0, vector.size);
        for (CancellableWaiter waiter : waiters) {
            assertSame(Unit.INSTANCE, waiter.result);
        }
    }

    @Test
    public void cancelsWaitingRequests() {
        CancellableWaiter first = await(true);
        await(true);
        // Cancelling hands each waiter a Failure that carries the given exception, and the waiters
        // then remove themselves.
        requests.cancelPending(new CancellationException("stop"));
        assertEquals(0, vector.size);
        assertEquals("stop", ((Result.Failure) first.result).exception.getMessage());
        // A waiter without the removal callback stays in the vector, so the next cancelPending
        // fails its check.
        await(false);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> requests.cancelPending(new CancellationException()));
        assertEquals("uncancelled requests present", e.getMessage());
    }

    @Test
    public void mergesVersionedState() {
        WebMessageListenerAdapter states = new WebMessageListenerAdapter((byte) 13);
        // The state adapter built with 13 starts at the shared StateValues.INITIAL.
        assertSame(StateValues.INITIAL, states.getState());
        VersionedState replaceable = new ReplaceableState(5);
        // A ReplaceableState simply replaces the current state.
        states.updateState(replaceable);
        assertSame(replaceable, states.getState());
        VersionedState progress = new ProgressState(5);
        states.updateState(progress);
        // A ProgressState with an equal version keeps the existing state, while the later version
        // 6 replaces it.
        states.updateState(new ProgressState(5));
        assertSame(progress, states.getState());
        VersionedState newer = new ProgressState(6);
        states.updateState(newer);
        assertSame(newer, states.getState());
        VersionedState retained = new RetainedState(1);
        ((StateCell) states.delegate).set(retained);
        states.updateState(newer);
        assertSame(retained, states.getState());
        VersionedState other = new VersionedState(1);
        ((StateCell) states.delegate).set(other);
        // A plain VersionedState as current makes the update throw and remains in place.
        assertThrows(IllegalStateException.class, () -> states.updateState(newer));
        assertSame(other, states.getState());
    }

    @Test
    public void keepsThreeMostRecent() {
        WebMessageListenerAdapter history = new WebMessageListenerAdapter((byte) 27);
        HistoryEntry[] entries = {new HistoryEntry(), new HistoryEntry(), new HistoryEntry(), new HistoryEntry()};
        // Inserting entries 2, 1 and 0 leaves entry 0 in front; entry 3 then pushes in ahead and
        // the oldest, entry 2, drops off.
        for (int i = 2; i >= 0; i--) {
            history.insertShifting(entries[i]);
        }
        history.insertShifting(entries[3]);
        // The delegate is the backing three-element array itself, giving the order 3, 0, 1.
        assertEquals(List.of(entries[3], entries[0], entries[1]), List.of((HistoryEntry[]) history.delegate));
    }

    static Parcel parcel(String id) {
        Parcel parcel = Parcel.obtain();
        // Serializes a MediaItem that has only a media id into a freshly obtained parcel.
        new MediaBrowser.MediaItem(new MediaDescription.Builder().setMediaId(id).build(), 0).writeToParcel(parcel, 0);
        return parcel;
    }

    @Test
    public void sendsMediaItemsFromParcels() {
        SentResult<Object> result = new SentResult<>();
        WebMessageListenerAdapter sender = new WebMessageListenerAdapter(result, (byte) 0);
        // A list of parcels is sent as a list of MediaItems in the same order.
        sender.sendResult(List.of(parcel("a"), parcel("b")));
        List<?> items = (List<?>) result.sent;
        assertEquals("a", ((MediaBrowser.MediaItem) items.get(0)).getMediaId());
        assertEquals("b", ((MediaBrowser.MediaItem) items.get(1)).getMediaId());
        SentResult<Object> one = new SentResult<>();
        // A single parcel is sent as one MediaItem.
        new WebMessageListenerAdapter(one, (byte) 0).sendResult(parcel("c"));
        assertEquals("c", ((MediaBrowser.MediaItem) one.sent).getMediaId());
        SentResult<Object> none = new SentResult<>();
        none.sent = "unset";
        // Any other value sends null, which overwrites the preset "unset".
        new WebMessageListenerAdapter(none, (byte) 0).sendResult("other");
        assertNull(none.sent);
    }

    @Test
    public void filtersAndChecks() {
        WebMessageListenerAdapter filter = new WebMessageListenerAdapter(new MatchTarget("a"), (byte) 0);
        // A target matches only when its string value equals the filter's.
        assertTrue(filter.accepts(new MatchTarget("a")));
        assertFalse(filter.accepts(new MatchTarget("b")));
        HostFragment fragment = new HostFragment();
        WebMessageListenerAdapter check = new WebMessageListenerAdapter(fragment, (byte) 0);
        // Before an activity is attached, apply throws IllegalStateException; after it is
        // attached, a null argument throws NullPointerException.
        assertThrows(IllegalStateException.class, () -> check.apply(null));
        fragment.activity = Robolectric.buildActivity(Activity.class).get();
        assertThrows(NullPointerException.class, () -> check.apply(null));
        // verifyDelegate passes for a RequiredDependency, throws ClassCastException for the
        // fragment adapter, and throws NullPointerException for the adapter built with 14.
        new WebMessageListenerAdapter(new RequiredDependency(), (byte) 0).verifyDelegate();
        assertThrows(ClassCastException.class, () -> check.verifyDelegate());
        assertThrows(NullPointerException.class, () -> new WebMessageListenerAdapter((byte) 14).verifyDelegate());
    }
}
