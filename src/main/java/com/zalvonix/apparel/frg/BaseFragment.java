/*
 * Abstract base that holds a root view for subclasses and returns the host activity as the
 * context. Subclasses implement the three init hooks and are responsible for calling them.
 */
package com.zalvonix.apparel.frg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 页面片段基类：子类在 onCreateView 中填充 rootView，再依次 initView、initData、initListener
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    public Context getContext() {
        return getActivity();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
