package app.cleaner;

/**
 * Main-page entry of the WeChat module (type 4, group 101). Its layout and binding come from the
 * card MainSceneItemFactory creates for the module type.
 */
public class WechatItem extends MainCommonItem {

    public WechatItem(String key) {
        super(key);
    }

    @Override
    public int getViewType() {
        return 101;
    }

    @Override
    public int getSpanCount() {
        return 4;
    }
}
