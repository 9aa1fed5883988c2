/*
 * Supplies the saved-video path list from RubbishCatalog and a fixed caution header to the shared
 * video grouping and deletion flow.
 */
package app.cleaner;

import java.util.List;

public final class SavedVideoSource extends BaseVideoFragment {

@Override
@KtNotNull 
    public List<String> getFiles(){

List<String> list = RubbishCatalog.getSavedVideos();
KtIntrinsics.checkNotNullExpressionValue(list, "savedVideo()");
return list;

}
@Override
@KtNullable 
    public String getHeaderContent(){
return "使用微信时保存的视频，删除后将无法查看，\n请谨慎清理";

}
@Override
    public void onHidden(){

}

}
