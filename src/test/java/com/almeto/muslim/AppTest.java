package com.almeto.muslim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;

import com.almeto.muslim.database.MuslimaDatabase;
import com.almeto.muslim.database.QuranDatabase;
import com.almeto.muslim.utils.PrefsManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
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
        View view = viewWithText(root, text);
        for (int i = 0; i < 20 && view == null; i++) {
            settle();
            view = viewWithText(root, text);
        }
        if (view == null) throw new AssertionError("No \"" + text + "\" on screen: " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    private static View viewWithText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs a database read as the app's AsyncTasks do: after the writes already queued. */
    protected static <T> T backgroundRead(Callable<T> read) throws Exception {
        FutureTask<T> task = new FutureTask<>(read);
        AsyncTask.SERIAL_EXECUTOR.execute(task);
        return task.get();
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
        View view = find(root, text);
        if (view == null) throw new AssertionError("No \"" + text + "\" in " + texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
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
