/*
 * Handles a click in one of two ways fixed by the type given at construction: type 0 hands the
 * click to the fragment's action handler, and every other type leaves the category screen in a way
 * that depends on the fragment's hosting activity. A host of any other activity class gets no
 * effect.
 */
package category;

import android.os.Handler;
import android.view.View;

import callbacks.DelayedTask;

import com.belrito.base.activity.CommonProfileDetailActivity;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import org.greenrobot.eventbus.EventBus;

import events.CategoryBackEvent;

public final class CategoryClickListener implements View.OnClickListener {
    public final int type;
    public final Theme5CategoryFragment fragment;
    public CategoryClickListener(Theme5CategoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                fragment.handleActionClick();

                break;
            }
            default: {
                if (fragment.getActivity() instanceof Theme5MainActivity) {
                    ((Theme5MainActivity) fragment.getActivity()).selectTab(0);
                    ((Theme5MainActivity) fragment.getActivity()).contentLayout.setVisibility(View.VISIBLE);
                    ((Theme5MainActivity) fragment.getActivity()).categoryLayout.setVisibility(View.GONE);
                } else if (fragment.getActivity() instanceof CommonProfileDetailActivity) {
                    // The Handler is created on the click's thread, so the task goes to that
                    // thread's looper and runs about 50 ms after finish() below has been called.
                    final Handler handler = new Handler();
                    final int delay = 50;

                    handler.postDelayed(DelayedTask.INSTANCE, delay);
                    fragment.getActivity().finish();

                } else if (fragment.getActivity() instanceof Theme5MainTabbarActivity) {
                    // Tabbar hosts get no direct call; the back step is announced as a
                    // CategoryBackEvent on the default EventBus.
                    EventBus.getDefault().post(new CategoryBackEvent());
                }

                break;
            }
        }
    }
}
