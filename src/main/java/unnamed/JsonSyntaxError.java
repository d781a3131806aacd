/*
 * Checked exception carrying a JSON parse error message.
 */
package unnamed;

public class JsonSyntaxError extends Exception {

    public JsonSyntaxError(String message) {
        super(message);
    }
}
