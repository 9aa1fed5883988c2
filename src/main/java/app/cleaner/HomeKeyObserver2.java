/*
 * On a home-key scene event, asks the owning activity to go to its result, then sets its
 * ignore-result flag; other events are ignored.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public class HomeKeyObserver2 implements Observer<SceneEvent> { public final PowerSaveActivity2 owner;
	public HomeKeyObserver2(PowerSaveActivity2 owner) { this.owner = owner; }
	@Override public void onChanged(SceneEvent evt) { if (evt == SceneEvent.HOME_KEY) { PowerSaveActivity2.tryNavigateToResult(owner); PowerSaveActivity2.setIgnoreResult(owner, true); } } }
