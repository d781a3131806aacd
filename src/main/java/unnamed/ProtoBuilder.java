/*
 * build hands out the instance and marks it shared; each change must call copyOnWrite first, which
 * swaps in a copy only after a build.
 */
package unnamed;

/** Builds a message in place; once built, the next change works on a copy. */
public class ProtoBuilder {

    public GeneratedShadedMessage instance;

    private boolean built;

    public ProtoBuilder(GeneratedShadedMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public GeneratedShadedMessage build() {
        built = true;
        return instance;
    }
}
