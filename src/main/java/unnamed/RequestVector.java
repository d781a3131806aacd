/*
 * Keeps requests in insertion order in an array that grows on demand.
 */
package unnamed;

import java.util.Arrays;

/** A growable array of waiting requests. */
public final class RequestVector {

    public Object[] content;

    public int size;

    public RequestVector(Object[] content) {
        this.content = content;
    }

    public void add(Object request) {
        if (size == content.length) {
            // Growing to size*2+1 works even for an empty array: capacity goes 0, 1, 3, 7.
            content = Arrays.copyOf(content, size * 2 + 1);
        }
        content[size++] = request;
    }

    public boolean remove(Object request) {
        for (int i = 0; i < size; i++) {
            if (content[i] == request) {
                // Matches by identity, removes only the first match, shifts the rest left and
                // nulls the freed slot.
                System.arraycopy(content, i + 1, content, i, --size - i);
                content[size] = null;
                return true;
            }
        }
        return false;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
