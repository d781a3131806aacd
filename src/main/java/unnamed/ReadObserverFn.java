/*
 * Callback told of each state object that is read.
 */
package unnamed;

public interface ReadObserverFn {

    void onRead(Object state);
}
