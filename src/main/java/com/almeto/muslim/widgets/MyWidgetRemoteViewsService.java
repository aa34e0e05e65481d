package com.almeto.muslim.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

/**
 * To create a collection widget, we need to create a RemoteViewsService that provides the data.
 * The RemoteViewsService must, in turn, create a RemoteViewsFactory.
 */
public class MyWidgetRemoteViewsService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each bind gets a new factory built on the application context, not the service itself.
        return new MyWidgetRemoteViewsFactory(this.getApplicationContext());
    }
}
