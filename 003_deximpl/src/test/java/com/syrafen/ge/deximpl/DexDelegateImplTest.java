/*
 * Sends the same input_output request twice and lets one second of main-looper time pass, then
 * reads the frame that port 1's sender built last. Its msgId shows whether the second request
 * started a second poll.
 */
package com.syrafen.ge.deximpl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

/**
 * The delegate with its ports closed (none here): each command is still built by port 1's
 * GeSender, whose message id counts the frames built.
 */
@RunWith(RobolectricTestRunner.class)
public class DexDelegateImplTest {
    @Test
    public void inputOutputTwiceStartsOnePoll() {
        DexDelegateImpl dex = new DexDelegateImpl();
        HashMap<String, String> initData = new HashMap<>();
        // The count of 2 is what gives senders an entry at index 1 for the check below.
        initData.put("SERIAL_COUNT", "2");
        dex.init(initData);
        String request = "{\"cmd\":\"input_output\",\"input\":[{\"GPI_1\":\"in 1\"}]}";
        dex.setData(request, null);
        dex.setData(request, null);
        // idleFor runs only the posts due within the next second, so a poll tick at 1200 ms would
        // fall outside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // "set" twice (msgId 0 and 1), then one poll at 0, 300, 600 and 900 ms (msgId 2 to 5)
        assertTrue(new String(dex.senders.get(1).parse()).contains("\"msgId\":5,"));
    }
}
