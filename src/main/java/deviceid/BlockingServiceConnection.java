/*
 * ServiceConnection that turns the asynchronous bind callback into a blocking call.
 * onServiceConnected puts the binder into a queue, and waitForBinder polls that queue for up to
 * five seconds. Each instance serves one wait: a second waitForBinder call throws
 * IllegalStateException.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BlockingServiceConnection implements ServiceConnection {
    public int kind;
    public boolean consumed;

    public final LinkedBlockingQueue binderQueue;

    /**
     * kind is 1 from the Object constructor and 0 from the no-argument one. In both cases consumed
     * starts false and a fresh empty queue is created.
     */
    public BlockingServiceConnection(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.consumed = false;
            this.binderQueue = new LinkedBlockingQueue();
        } else {
            this.consumed = false;
            this.binderQueue = new LinkedBlockingQueue();
        }
    }

    public BlockingServiceConnection() {
        this(0);
    }

    /**
     * Marks the connection consumed before polling, so a wait that times out still uses up the
     * single allowed call. Returns null if no binder arrives within 5 seconds. If called on the
     * thread that delivers onServiceConnected (the main thread by default), the callback cannot
     * run during the wait, so it returns null.
     */
    public final IBinder waitForBinder() throws InterruptedException {
        switch(this.kind) {
            case 0:
                if (this.consumed) {
                    throw new IllegalStateException();
                } else {
                    this.consumed = true;
                    return (IBinder)this.binderQueue.poll(5L, TimeUnit.SECONDS);
                }
            default:
                if (this.consumed) {
                            throw new IllegalStateException();
                    } else {
                        this.consumed = true;
                        return (IBinder)this.binderQueue.poll(5L, TimeUnit.SECONDS);
                    }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        switch(this.kind) {
            case 0:
                try {
                    this.binderQueue.put(binder);
                } catch (InterruptedException e) {
                }
                break;
            default:
                try {
                    this.binderQueue.put(binder);
                } catch (InterruptedException e) {
                }
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }

    public BlockingServiceConnection(Object o) {
        this(1);
    }
}
