/*
 * Defines the common contract for every wrapped third-party ad: state queries (priority, loaded,
 * expired, failed, ready to show), teardown, and showing with a callback. Loaders hand instances
 * of its subclasses either to the caller or to the shared ad cache.
 */
package app.cleaner;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告组件顶层抽象，提供所有方法调用
 */
public abstract class AbstractWrapperAd<ThirdAdImp> {

    public AbstractWrapperAd(ThirdAdImp adImp) {

    }

    /**
     * 获取当前广告的优先级
     */
    public abstract int getPriority();

    /**
     * 是否加载完毕
     */
    public abstract boolean isLoaded();

    /**
     * 获取当前广告的unit id
     */
    public abstract String getUnitId();

    /**
     * 广告是否过期
     */
    public abstract boolean isExpired();

    /**
     * 广告是否加载失败
     */
    public abstract boolean isFailed();

    /**
     * 当前广告是否可以展示
     */
    public abstract boolean canShow();

    /**
     * 生命周期回调
     */
    public abstract void destroy();

    /**
     * @param activity       跳转acitvity
     * @param contentViewGrp 广告载体
     * @param adCallback     广告回调
     */
    public abstract void showAd(Activity activity, ViewGroup contentViewGrp, AdCallback2 adCallback);

    /**
     * This show variant takes no host container. Both subclasses here route the container variant
     * to this one.
     */
    public abstract void showAd(Activity activity, AdCallback2 adCallback);

    public abstract AdRequest getAdInfo();

}
