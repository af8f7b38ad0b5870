/*
 * Holds the app's fixed settings as static constants: a server base address, a topic name, a
 * preferences name, an image folder name, two notification ids and many endpoint URLs. Each URL is
 * built by appending a path to SERVER when the class is initialised, so every endpoint follows one
 * base address. SERVER is read from the college.server system property once, at that same moment.
 * Setting the property after the class first loads therefore changes none of these values. Nothing
 * here sends requests; callers only read the strings.
 */
package com.Zenlerio.college.URLS;

/**
 * All members are static, and their values are fixed when the JVM first initialises this class.
 */
public class Config_URL {

    // The college server; the Java system property college.server points the app at another one.
    public static final String SERVER = System.getProperty("college.server", "https://203.0.113.10");

    /**
     * These literal strings and the two ints below are compile-time constants, so javac copies
     * their values into every class that reads them; after changing one, recompile those callers
     * as well.
     */
    public static final String TOPIC_GLOBAL = "global";
    public static final String SHARED_PREF = "ah_firebase";
    public static final String IMAGE_DIRECTORY_NAME = "School"; 			 // Set your image folder name.

    public static final String IMAGE_UPLOAD_URL = SERVER + "/campus/Dashboard/php/portal/fileUpload_images.php";			 	 // Set your Image Uploading Server URL.

