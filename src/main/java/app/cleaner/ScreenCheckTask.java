/*
 * Polls on the owner's delay handler: once an ad for placement 7 is available and the owner is
 * active, it releases resources and opens the result; otherwise it retries after delay ms.
 */
package app.cleaner;

public class ScreenCheckTask implements Runnable { public final PowerSaveActivity2 owner; public final long delay;
	public ScreenCheckTask(PowerSaveActivity2 owner, long delay) { this.owner = owner; this.delay = delay; }
	@Override public void run() { if (ActionHandlerFactory.isAvailable(AdTypeCodes.selectPlacement(7, owner.getOpenType())) && PowerSaveActivity2.isActive(owner)) { PowerSaveActivity2.releaseResourcesStatic(owner); PowerSaveActivity2.navigateToResultNow(owner); } else PowerSaveActivity2.getDelayHandler(owner).postDelayed(this, delay); } }
