package app.cleaner;

/**
 * Main-page entry of the antivirus module (type 9, group 101). Its layout and binding come from
 * the card MainSceneItemFactory creates for the module type.
 */
public class VirusItem extends MainCommonItem {

    public VirusItem(String key) {
        super(key);
    }

    @Override
    public int getViewType() {
        return 101;
    }

    @Override
    public int getSpanCount() {
        return 9;
    }
}
