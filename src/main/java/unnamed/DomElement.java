/*
 * Models an element of a small document tree and gets its readable text. Each element keeps its
 * children in order and becomes their parent, which DomNode.nextSibling depends on. text() walks
 * the subtree depth first, calling the visitor before and after each node's children, then trims
 * what the visitor wrote into a shared StringBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DomElement extends DomNode {

    /** An element's name and option bits; bit 4 marks a block element. */
    public static final class Tag {

        final String name;
        public final int options;

        public Tag(String name, int options) {
            this.name = name;
            this.options = options;
        }

        public boolean hasFlag(int flag) {
            return (options & flag) != 0;
        }
    }

    public final Tag tag;

    public final List<DomNode> childNodes = new ArrayList<>();

    public DomElement(Tag tag, DomNode... children) {
        this.tag = tag;
        // Without setting parent here, nextSibling on this child would return null.
        for (DomNode child : children) {
            child.parent = this;
            childNodes.add(child);
        }
    }

    public DomNode childNode(int index) {
        return childNodes.get(index);
    }

    public boolean isBlock() {
        return tag.hasFlag(4);
    }

    public boolean nameIs(String name) {
        return tag.name.equals(name);
    }

    /** True when some text below this element is not blank. */
    public boolean hasTextContent() {
        for (DomNode child : childNodes) {
            // Children that are not DomText are cast to DomElement and searched recursively; the
            // first non-blank text returns true at once.
            if (child instanceof DomText ? !((DomText) child).text.trim().isEmpty()
                : ((DomElement) child).hasTextContent()) {
                return true;
            }
        }
        return false;
    }

    /** Appends the text with each run of whitespace made one space, none after a space. */
    public static void appendText(StringBuilder sb, DomText node) {
        // Starting from the builder's last character keeps whitespace across node boundaries to
        // one space: "a " then " b" gives "a b".
        boolean space = DomText.endsWithSpace(sb);
        for (char c : node.text.toCharArray()) {
            if (!Character.isWhitespace(c)) {
                sb.append(c);
                space = false;
            } else if (!space) {
                sb.append(' ');
                space = true;
            }
        }
    }

    /** The element's text: the tree walked depth first with the text visitor, then trimmed. */
    public String text() {
        StringBuilder sb = new StringBuilder();
        walk(new WebMessageListenerAdapter(sb, (byte) 0), this, 0);
        return sb.toString().trim();
    }

    private static void walk(TreeVisitor visitor, DomNode node, int depth) {
        visitor.head(depth, node);
        // A text node gets head and tail with nothing between them.
        if (node instanceof DomElement) {
            for (DomNode child : ((DomElement) node).childNodes) {
                walk(visitor, child, depth + 1);
            }
        }
        visitor.tail(depth, node);
    }
}
