/*
 * Keeps two lists of integer message IDs, read and deleted, in the single MessageId table of the
 * local SQLite database. Each insert writes one row with only one of the Read or Deleted columns
 * set. Each query selects the rows where its own column is not null, so the two lists share the
 * table without mixing. Every method opens its own helper and database, does its work and closes
 * the database before returning, so no connection is held between calls. Several methods show a
 * Toast after writing, so they need a thread with a Looper, normally the main thread.
 */
package tqm.bianfeng.com.xinan.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DataBaseUtil {

    /**
     * 插入已读信息
     */
    public static void addReadData(Context mContext, int data){
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only Read is set, so Deleted stays null in this row and queryDeleteData will not return
        // it.
        values.put("Read",data);


        db.insert("MessageId",null,values);
        db.close();
    }

    /**
     * 插入已删除信息
     */
    public static void addDeleteData(Context mContext, int data){
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Only Deleted is set, so queryReadData skips this row because its Read column is null.
        values.put("Deleted",data);


        db.insert("MessageId",null,values);
        db.close();
        Toast.makeText(mContext,"已删除",Toast.LENGTH_SHORT).show();
    }

    /**
     * 查询已读数据
     */
    public static List<Integer> queryReadData(Context mContext){
        List<Integer> readMessageList = new ArrayList<>();
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        String[] columns = new String[]{"Read"};

        // The not-null filter drops rows written by addDeleteData. When no rows match, the loop
        // never runs and an empty list is returned.
        Cursor cursor = db.query("MessageId",columns,"Read is not null",null,null,null,null);
        while (cursor.moveToNext()){
            int columnIndex = cursor.getColumnIndex("Read");
            // For example, a row written by addReadData(ctx, 42) yields 42 here.
            int messageId = cursor.getInt(columnIndex);
            readMessageList.add(messageId);
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();

        return  readMessageList;
    }

    /**
     * 查询已删除数据
     */
    public static List<Integer> queryDeleteData(Context mContext){
        List<Integer> deleteMessageList = new ArrayList<>();
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        String[] columns = new String[]{"Deleted"};

        // Mirrors queryReadData, filtering on Deleted so that rows from addReadData are left out.
        Cursor cursor = db.query("MessageId",columns,"Deleted is not null",null,null,null,null);
        while (cursor.moveToNext()){
            int columnIndex = cursor.getColumnIndex("Deleted");
            int messageId = cursor.getInt(columnIndex);
            deleteMessageList.add(messageId);
        }
        cursor.close();
        db.close();

        return  deleteMessageList;
    }

    /**
     * 删除已读数据
     */
    public static void deleteReadData(Context mContext,String data){
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        // The ID arrives as a String and is bound to the placeholder. Only rows whose Read column
        // matches it are removed, and rows that carry Deleted are untouched.
        db.delete("MessageId","Read= ?",new String[]{data});


        db.close();

        Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * 删除已删除数据
     */
    public static void deleteDeleteData(Context mContext,String data){
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        // Same as deleteReadData but matches on the Deleted column, so read entries survive.
        db.delete("MessageId","Deleted= ?",new String[]{data});


        db.close();

        Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * 清空数据库
     */
    public static void resetDataBase(Context mContext){
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(mContext);
        SQLiteDatabase db = helper.getWritableDatabase();

        // Removes every row, so both lists read back empty afterwards. The table itself stays.
        String sql = "delete from MessageId";

        db.execSQL(sql);
        db.close();

        Toast.makeText(mContext,"数据库已清空",Toast.LENGTH_SHORT).show();
    }
}
