/*
 * Maps BmobIMConversation objects to the CONVERSATION table for greenDAO. Properties gives each
 * field's cursor position and column; bindValues writes an object into a prepared statement and
 * the two readEntity methods rebuild one from a cursor row, so all three must list columns in the
 * same order as createTable. The static bindString, getString and getLong helpers are shared with
 * MessageDao and UserDao. After insert the row id is written back into the object, and each
 * attached object is given the session.
 */
package cn.bmob.newim.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.bmob.newim.bean.BmobIMConversation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 表CONVERSATION：BmobIMConversation
 */
public class ConversationDao extends AbstractDao<BmobIMConversation, Long> {

    public static final String TABLENAME = "CONVERSATION";

    public static class Properties {
        /**
         * The first argument is the 0-based cursor position used by readEntity, one less than the
         * statement index used by bindValues: Id at 0 binds at 1, Draft at 8 binds at 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property ConversationType = new Property(2, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property ConversationTitle = new Property(3, String.class, "conversationTitle", false, "CONVERSATION_TITLE");
        public final static Property ConversationIcon = new Property(4, String.class, "conversationIcon", false, "CONVERSATION_ICON");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Boxed so a missing value can stay NULL instead of becoming false.
         */
        public final static Property IsTop = new Property(7, Boolean.class, "isTop", false, "IS_TOP");
        public final static Property Draft = new Property(8, String.class, "draft", false, "DRAFT");
    }

    private DaoSession daoSession;

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true makes creation a no-op when the table already exists;
        // DevOpenHelper.onCreate passes false on a fresh database.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CONVERSATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONVERSATION_ID\" TEXT," +
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," +
                "\"CONVERSATION_TITLE\" TEXT," +
                "\"CONVERSATION_ICON\" TEXT," +
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," +
                "\"UPDATE_TIME\" INTEGER NOT NULL ," +
                "\"IS_TOP\" INTEGER," +
                "\"DRAFT\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BmobIMConversation entity) {
        // Needed because null fields are skipped below; a cleared slot binds as NULL instead of
        // keeping a value bound for an earlier row.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getConversationId());
        stmt.bindLong(3, entity.getConversationType());
        bindString(stmt, 4, entity.getConversationTitle());
        bindString(stmt, 5, entity.getConversationIcon());
        stmt.bindLong(6, entity.getUnreadCount());
        stmt.bindLong(7, entity.getUpdateTime());
        Boolean isTop = entity.getIsTop();
        if (isTop != null) {
            // Stored as 1 or 0; for example true binds 1 and reads back as getShort giving 1, and
            // 1 != 0 is true.
            stmt.bindLong(8, isTop ? 1L : 0L);
        }
        bindString(stmt, 9, entity.getDraft());
    }

    /**
     * Skips null so the cleared parameter stays NULL, since SQLiteStatement.bindString does not
     * accept null.
     */
    static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    static String getString(Cursor cursor, int index) {
        // isNull is checked first so a NULL column comes back as null rather than a value such as
        // 0 from getLong.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Long getLong(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    @Override
    protected void attachEntity(BmobIMConversation entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, the object is handed this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return getLong(cursor, offset);
    }

    @Override
    protected BmobIMConversation readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset; with offset 0 the unread count is column 5
        // and the update time column 6.
        return new BmobIMConversation(
                getLong(cursor, offset),
                getString(cursor, offset + 1),
                cursor.getInt(offset + 2),
                getString(cursor, offset + 3),
                getString(cursor, offset + 4),
                cursor.getInt(offset + 5),
                cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0,
                getString(cursor, offset + 8));
    }

    @Override
    protected void readEntity(Cursor cursor, BmobIMConversation entity, int offset) {
        entity.setId(getLong(cursor, offset));
        entity.setConversationId(getString(cursor, offset + 1));
        entity.setConversationType(cursor.getInt(offset + 2));
        entity.setConversationTitle(getString(cursor, offset + 3));
        entity.setConversationIcon(getString(cursor, offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
        // A NULL IS_TOP stays null instead of being read as false.
        entity.setIsTop(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDraft(getString(cursor, offset + 8));
    }

    @Override
    protected Long updateKeyAfterInsert(BmobIMConversation entity, long rowId) {
        // Writes the generated row id back so later updates and deletes find this row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(BmobIMConversation entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
