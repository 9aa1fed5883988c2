/*
 * Video category page for chat videos. It lists files from RubbishCatalog.chatVideo() and shows a
 * header warning that deleted videos can't be viewed again; onHidden does nothing.
 */
package app.cleaner;

import java.util.List;

/**
 * 微信聊天视频分类
 */
public final class ChatVideoCategory extends BaseVideoFragment {

    @Override
    public void onHidden() {

    }

    /**
     * 微信聊天视频文件列表
     */
    @NotNull
    @Override
    public List<String> getFiles() {
        List<String> list = RubbishCatalog.chatVideo();
        return list;
    }

    /**
     * 页面头部内容
     */
    @Override
    @Nullable2
    public String getHeaderContent() {
        return "使用微信时聊天的视频，删除后将无法查看，\n请谨慎清理";
    }
}
