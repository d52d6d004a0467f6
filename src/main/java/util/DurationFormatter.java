/*
 * Formats a millisecond duration as a sign followed by day, hour, minute, second and millisecond
 * fields. The result goes into a shared char buffer, and printDuration prints that buffer under a
 * lock. formatDuration works out the fields, and appendTimeUnit writes each one as digits plus a
 * unit letter.
 */
package util;

import java.io.PrintWriter;

public final class DurationFormatter {
    /**
     * Guards buffer. Callers of formatDuration outside printDuration share the same array without
     * this lock.
     */
    public static final Object lock = new Object();
    public static char[] buffer = new char[24];

    public static void printDuration(long ms, PrintWriter printer) {
        // The buffer is shared, so formatting and copying it into a String must happen under one
        // lock.
        synchronized (lock) {
            int length = formatDuration(ms);
            printer.print(new String(buffer, 0, length));
        }
    }

    /** Writes the duration as e.g. "+1d2h3m4s5ms" into the shared buffer and returns its length. */
    public static int formatDuration(long duration) {
        // Trace for 93784005 ms: 5 ms remain, and 93784 s become 1 day, 2 hours, 3 minutes and 4
        // seconds, giving "+1d2h3m4s5ms" with length 12.
        char[] buf = buffer;
        if (buf.length < 0) {
            buf = new char[0];
            buffer = buf;
        }
        // Zero is written as a bare "0", with no sign or unit.
        if (duration == 0) {
            buf[0] = '0';
            return 1;
        }
        int seconds;
        int sign = 0;
        // 43 and 45 are the ASCII codes for '+' and '-'. A negative duration is negated, so the
        // fields below are always computed from a non-negative value.
        if (duration > 0) {
            sign = 43;
        } else {
            duration = -duration;
            sign = 45;
        }
        int millis = (int) (duration % 1000);
        seconds = (int) Math.floor((double) (duration / 1000));
        int days = 0;
        if (seconds >= 86400) {
            days = seconds / 86400;
            seconds -= 86400 * days;
        }
        int hours = 0;
        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds -= 3600 * hours;
        }
        int minutes = 0;
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= 60 * minutes;
        }
        buf[0] = (char) sign;
        boolean printHours = false;
        int pos = 1;
        pos = appendTimeUnit(buf, days, 'd', pos, false, 0);
        // Once any larger unit has been written, pos is past 1, and every smaller unit is forced
        // out even when zero. 3600000 ms gives "+1h0m0s0ms".
        if (pos != 1) {
            printHours = true;
        }
        pos = appendTimeUnit(buf, hours, 'h', pos, printHours, 0);
        boolean printMinutes = false;
        if (pos != 1) {
            printMinutes = true;
        }
        pos = appendTimeUnit(buf, minutes, 'm', pos, printMinutes, 0);
        pos = appendTimeUnit(buf, seconds, 's', pos, pos != 1, 0);
        // Milliseconds are always written, with unit 'm'. The 's' added next completes "ms". 500
        // ms alone gives "+500ms".
        pos = appendTimeUnit(buf, millis, 'm', pos, true, 0);
        buf[pos] = (char) 115;
        return pos + 1;
    }

    /**
     * Writes v as one to three digits followed by unit, but only when always is true or v is
     * positive. It returns the next free index, or pos unchanged if nothing was written. Every
     * caller passes 0 for the minimum width, so no zero padding is added.
     */
    public static int appendTimeUnit(char[] buf, int v, char unit, int pos, boolean always, int always2MinWidth) {
        if (always || v > 0) {
            int pos2;
            if ((always && always2MinWidth >= 3) || v > 99) {
                int h = v / 100;
                int pos3 = pos + 1;
                buf[pos] = (char) (h + 48);
                v -= h * 100;
                pos2 = pos3;
            } else {
                pos2 = pos;
            }
            // The pos != pos2 test forces a tens digit after a hundreds digit. For 105 it writes
            // "105", not "15".
            if ((always && always2MinWidth >= 2) || v > 9 || pos != pos2) {
                int t = v / 10;
                int pos4 = pos2 + 1;
                buf[pos2] = (char) (t + 48);
                v -= t * 10;
                pos2 = pos4;
            }
            int pos5 = pos2 + 1;
            buf[pos2] = (char) (v + 48);
            pos = pos5 + 1;
            buf[pos5] = (char) unit;
        }
        return pos;
    }
}
