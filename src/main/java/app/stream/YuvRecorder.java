/*
 * Dumps raw YUV frames to a file on one background thread, with all state held in static fields.
 * The order of calls is: startThread once to create the worker's Handler, openFile to create or
 * truncate the output file, writeFrame for each frame, stopWriting to close the file, then
 * stopThread. Writes and the close are posted to the same Handler, so they run in the order they
 * were posted and the close comes after every earlier frame.
 */
package app.stream;

import android.os.Handler;
import android.os.HandlerThread;

import com.ld.projectcore.base.application.BaseApplication;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.video.YuvFrame;

public class YuvRecorder {
    /**
     * Path of the current output, set by openFile inside the app's external files directory with a
     * ".yuv" suffix.
     */
    public static String filePath;

    public static FileChannel fileChannel;
    /**
     * A thread can be started only once, so startThread can be called only once per process.
     */
    public static HandlerThread workerThread = new HandlerThread("MyHandlerThread");
    public static Handler handler;

    /**
     * openFile resets this to 0; it starts at a large value.
     */
    public static int framesWritten = 100000000;

    public static void stopWriting() {
        // The current channel is captured now, so a later openFile replacing fileChannel does not
        // change which file this call closes.
        final FileChannel channel = fileChannel;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (channel != null) {
                        channel.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void startThread() {
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    public static void stopThread() {
        // quitSafely lets messages already due finish; join then waits for the thread to end
        // before pending callbacks are removed.
        workerThread.quitSafely();
        try {
            workerThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        handler.removeCallbacksAndMessages(null);
    }

    public static void writeFrame(final YuvFrame frame) {
        // The frame is captured by reference and read later on the worker thread, so the caller
        // must not reuse its buffers until the write has run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 依次写入三个平面
                    for(int i = 0;i < 3;++i) {
                        // Each write starts at the buffer's position and moves it forward, so a
                        // buffer's remaining bytes are written once; the planes go in order 0, 1,
                        // 2.
                        ByteBuffer buffer = frame.planes[i];
                        fileChannel.write(buffer);
                    }
                } catch (Throwable e) {

                }
            };
        });
    }

    public static void openFile(String fileName) {
        filePath = BaseApplication.getInstance().getExternalFilesDir(null) + "/" + fileName + ".yuv";
        try {
            // Passing false truncates any existing file of the same name; if opening fails the
            // channel is null and later writes throw inside the task and are swallowed.
            fileChannel = new FileOutputStream(filePath, false).getChannel();
        } catch (FileNotFoundException e) {
            fileChannel = null;
            e.printStackTrace();
        }
        framesWritten = 0;
    }

}
