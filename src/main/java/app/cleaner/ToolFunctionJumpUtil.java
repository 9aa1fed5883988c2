package app.cleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import kotlin.Metadata;

@Metadata(
        d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u0000 \u00032\u00020\u0001:\u0001\u0003B\u0005¢\u0006\u0002\u0010\u0002¨\u0006\u0004"},
        d2 = {"Lcom/daldedex/cleaner/biz_home/tool/items/ToolFunctionJumpUtil;", "", "()V", "Companion", "biz-home_release"},
        k = 1,
        mv = {1, 5, 1},
        xi = 48
)
public final class ToolFunctionJumpUtil {
    @NotNull
    public static final ToolFunctionJumpUtil.Companion Companion = new ToolFunctionJumpUtil.Companion((DefaultConstructorMarker)null);

    @JvmStatic
    public static final void startCleanPage(@NotNull String fromSource, @NotNull String rootFromSource, @NotNull String lastCleanKey, @NotNull String routerPath, int navTitleRes, int titleRes, @Nullable2 Integer summaryRes, @NotNull Context context, int moduleType) {
        Companion.startCleanPage(fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, context, moduleType);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void startCleanPage(@NotNull String fromSource, @NotNull String rootFromSource, @NotNull String lastCleanKey, @NotNull String routerPath, int navTitleRes, int titleRes, @Nullable2 Integer summaryRes, @NotNull Context context, int moduleType) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(lastCleanKey, "lastCleanKey");
            Intrinsics.checkNotNullParameter(routerPath, "routerPath");
            Intrinsics.checkNotNullParameter(context, "context");
            String titleName;
            if (TimeGate.isExpired(lastCleanKey)) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_module_type", moduleType);
                BaseActivity.putFromSource(bundle, fromSource, rootFromSource);
                ActivityStarter.startActivity(context, bundle, routerPath);
                return;
            }
            Bundle bundle =  new Bundle();
            titleName = ColorResolver2.resolveString(navTitleRes);
            bundle.putString("common_clean_arg_nav_title", titleName);
            bundle.putString("common_clean_arg_title", ColorResolver2.resolveString(titleRes));
            bundle.putInt("key_module_type", moduleType);
            if (summaryRes != null) {
                bundle.putString("common_clean_arg_summary", ColorResolver2.resolveString(summaryRes));
            }
            BaseActivity.putFromSource(bundle, fromSource, rootFromSource);
            ActivityStarter.startActivity(context, bundle, "/common/clean");
            CleanNavigator.Companion navigator = CleanNavigator.Companion;
            Intrinsics.checkNotNullExpressionValue(titleName, "titleName");
            navigator.reportPageView(fromSource, rootFromSource, titleName);
        }

        // Default-argument bridge: bit 0x100 of the mask means moduleType was omitted and becomes 0.
        public static void startCleanPage$default(ToolFunctionJumpUtil.Companion companion, String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitleRes, int titleRes, Integer summaryRes, Context context, int moduleType, int mask, Object marker) {
            if ((mask & 256) != 0) {
                moduleType = 0;
            }
            companion.startCleanPage(fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, context, moduleType);
        }

        public final void startGarbageClean(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            boolean isRunning = ServiceLocator.get(BackgroundTask.class).isRunning();
            Bundle bundle = new Bundle();
            bundle.putInt("key_module_type", 8);
            if (TimeGate.isExpired("key_last_garbage_clean_time") && !isRunning) {
                BaseActivity.putFromSource(bundle, "main_page", "main_tools");
                ActivityStarter.startActivity(context, bundle, "/garbage_clean/garbage_clean");
            } else {
                String titleName = ColorResolver2.resolveString(R.string.garbage_clean_title);
                bundle.putString("common_clean_arg_nav_title", ColorResolver2.resolveString(R.string.garbage_clean_title));
                bundle.putString("common_clean_arg_title", ColorResolver2.resolveString(R.string.garbage_clean_result_clean_title));
                bundle.putString("common_clean_arg_summary", ColorResolver2.resolveString(R.string.garbage_clean_result_clean_summary));
                BaseActivity.putFromSource(bundle, "main_page", "main_tools");
                ActivityStarter.startActivity(context, bundle, "/common/clean");
                CleanNavigator.Companion navigator = CleanNavigator.Companion;
                Intrinsics.checkNotNullExpressionValue(titleName, "titleName");
                navigator.reportPageView("main_page", "main_tools", titleName);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
