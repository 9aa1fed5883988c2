/*
 * Handles the clean button on the result screen. It reads the checked size, builds a
 * ScanCleanFragment from that size, two titles and a summary containing the formatted size, and
 * hands the fragment to AdLoader3.showAd for fragment_container. It then starts the clean on the
 * result fragment.
 */
package app.cleaner;

import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements View.OnClickListener {
    public final ScanResultFragment fragment;
    public final GarbageCleanActivity cleaner;

    public ResultClickListener(ScanResultFragment fragment, GarbageCleanActivity cleaner) {
        super();
        this.fragment = fragment;
        this.cleaner = cleaner;
    }

    @Override
    public void onClick(@Nullable2 View view) {
        // Converts the checked byte count into a value and unit pair, which formatSize turns into
        // the summary text.
        Pair<Float, String> sizePair = AppContext.toSizeUnitPair(ScanResultFragment.getCheckedSize(fragment), true);
        ScanCleanFragment.Companion companion = ScanCleanFragment.Companion;
        long checkedSize = ScanResultFragment.getCheckedSize(fragment);
        String title = fragment.getString(R.string.clean_junk);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.clean_junk)");
        String cleanTitle = fragment.getString(R.string.garbage_clean_success_title);
        Intrinsics.checkNotNullExpressionValue(cleanTitle, "getString(R.string.garbage_clean_success_title)");
        ScanResultFragment scanResultFragment = fragment;
        Intrinsics.checkNotNullExpressionValue(sizePair, "formatFileSizeUnit");
        String summary = scanResultFragment.getString(R.string.garbage_clean_success_summary, String.valueOf(ScanResultFragment.formatSize(scanResultFragment, sizePair)));
        Intrinsics.checkNotNullExpressionValue(summary, "getString(R.string.garbage_clean_success_summary, \"${getBoostValue(formatFileSizeUnit)}\")");
        // Uses an open type of 0 when no cleaning activity was supplied.
        ScanCleanFragment scanCleanFragment = companion.newInstance(checkedSize, title, cleanTitle, summary, 8, cleaner != null ? cleaner.getOpenType() : 0);
        AdLoader3.showAd(fragment.getCardCache(), scanCleanFragment, R.id.fragment_container);

        // Runs after the clean fragment has been handed to AdLoader3.
        ScanResultFragment.startClean(fragment);
    }
}
