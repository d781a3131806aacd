/*
 * A text leaf of the tree; endsWithSpace tells whether a builder's last character is a plain
 * space, and is false for an empty builder.
 */
package unnamed;

public final class DomText extends DomNode {

    final String text;

    public DomText(String text) {
        this.text = text;
    }

    public static boolean endsWithSpace(StringBuilder sb) {
        return sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
