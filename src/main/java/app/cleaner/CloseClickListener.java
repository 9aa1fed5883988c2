/*
 * Click handler that closes the result activity it holds whenever the clicked view reports a
 * click.
 */
package app.cleaner;

import android.view.View;

public final class CloseClickListener implements BoostAdapter.OnViewClickListener {
	public final CleanResultSceneNoAdActivity activity;
	
	@Override
	public void onViewClick(View view) {
		activity.finish();
	}
	
	public CloseClickListener(CleanResultSceneNoAdActivity activity) {
		this.activity = activity;
	}
}
