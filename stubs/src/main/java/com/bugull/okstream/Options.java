/*
 * STAND-IN for the okstream serial library (com.bugull.okstream), which no registry serves:
 * written from this project's callers, only the members they use.
 */
package com.bugull.okstream;

import com.bugull.okstream.iocore.IParser;

/** How a port is driven: its parser (null = raw chunks), read interval and write delay in ms. */
public class Options {
    public final boolean debug;
    public final IParser parser;
    public final int readInterval;
    public final int writeDelay;

    private Options(OptionsBuilder builder) {
        this.debug = builder.debug;
        this.parser = builder.parser;
        this.readInterval = builder.readInterval;
        this.writeDelay = builder.writeDelay;
    }

    public static class OptionsBuilder {
        private boolean debug;
        private IParser parser;
        private int readInterval = 100;
        private int writeDelay;

        public OptionsBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OptionsBuilder parser(IParser parser) {
            this.parser = parser;
            return this;
        }

        public OptionsBuilder readInterval(int readInterval) {
            this.readInterval = readInterval;
            return this;
        }

        public OptionsBuilder writeDelay(int writeDelay) {
            this.writeDelay = writeDelay;
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }
}
