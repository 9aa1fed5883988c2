/*
 * Unless the activity is finishing, adds 30 snowflakes built from one template, stops new snow
 * after 2 seconds, and schedules CooldownFinishTask 3.5 seconds later.
 */
package app.cleaner;

public class SnowStartTask implements Runnable {
    public final CoolDownActivity activity;

    public SnowStartTask(CoolDownActivity coolDownActivity) {
        this.activity = coolDownActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        FallingParticle build = new FallingParticle.Builder(this.activity.getResources().getDrawable(R.drawable.cooldown_icon_snow)).setSpeedAndRandomScale(20, true).scaleToRandom(150, 150, true).setRotationFlags(5, true, true).build();
        CoolDownActivity.getFallingView(this.activity).addSnowflakes(build, 30);
        // Takes effect only after the view has been measured, because the stop task is posted on a
        // handler that onMeasure creates.
        CoolDownActivity.getFallingView(this.activity).setAnimEndTimeOfScoend(2);
        CoolDownActivity.getMainHandler(this.activity).postDelayed(new CooldownFinishTask(this), 3500L);
    }
}
