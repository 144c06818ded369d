/*
 * Opens the app's SQLite database file and creates or rebuilds the MessageId table from the SQL
 * that Constant.DataTable supplies.
 */
package tqm.bianfeng.com.xinan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import tqm.bianfeng.com.xinan.pojo.Constant;

/**
 * DataBase
 */

public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "my_database.db";
    private static final int VERSION = 1;  // 当前数据库的版本

    public MySQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Constant.DataTable.getCreateTableSQL());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the stored version is below VERSION. Dropping and recreating the table
        // discards every saved read and deleted ID.
        db.execSQL("drop table if exists MessageId");
        onCreate(db);
    }
}
