/*
 * Unit checks of three static helpers: getStr falling back on null, getDateCompare ordering two
 * timestamps and answering false for one that does not parse, and a zip and unzip round trip that
 * must reject a stream cut in half.
 */
package com.alvobex.handset.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;

import org.junit.Test;

/** The text, date and compression helpers, on plain input and on input that is cut short. */
public class UtilsTest {

    @Test
    public void getStrGivesTheValueThenTheDefault() {
        assertEquals("beauty01", StringUtils.getStr("beauty01", "guest"));
        assertEquals("guest", StringUtils.getStr(null, "guest"));
    }

    @Test
    public void dateCompareOfADateThatDoesNotParseIsFalse() {
        // The first date is one second later than the second, so true is expected; an empty first
        // date must give false rather than throw.
        assertTrue(CommonUtils.getDateCompare("2026-12-17 10:00:01", "2026-12-17 10:00:00"));
        assertFalse(CommonUtils.getDateCompare("", "2026-12-17 10:00:00"));
    }

    /**
     * The ten-second limit fails the test if unzip keeps waiting on a cut stream instead of
     * returning or throwing.
     */
    @Test(timeout = 10_000)
    public void unzipGivesBackTheTextAndRefusesBytesCutShort() throws Exception {
        byte[] text = "The same line again. The same line again. The same line again.".getBytes(StandardCharsets.UTF_8);
        byte[] zipped = StringUtils.zip(text);
        assertArrayEquals(text, StringUtils.unzip(zipped));
        try {
            // Half the compressed bytes is an incomplete stream, so unzip must throw
            // DataFormatException instead of returning partial text.
            StringUtils.unzip(Arrays.copyOf(zipped, zipped.length / 2));
            fail("bytes cut short were taken as whole");
        } catch (DataFormatException expected) {
        }
    }
}
