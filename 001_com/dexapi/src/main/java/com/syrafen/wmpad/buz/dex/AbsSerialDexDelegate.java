/*
 * Drives a set of serial ports as one device delegate. init builds a connection manager, a sender
 * and a receiver for each port index and keeps them at the same position in three parallel lists.
 * open starts every manager and registers its receiver, so each incoming SerialData reaches the
 * subclass's parse together with that port's index, manager and sender. close unregisters all
 * receivers first and then closes all managers. Subclasses supply the parser, the sender and the
 * parse logic.
 */
package com.syrafen.wmpad.buz.dex;

import com.bugull.okserial.SerialConnectionManager;
import com.bugull.okstream.Options;
import com.bugull.okstream.delivery.IActionReceiver;
import com.bugull.okstream.iocore.IParser;
import com.bugull.okstream.iocore.ISendable;
import com.bugull.okstream.pojo.SerialData;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbsSerialDexDelegate implements IDexDelegate {
    /**
     * Configuration map from the last init call; it is null until init runs.
     */
    public HashMap<String, String> params;
    /**
     * managers, receivers and senders are index-aligned: entry i in each list belongs to device
     * /dev/ttyS(i+1).
     */
    public final ArrayList<SerialConnectionManager> managers = new ArrayList<>();
    public final ArrayList<IActionReceiver> receivers=new ArrayList<>();
    public final ArrayList<ISendable> senders=new ArrayList<>();

    public abstract IParser provideParser();

    public abstract ISendable provideSender();

    protected abstract void parse(SerialData sd, int index, SerialConnectionManager manager, ISendable sender);

    @Override
    public void init(HashMap<String, String> params) {
        this.params = params;
        Logger.d("init it");
        // A missing key falls back to 115200 baud. A non-numeric value makes parseInt throw
        // NumberFormatException before any port is created.
        String baundrateString = params.get("BAUNDRATE");
        final int baudRate = baundrateString == null ? 115200 : Integer.parseInt(baundrateString);
        String serialCountString = params.get("SERIAL_COUNT");
        // SERIAL_COUNT defaults to 4 ports. A count of zero or less leaves the lists empty, so
        // open and close then do nothing.
        final int serialCount = serialCountString == null ? 4 : Integer.parseInt(serialCountString);
        // The lists are appended to and never cleared, so a second init adds a further set of
        // entries after the first.
        for (int i = 0; i < serialCount; i++) {
            Options options = new Options.OptionsBuilder().isDebug(true)
                    .parser(provideParser())
                    .readInterval(100).writeDelay(100).build();
            // Device names start at 1: index 0 maps to /dev/ttyS1 and index 3 maps to /dev/ttyS4.
            managers.add(new SerialConnectionManager(options, "/dev/ttyS"+(i+1), baudRate));
            senders.add(provideSender());
            // Each anonymous receiver keeps its own copy of the index and uses it to fetch its
            // port's manager and sender when data arrives.
            final int finalI = i;
            receivers.add(new IActionReceiver() {
                @Override
                public void onReceive(SerialData serialData) {
                    parse(serialData,finalI,managers.get(finalI),senders.get(finalI));
                }
            });
        }
    }

    @Override
    public void open() {
        // init must run first. Each manager is opened before its receiver is registered.
        for (int i = 0; i < managers.size(); i++) {
            managers.get(i).open();
            managers.get(i).registerReceiver(receivers.get(i));
        }
    }

    @Override
    public void close() {
        for (int i = 0; i < managers.size(); i++) {
            managers.get(i).unRegisterReceiver(receivers.get(i));
        }
        for(SerialConnectionManager manager:managers) {
            manager.close();
        }
    }
}
