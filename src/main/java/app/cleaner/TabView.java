/*
 * A bottom-bar tab receives its data and its height, and on every selection change the index
 * together with the previous and next data.
 */
package app.cleaner;

/**
 * A tab of the bottom bar, told about every selection change of the bar.
 */
public interface TabView<D> {

    void setHiTabInfo(D info);

    void setTabHeight(int height);

    void onTabSelectionChanged(int index, D prevInfo, D nextInfo);
}
