/*
 * Gives every IM test the same entry points. init brings up the local servers on every call but
 * sets up the library only once. uid hands out ids that differ per call. idleUntil turns the
 * library's asynchronous callbacks into a blocking wait on the main looper.
 */
package cn.bmob.newim;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import cn.bmob.newim.core.service.BmobIMService;
import standin.StandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the IM tests share: the library started once per JVM, unique user ids, waiting on the main looper. */
final class ImTests {
    private static final AtomicInteger next = new AtomicInteger();

    private ImTests() {
    }

    /**
     * Starts the stand-ins and, once per JVM, the library. Robolectric doesn't create a service on
     * bindService, so the binder that BmobIMService hands out is given to it for the bind.
     */
    static void init() throws Exception {
        StandIn.start();
        // A non-null BmobIM instance is taken to mean that an earlier test already set up the
        // library.
        if (BmobIM.getInstance() != null) return;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BmobIMService.class);
        IBinder binder = Robolectric.buildService(BmobIMService.class, intent).create().get().onBind(intent);
        // The binder is registered before BmobIM.init so that a bind made during init is answered
        // with it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, BmobIMService.class), binder);
        BmobIM.init(app);
        // A condition that is already true just runs the main looper once, which delivers whatever
        // init posted.
        idleUntil(() -> true);
    }

    /** A user id of its own for each call, so that runs and tests don't share server queues or databases. */
    static String uid(String name) {
        // For example, "alice" with a time remainder of 123456 and counter 7 gives
        // "alice123456x7". The counter keeps ids apart within one JVM even when the time part
        // repeats.
        return name + System.nanoTime() % 1000000 + "x" + next.incrementAndGet();
    }

    /** Runs the main looper until the condition holds (callbacks arrive there from the network threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The wait lasts 15 seconds in all. The loop checks the condition at least once, and the
        // final check after the deadline reports a timeout as a failed assertion.
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
