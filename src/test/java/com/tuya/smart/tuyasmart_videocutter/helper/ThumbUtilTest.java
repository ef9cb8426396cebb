/*
 * Exercises ThumbUtil.getThumb against Robolectric's media retriever shadow, seeded with frames at
 * 0, 0.5 and 1 s that are 80, 160 and 240 wide by 40 high. The thumbs helper waits for the first
 * callback, then joins the thread that ran it, so each test reads the full report map after the
 * work ends. The tests check scaled files in the external cache, a stop at a missing frame with no
 * uncaught exception, and that release inside the first callback ends further output.
 */
package com.tuya.smart.tuyasmart_videocutter.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalneria.gyapp.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ThumbUtilTest extends AppTest {
    private static final String VIDEO = "/sdcard/clip.mp4";
    /**
     * Index to reported path, sorted by index; writes lock on the map because callbacks run off
     * the test thread.
     */
    private final Map<Integer, String> reported = new TreeMap<>();
    /**
     * Thread that ran the callback; the helper joins it for up to 20 s so every callback has
     * finished before the assertions.
     */
    private Thread worker;

    /** Frames at 0, 0.5 and 1 s, each of its own size; runs getThumb with a 500 ms gap to its end. */
    private void thumbs(int count, boolean releaseAtFirst) throws Exception {
        for (int i = 0; i < 3; i++) {
            ShadowMediaMetadataRetriever.addFrame(VIDEO, i * 500_000L,
                    Bitmap.createBitmap(80 * (i + 1), 40, Bitmap.Config.ARGB_8888));
        }
        ThumbUtil util = new ThumbUtil(app);
        CountDownLatch first = new CountDownLatch(1);
        // With a 500 ms gap, index i asks for the frame at i times 0.5 s, so count 4 asks for a
        // frame at 1.5 s that was never added.
        util.getThumb(VIDEO, 500, count, (path, index) -> {
            synchronized (reported) {
                reported.put(index, path);
            }
            worker = Thread.currentThread();
            if (releaseAtFirst) {
                util.release();
            }
            first.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(first.await(20, TimeUnit.SECONDS));
        worker.join(20_000);
        assertNotSame(Thread.currentThread(), worker);
    }

    @Test
    public void framesAtTheGapAreScaledWrittenToTheCacheAndReported() throws Exception {
        thumbs(2, false);
        assertEquals(2, reported.size());
        for (int i = 0; i < 2; i++) {
            File file = new File(app.getExternalCacheDir(), "thumbnail_" + i);
            assertEquals(file.getAbsolutePath(), reported.get(i));
            Bitmap thumb = BitmapFactory.decodeFile(reported.get(i));
            // Frame i is 80(i+1) by 40 and its thumb 10(i+1) by 5, so index 1 goes from 160 by 40
            // to 20 by 5, one eighth on each side.
            assertEquals(10 * (i + 1), thumb.getWidth());
            assertEquals(5, thumb.getHeight());
        }
    }

    @Test
    public void stopsWithoutCrashAtAFrameThatCannotBeRead() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        // Any exception escaping the worker lands in crash; the old handler is restored in finally
        // so later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            thumbs(4, false); // no frame at 1.5 s
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Frames 0 to 2 are reported, and the missing fourth ends the run without a throw reaching
        // the handler.
        assertEquals(3, reported.size());
        assertNull(crash[0]);
    }

    @Test
    public void nothingMoreAfterRelease() throws Exception {
        thumbs(3, true);
        assertEquals(1, reported.size());
        // No thumbnail_1 file exists, so release in the first callback stopped the write for index
        // 1, not just its report.
        assertFalse(new File(app.getExternalCacheDir(), "thumbnail_1").exists());
    }
}
