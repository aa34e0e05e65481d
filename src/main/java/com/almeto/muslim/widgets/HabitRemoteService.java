/*
 * Gives each host that binds to it a new HabitRemoteViewService built on the application context.
 */
package com.almeto.muslim.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class HabitRemoteService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new HabitRemoteViewService(getApplicationContext());
    }

}
