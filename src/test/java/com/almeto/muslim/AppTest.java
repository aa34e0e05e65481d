package com.almeto.muslim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.almeto.muslim.database.DatabaseRepository;
import com.almeto.muslim.database.MuslimaDatabase;
import com.almeto.muslim.database.QuranDatabase;
import com.almeto.muslim.models.HabitBundleLog;
import com.almeto.muslim.models.StreakEntity;
import com.almeto.muslim.ui.HomeActivity;
import com.almeto.muslim.utils.CalendarUtils;
import com.almeto.muslim.utils.PrefsManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Base of the app's tests: each test starts from a new install. The process-wide singletons
 * (databases, PrefsManager, the sign-in and Firestore stand-ins) are reset after each test, as
 * Robolectric keeps static state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startProviders() throws Exception {
        // The system creates the providers the manifest declares at process start; Robolectric
        // does not.
        for (ProviderInfo provider : context().getPackageManager().getPackageInfo(
                context().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @After
    public void resetProcess() throws Exception {
        settle();
        for (Class<?> type : new Class<?>[]{MuslimaDatabase.class, QuranDatabase.class}) {
            RoomDatabase database = (RoomDatabase) field(type, "instance").get(null);
            if (database != null) database.close();
            field(type, "instance").set(null, null);
        }
        field(PrefsManager.class, "_instance").set(null, null);
        // The view-model factory keeps the first test's application; each test has its own.
        field(ViewModelProvider.AndroidViewModelFactory.class, "sInstance").set(null, null);
        // FileProvider keeps the paths of the first test's data directory; each test has its own.
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        ((Map<?, ?>) field(FirebaseFirestore.class, "collections").get(null)).clear();
        FirebaseAuth.getInstance().signOut();
        ((Map<?, ?>) field(FirebaseAuth.class, "passwords").get(null)).clear();
        ((Map<?, ?>) field(FirebaseAuth.class, "users").get(null)).clear();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the app's background work (Room queries, AsyncTasks and the
     * writes queued behind them, the stand-ins' posted results) has settled.
     */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                backgroundRead(() -> null);
                Thread.sleep(20);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a visible text as a user does: on the nearest view that handles the click. Waits (by
     * settle) for the text to show, as a list from the database may still be loading.
     */
    protected static void tapText(View root, String text) {
        clickText(root, text);
        settle();
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        for (int i = 0; i < 20 && view == null; i++) {
            settle();
            view = find(root, text);
        }
        if (view == null) throw new AssertionError("No \"" + text + "\" on screen: " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Runs a database read (or write) as the app's AsyncTasks do: after the writes already queued. */
    protected static <T> T backgroundRead(Callable<T> read) {
        FutureTask<T> task = new FutureTask<>(read);
        AsyncTask.SERIAL_EXECUTOR.execute(task);
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static DatabaseRepository repository() {
        return new DatabaseRepository(MuslimaApp.getInstance());
    }

    protected static HabitBundleLog habitLog(int habitId, String date, boolean performed) {
        HabitBundleLog log = new HabitBundleLog();
        log.habitid = habitId;
        log.datelog = date;
        log.performed = performed;
        return log;
    }

    protected static StreakEntity streak(int habitId, int days) {
        StreakEntity streak = new StreakEntity();
        streak.habitid = habitId;
        streak.streak = days;
        return streak;
    }

    /** Starts the activity (null: with its default intent) as on a device, then settles. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static HomeActivity startHome() {
        return start(HomeActivity.class, null);
    }

    /** The screen shown in Home's fragment container. */
    protected static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    protected static RecyclerView list(HomeActivity home) {
        return current(home).requireView().findViewById(R.id.recyclerView);
    }

    /** The list on the first page of a tabbed screen (the dua or habit category grid). */
    protected static RecyclerView pagedList(HomeActivity home) {
        return current(home).requireView().findViewById(R.id.pager).findViewById(R.id.recyclerView);
    }

    /** Taps a tab of Home's bottom bar, then settles. */
    protected static void openTab(HomeActivity home, int tab) {
        home.findViewById(tab).performClick();
        settle();
    }

    protected static void back(HomeActivity home) {
        home.getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    /** The row at this position of a list, scrolled to first (a row off screen has no view). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        settle();
    }

    /** Clicks a day of the Salah and Rewards tabs' month calendar. */
    protected static void clickCalendarDay(HomeActivity home, LocalDate date) {
        clickRow(home.findViewById(R.id.calendarRecyclerView), CalendarUtils.daysInMonthArray(date).indexOf(date));
    }

    /** Sets the time on the time picker dialog shown and confirms it. */
    protected static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view whose text is this one, or null. */
    protected static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text, or its nearest ancestor that takes clicks (a list row, a tile), then waits later(). */
    protected static void click(View root, String text) {
        clickText(root, text);
        later();
    }

    /** Lets a second of the main looper's clock pass (screen animations, swipes, snackbars), then settles. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** The rows of a query on the app's database, each row's columns joined with "|". */
    protected static List<String> rows(String sql, Object... args) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = MuslimaDatabase.getInstance(context()).getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) row.append(i > 0 ? "|" : "").append(cursor.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
