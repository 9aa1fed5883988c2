/*
 * Hosts the header row and wires it to the shared engine. Creating the view registers
 * scanOverListener, whose onScanOver unregisters itself and starts a clean that plays the Lottie
 * animation when it completes. Destroying the view unregisters the listener and stops the engine,
 * so a scan left running posts nothing back to a view that is gone.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.Collections;

/**
 * The short-video clean page: one header row (ShortVideoHeaderItem), which starts the scan. Once
 * the scan is over, the checked apps' files are deleted and the header's animation plays; its end
 * opens the clean result page, and the page closes (FinishClickListener).
 */
public final class ShortVideoFragment extends BaseFragment {

    public final ScanCallback scanOverListener = new ScanCallback() {
        @Override
        public void onScanOver(long totalSize) {
            ShortVideoCleanEngine engine = ServiceLocator.get(ShortVideoCleanEngine.class);
            // Removing itself first means the end of a later scan won't trigger another clean.
            engine.removeCallback(this);
            engine.clean(() -> playCleanAnimation());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceLocator.get(ShortVideoCleanEngine.class).addCallback(scanOverListener);
        RecyclerView list = view.findViewById(R.id.rv_content_list);
        list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        CommonAdapter adapter = new CommonAdapter(requireContext());
        adapter.setClickListener(new FinishClickListener(this)::onClick);
        FragmentActivity activity = getActivity();
        // A host that is not a BaseActivity reports open type 0.
        int openType = activity instanceof BaseActivity ? ((BaseActivity) activity).getOpenType() : 0;
        ShortVideoHeaderModel model = new ShortVideoHeaderModel("", getCardCache(), openType);
        adapter.setItems(Collections.singletonList(new ShortVideoHeaderItem(model)), false);
        list.setAdapter(adapter);
    }

    /** The header's animation, whose end opens the result page. */
    public void playCleanAnimation() {
        View root = getView();
        // The clean can finish after the view is gone, and then there is nothing to animate.
        if (root == null) {
            return;
        }
        BottomLottieView lottie = root.findViewById(R.id.lottie_anim_view);
        if (lottie != null) {
            lottie.playAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        ShortVideoCleanEngine engine = ServiceLocator.get(ShortVideoCleanEngine.class);
        engine.removeCallback(scanOverListener);
        // Stopping clears the scan token, so any events already queued for this scan are dropped.
        engine.stop();
        super.onDestroyView();
    }
}
