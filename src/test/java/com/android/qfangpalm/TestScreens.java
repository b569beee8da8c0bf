/*
 * Static helpers shared by Robolectric screen tests. The idle and tick methods advance the paused
 * main looper, with short real-time sleeps so the backend server's threads can answer. waitFor and
 * waitTicking repeat those steps until a condition holds or 30 s pass. Finder methods walk view
 * trees to read texts or pick views. The network helpers read JSON from the BackendServer, and
 * logIn combines them to request an SMS code, log in with it and store the user.
 */
package com.android.qfangpalm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import server.BackendServer;

/** What the screen tests share: letting the app run, reading what a screen shows, the backend's answers, a login. */
public final class TestScreens {
    /**
     * Static helpers only, so no instances.
     */
    private TestScreens() {
    }

    /** Lets the app run a step: 25 ms of real time (for the server's answers), then the main looper's due tasks. */
    public static void idle() {
        try {
            // The real sleep gives the server's threads time to answer before the looper runs.
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching the exception cleared, so later code can
            // still see it.
            Thread.currentThread().interrupt();
        }
        // Runs only the tasks already due, without moving the looper's clock. Delayed tasks
        // therefore wait for tick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** idle(), this many times. */
    public static void idle(int times) {
        for (int i = 0; i < times; i++) idle();
    }

    /** Lets millis pass in real time and on the main looper's clock (delayed tasks run), 25 ms a step. */
    public static void tick(long millis) {
        // Steps of 25 ms, with the last one rounding up. For example, tick(60) runs steps at t =
        // 0, 25 and 50, advancing 75 ms; tick(0) does nothing.
        for (long t = 0; t < millis; t += 25) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Moving the looper's clock 25 ms lets tasks posted with a delay inside that window
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Runs idle() until done holds, 30 s at the most; says whether it held (done is asked once a step). */
    public static boolean waitFor(BooleanSupplier done) {
        // done is checked before each step, so a condition already true returns at once without
        // idling. The deadline is checked only after done fails, so each step still runs a check
        // before timing out.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); idle()) if (System.currentTimeMillis() >= end) return false;
        return true;
    }

    /** waitFor(done), failing the test when done does not come. */
    public static void await(BooleanSupplier done) {
        assertTrue("timed out", waitFor(done));
    }

    /** Runs tick(25) until done holds, 30 s at the most; says whether it held (done is asked once a step). */
    public static boolean waitTicking(BooleanSupplier done) {
        // Same loop as waitFor, but each step also moves the looper's clock, so delayed posts can
        // come due.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); tick(25)) if (System.currentTimeMillis() >= end) return false;
        return true;
    }

    /** waitTicking(done), failing the test when done does not come. */
    public static void awaitTicking(BooleanSupplier done) {
        assertTrue("timed out", waitTicking(done));
    }

    /** The next screen the application starts (a route starts it after the main looper ran), waited for. */
    public static Intent next() {
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand back the intent it read.
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each call to
        // next returns a different screen. The boolean from waitFor is ignored, because the assert
        // below reports a timeout.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen opens", next[0]);
        return next[0];
    }

    /** The next screen the application starts, which must be type, set up. */
    public static <T extends Activity> T start(Class<T> type) {
        Intent next = next();
        // Compares class names, so the intent must name a component. An implicit intent has none,
        // and this line would throw a NullPointerException.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() drives the new activity through creation to resumed and visible, using the
        // intent that opened it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * ARouter.init runs once per class loader and the tests of a class share one sandbox, so ARouter may still
     * start screens from an earlier test's application: point it at this test's, as a fresh process would.
     */
    public static void routeFromThisApplication() throws Exception {
        // mContext is a static field of ARouter's internal class, reached by reflection because it
        // is not public.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The instance argument is null because the field is static.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Lays view out on a 1080 x 1920 screen. */
    public static void layout(View view) {
        // EXACTLY specs give the view 1080 x 1920 whatever its own layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of the views shown (not hidden) under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Checks only this view's own visibility: an INVISIBLE or GONE view skips its whole
        // subtree, but ancestors above the starting view are not consulted.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Unlike text(), empty strings are kept here.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The non-empty texts on screen (isShown) under view, each followed by " | ". */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** text() of the activity's window. */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        // For example, visible texts "A", "" and "B" give "A | B | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The text of the text view with this id under root. */
    public static String text(View root, int id) {
        // Throws a ClassCastException if the view with this id is not a TextView, and a
        // NullPointerException if no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text view's text under view, shown or not, one a line. */
    public static String allText(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden and empty text views are included, an empty one giving a blank line.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(allText(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** allText() of each row the list's adapter makes. */
    public static String rowsText(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        // Passing null as convertView makes the adapter build a fresh row for every position,
        // including rows not on screen. A null adapter gives "".
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.append(allText(adapter.getView(i, null, list)));
        return out.toString();
    }

    /** The shown text view with this text. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        // Needs the whole text to match exactly. The first match found depth-first wins, and
        // hidden subtrees are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type under view (view itself first), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        return first(view, type, false);
    }

    /** The first shown view of this type under view, or null. */
    public static <T extends View> T firstShown(View view, Class<T> type) {
        return first(view, type, true);
    }

    private static <T extends View> T first(View view, Class<T> type, boolean shownOnly) {
        if (shownOnly && !view.isShown()) return null;
        // isInstance also matches subclasses, and the view itself is tested before its children.
        if (type.isInstance(view)) return type.cast(view);
        // The instanceof test in the condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type, shownOnly);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown row of a filter grid (a RecyclerView child) that holds this text. */
    public static View row(View view, String text) {
        if (!view.isShown()) return null;
        // Returns the RecyclerView's child row, not the matching text view. Only children
        // currently attached to the RecyclerView are searched.
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View child = ((RecyclerView) view).getChildAt(i);
                if (find(child, text) != null) return child;
            }
        }
        // A RecyclerView is also a ViewGroup, so when none of its rows match, the search continues
        // into them, which can reach nested lists.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on the row of a filter column whose item has this name. */
    @SuppressWarnings("unchecked")
    public static <T> void pick(ListView column, Function<T, String> nameOf, String name) {
        for (int i = 0; i < column.getAdapter().getCount(); i++) {
            // The first item whose name equals name is tapped, with its position also passed as
            // the row id.
            if (name.equals(nameOf.apply((T) column.getAdapter().getItem(i)))) {
                column.performItemClick(column.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        // Reached only when no item's name matches, which fails the test.
        throw new AssertionError("no " + name);
    }

    /** The shown view with this id (each of several tabs may have its own). */
    public static View shownWithId(View view, int id) {
        if (!view.isShown()) return null;
        // The id is tested before the children, and hidden copies are skipped, so among several
        // tabs with the same id the shown one is returned.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Fails unless the view is there, shown and some of it lies within its window (not below or beside it, not 0 px). */
    public static void assertInWindow(String what, View view) {
        // The rect filled with the view's visible part in window coordinates.
        android.graphics.Rect shown = new android.graphics.Rect();
        android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // a test may have laid the screen out larger (layout()): the part shown must also lie on the device's screen
        assertTrue(what + " is not within the window", view != null && view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.intersect(0, 0, screen.widthPixels, screen.heightPixels));
    }

    /** The houses among the adapter's items. */
    public static List<SecondhandDetailBean> houses(ListAdapter adapter) {
        List<SecondhandDetailBean> houses = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Items of other types are skipped, so the result may be shorter than the adapter's
            // count.
            if (adapter.getItem(i) instanceof SecondhandDetailBean) houses.add((SecondhandDetailBean) adapter.getItem(i));
        }
        return houses;
    }

    /** The cities among the adapter's items. */
    public static List<QFCity> cities(ListAdapter adapter) {
        List<QFCity> cities = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Only QFCity items are kept; a null adapter gives an empty list.
            if (adapter.getItem(i) instanceof QFCity) cities.add((QFCity) adapter.getItem(i));
        }
        return cities;
    }

    /** What the server answers at this address. */
    public static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The delimiter is the start of input, so next() returns the whole body as one token.
            // An empty body throws NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** The server's JSON answer at this address. */
    public static JsonObject get(String url) throws Exception {
        // Throws if the answer is not a JSON object.
        return JsonParser.parseString(read(url)).getAsJsonObject();
    }

    /** The JSON answer of the server's app API to path (e.g. "advice/list?access_token=..."). */
    public static JsonObject api(BackendServer server, String path) throws Exception {
        // Joins the server's base URL, the fixed app-API prefix and path, without adding a
        // separator.
        return get(server.baseUrl() + "/appapi/v9_1_1/" + path);
    }

    /** What the login screen leaves behind: the server's user for the phone (by its SMS code), kept in the app's user store. */
    public static UserInfo logIn(BackendServer server, String phone) throws Exception {
        // Must run first: it makes the server issue a code for this phone, which lastSmsCode then
        // reads back. The answer itself is not used.
        api(server, "sms/validateCode?phone=" + phone);
        JsonObject user = api(server, "user/login?type=PHONE&phone=" + phone + "&phoneCode=" + server.lastSmsCode(phone));
        // Only the "result" member of the login answer becomes the UserInfo.
        UserInfo info = new Gson().fromJson(user.get("result"), UserInfo.class);
        CacheManager.saveUserInfo(null, info);
        return info;
    }
}
