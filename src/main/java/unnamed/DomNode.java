/*
 * Base tree node that finds its next sibling through its parent's child list; a node without a
 * parent, or the last child, has none.
 */
package unnamed;

public abstract class DomNode {

    DomElement parent;

    public DomNode nextSibling() {
        if (parent == null) {
            return null;
        }
        int index = parent.childNodes.indexOf(this) + 1;
        return index < parent.childNodes.size() ? parent.childNode(index) : null;
    }
}
