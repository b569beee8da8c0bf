/*
 * Stores objects and images as Base64 strings in the private SharedPreferences file "base64".
 * saveObject writes an object with Java serialization and encodes the bytes, and loadObject
 * reverses both steps for the same key. loadImage decodes a stored string straight into a
 * drawable. For reading, an empty string means nothing is stored.
 */
package com.valtavan.androidclient.utils.base;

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
     * 使用Base64编码后把对象存放到SharePreferences中
     * 介绍：
     * 1、将对象序列化写入字节流
     * 2、对象转成的base64写入sharePreferences
     */
    public static void saveObject(Context context, String key, Object obj) {

        // Any failure, such as an object that is not Serializable, is printed and nothing is
        // written, so the key keeps its earlier value.
        try {
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(obj);
            // 将字节流编码成base64的字符串
            SharedPreferences sharedPreferences = context.getSharedPreferences("base64", Context.MODE_PRIVATE);
            String baseMap = new String(android.util.Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putString(key, baseMap);
            // commit writes synchronously, so the value is on disk before the method returns.
            editor.commit();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 从SharedPreferences读取字符串并还原为对象
     * 介绍：
     * 1、将base64的文字 转成字节流
     * 2、将字节流 反序列化为对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T loadObject(Context context, String key) {
        // The result type comes from the caller through an unchecked cast, so a stored object of
        // another type fails with ClassCastException at the caller, not here; read errors return
        // null.
        SharedPreferences sharedPreferences = context.getSharedPreferences("base64", Context.MODE_PRIVATE);
        String baseMap = sharedPreferences.getString(key, "");
        if ("".equals(baseMap))
            return null; // 未存储

        //Base64 转成byte[] 数组
        byte[] base64 = Base64.decode(baseMap.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        T obj = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(bais);
            obj = (T) objectInputStream.readObject();
            objectInputStream.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 从SharedPreferences读取字符串并作为图片显示到view
     */
    public static void loadImage(Context context, String imageName, ImageView view) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("base64", Context.MODE_PRIVATE);
        String baseMap = sharedPreferences.getString(imageName, "");
        // 未存储
        if ("".equals(baseMap))
            return;
        // 将字符串解码成字节数组
        byte[] baseByte = Base64.decode(baseMap, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(baseByte);
        // Drawable.createFromStream returns null for bytes it cannot decode, which clears the
        // view's image.
        view.setImageDrawable(Drawable.createFromStream(bais, imageName));
    }

}
