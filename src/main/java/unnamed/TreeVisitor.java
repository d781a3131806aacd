/*
 * A callback pair for a depth-tracked traversal, with each node's depth passed alongside it.
 */
package unnamed;

/** Called on the way into a node (head) and on the way out (tail). */
public interface TreeVisitor {

    void head(int depth, DomNode node);

    void tail(int depth, DomNode node);
}
