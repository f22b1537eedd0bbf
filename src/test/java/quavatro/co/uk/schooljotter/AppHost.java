package quavatro.co.uk.schooljotter;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.calendar.CalendarProvider;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.jotterviews.views.NavigationViewWithClippedList;
import quavatro.co.uk.schooljotter.general.data.executor.ThreadPoolTaskRunner;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;
import server.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric as the OS would: its server, the services it starts, its main looper. */
public final class AppHost {

    private static SchoolServer server;

    private AppHost() {
    }

    /** The server stand-in, started once on the port ServerBaseUrl names. */
    public static synchronized SchoolServer server() {
        if (server == null) {
            try {
                server = new SchoolServer();
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Launches the main activity as the launcher does and lets the start settle. */
    public static ActivityController<MainActivity> launch() {
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /**
     * Runs the services the app has started and the main looper until nothing is left to do (the
     * network answers arrive on other threads, so it waits a little between rounds).
     */
    public static void settle() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 15000;
        int quietRounds = 0;
        while (quietRounds < 10 && System.currentTimeMillis() < deadline) {
            Intent started = app.getNextStartedService();
            if (started != null) {
                runService(started);
                quietRounds = 0;
                continue;
            }
            shadowOf(Looper.getMainLooper()).idle();
            // A request still on the wire, or work still on the app's worker threads, is not quiet:
            // its answer is yet to reach the main looper.
            quietRounds = requestsInFlight() > 0 || tasksRunning() ? 0 : quietRounds + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static int requestsInFlight() {
        Application app = Application.getInstance();
        if (app == null || app.getComponent() == null) {
            return 0;
        }
        return ((OkHttpClient) app.getComponent().getRetrofit().callFactory()).dispatcher().runningCallsCount();
    }

    private static boolean tasksRunning() {
        Application app = Application.getInstance();
        if (app == null || app.getComponent() == null) {
            return false;
        }
        try {
            java.lang.reflect.Field field = ThreadPoolTaskRunner.class.getDeclaredField("executor");
            field.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) field.get(app.getComponent().getThreadExecutor());
            return executor.getActiveCount() > 0 || !executor.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void runService(Intent intent) {
        try {
            // An intent without a component goes to the service whose filter takes it.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0).serviceInfo.name;
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
            Service service = Robolectric.buildService(type, intent).create().get();
            if (service instanceof IntentService) {
                // The OS hands the intent to the service's worker; its answer then reaches the main looper.
                java.lang.reflect.Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
                service.onDestroy();
            } else {
                service.onStartCommand(intent, 0, 1);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top: one the given activity started is launched as the OS would launch it. */
    @SuppressWarnings("unchecked")
    public static Activity shownActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return activity;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity started = Robolectric.buildActivity(type, next).setup().get();
            settle();
            return shownActivity(started);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the drawer item whose title or id name (nav_<name>) is the given name, once the drawer
     * lists it (the first sections sync of a run may answer late).
     */
    public static void openSection(Activity activity, String name) {
        settleUntil(() -> drawerItems(activity).toString().toLowerCase().contains(name.toLowerCase()));
        Menu menu = drawer(activity).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String idName = (item.getItemId() >>> 24) == 0x7f ? activity.getResources().getResourceEntryName(item.getItemId()) : "";
            if (name.equalsIgnoreCase(String.valueOf(item.getTitle())) || idName.equalsIgnoreCase("nav_" + name)) {
                menu.performIdentifierAction(item.getItemId(), 0);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("No drawer item " + name + " in " + drawerItems(activity));
    }

    /** The drawer's list (the NavigationView the activity fills with its sections). */
    public static NavigationViewWithClippedList drawer(Activity activity) {
        return find(activity.getWindow().getDecorView(), NavigationViewWithClippedList.class);
    }

    /** The first view of the given type under the root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The drawer's item titles. */
    public static List<String> drawerItems(Activity activity) {
        Menu menu = drawer(activity).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return titles;
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the window's content into a PNG file. */
    public static void savePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Settles until the condition holds (a cold start may answer later than one settle waits). */
    public static void settleUntil(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        do {
            settle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    /** The app's sync adapter as the sync manager reaches it: the service declared for android.content.SyncAdapter, bound. */
    public static android.content.ISyncAdapter bindSyncAdapter() {
        Intent bind = new Intent("android.content.SyncAdapter").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            Class<?> type = Class.forName(RuntimeEnvironment.getApplication().getPackageManager().resolveService(bind, 0).serviceInfo.name);
            Service service = Robolectric.buildService(type.asSubclass(Service.class), bind).create().get();
            return android.content.ISyncAdapter.Stub.asInterface(service.onBind(bind));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts a sync of the account's authority on the bound adapter as the sync manager does (as the system), then settles.
     * The result is set when the adapter reports the sync finished.
     */
    public static java.util.concurrent.atomic.AtomicReference<android.content.SyncResult> startSync(
            android.content.ISyncAdapter adapter, android.accounts.Account account, String authority) throws Exception {
        java.util.concurrent.atomic.AtomicReference<android.content.SyncResult> finished = new java.util.concurrent.atomic.AtomicReference<>();
        org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID);
        adapter.startSync(new android.content.ISyncContext.Stub() {
            @Override public void sendHeartbeat() { }
            @Override public void onFinished(android.content.SyncResult result) { finished.set(result); }
        }, authority, account, new android.os.Bundle());
        settle();
        return finished;
    }

    /**
     * Installs an app (the given package) with an activity taking the intent's action, data scheme
     * and type, so BaseActivity finds a handler for such implicit intents (no app has one here).
     */
    public static void addHandler(String packageName, Intent intent) {
        android.content.ComponentName handler = new android.content.ComponentName(packageName, packageName + ".Handler");
        android.content.IntentFilter filter = new android.content.IntentFilter(intent.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (intent.getScheme() != null) {
            filter.addDataScheme(intent.getScheme());
        }
        if (intent.getType() != null) {
            try {
                filter.addDataType(intent.getType());
            } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalArgumentException(e);
            }
        }
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(handler);
        packages.addIntentFilterForActivity(handler, filter);
    }
}
