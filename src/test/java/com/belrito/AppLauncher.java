package com.belrito;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backendserver.BackendServer;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import shopserver.ShopServer;

/**
 * Not a test (surefire does not pick up the name): LaunchMain runs it to start the app's launcher
 * under Robolectric against the local stand-in servers and print what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ShopServer.start();
        BackendServer.start();
        translationserver.TranslationServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher activity comes from the package manager's launch intent for the app's
            // own package.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            System.out.println("application: " + context.getClass().getName());
            System.out.println("launching:   " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through creation and resume, with the launch intent as its
            // own intent.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // The app's calls answer on other threads and post back to the main looper.
            for (int i = 0; i < 50; i++) {
                // idleFor advances the main looper's clock by 100 ms and runs whatever is due. The
                // real sleep gives worker threads time to post their results before the next step.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            // Only the first activity the launcher started is printed. null means nothing else was
            // started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) System.out.println("started:     " + next.getComponent().getClassName());
            System.out.println("screen:");
            dump(activity.getWindow().getDecorView(), 1);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Dialogs that were shown and later dismissed are still in the list, so they are
                // skipped here.
                if (!dialog.isShowing()) continue;
                System.out.println("dialog:");
                dump(dialog.getWindow().getDecorView(), 1);
            }
        } finally {
            translationserver.TranslationServer.stop();
            BackendServer.stop();
            ShopServer.stop();
        }
    }

    /**
     * Prints the text of each visible, non-empty TextView, indented two spaces per level, walking
     * children depth-first. A hidden view also skips its whole subtree.
     */
    private static void dump(View v, int depth) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  ".repeat(depth) + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
