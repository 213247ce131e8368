/*
 * Timer task that moves work onto the holder's handler: each run posts the action there and skips
 * that run while the holder has no handler.
 */
package app.ui.banner;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {
    public final Runnable action;
    public final BannerViewHolder owner;

    public HandlerPostTask(BannerViewHolder bannerViewHolder, Runnable runnable) {
        this.owner = bannerViewHolder;
        this.action = runnable;
    }

    @Override
    public void run() {
        Handler handler = this.owner.getHandler();
        if (handler != null) {
            handler.post(this.action);
        }
    }
}
