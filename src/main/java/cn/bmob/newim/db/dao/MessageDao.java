/*
 * Maps BmobIMMessage to the MESSAGE table for greenDAO, in the same pattern as ConversationDao and
 * reusing its static bind and read helpers. bindValues and both readEntity methods must agree with
 * createTable on the order of the fourteen columns. It also serves a conversation's list of
 * messages: _queryBmobIMConversation_Messages selects rows whose CKEY_ID equals a given key,
 * through one query built on first use and shared by all threads.
 */
package cn.bmob.newim.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import cn.bmob.newim.bean.BmobIMMessage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import static cn.bmob.newim.db.dao.ConversationDao.bindString;
import static cn.bmob.newim.db.dao.ConversationDao.getLong;
import static cn.bmob.newim.db.dao.ConversationDao.getString;

/**
 * 表MESSAGE：BmobIMMessage，CKEY_ID指向会话，UKEY_ID指向用户信息
 */
public class MessageDao extends AbstractDao<BmobIMMessage, Long> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromId = new Property(1, String.class, "fromId", false, "FROM_ID");
        public final static Property ToId = new Property(2, String.class, "toId", false, "TO_ID");
        public final static Property MsgType = new Property(3, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
        public final static Property ConversationId = new Property(6, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property ConversationType = new Property(7, int.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(9, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property SendStatus = new Property(10, int.class, "sendStatus", false, "SEND_STATUS");
        public final static Property ReceiveStatus = new Property(11, int.class, "receiveStatus", false, "RECEIVE_STATUS");
        /**
         * Boxed keys that may be null, unlike the int and long columns above them, which are NOT
         * NULL in the table and always bound.
         */
        public final static Property CkeyId = new Property(12, Long.class, "ckeyId", false, "CKEY_ID");
        public final static Property UKeyId = new Property(13, Long.class, "uKeyId", false, "UKEY_ID");
    }

    private DaoSession daoSession;

    /**
     * Built lazily under the DAO's lock and then reused; each thread gets its own copy through
     * forCurrentThread.
     */
    private Query<BmobIMMessage> bmobIMConversation_MessagesQuery;

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The NOT NULL columns match the primitive fields, which bindValues always binds; the text
        // and key columns accept NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"FROM_ID\" TEXT," +
                "\"TO_ID\" TEXT," +
                "\"MSG_TYPE\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"EXTRA\" TEXT," +
                "\"CONVERSATION_ID\" TEXT," +
                "\"CONVERSATION_TYPE\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" INTEGER NOT NULL ," +
                "\"UPDATE_TIME\" INTEGER NOT NULL ," +
                "\"SEND_STATUS\" INTEGER NOT NULL ," +
                "\"RECEIVE_STATUS\" INTEGER NOT NULL ," +
                "\"CKEY_ID\" INTEGER," +
                "\"UKEY_ID\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BmobIMMessage entity) {
        // Needed because null strings and keys are skipped below; cleared slots bind as NULL
        // instead of keeping values bound for an earlier row.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id lets SQLite assign the next AUTOINCREMENT row id, which updateKeyAfterInsert
        // then stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getFromId());
        bindString(stmt, 3, entity.getToId());
        bindString(stmt, 4, entity.getMsgType());
        bindString(stmt, 5, entity.getContent());
        bindString(stmt, 6, entity.getExtra());
        bindString(stmt, 7, entity.getConversationId());
        // Statement index is cursor position plus one: CONVERSATION_TYPE is Property 7 and binds
        // at 8.
        stmt.bindLong(8, entity.getConversationType());
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getUpdateTime());
        stmt.bindLong(11, entity.getSendStatus());
        stmt.bindLong(12, entity.getReceiveStatus());
        Long ckeyId = entity.getCkeyId();
        // A message without a conversation key leaves CKEY_ID NULL.
        if (ckeyId != null) {
            stmt.bindLong(13, ckeyId);
        }
        Long uKeyId = entity.getUKeyId();
        if (uKeyId != null) {
            stmt.bindLong(14, uKeyId);
        }
    }

    @Override
    protected void attachEntity(BmobIMMessage entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return getLong(cursor, offset);
    }

    @Override
    protected BmobIMMessage readEntity(Cursor cursor, int offset) {
        // Arguments in column order from offset: offsets 0 to 6 are the id and text columns, 7 to
        // 11 the primitives, 12 and 13 the nullable keys.
        return new BmobIMMessage(getLong(cursor, offset), getString(cursor, offset + 1), getString(cursor, offset + 2),
                getString(cursor, offset + 3), getString(cursor, offset + 4), getString(cursor, offset + 5),
                getString(cursor, offset + 6), cursor.getInt(offset + 7), cursor.getLong(offset + 8),
                cursor.getLong(offset + 9), cursor.getInt(offset + 10), cursor.getInt(offset + 11),
                getLong(cursor, offset + 12), getLong(cursor, offset + 13));
    }

    @Override
    protected void readEntity(Cursor cursor, BmobIMMessage entity, int offset) {
        entity.setId(getLong(cursor, offset));
        entity.setFromId(getString(cursor, offset + 1));
        entity.setToId(getString(cursor, offset + 2));
        entity.setMsgType(getString(cursor, offset + 3));
        entity.setContent(getString(cursor, offset + 4));
        entity.setExtra(getString(cursor, offset + 5));
        entity.setConversationId(getString(cursor, offset + 6));
        entity.setConversationType(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setUpdateTime(cursor.getLong(offset + 9));
        entity.setSendStatus(cursor.getInt(offset + 10));
        entity.setReceiveStatus(cursor.getInt(offset + 11));
        // getLong here is the shared helper, so NULL keys come back as null rather than 0.
        entity.setCkeyId(getLong(cursor, offset + 12));
        entity.setUKeyId(getLong(cursor, offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(BmobIMMessage entity, long rowId) {
        // Storing the row id makes the entity updatable and deletable by key right after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(BmobIMMessage entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "messages" to-many relationship of BmobIMConversation, newest first. */
    public List<BmobIMMessage> _queryBmobIMConversation_Messages(Long ckeyId) {
        // Synchronizing on the DAO keeps two threads from both building the query on first use.
        synchronized (this) {
            if (bmobIMConversation_MessagesQuery == null) {
                QueryBuilder<BmobIMMessage> queryBuilder = queryBuilder();
                // eq(null) only creates parameter slot 0; the real key is set on each call below.
                queryBuilder.where(Properties.CkeyId.eq(null));
                queryBuilder.orderDesc(Properties.CreateTime);
                bmobIMConversation_MessagesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter here does not disturb other threads using the shared query.
        Query<BmobIMMessage> query = bmobIMConversation_MessagesQuery.forCurrentThread();
        query.setParameter(0, ckeyId);
        // Runs the query and loads all matching messages at once.
        return query.list();
    }
}
