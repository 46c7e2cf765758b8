/*
 * Runs the command-line Test.main and checks the record map it prints to System.out.
 */
package com.elvomex.creditjx;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CommandLineTest {

    @Test
    public void testMainPrintsTheParsedRecordMap() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured as UTF-8 so the Chinese keys compare intact. The finally restores
        // System.out even when main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // Written out in full because the simple name Test here means the imported JUnit
            // annotation.
            com.elvomex.creditjx.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String map = printed.toString("UTF-8");
        assertTrue(map, map.contains("违法行为类型=申报不实"));
        // Map.toString writes key=value pairs, so an empty date is followed by ',' or, as the last
        // entry, by '}'.
        assertTrue(map, map.contains("作出决定的日期=,") || map.contains("作出决定的日期=}"));
        assertTrue(map, map.contains("数据来源部门=深圳大鹏海关"));
    }
}
