/*
 * Supplies the five rows of the prayer list widget, one per entry of Constants.prayersname, each
 * marked checked or empty from today's DayPrayerEntity. onCreate starts a background load of
 * today's record without waiting for it, so rows drawn before it ends show empty icons.
 * onDataSetChanged repeats the load, recomputing today's key, and blocks until it finishes. The
 * shared entity field is written by those background tasks and read by getViewAt.
 */
package com.almeto.muslim.widgets;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.lifecycle.LiveData;

import com.almeto.muslim.MuslimaApp;
import com.almeto.muslim.R;
import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.models.DayPrayerEntity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.Constants;

import java.time.LocalDate;
import java.util.concurrent.ExecutionException;

/**
 * This is the factory that will provide data to the collection widget.
 */
public class MyWidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Null until a load finds today's record, and null again after a load finds none; getViewAt
     * then draws every row empty.
     */
    DayPrayerEntity entity;
    Context context;
    LiveData<DayPrayerEntity> currententity;
    /**
     * Key for today's record, first set in onCreate and recomputed by every reload.
     */
    String fulldatestring;

    MyWidgetRemoteViewsFactory(Context context) {
        this.context = context;
    }

    public void onCreate() {
        // Computed on the calling thread before the task starts, so the task reads a value that is
        // already set.
        fulldatestring = CalendarUtils.formattedDate(LocalDate.now());
        DatabaseRepository currentDatabaseRepository = new DatabaseRepository(MuslimaApp.getInstance());
        currententity = currentDatabaseRepository.getDayEntity(fulldatestring);

        new AsyncTask<Context, Void, Integer>() {
            @Override
            protected Integer doInBackground(Context... contexts) {
                DatabaseRepository repository = new DatabaseRepository(MuslimaApp.getInstance());
                entity = repository.getEntityByDate(fulldatestring);
                if (entity == null) {
                    return 0;
                }
                return entity.getPrayersoffered();
            }

            @Override
            protected void onPostExecute(Integer val) {
                super.onPostExecute(val);


            }
        }.execute(context);

    }

    public void onDataSetChanged() {

        AsyncTask<Context, Void, Integer> load = new AsyncTask<Context, Void, Integer>() {
            @Override
            protected Integer doInBackground(Context... contexts) {
                // Recomputing the date on each reload lets the rows move to the new day's record
                // after midnight, or to empty icons when no record exists yet.
                fulldatestring = CalendarUtils.formattedDate(LocalDate.now());
                DatabaseRepository repository = new DatabaseRepository(MuslimaApp.getInstance());
                entity = repository.getEntityByDate(fulldatestring);
                if (entity == null) {
                    return 0;
                }
                return entity.getPrayersoffered();
            }

            @Override
            protected void onPostExecute(Integer val) {
                super.onPostExecute(val);
            }
        }.execute(context);

        // The host reads the rows after this method returns, so the wait for the load comes
        // before the rows are drawn.
        try {
            // Interruption and task failure are swallowed; entity then keeps whatever the
            // background thread last assigned.
            load.get();
        } catch (InterruptedException | ExecutionException e) {
        }

    }

    public void onDestroy() {
        // In onDestroy() you should tear down anything that was setup for your data source,
        // eg. cursors, connections, etc.
    }

    public int getCount() {
        // Fixed at five whatever the record holds, so Constants.prayersname needs at least five
        // names for positions 0 to 4.
        return 5;
    }

    public RemoteViews getViewAt(int position) {
        RemoteViews rv = new RemoteViews(context.getPackageName(),
                R.layout.collection_widget_list_item);


        rv.setTextViewText(R.id.text1, Constants.prayersname[position]);


        if (entity != null) {
            // Positions map to Fajr, Zuhur, Asar, Maghrib and Esha in order; position 2 with
            // isAsar true draws the checked icon.
            switch (position) {
                case 0:
                    if (entity.isFajr()) {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.checked);
                    } else {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.emptyoval);
                    }
                    break;
                case 1:
                    if (entity.isZuhur()) {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.checked);
                    } else {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.emptyoval);
                    }
                    break;
                case 2:
                    if (entity.isAsar()) {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.checked);
                    } else {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.emptyoval);
                    }
                    break;
                case 3:
                    if (entity.isMaghrib()) {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.checked);
                    } else {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.emptyoval);
                    }
                    break;
                case 4:
                    if (entity.isEsha()) {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.checked);
                    } else {
                        rv.setImageViewResource(R.id.checkBox, R.drawable.emptyoval);
                    }
                    break;
            }
        } else {
            // With no record for today, every row gets the empty oval.
            rv.setImageViewResource(R.id.checkBox, R.drawable.emptyoval);
        }

        return rv;
    }

    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }

    public int getViewTypeCount() {
        // Every row uses the same collection_widget_list_item layout.
        return 1;
    }

    public long getItemId(int position) {
        // The count and order are fixed, so each id names the same prayer on every reload; id 3 is
        // always the Maghrib row.
        return position;
    }

    public boolean hasStableIds() {
        return true;
    }

}
