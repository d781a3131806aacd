/*
 * A predicate over MatchTarget values that decides which targets are accepted.
 */
package unnamed;

public interface TargetFilter {

    boolean accepts(MatchTarget target);
}
