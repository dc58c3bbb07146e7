/*
 * Gives GeParser one read that holds a frame with a non-hex length, a whole frame with a non-hex
 * checksum digit, and then a good frame, and checks that only the good one comes out.
 */
package com.syrafen.shp7.deximpl;

import static org.junit.Assert.assertEquals;

import com.bugull.okstream.pojo.SerialData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * GeParser fed one buffer in write mode, as the serial port feeds it. (GeParser logs through
 * android.util.Log, hence Robolectric.)
 */
@RunWith(RobolectricTestRunner.class)
public class GeParserTest {
    // {"cmd":"query","msgId":3} framed: 0x2D = 45 bytes, checksum = sum of "002D;{...};" = 0x0941
    private static final String FRAME = "<STX;002D;{\"cmd\":\"query\",\"msgId\":3};0941;ETX>";

    @Test
    public void nonHexDigitsDropTheFrameAndTheNextGoodFrameIsFound() {
        // It ends right after the length field, so its rejection cannot depend on any body or
        // trailer.
        String badLength = "<STX;00G1;";
        String badSumDigit = FRAME.replace("0941", "09G1");
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        buffer.put((badLength + badSumDigit + FRAME).getBytes());
        List<SerialData> frames = new GeParser().parse(buffer);
        assertEquals(1, frames.size());
        assertEquals(3, ((CommonData<?>) frames.get(0)).getMsgId());
    }
}
