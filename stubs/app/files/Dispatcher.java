// Stand-in for the AdColony SDK's file-system module (app/bridge/DispatchingRequestHandler,
// DispatchTask): runs the file tasks one at a time on a worker thread (post queues, release lets the
// next one run) and the file reads, writes and deletes they do.
package app.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Dispatcher {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean busy;

    public static void post(Dispatcher dispatcher, Runnable task) {
        synchronized (dispatcher.queue) {
            dispatcher.queue.add(task);
        }
        next(dispatcher);
    }

    public static void release(Dispatcher dispatcher) {
        synchronized (dispatcher.queue) {
            dispatcher.busy = false;
        }
        next(dispatcher);
    }

    private static void next(Dispatcher dispatcher) {
        Runnable task;
        synchronized (dispatcher.queue) {
            if (dispatcher.busy || dispatcher.queue.isEmpty()) return;
            dispatcher.busy = true;
            task = dispatcher.queue.poll();
        }
        dispatcher.executor.execute(task);
    }

    private static Charset charset(boolean utf8) {
        return utf8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
    }

    public static void writeFile(String path, String data, boolean utf8) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), charset(utf8))) {
            writer.write(data);
        }
    }

    public static StringBuilder readFile(String path, boolean utf8) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), charset(utf8))) {
            char[] buffer = new char[1024];
            int read;
            while ((read = reader.read(buffer)) != -1) text.append(buffer, 0, read);
        }
        return text;
    }

    /** Deletes the file or folder with all it holds. */
    public static boolean deleteFile(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }
}
