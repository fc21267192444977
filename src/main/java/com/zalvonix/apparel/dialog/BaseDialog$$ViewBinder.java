package com.zalvonix.apparel.dialog;

import butterknife.ButterKnife;

/**
 * ButterKnife binder: the base dialog binds no views of its own.
 */
public class BaseDialog$$ViewBinder<T extends BaseDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    }

    @Override
    public void unbind(T target) {
    }
}
