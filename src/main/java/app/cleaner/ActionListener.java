/*
 * Forwards the outcome of an action to the home grid adapter. Both onSuccess and onContext call
 * HomeGridAdapter.onShortVideoClick on the owner, so the click goes ahead whichever of them
 * arrives. Start and cancel are ignored.
 */
package app.cleaner;

import android.content.Context;

public final class ActionListener implements ActionCallback {
        public final HomeGridAdapter owner;
    public ActionListener(HomeGridAdapter owner) { this.owner = owner; }
    @Override
        public void onStart() {}
        @Override
        public void onSuccess(@Nullable2 String request_id) {
            HomeGridAdapter.onShortVideoClick(owner);
        }

            @Override
            public void onCancel() {}

            @Override
            public void onContext(@Nullable2 Context error) {
                HomeGridAdapter.onShortVideoClick(owner);
            }
        }
