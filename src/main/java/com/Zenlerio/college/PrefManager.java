/*
 * Wraps one SharedPreferences file holding login details, role and ids, the running class,
 * attendance counts, question and topic progress and several stored strings. Each setter puts one
 * value through a shared editor and commits right away, so the value is written before the setter
 * returns and a later PrefManager on the same file reads it. Getters fall back to fixed defaults,
 * mostly 0 or null, when a key was never written or the file was cleared.
 */
package com.Zenlerio.college;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "Contri";
    /**
     * These strings are the stored key names. Renaming one leaves values saved under the old name
     * behind. Each key must also keep a single value type, because reading an int key as a string
     * throws.
     */
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String KEY_IS_WAITING_FOR_SMS = "IsWaitingForSms";
    private String KEY_IS_MSG_NO = "message";
    private String KEY_IS_TOPIC = "TOPIC";
    private String KEY_IS_TOPIC_ID = "Topic_Id";
    private String KEY_IS_SUBTOPIC = "SUBTOPIC";
    private String KEY_IS_SUBTOPIC_ID = "Sub_Topic_Id";
    private String KEY_IS_CURRENT_Q = "CURRENT";
    private String KEY_IS_Q_NO = "Q_NO";
    private String KEY_IS_TOTALQ = "TOTAL";
    private static final String KEY_IS_TOTAL_TOPIC = "TOTAL_QUESTION";
    private static final String KEY_IS_MARKS = "marks";
    private static final String KEY_IS_FINAL_TEST = "final";
    /**
     * "attendenace" here and "attendence" below are separate keys: one holds an int flag and the
     * other a float, so their accessors never collide.
     */
    private static final String KEY_setAttendence = "attendenace";
    private static final String KEY_ROLL = "rollll";
    private static final String KEY_Department = "dept";
    private static final String KEY_IS_ID = "ID";
    /**
     * Public so callers can refer to the role key directly; getWho and setWho store the role as an
     * int.
     */
    public static final String KEY_WHO = "who";
    private static final String _CLASS = "class";
    private static final String _DATE = "date";
    private static final String _Attendence = "attendence";
    private static final String _Absent = "absent";
    private static final String _Present = "present";
    private static final String APIC = "apic";
    private static final String CPIC = "cpic";
    private static final String HPIC = "hpic";
    private static final String NPIC = "npic";
    /**
     * Running class id; its default 0 is what Atten_rv treats as no schedule selected.
     */
    private static final String KEY_RunningClass = "running";
    private static final String KEY_BATCH = "batch";
    private static final String KEY_DATE_TOPIC_TIME = "time";
    private static final String KEY_MOBILE_NUMBER = "mobile_number";
    public static final String KEY_NAME = "name";
    public static final String KEY_MOBILE = "mobile";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";

    /**
     * The editor is created once and reused by every setter, so all puts share one pending batch
     * until the next commit.
     */
    public PrefManager(Context context) {
        this._context = context;
        // PRIVATE_MODE is 0, the same value as Context.MODE_PRIVATE, so the file is private to
        // this app.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public int getAttendence(){
        return pref.getInt(KEY_setAttendence, 0);
    }
    /**
     * Atten_rv writes 1 here after a successful upload; the default 0 means no flag is stored.
     */
    public void setAttendence(int attendence) {
        editor.putInt(KEY_setAttendence, attendence);
        // commit writes synchronously on the calling thread; its boolean result is not checked
        // here.
        editor.commit();
    }


    public int getRoll_No(){
        return pref.getInt(KEY_ROLL, 0);
    }
    public void setRoll_No(int roll_No) {
        editor.putInt(KEY_ROLL, roll_No);
        editor.commit();
    }


    public int getDepartment(){
        return pref.getInt(KEY_Department, 0);
    }
    public void setDepartment(int Department) {
        editor.putInt(KEY_Department, Department);
        editor.commit();
    }


    public int getRunningClass(){
        return pref.getInt(KEY_RunningClass, 0);
    }
    public void setRunningClass(int RunningClass) {
        editor.putInt(KEY_RunningClass, RunningClass);
        editor.commit();
    }


    public int getBatch(){
        // Batch defaults to 3, not 0, when none has been saved.
        return pref.getInt(KEY_BATCH, 3);
    }
    public void setBatch(int Batch) {
        editor.putInt(KEY_BATCH, Batch);
        editor.commit();
    }


    public int getFinal(){
        return pref.getInt(KEY_IS_FINAL_TEST, 0);
    }
    public void setFinal(int final_test) {
        editor.putInt(KEY_IS_FINAL_TEST, final_test);
        editor.commit();
    }

    /**
     * Stored as a string; getTime returns null until this has run.
     */
    public void setTime(String date_time){
        editor.putString(KEY_DATE_TOPIC_TIME, date_time);
        editor.commit();
    }
    public String getTime(){
        return pref.getString(KEY_DATE_TOPIC_TIME,null);
    }

    public int getTotalTopicQ(){
        return pref.getInt(KEY_IS_TOTAL_TOPIC, 0);
    }
    public void setTotalTopicQ(int TotalTopicQ) {
        editor.putInt(KEY_IS_TOTAL_TOPIC, TotalTopicQ);
        editor.commit();
    }


    public int getMarks(){
        return pref.getInt(KEY_IS_MARKS, 0);
    }
    public void setMarks(int marks) {
        editor.putInt(KEY_IS_MARKS, marks);
        editor.commit();
    }

    public int getTotalQ(){
        return pref.getInt(KEY_IS_TOTALQ, 0);
    }
    public void setTotalQ(int TotalQ) {
        editor.putInt(KEY_IS_TOTALQ, TotalQ);
        editor.commit();
    }

    public int getCurrentQuestion(){
        return pref.getInt(KEY_IS_CURRENT_Q, 0);
    }
    public void setCurrentQuestion(int currentQuestion) {
        editor.putInt(KEY_IS_CURRENT_Q, currentQuestion);
        editor.commit();
    }

    public int getQ_no(){
        return pref.getInt(KEY_IS_Q_NO, 0);
    }
    public void setQ_no(int q_no) {
        editor.putInt(KEY_IS_Q_NO, q_no);
        editor.commit();
    }

    public void setIsWaitingForSms(boolean isWaiting) {
        editor.putBoolean(KEY_IS_WAITING_FOR_SMS, isWaiting);
        editor.commit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install or a cleared file counts as a first launch.
     */
    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public int getMsgNo(){
        return pref.getInt(KEY_IS_MSG_NO, 0);
    }
    public void setMsgNo(int msg_no) {
        editor.putInt(KEY_IS_MSG_NO, msg_no);
        editor.commit();
    }


    public boolean isWaitingForSms() {
        return pref.getBoolean(KEY_IS_WAITING_FOR_SMS, false);
    }

    public String getMobileNumber() {
        return pref.getString(KEY_MOBILE_NUMBER, null);
    }

    public void setMobileNumber(String number) {
        editor.putString(KEY_MOBILE_NUMBER, number);
        editor.commit();
    }

    /**
     * Name, mobile and the logged-in flag are written in a single commit, so they are saved
     * together.
     */
    public void createLogin(String name, String mobile){
        // Storing login value as TRUE
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_MOBILE, mobile);
        editor.putBoolean(KEY_IS_LOGGED_IN, true);

        // commit changes
        editor.commit();
    }

    public boolean isLoggedIn(){
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    /**
     * Clears every key in the file, not only login data, so the running class, batch and
     * first-launch flag also return to their defaults.
     */
    public void clearSession(){
        editor.clear();
        editor.commit();
    }

    /**
     * Same effect as clearSession: every stored key is removed.
     */
    public void logout(){
        editor.clear();
        editor.commit();
    }

    /**
     * Returns a new map keyed by KEY_NAME and KEY_MOBILE; a missing value is put in as null, not
     * left out.
     */
    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        return user;
    }
    public void setID(int Id) {
        editor.putInt(KEY_IS_ID, Id);
        editor.commit();
    }

    public int getWho(){
        return pref.getInt(KEY_WHO, 0);
    }
    public void setWho(int who) {
        editor.putInt(KEY_WHO, who);
        editor.commit();
    }


    /**
     * The section is saved under the key "class", and no other accessor here uses that key.
     */
    public String getSection(){
        return pref.getString(_CLASS, null);
    }
    public void setSection(String Class) {
        editor.putString(_CLASS, Class);
        editor.commit();
    }
    /**
     * Resets only the message count to 0 and leaves every other key as it is.
     */
    public void clearMsg() {
        editor.putInt(KEY_IS_MSG_NO, 0);
        editor.commit();
    }



    public String getDate(){
        return pref.getString(_DATE, null);
    }
    public void setDate(String date) {
        editor.putString(_DATE, date);
        editor.commit();
    }
    public float get_Attendence(){
        return pref.getFloat(_Attendence, 0.0f);
    }
    public void set_Attendence(float attendence) {
        editor.putFloat(_Attendence, attendence);
        editor.commit();
    }


    /**
     * Absent and present counts are separate int keys, each defaulting to 0.
     */
    public int get_Absent(){
        return pref.getInt(_Absent, 0);
    }
    public void set_Absent(int absent) {
        editor.putInt(_Absent, absent);
        editor.commit();
    }

    public int get_Present(){
        return pref.getInt(_Present, 0);
    }
    public void set_Present(int present) {
        editor.putInt(_Present, present);
        editor.commit();
    }



    /**
     * Each of the four string getters below returns null until its setter has run.
     */
    public String getApic(){
        return pref.getString(APIC, null);
    }
    public void setApic(String apic) {
        editor.putString(APIC, apic);
        editor.commit();
    }
    public String getCpic(){
        return pref.getString(CPIC, null);
    }
    public void setCpic(String cpic) {
        editor.putString(CPIC, cpic);
        editor.commit();
    }
    public String getHpic(){
        return pref.getString(HPIC, null);
    }
    public void setHpic(String hpic) {
        editor.putString(HPIC, hpic);
        editor.commit();
    }
    public String getNpic(){
        return pref.getString(NPIC, null);
    }
    public void setNpic(String npic) {
        editor.putString(NPIC, npic);
        editor.commit();
    }


    /**
     * Topic and subtopic names are strings, with their ids kept as ints under separate keys.
     */
    public String getTopic(){
        return pref.getString(KEY_IS_TOPIC, null);
    }
    public void setTopic(String topic) {
        editor.putString(KEY_IS_TOPIC, topic);
        editor.commit();
    }
    public int getTopicId(){
        return pref.getInt(KEY_IS_TOPIC_ID, 0);
    }
    public void setTopicId(int topic_id) {
        editor.putInt(KEY_IS_TOPIC_ID, topic_id);
        editor.commit();
    }


    public String getsubTopic(){
        return pref.getString(KEY_IS_SUBTOPIC, null);
    }
    public void setsubTopic(String topic) {
        editor.putString(KEY_IS_SUBTOPIC, topic);
        editor.commit();
    }
    public int getsubTopicId(){
        return pref.getInt(KEY_IS_SUBTOPIC_ID, 0);
    }
    public void setsubTopicId(int topic_id) {
        editor.putInt(KEY_IS_SUBTOPIC_ID, topic_id);
        editor.commit();
    }
}
