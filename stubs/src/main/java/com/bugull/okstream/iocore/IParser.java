/*
 * STAND-IN for the okstream serial library (com.bugull.okstream), which no registry serves:
 * written from this project's callers, only the members they use.
 */
package com.bugull.okstream.iocore;

import com.bugull.okstream.pojo.SerialData;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Cuts frames out of what a port received. The buffer is handed over in write mode and holds
 * every byte not consumed yet; the parser leaves it in write mode again. Returns null when no
 * frame is complete.
 */
public interface IParser {
    List<SerialData> parse(ByteBuffer byteBuffer);
}