    public static final String FILE_UPLOAD_URL = SERVER + "/campus/Dashboard/php/portal/fileUpload.php"; 			 // Set your File Uploading Server URL.

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    /**
     * SERVER comes from a method call, so these URLs are not constant expressions. They are not
     * inlined into callers, and the first read of any of them triggers initialisation of this
     * class and the property lookup.
     */
    public static final String URL_FCM= SERVER + "/campus/Dashboard/php/portal/fcm_push.php";
    public static final String HOME_WORK = SERVER + "/campus/Dashboard/php/portal/home_work.php";
    public static final String GET_SCHEDULE_REPORTS = SERVER + "/campus/Dashboard/php/portal/get_schedule.php";
    public static final String GET_SCHEDULE_REPORTS_FOR_STUDENTS = SERVER + "/campus/Dashboard/php/portal/get_schedule_students.php";
    public static final String HOME_WORK_REPORT = SERVER + "/campus/Dashboard/php/portal/update_hw.php";
    public static final String ATTENDENCE_REPORT = SERVER + "/campus/Dashboard/php/portal/update_attendence.php";
    public static final String ATTENDENCE_REPORT_FACULTY_STUDENT = SERVER + "/campus/Dashboard/php/portal/update_faculty_student_attendence.php";
    public static final String GET_ATTENDANCE_REPORTS_FOR_STUDENTS = SERVER + "/campus/Dashboard/php/portal/update__student_attendence.php";
    public static final String ATTENDENCE_REPORT_FINISH = SERVER + "/campus/Dashboard/php/portal/end_attendence.php";
    public static final String GET_HPENDING_HW = SERVER + "/campus/Dashboard/php/portal/get_pending_hw.php";
    public static final String GET_COMPLETED_HW = SERVER + "/campus/Dashboard/php/portal/get_completed_hw.php";
    public static final String GET_HOME_WORKS = SERVER + "/campus/Dashboard/php/portal/get_home_works.php";
    public static final String POST_TESTIMONIAL = SERVER + "/campus/Dashboard/php/portal/post_testimonial.php";
    /**
     * This is the one endpoint outside /campus/Dashboard/php/portal/; it sits under /academy/ on
     * the same server.
     */
    public static final String POST_TOPIC = SERVER + "/academy/post_topic.php";
    public static final String ADD_MARKS = SERVER + "/campus/Dashboard/php/portal/add_marks.php";
    public static final String GET_FACULTIES = SERVER + "/campus/Dashboard/php/portal/get_faculties.php";
    public static final String SEND_MSG = SERVER + "/campus/Dashboard/php/portal/new_msg.php";
    public static final String SENT_MESSAGE = SERVER + "/campus/Dashboard/php/portal/sent_message.php";
    public static final String GET_DATA = SERVER + "/campus/Dashboard/php/portal/get_data.php";
    public static final String GET_LOGIN = SERVER + "/campus/Dashboard/php/portal/get_login.php";
    public static final String LOGIN = SERVER + "/campus/Dashboard/php/portal/user_login.php";
    public static final String UPDATE_PROFILE = SERVER + "/campus/Dashboard/php/portal/update_profile.php";
    public static final String GET_LOGIN_FACULTY = SERVER + "/campus/Dashboard/php/portal/get_login_faculty.php";
    public static final String GET_USER = SERVER + "/campus/Dashboard/php/portal/get_all_user.php";
    public static final String GET_TABS = SERVER + "/campus/Dashboard/php/portal/admin_tabs.php";
    public static final String GET_SCHEDULE_CHECK = SERVER + "/campus/Dashboard/php/portal/admin_classes_check.php";
    public static final String FORGOT_MOBILE = SERVER + "/campus/Dashboard/php/portal/forgot_mobile.php";
    public static final String GET_FATHER = SERVER + "/campus/Dashboard/php/portal/get_father.php";
    public static final String GET_TUTION_REPORTS = SERVER + "/campus/Dashboard/php/portal/get_tution_fees.php";
    /**
     * Unlike its neighbours this field is not final, so any code can reassign it at run time; its
     * starting value is still derived from SERVER when the class loads.
     */
    public static String GET_SMS = SERVER + "/campus/Dashboard/php/portal/get_sms.php";
    public static final String GET_STUDENTS = SERVER + "/campus/Dashboard/php/portal/get_students.php";
    public static final String FCM_SENT = SERVER + "/campus/Dashboard/php/portal/fcm_sent.php";
    public static final String GET_ATTENDENCE_REPORTS = SERVER + "/campus/Dashboard/php/portal/get_attendence.php";
    public static final String GET_FCM = SERVER + "/campus/Dashboard/php/portal/get_fcm.php";
    public static final String URL_VERIFY_OTP = SERVER + "/campus/Dashboard/php/portal/verify_otp.php";
    public static final String RESET_PWD = SERVER + "/campus/Dashboard/php/portal/reset_pwd.php";
    public static final String SIGNUP = SERVER + "/campus/Dashboard/php/portal/user_registration.php";
    public static final String GET_ACTIVITIES_FACULTY = SERVER + "/campus/Dashboard/php/portal/get_activities_faculty.php";
    public static final String GET_ACTIVITIES_STUDENTS = SERVER + "/campus/Dashboard/php/portal/get_activities_students.php";
    public static final String GET_NOTIFICATION = SERVER + "/campus/Dashboard/php/portal/get_message.php";
    public static final String GET_HOLIDAYS = SERVER + "/campus/Dashboard/php/portal/get_holidays.php";
    public static final String GET_RUNNING_ADMISSION = SERVER + "/campus/Dashboard/php/portal/get_today_admission.php";
    public static final String GET_ACTIVITIES = SERVER + "/campus/Dashboard/php/portal/get_activities.php";
    public static final String GET_RUNNING_TUTION = SERVER + "/campus/Dashboard/php/portal/get_today_tution.php";
    public static final String GET_EXPESES = SERVER + "/campus/Dashboard/php/portal/get_today_expenses.php";
    public static final String POST_QUESTIONS = SERVER + "/campus/Dashboard/php/portal/post_question.php";
    public static final String GET_HOME_WORKS_FACULTY = SERVER + "/campus/Dashboard/php/portal/get_faculty_homework.php";
    public static final String POST_QUESTIONS_ANS = SERVER + "/campus/Dashboard/php/portal/post_question_ans.php";
    public static final String POST_QUESTIONS_ANS_ADDITIONAL_TEXT = SERVER + "/campus/Dashboard/php/portal/post_question_ans_addtional_text.php";
    public static final String GET_HOME_WORKS_STUDENT = SERVER + "/campus/Dashboard/php/portal/get_student_homework.php";
    public static final String GET_RUNNING_CLASSES = SERVER + "/campus/Dashboard/php/portal/get_running_classes.php";

}
