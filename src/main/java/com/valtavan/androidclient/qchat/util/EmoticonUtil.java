/*
 * One shared instance holds the code-to-emoji table, which load builds lazily and release empties.
 * Every read method calls load first, so any use after release rebuilds the table. All table
 * access is synchronized on the instance, and the many static init names all lead to the same
 * load.
 */
package com.valtavan.androidclient.qchat.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat emoticons: text codes such as "[微笑]" and the emoji they stand for. The table is made
 * when a chat screen starts (init) and dropped when it closes (release); replaceEmoticons turns
 * the codes of a message into emoji.
 */
public class EmoticonUtil {

    /**
     * Matches a bracketed code of one to four characters with no bracket inside: "[微笑]" and "[OK]"
     * match, while "[abcde]" does not, so a code longer than four characters can never be
     * replaced.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");
    private static EmoticonUtil instance;

    /**
     * Insertion order follows the table, so getEmoticons lists the emoticons in table order.
     */
    private final Map<String, String> emoticons = new LinkedHashMap<>();

    private EmoticonUtil() {
    }

    public static synchronized EmoticonUtil getInstance() {
        if (instance == null) {
            instance = new EmoticonUtil();
        }
        return instance;
    }

    public static EmoticonUtil getInstace() {
        return getInstance();
    }

    /** Makes the emoticon table (once). */
    public static void init() {
        getInstance().load();
    }

    public static void initEmoji() {
        init();
    }

    public static void initEmoticons() {
        init();
    }

    public static void loadEmoticons() {
        init();
    }

    public static void preload() {
        init();
    }

    private synchronized void load() {
        // A non-empty table means it is already built, which makes repeated init calls cheap.
        if (!emoticons.isEmpty()) {
            return;
        }
        String[][] table = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[憨笑]", "\uD83D\uDE01"}, {"[偷笑]", "\uD83E\uDD2D"},
                {"[可爱]", "\uD83D\uDE0A"}, {"[害羞]", "\uD83D\uDE33"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"},
                {"[得意]", "\uD83D\uDE0E"}, {"[流泪]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"}, {"[发怒]", "\uD83D\uDE20"},
                {"[惊讶]", "\uD83D\uDE2E"}, {"[疑问]", "\uD83E\uDD14"}, {"[睡]", "\uD83D\uDE34"}, {"[再见]", "\uD83D\uDC4B"},
                {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"}, {"[OK]", "\uD83D\uDC4C"},
                {"[玫瑰]", "\uD83C\uDF39"}, {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"}, {"[太阳]", "\u2600\uFE0F"},
                {"[月亮]", "\uD83C\uDF19"}, {"[礼物]", "\uD83C\uDF81"}, {"[咖啡]", "\u2615"}, {"[房子]", "\uD83C\uDFE0"}};
        for (String[] pair : table) {
            emoticons.put(pair[0], pair[1]);
        }
    }

    /** Drops the table (a chat screen closed). */
    public synchronized void release() {
        emoticons.clear();
    }

    public synchronized Map<String, String> getEmoticons() {
        load();
        // The result is a read-only view of the live map, not a copy, so a later release also
        // empties what the caller holds.
        return Collections.unmodifiableMap(emoticons);
    }

    /** The text with each known code replaced by its emoji. */
    public synchronized String replaceEmoticons(String text) {
        if (text == null) {
            return null;
        }
        load();
        Matcher m = CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String emoji = emoticons.get(m.group());
            // Bracketed text that is not in the table is put back unchanged; quoteReplacement
            // keeps a $ or \ in the text from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(emoji != null ? emoji : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
