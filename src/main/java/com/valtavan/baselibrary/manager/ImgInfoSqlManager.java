/*
 * Stores one row per chat image in its own database file: message id, thumbnail path,
 * large-picture path and creation time. A lazily created static instance owns the open helper;
 * getInstance and init create it, and releaseInstance closes it. createImgInfo builds an entry
 * from a Message or a local uri. insertImgInfo writes the entry and stores the new row id on it,
 * and updateImgInfo rewrites the row with that id. The query methods return the newest matching
 * row or null.
 */
package com.valtavan.baselibrary.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valtavan.baselibrary.qchat.entity.ImgInfo;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Keeps, per chat image message, where its thumbnail and big picture are (table imginfo of the
 * database "qchat_img.db"), so a picture sent or received once is shown from the phone.
 */
public class ImgInfoSqlManager {

    private static final String DB_NAME = "qchat_img.db";
    private static final String TABLE = "imginfo";
    private static final String ID = "_id";
    /**
     * The message id is kept as text, so lookups by id compare strings.
     */
    private static final String MSG_LOCAL_ID = "msglocalid";
    private static final String THUMB = "thumbImgPath";
    private static final String BIG = "bigImgPath";
    private static final String CREATE_TIME = "createtime";

    /**
     * Guarded by the class lock in getInstance and releaseInstance.
     */
    private static ImgInfoSqlManager instance;
    private final SQLiteOpenHelper helper;

    private ImgInfoSqlManager(Context context) {
        // Version 1 with an empty onUpgrade. The table is made only when the file is first
        // created.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + MSG_LOCAL_ID + " TEXT, " + THUMB + " TEXT, " + BIG + " TEXT, " + CREATE_TIME + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static Context appContext() {
        try {
            // A failed lookup throws, so getInstance stores no instance and the next call tries
            // again.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    /** Opens the store (at the start of the chat module). */
    public static synchronized void init() {
        // Only creates the helper. The file itself is opened on the first read or write.
        getInstance();
    }

    public static synchronized ImgInfoSqlManager getInstance() {
        if (instance == null) {
            instance = new ImgInfoSqlManager(appContext());
        }
        return instance;
    }

    /** Closes the store and drops the instance; the next use opens it again. */
    public static synchronized void releaseInstance() {
        if (instance != null) {
            instance.helper.close();
            instance = null;
        }
    }

    /** The entry of an image message: its id and send time, the local thumbnail and the remote (or local) picture. */
    public ImgInfo createImgInfo(Message message) {
        ImgInfo info = new ImgInfo();
        // The message id becomes the text key matched by queryByMessageId. The sent time goes into
        // createtime, which queryBySentTime matches.
        info.setMsglocalid(String.valueOf(message.getMessageId()));
        info.setCreatetime(message.getSentTime());
        // For content that is not an ImageMessage, only id and time are set and both paths stay
        // null.
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            if (image.getThumUri() != null) {
                info.setThumbImgPath(image.getThumUri().toString());
            }
            // The large-picture source is picked in order: remote uri, then media url, then local
            // uri. A message that already has a remote uri is recorded by that address even if it
            // has a local file.
            if (image.getRemoteUri() != null) {
                info.setBigImgPath(image.getRemoteUri().toString());
            } else if (image.getMediaUrl() != null) {
                info.setBigImgPath(image.getMediaUrl().toString());
            } else if (image.getLocalUri() != null) {
                info.setBigImgPath(image.getLocalUri().toString());
            }
        }
        return info;
    }

    /** An entry for a picture about to be sent, known by its local uri. */
    public ImgInfo createImgInfo(String localUri) {
        // No message id is set, so queryByMessageId cannot find this entry until the id is filled
        // in and the row updated.
        ImgInfo info = new ImgInfo();
        info.setThumbImgPath(localUri);
        info.setBigImgPath(localUri);
        info.setCreatetime(System.currentTimeMillis());
        return info;
    }

    private ContentValues values(ImgInfo info) {
        ContentValues v = new ContentValues();
        v.put(MSG_LOCAL_ID, info.getMsglocalid());
        v.put(THUMB, info.getThumbImgPath());
        v.put(BIG, info.getBigImgPath());
        v.put(CREATE_TIME, info.getCreatetime());
        return v;
    }

    public long insertImgInfo(ImgInfo info) {
        // Null is rejected with -1, the same value SQLiteDatabase.insert returns when the insert
        // fails.
        if (info == null) {
            return -1;
        }
        long id = helper.getWritableDatabase().insert(TABLE, null, values(info));
        // The row id is cast to int and kept on the entry so updateImgInfo can find the row. A
        // failed insert leaves -1 there.
        info.setId((int) id);
        return id;
    }

    public long insertImageInfo(ImgInfo info) {
        return insertImgInfo(info);
    }

    /** Saves the entry's values (found by its row id). */
    public int updateImgInfo(ImgInfo info) {
        if (info == null) {
            return 0;
        }
        // Matches by row id only and returns the number of rows changed, which is zero when no row
        // has the entry's id.
        return helper.getWritableDatabase().update(TABLE, values(info), ID + " = ?", new String[]{String.valueOf(info.getId())});
    }

    private ImgInfo queryOne(String where, String arg) {
        // Sorted by descending _id with limit 1, so among several matches the most recently
        // inserted wins. For example, two rows with msglocalid "42" give the one with the larger
        // _id.
        Cursor c = helper.getReadableDatabase().query(TABLE, null, where, new String[]{arg}, null, null, ID + " DESC", "1");
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            ImgInfo info = new ImgInfo();
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing rather
            // than reading a wrong index.
            info.setId(c.getInt(c.getColumnIndexOrThrow(ID)));
            info.setMsglocalid(c.getString(c.getColumnIndexOrThrow(MSG_LOCAL_ID)));
            info.setThumbImgPath(c.getString(c.getColumnIndexOrThrow(THUMB)));
            info.setBigImgPath(c.getString(c.getColumnIndexOrThrow(BIG)));
            info.setCreatetime(c.getLong(c.getColumnIndexOrThrow(CREATE_TIME)));
            return info;
        } finally {
            // In finally, so the cursor is closed on every path, including the early null return
            // and a throwing getter.
            c.close();
        }
    }

    /** The entry whose thumbnail is thumbPath (or, failing that, whose message id is thumbPath). */
    public ImgInfo queryImgInfo(String thumbPath) {
        ImgInfo info = queryOne(THUMB + " = ?", thumbPath);
        // Falls back to treating the argument as a message id, so one call serves holders of
        // either a path or an id.
        return info != null ? info : queryByMessageId(thumbPath);
    }

    public ImgInfo getImgInfo(String msgLocalId) {
        return queryByMessageId(msgLocalId);
    }

    public ImgInfo queryByMessageId(String msgLocalId) {
        return queryOne(MSG_LOCAL_ID + " = ?", msgLocalId);
    }

    public ImgInfo queryBySentTime(long sentTime) {
        // The long is bound as text. The column's INTEGER affinity converts it back for the
        // comparison, so only an exact millisecond match is found.
        return queryOne(CREATE_TIME + " = ?", String.valueOf(sentTime));
    }
}
