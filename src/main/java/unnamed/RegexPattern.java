/*
 * Compiles the regex once at construction, throwing PatternSyntaxException if it is invalid, and
 * reuses it for whole-input matches.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexPattern {

    private final Pattern pattern;

    public RegexPattern(String regex) {
        pattern = Pattern.compile(regex);
    }

    /** True when the whole input matches. */
    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
