/*
 * A value provider that returns the same object, given at construction, on every get call.
 */
package unnamed;

/** Provides the instance it holds. */
public final class InstanceHolder implements ValueProvider {

    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
