/*
 * STAND-IN for the okstream serial library (com.bugull.okstream), which no registry serves:
 * written from this project's callers, only the members they use.
 */
package com.bugull.okstream.iocore;

import java.io.Serializable;

/** Something to write to a port: parse() gives its bytes. */
public interface ISendable extends Serializable {
    byte[] parse();
}
