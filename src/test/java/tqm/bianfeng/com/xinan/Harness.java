package tqm.bianfeng.com.xinan;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in server in this process (the app's xinan.server setting points at it),
 * and settle(), which waits for the app's io work and runs what it posts to the main looper.
 */
public final class Harness {
    public static final StandInServer SERVER = StandInServer.start(0);
    private static final AtomicInteger pending = new AtomicInteger();

    static {
        System.setProperty("xinan.server", "127.0.0.1:" + SERVER.port());
        RxJavaHooks.setOnScheduleAction(action -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    /** A tap, then settle(): ButterKnife takes the next tap only once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (pending.get() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (pending.get() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("the app's io work did not finish");
    }
}
