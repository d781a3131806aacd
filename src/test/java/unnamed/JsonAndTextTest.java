/*
 * Tests parsing JSON into a requested type through WebMessageListenerAdapter, and extracting plain
 * text from a small DOM tree. parse builds a fresh adapter for each call, and refused returns the
 * JsonSyntaxError message for input that must be rejected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonAndTextTest {

    /**
     * BLOCK shares its second argument with the div, while inline passes 0, and the text test
     * shows that the two kinds are joined differently.
     */
    static final DomElement.Tag BLOCK = new DomElement.Tag("p", 4);

    static Object parse(Class<?> type, String json) throws JsonSyntaxError {
        return new WebMessageListenerAdapter(type, (byte) 0).parseJson(json);
    }

    static String refused(Class<?> type, String json) {
        return assertThrows(JsonSyntaxError.class, () -> parse(type, json)).getMessage();
    }

    static DomElement inline(String name, DomNode... children) {
        return new DomElement(new DomElement.Tag(name, 0), children);
    }

    @Test
    public void parsesOneTypedValue() throws Exception {
        // Numbers come back as Integer, so the parsed list equals List.of(1, 2).
        assertEquals(Map.of("a", List.of(1, 2), "b", "x"), parse(Map.class, "{\"a\":[1,2],\"b\":\"x\"}"));
        assertEquals("hi", parse(String.class, "\"hi\""));
    }

    @Test
    public void refusesWrongOrExtraInput() throws Exception {
        // Data after one complete value is refused, and the message names the leftover token.
        assertEquals("Expected end of input, got 2", refused(Object.class, "1 2"));
        assertEquals("JSON did not contain the correct type, expected String.", refused(String.class, "null"));
        assertEquals("JSON did not contain the correct type, expected String.", refused(String.class, "3"));
        // JSON null is allowed when the target is Object but is refused for String.
        assertNull(parse(Object.class, "null"));
        // Truncated input must throw, and its message is not checked.
        refused(Object.class, "{\"a\":");
    }

    @Test
    public void joinsElementText() {
        DomElement div = new DomElement(new DomElement.Tag("div", 4),
            new DomElement(BLOCK, new DomText("Hello   world")),
            new DomElement(BLOCK, new DomText("Second")),
            new DomText("tail"), inline("br"), new DomText("end"));
        // Runs of spaces collapse to one, and block children and br add separators, so all the
        // words end up one space apart.
        assertEquals("Hello world Second tail end", div.text());
        // Inline children join directly, so "a", "b " and " c" give "ab c", with the two adjacent
        // spaces collapsing into one.
        assertEquals("ab c", inline("div", inline("b", new DomText("a")), inline("i", new DomText("b ")), new DomText(" c")).text());
    }
}
