/*
 * Supplies the shared image-list screen with capture image paths from
 * RubbishCatalog.captureImage() and a fixed two-line warning header. BaseImageFragment provides
 * the grouping, deletion and empty view.
 */
package app.cleaner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptureImageFragment extends BaseImageFragment {
   @Override
   public void onPrepare() {
   }

   @Override
   @NotNull
   public List<String> getImagePaths() {
      List<String> paths = RubbishCatalog.captureImage();
      Intrinsics.checkNotNullExpressionValue(paths, "captureImage()");
      return paths;
   }

   @Override
   @Nullable
   public String getHeaderContent() {
      return "使用微信时拍摄的图片，删除后将无法查看，\n请谨慎清理";
   }
}
