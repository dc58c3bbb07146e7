/*
 * STAND-IN for the okstream serial library (com.bugull.okstream), which no registry serves:
 * written from this project's callers, only the members they use.
 */
package com.bugull.okstream.pojo;

/** One unit that came in on a port: the raw bytes, or a parsed frame (subclasses). */
public class SerialData {
    private byte[] rawData;

    public SerialData() {
    }

    public SerialData(byte[] rawData) {
        this.rawData = rawData;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }
}
