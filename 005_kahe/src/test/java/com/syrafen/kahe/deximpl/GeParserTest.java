/*
 * Puts a syn frame without params and a set frame with non-ASCII params into one buffer before a
 * single parse, then checks that both come back in buffer order with the params intact.
 */
package com.syrafen.kahe.deximpl;

import static org.junit.Assert.assertEquals;

import com.bugull.okstream.pojo.SerialData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

/**
 * Frames built by CommonData and read back by GeParser from one buffer in write mode, as the
 * serial port feeds it. (GeParser logs through android.util.Log, hence Robolectric.)
 */
@RunWith(RobolectricTestRunner.class)
public class GeParserTest {
    @Test
    public void twoFramesInOneReadAreBothParsedChineseTextIncluded() {
        Gson gson = new Gson();
        HashMap<String, String> params = new HashMap<>();
        // The escapes keep the source file ASCII while the value is not, so the frame's byte count
        // differs from its char count.
        params.put("snCode", "\u5361\u79be-01");
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        buffer.put(new CommonData<String>("syn", 1, null).combineToBytes(gson));
        buffer.put(new CommonData<>("set", 12, params).combineToBytes(gson));

        List<SerialData> frames = new GeParser().parse(buffer);
        assertEquals(2, frames.size());
        assertEquals("syn", ((CommonData<?>) frames.get(0)).getCmd());
        assertEquals(params, ((CommonData<?>) frames.get(1)).getParams());
    }
}
