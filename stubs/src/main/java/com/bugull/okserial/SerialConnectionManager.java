/*
 * STAND-IN for the okserial serial library (com.bugull.okserial), which no registry serves:
 * written from this project's callers, only the members they use. It does the real work on the
 * port file: the system property "okserial.dev.dir" maps /dev/ttyS* into that folder (e.g. the
 * ends of socat pseudo-terminal pairs), so a run or a test can attach the device end.
 */
package com.bugull.okserial;

import android.util.Log;

import com.bugull.okstream.Options;
import com.bugull.okstream.delivery.IActionReceiver;
import com.bugull.okstream.iocore.ISendable;
import com.bugull.okstream.pojo.SerialData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One serial port: a reader thread polls it every readInterval, runs what came in through the
 * parser (raw SerialData without one) and hands each result to the registered receivers; each
 * send's frame is taken when send is called and written, in order, after writeDelay. The baud
 * rate is the device's setting and is not applied to the file.
 */
public class SerialConnectionManager {
    private static final String TAG = "okserial";
    private final Options options;
    private final String path;
    private final int baudRate;
    private final List<IActionReceiver> receivers = new CopyOnWriteArrayList<>();
    private final ByteBuffer buffer = ByteBuffer.allocate(4096);
    private volatile boolean opened;
    private FileInputStream in;
    private FileOutputStream out;
    private ExecutorService writer;

    public SerialConnectionManager(Options options, String path, int baudRate) {
        this.options = options;
        this.path = path;
        this.baudRate = baudRate;
    }

    /** The file behind the port: the path itself, or its name in the folder that okserial.dev.dir gives. */
    private File portFile() {
        String dir = System.getProperty("okserial.dev.dir");
        return dir == null ? new File(path) : new File(dir, new File(path).getName());
    }

    public synchronized boolean open() {
        if (opened) {
            return true;
        }
        File file = portFile();
        try {
            in = new FileInputStream(file);
            out = new FileOutputStream(file);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot open " + path + " (" + file + " @" + baudRate + "): " + e);
            closeStreams();
            return false;
        }
        opened = true;
        writer = Executors.newSingleThreadExecutor();
        Thread reader = new Thread(this::readLoop, "okserial-" + file.getName());
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    private void readLoop() {
        byte[] chunk = new byte[buffer.capacity()];
        while (opened) {
            try {
                int n = in.available();
                if (n > 0) {
                    n = in.read(chunk, 0, Math.min(n, chunk.length));
                    if (n > 0) {
                        received(Arrays.copyOf(chunk, n));
                    }
                } else {
                    Thread.sleep(options.readInterval);
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException e) {
                if (opened) {
                    Log.w(TAG, "read " + path + ": " + e);
                }
                return;
            }
        }
    }

    private void received(byte[] bytes) {
        if (options.debug) {
            Log.d(TAG, path + " <- " + new String(bytes));
        }
        if (options.parser == null) {
            deliver(new SerialData(bytes));
            return;
        }
        if (bytes.length > buffer.remaining()) {
            Log.w(TAG, path + ": buffer full, dropping " + buffer.position() + " unparsed bytes");
            buffer.clear();
        }
        buffer.put(bytes, 0, Math.min(bytes.length, buffer.remaining()));
        List<SerialData> frames;
        try {
            frames = options.parser.parse(buffer);
        } catch (RuntimeException e) {
            // a parser that gives up on what came in costs those bytes, not the port
            Log.w(TAG, path + ": parser failed, dropping buffered bytes: " + e);
            buffer.clear();
            return;
        }
        if (frames != null) {
            for (SerialData frame : frames) {
                deliver(frame);
            }
        }
    }

    private void deliver(SerialData data) {
        for (IActionReceiver receiver : receivers) {
            receiver.onReceive(data);
        }
    }

    public void send(ISendable sendable) {
        ExecutorService w = writer;
        if (!opened || w == null) {
            Log.w(TAG, "send on closed port " + path);
            return;
        }
        FileOutputStream o = out;
        // the frame as it stands when sent: a sender builds its next frame in the same object
        byte[] bytes = sendable.parse();
        w.execute(() -> {
            try {
                Thread.sleep(options.writeDelay);
                if (options.debug) {
                    Log.d(TAG, path + " -> " + new String(bytes));
                }
                o.write(bytes);
                o.flush();
            } catch (InterruptedException ignored) {
            } catch (IOException e) {
                Log.w(TAG, "write " + path + ": " + e);
            }
        });
    }

    public void registerReceiver(IActionReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unRegisterReceiver(IActionReceiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized void close() {
        if (!opened) {
            return;
        }
        opened = false;
        writer.shutdownNow();
        writer = null;
        closeStreams();
    }

    private void closeStreams() {
        try {
            if (in != null) in.close();
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        in = null;
        out = null;
    }
}
