/*
 * Runs one launched activity through a semicolon-separated list of calls, resolving each by
 * reflection, invoking it on a fresh thread, draining the main looper and printing the return
 * value, "done" or the thrown exception; pause and stop run at the end.
 */
package com.norvolio.games.aemotor3d.ninegame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays Unity's part: launches the app, then calls MainActivity's public methods named in
 * -Dcalls ("name[ argument]; ...") from a thread that is not the UI thread, as Unity does.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A missing or empty property, or a trailing ";", gives an empty piece that is skipped
        // below.
        for (String call : System.getProperty("calls", "").split(";")) {
            // Limit 2 keeps spaces inside the argument, e.g. "UnlockEvent level 2" passes "level
            // 2".
            String[] parts = call.trim().split(" ", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            Method method;
            try {
                // Only methods taking no arguments or one String can be called.
                method = parts.length > 1
                        ? MainActivity.class.getMethod(parts[0], String.class)
                        : MainActivity.class.getMethod(parts[0]);
            } catch (NoSuchMethodException e) {
                System.out.println(call.trim() + ": no such method");
                continue;
            }
            // One-slot array because the lambda can only capture effectively final locals.
            Object[] result = new Object[1];
            Thread unity = new Thread(() -> {
                try {
                    Object returned = method.invoke(activity, (Object[]) (parts.length > 1 ? new String[] {parts[1]} : null));
                    result[0] = method.getReturnType() == void.class ? "done" : returned;
                } catch (ReflectiveOperationException e) {
                    // Unwraps the exception the method itself threw from
                    // InvocationTargetException.
                    result[0] = e.getCause();
                }
            });
            unity.start();
            unity.join();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(call.trim() + " -> " + result[0]);
        }
        controller.pause().stop();
    }
}
