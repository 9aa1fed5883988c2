/*
 * Process-wide entry point that resolves an ad position id into the WrapperUnitAd to load, using
 * the position config held by WrapperAdsCloudHelper. The singleton stores the application context
 * rather than the context passed in.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("LongLogTag")
public class WrapperManager {
    public static final String TAG = "Vib.AdsWrapperFactory";
    public static final boolean DEBUG = false;
    public Context context;
    public static WrapperManager instance;

    public WrapperManager(Context context) {
        this.context = context;
    }

    public static WrapperManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WrapperManager.class) {
                if (instance == null) {
                    instance = new WrapperManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 使用广告位id获取更具广告位策略设置的实际第三方广告位id，根据此id可以创建对应的第三方广告位实体
     *
     * @param ad_position_id 广告位id
     * @return 第三方广告位实体
     */
    public WrapperUnitAd getWrapperUnitAd(String ad_position_id) {
        // Returns null when no config exists for the id. Otherwise the result can still fail
        // isValid when no unit was selected.
        WrapperAdInfoData adInfoData = WrapperAdsCloudHelper.getInstance(AppContext.getContext()).getAdPosition(ad_position_id);
        return adInfoData != null ? adInfoData.buildWrapperUnitAd() : null;
    }
}
