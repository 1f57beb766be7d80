/*
 * Attaches a plain support fragment to a built activity and wraps it in the holder. It checks that
 * the holder reports the fragment's activity and that a launch for a result made through the
 * holder reaches that activity.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentHolderTest {

    @Test
    public void launchGoesThroughTheWrappedSupportFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so its activity is set before the holder is
        // asked for it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        FragmentHolder holder = new FragmentHolder(fragment);
        assertSame(activity, holder.getActivity());

        Intent intent = new Intent("open.search");
        holder.startActivityForResult(intent, 900);
        // Robolectric's shadow records the intent of the last start for a result, so matching the
        // action shows that the launch went through the fragment's activity.
        assertEquals("open.search", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
