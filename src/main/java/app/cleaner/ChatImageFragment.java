/*
 * Supplies the shared image-list screen with chat image paths from RubbishCatalog.chatImage() and
 * a fixed two-line warning header. BaseImageFragment provides the grouping, deletion and empty
 * view.
 */
package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatImageFragment extends BaseImageFragment {
   @Override
   public void onPrepare() {
   }

   @Override
   @NotNull
   public List<String> getImagePaths() {
      List<String> paths = RubbishCatalog.chatImage();
      Intrinsics.checkNotNullExpressionValue(paths, "chatImage()");
      return paths;
   }

   @Override
   @Nullable
   public String getHeaderContent() {
      return "使用微信时聊天的图片，删除后将无法查看，\n请谨慎清理";
   }
}
