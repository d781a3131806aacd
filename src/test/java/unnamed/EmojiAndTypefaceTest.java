/*
 * Robolectric tests with native graphics for emoji loading readiness, toggling emoji on a
 * TextView, key-listener wrapping, typeface resolution with font variation axes, and stroke insets
 * on shapes. The EmojiSupport singleton is shared, so startLoading resets its load state and drops
 * every registered callback before each test. The typeface tests read a font file at an absolute
 * system path, so that file must exist on the machine running them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiAndTypefaceTest {

    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    final Context context = RuntimeEnvironment.getApplication();
    final WebMessageListenerAdapter adapter = new WebMessageListenerAdapter(context);

    @Before
    public void startLoading() {
        // Resetting to 0 puts loading back in progress, so ensureInitialized then returns a
        // pending result of false.
        EmojiSupport.get().loadState = 0;
        EmojiSupport.get().initCallbacks.clear();
    }

    @Test
    public void readinessSettlesWhenLoadingEnds() {
        // The returned result starts false and is settled later on this same object.
        PendingResult waiting = adapter.ensureInitialized();
        assertEquals(false, waiting.value);
        // Loading a real font flips the already returned result to true, and later calls return
        // true at once.
        EmojiFontService.load(new File(FONT));
        assertEquals(true, waiting.value);
        assertEquals(true, adapter.ensureInitialized().value);
        startLoading();
        // After another reset, a missing font file ends loading in failure and leaves the pending
        // result false.
        PendingResult failing = adapter.ensureInitialized();
        EmojiFontService.load(new File("missing.ttf"));
        assertEquals(false, failing.value);
    }

    @Test
    public void switchesEmojiOnTextView() {
        TextView view = new TextView(context);
        view.setText("hi");
        WebMessageListenerAdapter host = new WebMessageListenerAdapter(new TextHost(view), (byte) 0);
        // Reaches the EmojiViewHelper through two delegate layers so its state can be inspected.
        EmojiViewHelper helper = ((EmojiHelperHolder) ((WebMessageListenerAdapter) host.delegate).delegate).helper;
        // Enabling registers the helper's init callback with EmojiSupport, so the helper hears
        // when loading ends.
        host.setEnabled(true);
        assertTrue(EmojiSupport.get().initCallbacks.contains(helper.initCallback));
        // Disabling unregisters the callback, so endLoading afterwards leaves the plain text
        // untouched.
        host.setEnabled(false);
        assertFalse(helper.enabled);
        assertFalse(EmojiSupport.get().initCallbacks.contains(helper.initCallback));
        EmojiSupport.get().endLoading(1);
        assertFalse(view.getText() instanceof Spannable);
        // Re-enabling after loading has finished processes the text immediately, turning it into a
        // Spannable.
        host.setEnabled(true);
        assertTrue(helper.enabled);
        assertTrue(view.getText() instanceof Spannable);
    }

    @Test
    public void wrapsKeyListenerOnce() {
        KeyListener text = TextKeyListener.getInstance();
        // A TextKeyListener gets one WrappedKeyListener, which forwards getInputType.
        KeyListener wrapped = adapter.wrapKeyListener(text);
        assertSame(text, ((WrappedKeyListener) wrapped).wrapped);
        assertEquals(text.getInputType(), wrapped.getInputType());
        // Wrapping an existing wrapper returns it unchanged instead of nesting a second wrapper.
        assertSame(wrapped, adapter.wrapKeyListener(wrapped));
        KeyListener digits = DigitsKeyListener.getInstance("0123");
        // A DigitsKeyListener is returned unwrapped, and a null listener passes through as null.
        assertSame(digits, adapter.wrapKeyListener(digits));
        assertNull(adapter.wrapKeyListener(null));
    }

    /**
     * Builds a spec with at most one variation axis, and a null tag leaves the list empty.
     */
    static FontSpec spec(String file, String tag, float value) {
        FontVariationList variations = new FontVariationList();
        if (tag != null) {
            variations.settings.put(tag, value);
        }
        return new FontSpec(file, variations);
    }

    @Test
    public void resolvesTypefaceWithVariations() {
        // Without variations a typeface still comes back, and the shared cached paint stays unset.
        Typeface plain = adapter.resolveTypeface(spec(FONT, null, 0));
        assertNotNull(plain);
        assertNull(PaintCache.PAINT.get());
        // With one axis, the cached Paint gets a settings string with the tag quoted, and the
        // returned typeface is that paint's typeface.
        Typeface bold = adapter.resolveTypeface(spec(FONT, "wght", 700));
        Paint paint = PaintCache.PAINT.get();
        assertEquals("'wght' 700.0", paint.getFontVariationSettings());
        assertSame(paint.getTypeface(), bold);
        // The same cached paint is reused, and its settings are replaced rather than merged.
        adapter.resolveTypeface(spec(FONT, "wdth", 75));
        assertEquals("'wdth' 75.0", paint.getFontVariationSettings());
        // A missing file or a null spec yields null rather than an exception.
        assertNull(adapter.resolveTypeface(spec("missing.ttf", null, 0)));
        assertNull(adapter.resolveTypeface(null));
    }

    @Test
    public void insetsShapeByHalfTheStroke() {
        Paint stroke = new Paint();
        stroke.setStrokeWidth(4);
        DrawShape shape = new FixedDrawShape();
        // The inset is replaced, not adjusted: with a stroke width of 4, an inset of 0 becomes -2,
        // and with no stroke an inset of 1 becomes 0.
        assertEquals(-2f, ((InsetDrawShape) new WebMessageListenerAdapter(new ShapeStyle(stroke), (byte) 0)
            .applyStrokeOffset(new InsetDrawShape(0, shape))).inset, 0f);
        WebMessageListenerAdapter noStroke = new WebMessageListenerAdapter(new ShapeStyle(null), (byte) 0);
        assertEquals(0f, ((InsetDrawShape) noStroke.applyStrokeOffset(new InsetDrawShape(1, shape))).inset, 0f);
        // A shape that is not an InsetDrawShape comes back as the very same object.
        assertSame(shape, noStroke.applyStrokeOffset(shape));
    }
}
