package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/daldedex/cleaner/pub/ui/items/FunJumpUtil;", "", "()V", "Companion", "lib-pub_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class CleanNavigator {
    @NotNull
    public static final CleanNavigator.Companion Companion = new CleanNavigator.Companion((DefaultConstructorMarker) null);

    @JvmStatic
    public static final void openCleanPage(@NotNull String fromSource, @NotNull String rootFromSource, @NotNull String lastCleanKey, @NotNull String routerPath, int navTitleRes, int titleRes, @Nullable Integer summaryRes, int moduleType) {
        Companion.openCleanPage(fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, moduleType);
    }

    @JvmStatic
    public static final void openCleanPageWithRecord(@NotNull String fromSource, @NotNull String rootFromSource, @NotNull String lastCleanKey, @NotNull String routerPath, int navTitleRes, int titleRes, @Nullable Integer summaryRes, int moduleType, int garbageAgain, boolean ignoreTimeGate) {
        Companion.openCleanPageWithRecord(fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, moduleType, garbageAgain, ignoreTimeGate);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @JvmStatic
        public final void openCleanPage(@NotNull String fromSource, @NotNull String rootFromSource, @NotNull String lastCleanKey, @NotNull String routerPath, int navTitleRes, int titleRes, @Nullable Integer summaryRes, int moduleType) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(lastCleanKey, "lastCleanKey");
            Intrinsics.checkNotNullParameter(routerPath, "routerPath");
            if (TimeGate.isExpired(lastCleanKey)) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_module_type", moduleType);
                Context context = AppContext.getContext();
                BaseActivity.putFromSource(bundle, fromSource, rootFromSource);
                ActivityStarter.startActivity(context, bundle, routerPath);
            } else {
                this.openCleanPageWithTitles(fromSource, rootFromSource, navTitleRes, titleRes, summaryRes, moduleType);
            }

        }

        // Bit 0x100 of the mask means garbageAgain was left at its default of 0
        public static void openCleanPageWithRecord$default(Companion companion, String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitleRes, int titleRes, Integer summaryRes, int moduleType, int garbageAgain, boolean ignoreTimeGate, int mask, Object marker) {
            if ((mask & 256) != 0) {
                garbageAgain = 0;
            }

            companion.openCleanPageWithRecord(fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, moduleType, garbageAgain, ignoreTimeGate);
        }

        @JvmStatic
        public final void openCleanPageWithRecord(@NotNull String fromSource, @NotNull String rootFromSource, @NotNull String lastCleanKey, @NotNull String routerPath, int navTitleRes, int titleRes, @Nullable Integer summaryRes, int moduleType, int garbageAgain, boolean ignoreTimeGate) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(lastCleanKey, "lastCleanKey");
            Intrinsics.checkNotNullParameter(routerPath, "routerPath");
            if (TimeGate.isExpired(lastCleanKey) && !ignoreTimeGate) {
                ActivityStarter.startActivity(AppContext.getContext(), BaseActivity.buildFromSourceBundle(fromSource, rootFromSource), routerPath);
            } else if (garbageAgain == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("garbage_again", garbageAgain);
                Context context = AppContext.getContext();
                BaseActivity.putFromSource(bundle, fromSource, rootFromSource);
                ActivityStarter.startActivity(context, bundle, routerPath);
            } else {
                this.openCleanPageWithTitles(fromSource, rootFromSource, navTitleRes, titleRes, summaryRes, moduleType);
            }

        }

        public final void openCleanPageWithTitles(@NotNull String fromSource, @NotNull String rootFromSource, int navTitleRes, int titleRes, @Nullable Integer summaryRes, int moduleType) {

            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Bundle bundle = new Bundle();
            String titleName = ColorResolver2.resolveString(navTitleRes);
            bundle.putString("common_clean_arg_nav_title", titleName);
            bundle.putInt("key_module_type", moduleType);
            bundle.putString("common_clean_arg_title", ColorResolver2.resolveString(titleRes));
            if (summaryRes != null) {
                bundle.putString("common_clean_arg_summary", ColorResolver2.resolveString(summaryRes));
            }

            Context context = AppContext.getContext();
            BaseActivity.putFromSource(bundle, fromSource, rootFromSource);
            ActivityStarter.startActivity(context, bundle, "/common/clean");

            Intrinsics.checkNotNullExpressionValue(titleName, "titleName");
            this.reportPageView(fromSource, rootFromSource, titleName);

        }

        public final void reportPageView(@NotNull String fromSource, @NotNull String rootFromSource, @NotNull String titleName) {

            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(titleName, "titleName");
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", titleName);
            map.put("special_one", "repeat_function");
            map.put("action", "pv_show");
            map.put("from_source", fromSource);
            map.put("root_from_source", rootFromSource);
            CommonPageAnalytics.getInstance().reportData(map);

        }
    }
}
