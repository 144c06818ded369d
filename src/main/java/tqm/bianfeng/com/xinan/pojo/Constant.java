/*
 * Holds intent filter action strings for name change, avatar upload, logout and login success,
 * plus the schema of a local table with read and deleted flags.
 */
package tqm.bianfeng.com.xinan.pojo;

public class Constant {
    public static final String INTENT_FILTER_STRING_MODIFY_NAME = "intent_filter_string_modify_name";
    public static final String INTENT_FILTER_STRING_UPLOAD_AVATAR = "intent_filter_string_upload_avatar";
    public static final String INTENT_FILTER_STRING_LOGOUT = "intent_filter_string_logout";
    public static final String INTENT_FILTER_STRING_LOGIN_SUCCESS = "intent_filter_string_login_success";

    public static class DataTable {
        public static final String NAME = "MessageId";
        public static final String READ = "Read";
        public static final String DELETE = "Deleted";

        /**
         * Builds the create statement from NAME, READ and DELETE, giving an autoincrement _id key
         * and two integer columns; if not exists makes a repeat call a no-op.
         */
        public static String getCreateTableSQL() {
            return "create table if not exists " + NAME + "( _id integer primary key autoincrement, " + READ + " integer, " + DELETE + " integer )";
        }
    }


}
