/*
 * Rewinds the player on click: action 0 passes S() minus 10000 to Y, and any other action passes
 * 0.
 */
package ui.listeners;

import android.view.View;

import com.google.android.exoplayer2.w_2;

/** Action 0 moves the player ten seconds back, any other action to the start. */
public final class RewindListener implements View.OnClickListener {

    public final int action;
    public final w_2 player;

    public RewindListener(w_2 player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                w_2 backPlayer = this.player;
                // For example, S() at 25000 gives Y(15000).
                backPlayer.Y(backPlayer.S() - 10000);
                break;
            default:
                this.player.Y(0L);
                break;
        }
    }
}
