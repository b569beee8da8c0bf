/*
 * Keeps Java-serialized objects as Base64 strings in a private preferences file named "base64",
 * separate from other preference files. saveObject and getObject form the write/read pair.
 * loadImageFromPrefs reads an entry from the same file and hands its decoded bytes to
 * Drawable.createFromStream, so it shows only entries whose bytes are encoded image data.
 */
package com.valtavan.baselibrary.utils.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.charset.Charset;

public class ObjectSharedPreferences {
    /**
     * The object and everything it references must be Serializable. Any exception is printed and
     * swallowed, and since writeObject runs before the commit, a failed write leaves the old value
     * in place.
     */
    public static void saveObject(Context context, String key, Object object) {
        try {
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成base64的字符串
            SharedPreferences prefs = context.getSharedPreferences("base64",
                    Context.MODE_PRIVATE);
            String oAuth_Base64 = new String(Base64.encodeToString(
                    baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, oAuth_Base64);
            editor.commit();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a missing or empty entry and after a read error. The cast to T is
     * unchecked, so a wrong type only fails where the caller assigns the result.
     */
    public static <T> T getObject(Context context, String key) {
        T user = null;
        // 读取字节
        SharedPreferences prefs = context.getSharedPreferences("base64",
                Context.MODE_PRIVATE);
        String base64 = prefs.getString(key, "");
        if ("".equals(base64)) {
            return null;
        }
        // 解码base64并创建字节输入流
        byte[] base64Bytes = Base64.decode(base64.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                base64Bytes);
        ObjectInputStream objectInputStream;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            user = (T) objectInputStream.readObject();
            // 关闭对象流
            objectInputStream.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return user;
    }

    public static void loadImageFromPrefs(Context context, String key, ImageView loadTarget) {
        SharedPreferences prefs = context.getSharedPreferences("base64",
                Context.MODE_PRIVATE);
        String base64 = prefs.getString(key, "");
        if ("".equals(base64)) {
            return;
        }
        byte[] base64Bytes = Base64.decode(base64, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        // createFromStream returns null when the bytes are not a decodable image, and passing that
        // null clears the ImageView.
        Drawable background = Drawable.createFromStream(bais, key);
        loadTarget.setImageDrawable(background);
    }
}
