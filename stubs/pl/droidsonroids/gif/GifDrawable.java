// Stands in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native decoder can't load on this
// host: it shows the GIF's first frame and keeps its timing. The frame delays are read from the file, so the
// animation "plays" for the GIF's own duration and tells its listeners when each loop ends, as many loops as asked
// (0: without end). Like the real one it starts when made; a resource that is no GIF throws an IOException.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends BitmapDrawable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final int duration;
    private int loopCount;
    private int loop;
    private boolean running;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            loop++;
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(loop);
            }
            if (loopCount == 0 || loop < loopCount) {
                handler.postDelayed(this, duration);
            } else {
                running = false;
            }
        }
    };

    public GifDrawable(Resources res, int id) throws IOException {
        this(res, read(res, id));
    }

    private GifDrawable(Resources res, byte[] gif) throws IOException {
        super(res, BitmapFactory.decodeByteArray(gif, 0, gif.length));
        duration = durationOf(gif);
        start();
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(loopEnd, duration);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    public boolean isRunning() {
        return running;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /** One loop in milliseconds: the sum of the frames' delays. */
    public int getDuration() {
        return duration;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    private static byte[] read(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Walks the GIF's blocks and adds up the delays of its graphic control extensions (1/100 s each). */
    private static int durationOf(byte[] g) throws IOException {
        if (g.length < 13 || g[0] != 'G' || g[1] != 'I' || g[2] != 'F') throw new IOException("not a GIF");
        int p = 13 + ((g[10] & 0x80) != 0 ? 3 << ((g[10] & 7) + 1) : 0);
        int delay = 0;
        while (p < g.length && g[p] != 0x3B) {
            if (g[p] == 0x21) {
                if ((g[p + 1] & 0xFF) == 0xF9) delay += (g[p + 4] & 0xFF) | (g[p + 5] & 0xFF) << 8;
                p += 2;
            } else if (g[p] == 0x2C) {
                int packed = g[p + 9];
                p += 10 + ((packed & 0x80) != 0 ? 3 << ((packed & 7) + 1) : 0) + 1;
            } else {
                throw new IOException("broken GIF");
            }
            while (p < g.length && g[p] != 0) p += (g[p] & 0xFF) + 1;
            p++;
        }
        return Math.max(delay * 10, 10);
    }
}
