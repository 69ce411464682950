/*
 * Gives the job tests name-based access to the app under test. Classes, ids, strings and private
 * fields are all looked up below the running application's package, so the same test code works
 * for either app. Before every test the statics that outlive an Application are reset. Tests then
 * build screens with start and drive them with click. They move time either on the main looper
 * alone (idleFor) or in real time (waitFor, settle, answered), because requests and image work
 * finish on other threads. Every real-time wait idles the main looper on each pass, so work posted
 * back from those threads gets delivered.
 */
package com.dradera.mobile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * What the job tests of both apps share: the app under test is found from the running application's
 * package, so one test body serves CKzgrs and CKpabx. The backend stand-in is started by {@link AppRunner}.
 */
public abstract class AppTestBase {

    /**
     * What outlives a test's Application: LocalBroadcastManager (a support library static) keeps the receivers of
     * earlier tests' screens, of both apps, and the API singletons keep the first Context they were given (with its
     * preferences and session). Each test starts without them.
     */
    @Before
    public void freshStatics() throws ReflectiveOperationException {
        fresh(app());
    }

    /**
     * LocalBroadcastManager.getInstance returns one static instance for the process. Clearing its
     * two private maps therefore drops every receiver and action that earlier tests registered,
     * which the class offers no public call for.
     */
    private static void fresh(Context app) throws ReflectiveOperationException {
        for (String name : new String[]{"mReceivers", "mActions"}) {
            Field f = LocalBroadcastManager.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(LocalBroadcastManager.getInstance(app))).clear();
        }
        // Each API class is found under the running app's package and its static field named
        // instance is set to null. A missing class or field throws, which fails the test before it
        // starts.
        for (String api : new String[]{"UserApi", "ProModuleApi"}) {
            Field f = Class.forName(app.getPackageName() + ".net." + api).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected String pkg() {
        return app().getPackageName();
    }

    /** A class of the app under test, by its name below the app's package, e.g. "act.ACT_Login". */
    protected Class<?> cls(String name) {
        try {
            return Class.forName(pkg() + "." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected int id(String name) {
        // getIdentifier gives 0 when the package has no id of that name. Failing here names the
        // missing id, instead of letting findViewById(0) return null later.
        int id = app().getResources().getIdentifier(name, "id", pkg());
        if (id == 0) {
            throw new AssertionError("no id " + name);
        }
        return id;
    }

    protected String string(String name, Object... args) {
        // Unlike id, there is no zero check. An unknown name yields resource id 0, and getString
        // then throws Resources.NotFoundException. The args fill the string's format placeholders.
        return app().getString(app().getResources().getIdentifier(name, "string", pkg()), args);
    }

    @SuppressWarnings("unchecked")
    protected <T> T staticField(String className, String field) {
        try {
            // Static fields only: get(null) reads without an instance. The caller's assignment
            // type decides the unchecked cast, so a wrong type shows up there as a
            // ClassCastException.
            Field f = cls(className).getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T> T field(Object target, String field) {
        // Walks up from the runtime class, so private fields declared in a superclass are found
        // too. The first class in the chain that declares the name wins, so a subclass field hides
        // a superclass field of the same name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + field);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> start(String activity, Intent intent) {
        // With no intent given, a plain explicit intent for the activity is built. setup() takes
        // the screen through create, start, postCreate and resume and makes it visible.
        Class<T> c = (Class<T>) cls(activity);
        if (intent == null) {
            intent = new Intent(app(), c);
        }
        return Robolectric.buildActivity(c, intent).setup();
    }

    /** Idles the main looper until the condition holds: network and image work runs on real threads. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        // A wall-clock deadline of 15 seconds, measured in real time because the awaited work runs
        // on real threads.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                // Idling first delivers whatever those threads have posted to the main looper. The
                // condition is also checked before the deadline test, so a condition met on the
                // last pass still succeeds.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // The timeout AssertionError is an Error, not an Exception, so it passes this catch
            // unchanged. Runtime exceptions from the condition are rethrown as they are, and
            // checked ones such as InterruptedException are wrapped.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the action, then waits until the app has had the answer to each request the action sent: the app's
     * Volley queue drops a request once its answer has been handed to the app on the main thread.
     */
    protected void answered(Runnable action) {
        try {
            // The queue is obtained through the app's own RequestQueueManager. Its
            // mCurrentRequests set holds the requests that have not yet been dropped.
            Object queue = cls("net.base.RequestQueueManager").getMethod("newInstance", Context.class).invoke(null, app());
            Set<?> current = field(queue, "mCurrentRequests");
            // Snapshot before the action, so requests already pending are not waited for. The wait
            // ends once no request outside the snapshot is left. For example, before = {r1}, and
            // the action adds r2, so current = {r1, r2}; containsAll stays false until r2 leaves.
            // An action that sends nothing returns on the first check.
            Set<Object> before = inFlight(current);
            action.run();
            waitFor("answers", () -> before.containsAll(inFlight(current)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Set<Object> inFlight(Set<?> current) {
        // Volley adds and removes entries inside synchronized (mCurrentRequests). Copying under
        // the same lock avoids reading the set while another thread changes it.
        synchronized (current) {
            return new HashSet<>(current);
        }
    }

    /** Lets real time pass while the main looper runs (network answers, the rolling code). */
    protected void settle(long millis) {
        final long end = System.currentTimeMillis() + millis;
        // The condition only turns true after millis of real time, with the looper idled every 20
        // ms meanwhile. Because waitFor gives up after 15000 ms, a millis of 15000 or more always
        // times out.
        waitFor("time to pass", () -> System.currentTimeMillis() > end);
    }

    /** Lets time pass on the main looper (animations, postDelayed). */
    protected void idleFor(long millis) {
        // Advances only the looper's clock and runs the tasks that come due, without real waiting.
        // Work on other threads does not progress during this.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    protected Intent nextStarted() {
        // Takes started-activity intents one at a time in start order, and gives null once none is
        // left.
        return shadowOf(app()).getNextStartedActivity();
    }

    protected void click(Activity activity, String idName) {
        View v = activity.findViewById(id(idName));
        if (v == null) {
            throw new AssertionError("no view " + idName);
        }
        v.performClick();
        // performClick runs the listener at once. Idling afterwards runs whatever the listener
        // posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
