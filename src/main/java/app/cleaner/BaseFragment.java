/*
 * Base fragment that inflates the layout from getLayoutId into rootView and acts as a
 * BackKeyListener that lets back presses through by default.
 */
package app.cleaner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends CompatFragment implements BackKeyListener {

    public View rootView;

    @MayBeNull
    @Override
    public View onCreateView(@NeverNull LayoutInflater inflater, @MayBeNull ViewGroup container, @MayBeNull Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container,false);
        return rootView;
    }

    public void showToast(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        Toast.makeText(getContext(), txt, Toast.LENGTH_SHORT).show();
    }

    @LayoutResId
    public abstract int getLayoutId();

    /**
     * True only while the fragment is attached to an activity and not being removed.
     */
    public boolean isViewReady(){
        return !isRemoving() && !isDetached() && getActivity() != null;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }
}
