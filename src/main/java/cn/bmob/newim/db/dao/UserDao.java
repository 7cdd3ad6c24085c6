/*
 * Maps BmobIMUserInfo to the USER table for greenDAO, using ConversationDao's static helpers to
 * bind and read nullable values. Unlike the other two DAOs it keeps no reference to the session
 * and does not pass it to loaded users. bindValues, both readEntity methods and createTable must
 * list id, user id, name and avatar in the same order.
 */
package cn.bmob.newim.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.bmob.newim.bean.BmobIMUserInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import static cn.bmob.newim.db.dao.ConversationDao.bindString;
import static cn.bmob.newim.db.dao.ConversationDao.getLong;
import static cn.bmob.newim.db.dao.ConversationDao.getString;

/**
 * 表USER：BmobIMUserInfo
 */
public class UserDao extends AbstractDao<BmobIMUserInfo, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Apart from _id no column is constrained, so NULL values and repeated USER_ID values are
        // accepted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"AVATAR\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BmobIMUserInfo entity) {
        // Clears first so that the null fields skipped by bindString bind as NULL, not as values
        // bound for an earlier row.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id to SQLite's AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getUserId());
        bindString(stmt, 3, entity.getName());
        bindString(stmt, 4, entity.getAvatar());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return getLong(cursor, offset);
    }

    @Override
    protected BmobIMUserInfo readEntity(Cursor cursor, int offset) {
        // Uses the four-argument constructor that also sets the row key; offsets plus 1 to plus 3
        // are user id, name and avatar.
        return new BmobIMUserInfo(getLong(cursor, offset), getString(cursor, offset + 1),
                getString(cursor, offset + 2), getString(cursor, offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, BmobIMUserInfo entity, int offset) {
        entity.setId(getLong(cursor, offset));
        entity.setUserId(getString(cursor, offset + 1));
        entity.setName(getString(cursor, offset + 2));
        entity.setAvatar(getString(cursor, offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(BmobIMUserInfo entity, long rowId) {
        // The generated id is copied into the object so it can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(BmobIMUserInfo entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
