/*
 * Keeps StateListener registrations in a LinkedHashSet, so each listener is stored once and in
 * insertion order; add and remove return whether the set changed.
 */
package app.cleaner;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry<S> extends CardView {

  public final LinkedHashSet<StateListener<S>> listeners = new LinkedHashSet<>();

  public abstract StateSource<S> createStateSource();

  public boolean addListener(StateListener<S> listener) {
    return listeners.add(listener);
  }

  public boolean removeListener(StateListener<S> listener) {
    return listeners.remove(listener);
  }

  public void clearListeners() {
    listeners.clear();
  }
}
