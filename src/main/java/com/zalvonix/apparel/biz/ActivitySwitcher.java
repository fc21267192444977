/*
 * Starts activities for an Activity. Plain intents pass straight through. Fragment pages are
 * wrapped in an intent for NaviActivity that carries the fragment's class name plus any extras,
 * and results come back to the calling activity's onActivityResult.
 */
package com.zalvonix.apparel.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalvonix.apparel.act.NaviActivity;

/**
 * 页面跳转：其它页面都由 {@link NaviActivity} 按类名承载
 */
public class ActivitySwitcher {

    public static void start(Activity act, Intent intent) {
        act.startActivity(intent);
    }

    public static void startForResult(Activity act, Intent intent, int requestCode) {
        act.startActivityForResult(intent, requestCode);
    }

    public static void startFragment(Activity act, Class<? extends Fragment> frgClass) {
        // A null bundle adds no extras; NaviActivity then gives the fragment an empty Bundle.
        startFragment(act, frgClass, null);
    }

    public static void startFragment(Activity act, Class<? extends Fragment> frgClass, Bundle bundle) {
        act.startActivity(naviIntent(act, frgClass, bundle));
    }

    public static void startFrgForResult(Activity act, Class<? extends Fragment> frgClass, Bundle bundle,
                                         int requestCode) {
        // The result comes back to act, and NaviActivity and MainActivity each pass it on to their
        // fragments.
        act.startActivityForResult(naviIntent(act, frgClass, bundle), requestCode);
    }

    private static Intent naviIntent(Activity act, Class<? extends Fragment> frgClass, Bundle bundle) {
        Intent intent = new Intent(act, NaviActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Put after the bundle is copied, so a bundle key named "fragment_name" is overwritten by
        // the real class name.
        intent.putExtra(NaviActivity.EX_FRAGMENT, frgClass.getName());
        return intent;
    }
}
