/*
 * Sets up the process-wide application: it stores itself in a static field before any other
 * initialization, so getInstance already works during the later steps, then configures the image
 * loader with a placeholder and error image of 0 and normal priority, and finally initializes the
 * preference store.
 */
package com.garvoza.business.core.base;

import android.app.Application;

import debugkit.DebugHelper;
import preference.PreferenceStore;
import image.ImageLoader;
import image.ImageOptions;

public class CoreApplication extends Application{

    protected static CoreApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initNetwork();
        if(!"release".equals("release")){
            DebugHelper.getInstance().init(this);
        }

        PreferenceStore.init(this);

    }

    public static CoreApplication getInstance(){
        return instance;
    }

    public void initNetwork(){
        ImageLoader.init( new ImageOptions.ImageOptionsBuilder()
                .setPlaceholder(0)
                .setErrorImage(0)
                .setPriority(ImageOptions.Priority.NORMAL)
                .build() );
    }

}
