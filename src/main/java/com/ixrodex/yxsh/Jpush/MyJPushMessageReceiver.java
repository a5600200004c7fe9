/*
 * Wraps the JPush alias and tag calls in static helpers and logs their asynchronous results. Each
 * public helper sends a fixed sequence number to JPushInterface: 1–3 for alias set, delete and
 * get, and 4–8 for tag set, add, delete, clean and get-all. When JPush later hands the outcome to
 * this receiver, the callbacks switch on that same number to tell which request it answers. An
 * error code of 0 is logged as success and any other code as failure. Nothing else links a result
 * to its request, so the helper numbers and the switch cases must stay in step.
 */
package com.ixrodex.yxsh.Jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixrodex.yxsh.utils.FileLogger;

import java.util.HashSet;
import java.util.Set;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    public final static String PROJECTNAME = "PB";
    /**
     * JPush calls this with the result of a tag request. A sequence outside 4–8 logs nothing but
     * still reaches the superclass.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        switch (jPushMessage.getSequence()){
            case 4:
                if(jPushMessage.getErrorCode() == 0){
                    FileLogger.debug("设置Tag成功");
                }else {
                    FileLogger.debug("设置Tag失败");
                }
                break;
            case 5:
                if(jPushMessage.getErrorCode() == 0){
                    FileLogger.debug("增加Tag成功");
                }else {
                    FileLogger.debug("增加Tag失败");
                }
                break;
            case 6:
                if(jPushMessage.getErrorCode() == 0){
                    FileLogger.debug("删除Tag成功");
                }else {
                    FileLogger.debug("删除Tag失败");
                }
                break;
            case 7:
                if(jPushMessage.getErrorCode() == 0){
                    FileLogger.debug("删除所有Tag成功");
                }else {
                    FileLogger.debug("删除所有Tag失败");
                }
                break;
            case 8:
                if(jPushMessage.getErrorCode() == 0){
                    // getTags() is only read on the success branch, where the returned set is
                    // logged through its toString.
                    FileLogger.debug("获取所有Tag成功，Tags：" + jPushMessage.getTags().toString());
                }else {
                    FileLogger.debug("获取所有Tag失败");
                }
                break;

        }
        super.onTagOperatorResult(context,jPushMessage);
    }

    /**
     * Alias results arrive with sequences 1–3. Case 3 logs the alias that getAlias returned when
     * the error code is 0.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        switch (jPushMessage.getSequence()){
            case 1:
                if(jPushMessage.getErrorCode() == 0){
                    FileLogger.debug("设置Alias成功");
                }else {
                    FileLogger.debug("设置Alias失败");
                }
                 break;
            case 2:
                if(jPushMessage.getErrorCode() == 0){
                    FileLogger.debug("删除Alias成功");
                }else {
                    FileLogger.debug("删除Alias失败");
                }
                break;
            case 3:
                if(jPushMessage.getErrorCode() == 0){
                    FileLogger.debug("Alias为："+jPushMessage.getAlias());
                }else {
                    FileLogger.debug("获取Alias失败");
                }
               break;
        }
        super.onAliasOperatorResult(context,jPushMessage);
    }
    /**
     * Each public helper pins its operation to one sequence number so the callbacks can match the
     * reply. The helpers return at once, and the outcome arrives later through
     * onAliasOperatorResult or onTagOperatorResult.
     */
    public static void setAlias(Context context,String Alias){
        setJpushAlias(context,1,Alias);
    }
    public static void deleteAlias(Context context){
        deleteJpushAlias(context,2);
    }
    public static void getAlias(Context context){
        getJpushAlias(context,3);
    }
    public static void setTags(Context context,String []tags){
        setJpushTags(context,4,tags);
    }
    public static void addTags(Context context,String []tags){
        addJpushTags(context,5,tags);
    }
    public static void deleteTags(Context context,String []tags){
        deleteJpushTags(context,6,tags);
    }
    public static void cleanTags(Context context){
        cleanJpushTags(context,7);
    }
    public static void getAllTags(Context context){
        getAllJpushTags(context,8);
    }



    private static void setJpushAlias(Context context, int sequence, String alias) {
        JPushInterface.setAlias(context,sequence,alias);
    }
    private static void deleteJpushAlias(Context context, int sequence) {
        JPushInterface.deleteAlias(context,sequence);
    }
    private static void getJpushAlias(Context context, int sequence) {
        JPushInterface.getAlias(context,sequence);
    }
    /**
     * Copies the array into a HashSet because JPushInterface takes a Set. Duplicates collapse, so
     * {"a","b","a"} is sent as two tags. A null array throws at tags.length before any JPush call
     * is made.
     */
    private static void setJpushTags(Context context, int sequence, String []tags) {
        Set<String> tagset = new HashSet<String>();
        for(int i=0;i<tags.length;i++){
            tagset.add(tags[i]);
        }
        JPushInterface.setTags(context,sequence,tagset);
    }
    /**
     * Uses the same array-to-set conversion as setJpushTags. The result comes back under sequence
     * 5 and is logged as an add.
     */
    private static void addJpushTags(Context context, int sequence, String []tags) {
        Set<String> tagset = new HashSet<String>();
        for(int i=0;i<tags.length;i++){
            tagset.add(tags[i]);
        }
        JPushInterface.addTags(context,sequence,tagset);
    }
    private static void deleteJpushTags(Context context, int sequence, String []tags) {
        Set<String> tagset = new HashSet<String>();
        for(int i=0;i<tags.length;i++){
            tagset.add(tags[i]);
        }
        JPushInterface.deleteTags(context,sequence,tagset);
    }
    /**
     * Clearing and listing all tags take no tag argument, only the sequence 7 or 8 that
     * onTagOperatorResult switches on.
     */
    private static void cleanJpushTags(Context context, int sequence) {
        JPushInterface.cleanTags(context,sequence);
    }
    private static void getAllJpushTags(Context context, int sequence) {
        JPushInterface.getAllTags(context,sequence);
    }
}
