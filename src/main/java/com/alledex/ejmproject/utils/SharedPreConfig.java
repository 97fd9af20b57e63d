/*
 * Reads and writes string values in SharedPreferences, by default in the file named by
 * IConstant.FILE_SHAREPRE. Each method fetches the preferences again in private mode (0) and keeps
 * them in the shared sp field. Every write uses commit, which saves to disk before returning.
 * Missing keys read as an empty string unless a default is passed.
 */
package com.alledex.ejmproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreConfig {
    SharedPreferences sp;
    public static SharedPreConfig sharedPreConfig = null;


    /**
     * Creates the instance on first use; it holds no data beyond the last fetched preferences
     * object.
     */
    public static SharedPreConfig getInstance() {

        if (sharedPreConfig == null) {
            sharedPreConfig = new SharedPreConfig();
        }

        return sharedPreConfig;
    }

    public String getValueByKey(Context context, String strkey) {

        sp = context.getSharedPreferences(IConstant.FILE_SHAREPRE, 0);
        return sp.getString(strkey, "");
    }

    public String getValueByKey(Context context, String strkey, String defaultValue) {

        sp = context.getSharedPreferences(IConstant.FILE_SHAREPRE, 0);
        return sp.getString(strkey, defaultValue);
    }

    public String getValueByKeyInFile(Context context, String strkey, String fileName) {

        sp = context.getSharedPreferences(fileName, 0);
        return sp.getString(strkey, "");
    }

    public void setValueByKey(Context context, String strkey, String value) {

        sp = context.getSharedPreferences(IConstant.FILE_SHAREPRE, 0);
        SharedPreferences.Editor ed = sp.edit();

        ed.putString(strkey, value);
        ed.commit();
    }

    public void setValueByKey(Context context, String strkey, String value, String File) {
        sp = context.getSharedPreferences(File, 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(strkey, value);
        ed.commit();
    }

    /**
     * Writes all pairs in one commit only when both arrays have the same length and then returns
     * true; on a length mismatch it writes nothing and returns false.
     */
    public boolean setValueByKey(Context context, String[] strkey, String[] value, String FileName) {
        boolean berror = false;
        sp = context.getSharedPreferences(FileName, 0);
        SharedPreferences.Editor ed = sp.edit();
        int keyL = strkey.length;
        int valL = value.length;
        if (keyL == valL) {
            for (int i = 0; i < keyL; i++) {
                ed.putString(strkey[i], value[i]);
            }
            ed.commit();
            berror = !berror ? true : false;
        }
        return berror;
    }

    /**
     * Removes every key in the named file.
     */
    public void clear(Context context, String File) {
        sp = context.getSharedPreferences(File, 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.clear();
        ed.commit();
    }

    /**
     * Clearing the default file also removes the role and permission lists stored by SecurityUtil,
     * so hasRole and hasPermission then return false.
     */
    public void clear(Context context) {
        sp = context.getSharedPreferences(IConstant.FILE_SHAREPRE, 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.clear();
        ed.commit();
    }
}
