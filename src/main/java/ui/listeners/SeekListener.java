/*
 * Steps the player by a fixed 10000 on click: action 0 passes S() plus 10000 to Y, and any other
 * action passes S() minus 10000.
 */
package ui.listeners;

import android.view.View;

import com.google.android.exoplayer2.w_2;

/** Action 0 moves the player ten seconds forward, any other action ten seconds back. */
public final class SeekListener implements View.OnClickListener {

    public final int action;
    public final w_2 player;

    public SeekListener(w_2 player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                w_2 forwardPlayer = this.player;
                // For example, S() at 30000 gives Y(40000).
                forwardPlayer.Y(forwardPlayer.S() + 10000);
                break;
            default:
                w_2 backPlayer = this.player;
                // For example, S() at 30000 gives Y(20000).
                backPlayer.Y(backPlayer.S() - 10000);
                break;
        }
    }
}
