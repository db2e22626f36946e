/*
 * Redirects standard output while GetVersionCode.main runs, then checks that it printed exactly
 * 1.13.4 followed by one line separator.
 */
package com.lanveria.ane;

import static org.junit.Assert.assertEquals;

import air.A94AHJETJ45.com.lanveria.WARS.GetVersionCode;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetVersionCodeTest {

    @Test
    public void printsTheVersionName() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            // This is restored in finally, so a throwing main does not leave System.out redirected
            // for later tests.
            System.setOut(out);
        }
        assertEquals("1.13.4" + System.lineSeparator(), printed.toString());
    }
}
