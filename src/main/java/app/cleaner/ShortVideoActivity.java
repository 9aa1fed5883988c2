package app.cleaner;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/short_video/scan") @Metadata(
   mv = {1, 5, 1},
   k = 1,
   xi = 48,
   d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\u0000 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\n\u0010\u0003\u001a\u0004\u0018\u00010\u0004H\u0014J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\n"},
   d2 = {"Lcom/daldedex/cleaner/biz_shortvideo/ShortVideoActivity;", "Lcom/daldedex/cleaner/common/component/BaseActivity;", "()V", "getName", "", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "biz-shortvideo_release"}
)
public final class ShortVideoActivity extends BaseActivity {
   public static final boolean DEBUG = false;
   @NotNull
   public static final String TAG = "ShortVideoActivity";
   @NotNull
   public static final ShortVideoActivity.Companion Companion = new ShortVideoActivity.Companion((DefaultConstructorMarker)null);

   @Override
   @Nullable
   public String getPageName() {
      return "shortVideo_page";
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_short_video);
      ((RelativeLayout)this.findViewById(R.id.nav_bar)).setOnClickListener(view -> onNavBarClick(this, view));
      if (GlobalFlags.enabled) {
         ((TextView)this.findViewById(R.id.tv_nav_bar)).setText("抖音专清");
      }

      this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ShortVideoFragment()).commit();
      if (DEBUG) {
         Log.d(TAG, Intrinsics.stringPlus("openType:", Integer.valueOf(this.getOpenType())));
      }

   }

   public static final void onNavBarClick(ShortVideoActivity this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.finish();
   }

   public void _$_clearFindViewByIdCache() {
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
