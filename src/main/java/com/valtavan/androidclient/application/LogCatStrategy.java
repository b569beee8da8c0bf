package com.valtavan.androidclient.application;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

/**
 * Writes Logger output to logcat, with a changing one-digit prefix on each tag.
 */
public class LogCatStrategy implements LogStrategy {

    private int lastDigit;

    @Override
    public void log(int level, String tag, String message) {
        Log.println(level, randomPrefix() + tag, message);
    }

    /**
     * Picks a random digit from '0' to '9' that differs from the previous one;
     * it is prefixed to the tag of each log event.
     *
     * @return random digit
     */
    private String randomPrefix() {
        // The digit is in 0..9; when it equals the last one it moves on by one, 9 wrapping to 0,
        // so two events in a row never share a prefix.
        int digit = (int) (Math.random() * 10);
        if (digit == lastDigit) {
            digit++;
            digit = digit % 10;
        }
        lastDigit = digit;
        return String.valueOf(digit);
    }
}
