/*
 * Tab pages inflate and bind their layout, and run initView, only on the first onCreateView; every
 * later call returns that same view.
 */
package com.zalvonix.apparel.frg.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalvonix.apparel.frg.TitleFragment;

/**
 * 主页各标签页：根视图只创建一次，切换标签后重用
 */
public abstract class CachableFrg extends TitleFragment {

    protected abstract int rootLayout();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still sit in its old container, so it is detached first, because a
        // view that already has a parent cannot be added to another.
        if (rootView == null) {
            rootView = inflater.inflate(rootLayout(), container, false);
            ButterKnife.bind(this, rootView);
            initView();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }
}
