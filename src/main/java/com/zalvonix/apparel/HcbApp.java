package com.zalvonix.apparel;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class HcbApp extends Application {

    public static Application self;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static handle to the Application, assigned when the process creates it.
        self = this;
        // Every screen that shows an image uses ImageLoader, so it is ready before the first one.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
