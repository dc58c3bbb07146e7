/*
 * STAND-IN for the okstream serial library (com.bugull.okstream), which no registry serves:
 * written from this project's callers, only the members they use.
 */
package com.bugull.okstream.delivery;

import com.bugull.okstream.pojo.SerialData;

/** Gets each frame (or raw chunk, without a parser) that a port received. */
public interface IActionReceiver {
    void onReceive(SerialData serialData);
}
