/*
 * Drives the mixer's mm:ss recording clock from a countdown timer, keeping the counters on the
 * activity so the activity can read or reset them.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cynevex.player.virtualdj.music.dj_activity.DJ_MixerActivity;

public class MixerClockTimer extends CountDownTimer {

    private final DJ_MixerActivity activity;

    public MixerClockTimer(DJ_MixerActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts one second per tick whatever countDownInterval the caller passed. For example,
        // from 00:59 a tick makes seconds 60, which rolls to minutes 1 and seconds 0, showing
        // "01:00".
        activity.recordSeconds++;

        TextView display = activity.recordTimeLabel;

        if (activity.recordSeconds == 60) {
            activity.recordMinutes++;
            activity.recordSeconds = 0;
        }

        // Minutes wrap to zero at 60, so the display shows elapsed time modulo one hour.
        if (activity.recordMinutes == 60) {
            activity.recordMinutes = 0;
        }

        display.setText(String.format("%02d:%02d", activity.recordMinutes, activity.recordSeconds));
    }

    @Override
    public void onFinish() {
    }
}
