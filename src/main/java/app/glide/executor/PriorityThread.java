package app.glide.executor;

import android.os.Process;

public final class PriorityThread extends Thread {
    @Override
    public final void run() {
        // Below the default priority, just above background.
        Process.setThreadPriority(9);
        super.run();
    }
}
