/*
 * Abstract base for the file adapters: it passes a subclass's layout and list to BaseQuickAdapter
 * and holds the SelectionStateListener2 that subclasses call when a checkbox changes.
 */
package com.daldedex.spacefile.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.cleaner.FileItem;
import app.cleaner.Nullable;
import app.cleaner.SelectionStateListener2;

public abstract class FileCommonRecyclerAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    public SelectionStateListener2 checkedListener;

    public FileCommonRecyclerAdapter(int layoutResId, @Nullable List<FileItem> data, SelectionStateListener2 checkedListener) {
        super(layoutResId, data);
        this.checkedListener = checkedListener;
    }
}
