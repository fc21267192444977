package com.zalvonix.apparel;

import android.app.Application;

public class HcbApp extends Application {

    public static Application self;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static handle to the Application, assigned when the process creates it.
        self = this;
    }
}
