/*
 * Reads the Reader to its end in 1024-character chunks into one string, then wraps it in the
 * JSONTokener that JsonParser reads from.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import org.json.JSONTokener;

/** Reads the whole input and tokenizes it with org.json's tokener. */
public final class JsonLexer {

    final JSONTokener tokener;

    public JsonLexer(Reader reader) {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[1024];
        try {
            for (int n; (n = reader.read(buffer)) != -1; ) {
                sb.append(buffer, 0, n);
            }
        } catch (IOException e) {
            // IOException is rethrown unchecked, so the constructor declares no checked exception.
            throw new UncheckedIOException(e);
        }
        tokener = new JSONTokener(sb.toString());
    }

    public JsonSyntaxError syntaxError(Object at, String message, boolean fatal) {
        return new JsonSyntaxError(message);
    }
}
