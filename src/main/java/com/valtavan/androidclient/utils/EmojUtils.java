/*
 * Walks the text by code point and copies every code point that isEmoji does not match.
 */
package com.valtavan.androidclient.utils;

/**
 * Removes emoji from text the user typed before it is sent to the server.
 */
public class EmojUtils {

    /**
     * Returns the text without emoji characters (supplementary-plane code points and the
     * symbol/dingbat ranges, variation selectors and zero-width joiners); null stays null.
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(source.length());
        int i = 0;
        while (i < source.length()) {
            int cp = source.codePointAt(i);
            if (!isEmoji(cp)) {
                sb.appendCodePoint(cp);
            }
            // A supplementary code point takes two chars, so the index moves by 1 or 2, and an
            // emoji above 0xFFFF is dropped as a whole pair.
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    private static boolean isEmoji(int cp) {
        // Every code point above 0xFFFF counts, emoji or not; "1" followed by U+FE0F and U+20E3
        // comes out as "1".
        return cp > 0xFFFF
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
