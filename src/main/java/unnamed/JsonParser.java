/*
 * Reads JSON through the lexer's tokener, which must be set first, and turns org.json values into
 * plain Java ones. nextToken only peeks at the next non-blank character, and readValue then parses
 * one whole value; org.json syntax errors become JsonSyntaxError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads JSON values as maps, lists, strings, numbers, booleans and null. */
public final class JsonParser {

    public JsonLexer lexer;

    /** The first character of the next token, 0 at the end of input. */
    public char token;

    public JsonParser(byte kind) {
    }

    public int nextToken(boolean allowComments, boolean lenient) throws JsonSyntaxError {
        try {
            token = lexer.tokener.nextClean();
        } catch (JSONException e) {
            throw lexer.syntaxError(null, e.getMessage(), true);
        }
        if (token != 0) {
            // Stepping back leaves the peeked character for readValue; at end of input there is
            // nothing to put back.
            lexer.tokener.back();
        }
        return token;
    }

    public Object readValue() throws JsonSyntaxError {
        try {
            return plain(lexer.tokener.nextValue());
        } catch (JSONException e) {
            throw lexer.syntaxError(null, e.getMessage(), true);
        }
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes null and other scalars pass through, so {"a":[1,null]} becomes a
        // map from a to the list [1, null].
        return value == JSONObject.NULL ? null : value;
    }
}
