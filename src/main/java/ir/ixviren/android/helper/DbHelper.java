package ir.ixviren.android.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.ixviren.android.api_model.Gender;
import ir.ixviren.android.api_model.Marital;
import ir.ixviren.android.api_model.MilitaryService;
import ir.ixviren.android.api_model.Report;
import ir.ixviren.android.api_model.Resume;
import ir.ixviren.android.api_model.Slider;
import ir.ixviren.android.model.AD;
import ir.ixviren.android.model.Category;
import ir.ixviren.android.model.CategoryResume;
import ir.ixviren.android.model.Cooperation;
import ir.ixviren.android.model.District;
import ir.ixviren.android.model.Education;
import ir.ixviren.android.model.EducationRecords;
import ir.ixviren.android.model.Facility;
import ir.ixviren.android.model.Filter;
import ir.ixviren.android.model.HourWorkItem;
import ir.ixviren.android.model.Military;
import ir.ixviren.android.model.Price;
import ir.ixviren.android.model.Province;
import ir.ixviren.android.model.ProvinceResume;
import ir.ixviren.android.model.UserJobCategory;
import ir.ixviren.android.model.UserResume;
import ir.ixviren.android.model.UserSkill;
import ir.ixviren.android.model.WorkExperience;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate the first time the file is opened and
 * onUpgrade when DATABASE_VERSION is higher than the version stored in the file; both paths run
 * the same drop-and-create sequence.
 */
public class DbHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 22;

    /**
     * File name handed to SQLiteOpenHelper; a different name makes the helper create and use a
     * separate database file.
     */
    private static final String DATABASE_NAME = "ixviren";

    // Table Names

    public static final String TABLE_PROVINCE = "provinces";
    public static final String TABLE_CATEGORY = "category";
    public static final String TABLE_COOPERATION = "cooperation";
    public static final String TABLE_FACILITY = "facility";
    public static final String TABLE_MILITARY = "military";
    public static final String TABLE_EDUCATION = "education";
    public static final String TABLE_USER_CATEGORY = "user_category";
    public static final String TABLE_USER_RESUME = "user_resume";
    private static final String TABLE_USER_SKILL = "user_skill";
    public static final String TABLE_USER_PROVINCE = "user_province";
    public static final String TABLE_MARITAL = "marital";
    public static final String TABLE_BOOK_MARK = "book_mark";
    public static final String TABLE_FILTER = "filter";
    public static final String TABLE_REPORT = "report";
    public static final String TABLE_GENDER = "gender";
    public static final String TABLE_AD = "ad";
    public static final String TABLE_PRICE = "price";
    public static final String TABLE_USER_COOPERATION_TYPE = "user_cooperationType";
    private static final String TABLE_SLIDER = "slider";
    public static final String TABLE_WORK_EXPERIENCE = "work_experience";
    public static final String TABLE_EDUCATION_RECORDS = "education_records";
    /**
     * onCreate neither creates nor drops this table; insertDistricts creates it through
     * CREATE_TABLE_DISTRICTS_RECORDS, so the district read methods need insertDistricts to have
     * run at least once on the device, and the table and its rows survive version upgrades.
     */
    public static final String TABLE_DISTRICTS = "districst_records";

    // Common column names
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_PARENT_ID = "parent_id";
    private static final String KEY_DEPTH = "depth";
    public static final String KEY_USER_INVITE_CODE = "invite_code";
    public static final String KEY_USER_MOBILE = "user_mobile";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_LAST_NAME = "user_last_name";
    public static final String KEY_USER_EMAIL = "user_email";
    public static final String KEY_USER_GENDER = "user_gender";
    public static final String KEY_USER_MARITAL = "user_marital";
    public static final String KEY_USER_MILITARY = "user_military";

    public static final String KEY_USER_EDUCATION_TITLE = "user_education_title";
    public static final String KEY_USER_HOUR_WORK = "user_hour_work";
    /**
     * Same text as the user_skill table name, but used as a column of user_resume holding a JSON
     * array of skill strings, which is kept apart from the rows of the user_skill table.
     */
    public static final String KEY_USER_SKILL = "user_skill";
    public static final String KEY_USER_COOPERATION_TYPE = "user_cooperation_type";
    public static final String KEY_USER_WAGES_MIN = "wages_min";
    public static final String KEY_USER_AGE = "user_age";
    public static final String KEY_USER_BIO = "user_bio";
    public static final String KEY_CITY_LIFE_ID = "city_life_id";
    public static final String KEY_CITY_LIFE_TITLE = "city_life_title";


    private static final String KEY_CITY_ID = "cityID";
    public static final String KEY_PROVINCE_ID = "province_id";

    public static final String KEY_FIELD = "field_";
    public static final String KEY_DEGREE = "degree";
    public static final String KEY_DEGREE_ID = "degree_id";
    public static final String KEY_PLACE_TITLE = "place_title";
    public static final String KEY_START_MONTH = "start_month";
    public static final String KEY_START_YEAR = "start_year";
    public static final String KEY_END_MONTH = "end_month";
    public static final String KEY_END_YEAR = "end_year";
    public static final String KEY_NOT_FINISHED = "not_finished";
    public static final String KEY_HAS_TECHNICAL_DEGREE = "has_technical_degree";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";

    public static final String KEY_USER_EDUCATION = "user_education";

    public static final String KEY_COMPANY_TITLE = "company_title";

    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_RADIUS = "radius";
    public static final String KEY_SELECTED = "selected";
    public static final String KEY_DISTRICT_NAME = "district_name";

    // AD table - column names
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_WORK_EXPERIENCE = "work_experience";
    public static final String KEY_PROVINCE = "province";
    public static final String KEY_CITY = "city";
    /**
     * Used in two tables with different types: in ad it is declared INTEGER but read back as JSON
     * array text, while in filter it is TEXT holding the Gson JSON of the filter's cooperation
     * list.
     */
    public static final String KEY_COOPERATION_TYPE = "coopration_type";

    public static final String KEY_GENDER = "gender";
    public static final String KEY_MIN_AGE = "min_age";
    public static final String KEY_MAX_AGE = "max_age";

    public static final String KEY_MARITAL = "marital";
    public static final String KEY_EDUCATION = "education";

    public static final String KEY_MILITARY = "military";

    public static final String KEY_MIN_SALARY = "min_salary";
    public static final String KEY_MAX_SALARY = "max_salary";
    public static final String KEY_SALARY_TITLE = "salary_title";
    private static final String KEY_AGE = "age";
    public static final String KEY_MARITAL_TITLE = "marital_title";
    public static final String KEY_EDUCATION_TITLE = "education_title";
    public static final String KEY_MILITARY_TITLE = "military_title";
    public static final String KEY_AGE_TITLE = "age_title";
    public static final String KEY_GENDER_TITLE = "gender_title";
    public static final String KEY_FACILITY_TITLE = "facility_title";
    public static final String KEY_CATEGORY_TITLE = "category_title";
    public static final String KEY_PROVINCE_TITLE = "province_title";
    private static final String KEY_CITY_TITLE = "city_title";
    public static final String KEY_FACILITY = "facility";
    /**
     * Column holding a Gson JSON list of District objects, in both the ad table and user_province;
     * its '[]' default parses to an empty list.
     */
    public static final String KEY_WORK_PLACE_DISTRACT = "work_place_distract";
    private static final String KEY_COOPERATION_TYPE_ID = "user_cooperation_type_id";

    public static final String KEY_WORK_PLACE = "work_place";
    private static final String KEY_SUB_CATEGORY_ID = "sub_category_id";
    private static final String KEY_SUB_CATEGORY_TITLE = "sub_category_title";
    private static final String KEY_PARENT_TITLE = "parent_title";
    private static final String KEY_CHILD = "child";
    private static final String KEY_CHILD_TITLE = "child_title";
    public static final String KEY_IMAGE = "image";
    private static final String KEY_RESUME_COUNT = "resumeCount";

    /**
     * Column in the ad table holding a Gson JSON list of HourWorkItem objects; getAD parses it
     * with a TypeToken.
     */
    public static final String KEY_HOUR_WORK_AD = "hour_work_add";
    private static final String KEY_IS_SPECIAL = "isSpecial";
    public static final String KEY_HOUR_WORK_AD_TITLE = "hour_work_add_title";
    public static final String KEY_COOPERATION_TYPE_TITLE = "coopreration_type_title";
    private static final String KEY_VALUE = "value";
    private static final String KEY_PARENT = "parent";


    // Table Create Statements
    String CREATE_TABLE_DISTRICTS_RECORDS = "CREATE TABLE IF NOT EXISTS " + TABLE_DISTRICTS +
            "(" + KEY_ID + " INTEGER PRIMARY KEY "
            + " , " + KEY_PROVINCE_ID + " INTEGER  DEFAULT 0"
            + "," + KEY_DISTRICT_NAME + " TEXT  DEFAULT ''"
            + "," + KEY_RADIUS + " INTEGER  DEFAULT 0"
            + "," + KEY_LATITUDE + " REAL DEFAULT '0.0'"
            + "," + KEY_LONGITUDE + " REAL  DEFAULT '0.0'"
            + "," + KEY_SELECTED + " INTEGER  DEFAULT 0)";

    /**
     * Single writable handle shared by all methods; it is null until openDB first runs, and openDB
     * replaces it if it has been closed.
     */
    private SQLiteDatabase db;
    /**
     * One Gson instance serves all JSON columns; each read builds an anonymous TypeToken subclass
     * because a generic type such as List<District> cannot be named as a class literal.
     */
    private Gson gson = new Gson();
    /**
     * The watcher fields are static, so they are shared by every EditText passed to
     * separateAmount; each NumberTextWatcher call overwrites all four, and the field handled most
     * recently is the one et refers to.
     */
    private static EditText et;
    /**
     * Written by onTextChanged from whether the text contains df's decimal separator, and read in
     * afterTextChanged to choose between df and dfnd.
     */
    private static boolean hasFractionalPart;
    /**
     * Pattern #,###.## with the decimal separator always shown; null until NumberTextWatcher first
     * runs.
     */
    private static DecimalFormat df;
    /**
     * Pattern #,### for whole numbers, built together with df in NumberTextWatcher.
     */
    private static DecimalFormat dfnd;

    /**
     * Opens the file named DATABASE_NAME at DATABASE_VERSION through the context held in
     * App.context; nothing touches the disk until openDB calls getWritableDatabase.
     */
    public DbHelper() {
        super(App.context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The six drops run before any create, so those tables are rebuilt empty with the current
     * columns. Every other table is created with IF NOT EXISTS and keeps its old schema and rows.
     * The category create has no IF NOT EXISTS; it only succeeds because the drop of category
     * above always runs first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EDUCATION_RECORDS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_RESUME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_PROVINCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AD);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FILTER);
        // Runs on first creation and on every upgrade, so the session manager's clearExtras is
        // called each time the dropped tables are rebuilt.
        SessionManager.getInstance().clearExtras();

        // title is the primary key, but insertProvince writes only id, parent_id and name, so no
        // row it inserts has a title; lookups here go by id, parent_id or name.
        String CREATE_TABLE_PROVINCE = "CREATE TABLE IF NOT EXISTS " + TABLE_PROVINCE + "(" + KEY_ID + " INTEGER, " + KEY_PARENT_ID + " INTEGER , " + KEY_TITLE + " TEXT PRIMARY KEY, " + KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_PROVINCE);

        // key_ is the autoincrement row key, so id is not unique here; inserting the same category
        // list twice stores duplicate ids, and getCategory then returns the last matching row.
        String CREATE_TABLE_CATEGORY = "CREATE TABLE " + TABLE_CATEGORY + "(" + "key_" + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " + KEY_ID + " INTEGER, " + KEY_PARENT_ID + " INTEGER, " + KEY_DEPTH + " INTEGER , " + KEY_RESUME_COUNT + " INTEGER , " + KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_CATEGORY);

        // id is the primary key, so a repeated id in insertCooperation makes the whole multi-row
        // statement fail.
        String CREATE_TABLE_COOPERATION = "CREATE TABLE IF NOT EXISTS " + TABLE_COOPERATION + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_COOPERATION);

        String CREATE_TABLE_FACILITY = "CREATE TABLE IF NOT EXISTS " + TABLE_FACILITY + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_FACILITY);

        String CREATE_TABLE_MILITARY = "CREATE TABLE IF NOT EXISTS " + TABLE_MILITARY + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_MILITARY);

        // name, not id, is the primary key, so two education entries with the same name in one
        // insertEducation call make its single INSERT fail and none of the rows are stored.
        String CREATE_TABLE_EDUCATION = "CREATE TABLE IF NOT EXISTS " + TABLE_EDUCATION + " (" +
                KEY_ID + " INTEGER" + ", " +
                KEY_NAME + " TEXT PRIMARY KEY)";
        db.execSQL(CREATE_TABLE_EDUCATION);

        // One row per chosen sub-category with its parent; work_experience becomes -1 when a row
        // is inserted without it, and getWorkExperience sums the values as stored.
        String CREATE_TABLE_USER_CATEGORY = "CREATE TABLE IF NOT EXISTS " + TABLE_USER_CATEGORY +
                " (" +
                "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_PARENT + " INTEGER, " +
                KEY_PARENT_TITLE + " TEXT, " +
                KEY_CHILD + " INTEGER DEFAULT 0, " +
                KEY_CHILD_TITLE + " TEXT  DEFAULT '', " +
                KEY_WORK_EXPERIENCE + " INTEGER DEFAULT -1)";
        db.execSQL(CREATE_TABLE_USER_CATEGORY);

        // Holds the profile row with id 1: insertUserResume() creates it and every update method
        // filters on id = 1. The hour-work and skill columns hold JSON arrays and start as [].
        String CREATE_TABLE_USER_RESUME = "CREATE TABLE IF NOT EXISTS " + TABLE_USER_RESUME +
                " (" +
                KEY_ID + " INTEGER PRIMARY KEY, " +
                KEY_USER_MOBILE + " TEXT DEFAULT '', " +
                KEY_USER_INVITE_CODE + " TEXT DEFAULT '', " +
                KEY_USER_NAME + " TEXT DEFAULT '', " +
                KEY_USER_LAST_NAME + " TEXT DEFAULT '', " +
                KEY_USER_EMAIL + " TEXT DEFAULT '', " +
                KEY_USER_GENDER + " INTEGER DEFAULT 0, " +
                KEY_USER_MARITAL + " INTEGER DEFAULT 0, " +
                KEY_USER_MILITARY + " INTEGER DEFAULT 0, " +
                KEY_USER_EDUCATION + " INTEGER DEFAULT 0, " +
                KEY_USER_EDUCATION_TITLE + " TEXT DEFAULT '', " +
                KEY_USER_HOUR_WORK + " TEXT DEFAULT '[]', " +
                KEY_USER_SKILL + " TEXT DEFAULT '[]', " +
                KEY_USER_COOPERATION_TYPE + " INTEGER DEFAULT 0, " +
                KEY_USER_WAGES_MIN + " INTEGER DEFAULT 0, " +
                KEY_USER_AGE + " INTEGER DEFAULT 0, " +
                KEY_CITY_LIFE_ID + " INTEGER DEFAULT 0, " +
                KEY_CITY_LIFE_TITLE + " TEXT DEFAULT ''," +
                KEY_USER_BIO + " TEXT DEFAULT ''" +
                ")";
        db.execSQL(CREATE_TABLE_USER_RESUME);

        // Skill rows keyed by the skill's own id, kept apart from the JSON skill list in
        // user_resume.
        String CREATE_TABLE_USER_SKILL = "CREATE TABLE IF NOT EXISTS " + TABLE_USER_SKILL + " (" +
                KEY_ID + " INTEGER PRIMARY KEY, " +
                KEY_PARENT_ID + " INTEGER, " +
                KEY_TITLE + " TEXT)";
        db.execSQL(CREATE_TABLE_USER_SKILL);

        // id is the city id and parent_id the province id, as insertUserCity writes them; a city
        // can appear only once because id is the primary key.
        String CREATE_TABLE_USER_PROVINCE = "CREATE TABLE IF NOT EXISTS " + TABLE_USER_PROVINCE +
                " (" +
                KEY_ID + " INTEGER PRIMARY KEY" + ", " +
                KEY_PARENT_ID + " INTEGER" + ", " +
                KEY_PROVINCE_TITLE + " TEXT" + ", " +
                KEY_WORK_PLACE_DISTRACT + " TEXT DEFAULT '[]',"
                +
                KEY_CITY_TITLE + " TEXT" +
                ")";
        db.execSQL(CREATE_TABLE_USER_PROVINCE);

        String CREATE_TABLE_MARITAL = "CREATE TABLE IF NOT EXISTS " + TABLE_MARITAL + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_MARITAL);

        // Only an id column, used as a set: a bookmark exists exactly when its id has a row.
        String CREATE_TABLE_BOOK_MARK = "CREATE TABLE IF NOT EXISTS " + TABLE_BOOK_MARK + " (" +
                KEY_ID + " INTEGER PRIMARY KEY)";
        db.execSQL(CREATE_TABLE_BOOK_MARK);

        // category is the primary key and holds the Gson JSON of the category list, so a second
        // insertFilter with an equal category list is refused by insert, which returns -1 rather
        // than throwing. The salary columns default to NULL while the other columns default to
        // empty text.
        String CREATE_TABLE_FILTER = "CREATE TABLE IF NOT EXISTS " + TABLE_FILTER + " (" +
                KEY_CATEGORY + " TEXT PRIMARY KEY DEFAULT " + "''" + ", " +
                KEY_COOPERATION_TYPE + " TEXT DEFAULT " + "''" + ", " +
                KEY_GENDER + " TEXT DEFAULT " + "''" + ", " +
                KEY_AGE + " TEXT DEFAULT " + "''" + ", " +
                KEY_MARITAL + " TEXT DEFAULT " + "''" + ", " +
                KEY_EDUCATION + " TEXT DEFAULT " + "''" + ", " +
                KEY_IS_SPECIAL + " TEXT DEFAULT " + "''" + ", " +
                KEY_CITY_ID + " TEXT DEFAULT " + "''" + ", " +
                KEY_PROVINCE_ID + " TEXT DEFAULT " + "''" + ", " +
                KEY_CITY_TITLE + " TEXT DEFAULT " + "''" + ", " +
                KEY_CATEGORY_TITLE + " TEXT DEFAULT " + "''" + ", " +
                KEY_SUB_CATEGORY_ID + " TEXT DEFAULT " + "''" + ", " +
                KEY_SUB_CATEGORY_TITLE + " TEXT DEFAULT " + "''" + ", " +
                KEY_MIN_SALARY + " TEXT DEFAULT NULL, " +
                KEY_MAX_SALARY + " TEXT DEFAULT NULL, " +
                KEY_MILITARY + " TEXT DEFAULT " + "''" +
                ")";
        db.execSQL(CREATE_TABLE_FILTER);

        String CREATE_TABLE_REPORT = "CREATE TABLE IF NOT EXISTS " + TABLE_REPORT + " (" +
                KEY_ID + " INTEGER PRIMARY KEY  " + " , " +
                KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_REPORT);

        String CREATE_TABLE_GENDER = "CREATE TABLE IF NOT EXISTS " + TABLE_GENDER + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_NAME + " TEXT)";
        db.execSQL(CREATE_TABLE_GENDER);

        // Draft advert table with a single row: insertAD() writes row id 1 with the salary range,
        // and the two-argument insertAD overloads update one column of that row. SQLite type
        // affinity lets the text overload store JSON array text in columns declared INTEGER, such
        // as coopration_type.
        String CREATE_TABLE_AD = "CREATE TABLE IF NOT EXISTS ad (" +
                "id INTEGER PRIMARY KEY,"
                + KEY_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_CATEGORY + " INTEGER DEFAULT 0"
                + "," + KEY_WORK_EXPERIENCE + " INTEGER DEFAULT 0"
                + "," + KEY_CATEGORY_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_COOPERATION_TYPE + " INTEGER DEFAULT 0"
                + "," + KEY_COOPERATION_TYPE_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_GENDER + " INTEGER DEFAULT 0"
                + "," + KEY_GENDER_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_MIN_AGE + " INTEGER DEFAULT 0"
                + "," + KEY_MAX_AGE + " INTEGER DEFAULT 0"
                + "," + KEY_AGE_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_MARITAL + " INTEGER DEFAULT 0"
                + "," + KEY_MARITAL_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_EDUCATION + " INTEGER DEFAULT 0"
                + "," + KEY_EDUCATION_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_MILITARY + " INTEGER DEFAULT 0"
                + "," + KEY_MILITARY_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_MIN_SALARY + " INTEGER DEFAULT 0"
                + "," + KEY_MAX_SALARY + " INTEGER DEFAULT 0"
                + "," + KEY_SALARY_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_FACILITY + " TEXT DEFAULT ''"
                + "," + KEY_FACILITY_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_PROVINCE + " INTEGER DEFAULT 0 "
                + "," + KEY_CITY + " INTEGER DEFAULT 0 "
                + "," + KEY_PROVINCE_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_WORK_PLACE_DISTRACT + " TEXT DEFAULT '[]'"
                + "," + KEY_WORK_PLACE + " TEXT DEFAULT ''"
                + "," + KEY_DESCRIPTION + " TEXT DEFAULT ''"
                + "," + KEY_HOUR_WORK_AD + " TEXT DEFAULT '[]'"
                + "," + KEY_HOUR_WORK_AD_TITLE + " TEXT DEFAULT ''" +
                ")";

        db.execSQL(CREATE_TABLE_AD);

        // Price rows keyed by id; insertPrice adds rows without clearing this table first.
        String CREATE_TABLE_PRICE = "CREATE TABLE IF NOT EXISTS " + TABLE_PRICE + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_TITLE + " TEXT " + " , " +
                KEY_VALUE + " INTEGER)";
        db.execSQL(CREATE_TABLE_PRICE);

        // The cooperation id column is the primary key, so each cooperation type is stored at most
        // once for the user.
        String CREATE_TABLE_USER_COOPERATION_TYPE = "CREATE TABLE IF NOT EXISTS " + TABLE_USER_COOPERATION_TYPE + " (" +
                KEY_COOPERATION_TYPE_ID + " INTEGER PRIMARY KEY" + ", " +
                KEY_COOPERATION_TYPE_TITLE + " TEXT" +
                ")";
        db.execSQL(CREATE_TABLE_USER_COOPERATION_TYPE);


        // id is not supplied by insertSlider, so SQLite assigns each image row a new rowid.
        String CREATE_TABLE_SLIDER = "CREATE TABLE IF NOT EXISTS " + TABLE_SLIDER + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_IMAGE + " TEXT)";
        db.execSQL(CREATE_TABLE_SLIDER);

        // end_month and end_year keep their default 0 for any record that insertWorkExperience
        // receives with not_finished set.
        String CREATE_TABLE_WORK_EXPERIENCE = "CREATE TABLE IF NOT EXISTS " + TABLE_WORK_EXPERIENCE + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_START_MONTH + " INTEGER  DEFAULT 0"
                + "," + KEY_START_YEAR + " INTEGER  DEFAULT 0"
                + "," + KEY_END_MONTH + " INTEGER  DEFAULT 0"
                + "," + KEY_END_YEAR + " INTEGER  DEFAULT 0"
                + "," + KEY_NOT_FINISHED + " INTEGER  DEFAULT 0"
                + "," + KEY_DESCRIPTION + " TEXT DEFAULT ''"
                + "," + KEY_COMPANY_TITLE + " TEXT DEFAULT ''" +
                ")";

        db.execSQL(CREATE_TABLE_WORK_EXPERIENCE);

        // As in the work experience table, the end month and year stay 0 for records marked not
        // finished.
        String CREATE_TABLE_EDUCATION_RECORDS = "CREATE TABLE IF NOT EXISTS " + TABLE_EDUCATION_RECORDS + " (" +
                KEY_ID + " INTEGER PRIMARY KEY " + " , " +
                KEY_FIELD + " TEXT DEFAULT ''"
                + "," + KEY_DEGREE_ID + " INTEGER  DEFAULT 0"
                + "," + KEY_DEGREE + " TEXT  DEFAULT ''"
                + "," + KEY_PLACE_TITLE + " TEXT DEFAULT ''"
                + "," + KEY_END_MONTH + " INTEGER  DEFAULT 0"
                + "," + KEY_END_YEAR + " INTEGER  DEFAULT 0"
                + "," + KEY_NOT_FINISHED + " INTEGER  DEFAULT 0"
                + "," + KEY_HAS_TECHNICAL_DEGREE + " INTEGER  DEFAULT 0"
                + "," + KEY_DESCRIPTION + " TEXT DEFAULT ''" +
                ")";
        db.execSQL(CREATE_TABLE_EDUCATION_RECORDS);

    }

    /**
     * Ignores both version numbers; every upgrade reruns onCreate, which rebuilds the six dropped
     * tables empty and leaves the others, rows included, as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        onCreate(sqLiteDatabase);
    }

    /**
     * Removes all rows but keeps the table. The name is placed into the SQL as is, so it must be
     * one of the table constants; a table that does not exist makes execSQL throw an
     * SQLiteException.
     */
    public void deleteTable(String tablename) {
        openDB();
        db.execSQL("DELETE FROM " + tablename);
    }

    /**
     * Turns any value into a single-quoted SQL literal with inner quotes doubled, e.g. O'Neil
     * becomes 'O''Neil'; because of String.valueOf, a null value becomes the literal 'null'. The
     * bulk inserts pass names through this while ids go in unquoted as numbers.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * getWritableDatabase opens the file and runs onCreate or onUpgrade when needed; calling it
     * only when db is null or closed reuses the open handle on later calls.
     */
    void openDB() {
        if (db == null) {
            db = getWritableDatabase();
        } else if (!db.isOpen()) {
            db = getWritableDatabase();
        }
    }

    /**
     * Counts by stepping through every row of a SELECT *, so the cost grows with table size; an
     * empty table gives 0. The table name is concatenated into the SQL and must be a table
     * constant.
     */
    public int getCount(String tablename) {
        openDB();
        String selectQuery = "SELECT * FROM " + tablename;
        Cursor c = db.rawQuery(selectQuery, null);
        int count = 0;
        while (c.moveToNext()) {
            count++;
        }
        c.close();
        return count;
    }

    /**
     * Creates advert row id 1 with only the salary range, leaving other columns at their defaults.
     * Both session strings must parse as int, otherwise parseInt throws NumberFormatException
     * before anything is written. Values are integer-divided by 100000, so "2500000" is stored as
     * 25 and "2599999" also as 25. If row 1 already exists, insert refuses the duplicate key and
     * returns -1.
     */
    public void insertAD() {
        openDB();

        ContentValues values = new ContentValues();
        values.put("id", 1);

        values.put(KEY_MIN_SALARY, Integer.parseInt(SessionManager.getInstance().getString("minSalary")) / 100000);
        values.put(KEY_MAX_SALARY, Integer.parseInt(SessionManager.getInstance().getString("maxSalary")) / 100000);

        db.insert("ad", null, values);

    }

    /**
     * Replaces the table's contents: the delete runs before the loop, so afterwards only the given
     * images remain, in list order of insertion.
     */
    public void insertSlider(List<Slider> sliders) {
        openDB();
        deleteTable(TABLE_SLIDER);
        for (int i = 0; i < sliders.size(); i++) {
            ContentValues values = new ContentValues();

            values.put(KEY_IMAGE, sliders.get(i).getImage());

            db.insert(TABLE_SLIDER, null, values);
        }
    }

    /**
     * Rebuilds the district list on each call. The delete is wrapped because on first use the
     * table does not exist yet and DELETE throws; the CREATE ... IF NOT EXISTS that follows then
     * makes it. A null list leaves the table empty.
     */
    public void insertDistricts(ArrayList<District> districts) {

        openDB();
        try {
            deleteTable(TABLE_DISTRICTS);
        } catch (Exception ignored) {

        }
        db.execSQL(CREATE_TABLE_DISTRICTS_RECORDS);

        if (districts != null) {
            for (int i = 0; i < districts.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(KEY_ID, districts.get(i).getId());
                values.put(KEY_PROVINCE_ID, districts.get(i).getProvinceId());
                values.put(KEY_DISTRICT_NAME, districts.get(i).getDistrictName());
                values.put(KEY_LATITUDE, districts.get(i).getLatitude());
                values.put(KEY_LONGITUDE, districts.get(i).getLongitude());
                values.put(KEY_RADIUS, districts.get(i).getRadius());
                // ContentValues stores the boolean as 1 or 0, which is what the readers compare
                // against 1 to rebuild isSelected.
                values.put(KEY_SELECTED, districts.get(i).isSelected());
                db.insert(TABLE_DISTRICTS, null, values);
            }
        }
    }

    /**
     * Writes the opposite of district.isSelected() as the new selected flag, so calling it with a
     * selected district unselects and vice versa.
     */
    public void changeSelectedDistrict(District district,boolean isSingle , int oldId) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(KEY_SELECTED,!district.isSelected());

        // With isSingle true and oldId 0, the toggled flag goes to every district of the same
        // province, e.g. a selected district in province 7 leaves all of province 7 unselected. In
        // every other case only the district's own row changes, followed by the name-pattern reset
        // below.
        if(isSingle && oldId == 0){
            db.update(TABLE_DISTRICTS, values, KEY_PROVINCE_ID + " = " + district.getProvinceId(), null);
        }else {

            values.put(KEY_ID, district.getId());
            values.put(KEY_PROVINCE_ID, district.getProvinceId());
            values.put(KEY_DISTRICT_NAME, district.getDistrictName());
            values.put(KEY_LATITUDE, district.getLatitude());
            values.put(KEY_LONGITUDE, district.getLongitude());
            values.put(KEY_RADIUS, district.getRadius());

            // Rewrites the row with this id using the toggled flag and the district's other
            // fields; a district whose id has no row changes nothing.
            db.update(TABLE_DISTRICTS, values, KEY_ID + " = " + district.getId(), null);

            ContentValues values1 = new ContentValues();
            values1.put(KEY_SELECTED, false);

            // Runs after the row update, so if the toggled district's own name contains the fixed
            // text in the LIKE pattern it also ends up unselected. The pattern is part of the SQL
            // string, not a bound argument.
            db.update(TABLE_DISTRICTS, values1, KEY_DISTRICT_NAME + " LIKE '%کل شهر%'", null);

        }
    }

    /**
     * Returns the image strings in cursor order; the list is empty when insertSlider has not run
     * or was given no items.
     */
    public List<String> getSlider() {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_SLIDER;
        Cursor c = db.rawQuery(selectQuery, null);
        List<String> imageAds = new ArrayList<>();
        while (c.moveToNext()) {
            imageAds.add(c.getString(c.getColumnIndex(KEY_IMAGE)));
        }
        c.close();
        return imageAds;
    }

    /**
     * The filter is bound as an argument wrapped in % on both ends, so it matches anywhere in the
     * name, e.g. ab matches xaby. The table must exist, which only insertDistricts ensures.
     * Coordinates are read with getFloat, so stored REAL values come back at float precision.
     */
    public ArrayList<District> getDistricts(String filter) {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_DISTRICTS + " WHERE " + KEY_DISTRICT_NAME + " LIKE ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{"%" + filter + "%"});
        ArrayList<District> districts = new ArrayList<>();
        while (c.moveToNext()) {
            District district = new District(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getInt(c.getColumnIndex(KEY_PROVINCE_ID)),
                    c.getString(c.getColumnIndex(KEY_DISTRICT_NAME)),
                    c.getInt(c.getColumnIndex(KEY_RADIUS)),
                    c.getFloat(c.getColumnIndex(KEY_LATITUDE)),
                    c.getFloat(c.getColumnIndex(KEY_LONGITUDE)),
                    c.getInt(c.getColumnIndex(KEY_SELECTED)) == 1
            );
            districts.add(district);
        }
        return districts;
    }


    /**
     * Returns only rows whose selected column is 1, which is how insertDistricts and
     * changeSelectedDistrict store true.
     */
    public ArrayList<District> getDistrictsSelected() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_DISTRICTS + " WHERE " + KEY_SELECTED + " = 1";
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<District> districts = new ArrayList<>();
        while (c.moveToNext()) {
            District district = new District(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getInt(c.getColumnIndex(KEY_PROVINCE_ID)),
                    c.getString(c.getColumnIndex(KEY_DISTRICT_NAME)),
                    c.getInt(c.getColumnIndex(KEY_RADIUS)),
                    c.getFloat(c.getColumnIndex(KEY_LATITUDE)),
                    c.getFloat(c.getColumnIndex(KEY_LONGITUDE)),
                    c.getInt(c.getColumnIndex(KEY_SELECTED)) == 1
            );
            districts.add(district);
        }
        return districts;
    }

    /**
     * Looks up by primary key; returns null when no district has that id, so callers must check
     * for null.
     */
    public District getDistrict(int id) {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_DISTRICTS + " WHERE " + KEY_ID + " = " + id;
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            District district = new District(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getInt(c.getColumnIndex(KEY_PROVINCE_ID)),
                    c.getString(c.getColumnIndex(KEY_DISTRICT_NAME)),
                    c.getInt(c.getColumnIndex(KEY_RADIUS)),
                    c.getFloat(c.getColumnIndex(KEY_LATITUDE)),
                    c.getFloat(c.getColumnIndex(KEY_LONGITUDE)),
                    c.getInt(c.getColumnIndex(KEY_SELECTED)) == 1
            );
            return district;
        }
        return null;

    }

    /**
     * Updates one column of row id 1; key must be an ad column name. If insertAD() has not created
     * that row, the update matches nothing and the value is dropped without an error.
     */
    public void insertAD(String key, int value) {
        openDB();

        ContentValues values = new ContentValues();
        values.put(key, value);

        db.update("ad", values, "id" + " = 1", null);
    }

    /**
     * Text form of the int overload, with the same row-1 rule; this is the path that can place
     * JSON array text into the coopration_type and facility columns that getAD parses.
     */
    public void insertAD(String key, String value) {
        openDB();

        ContentValues values = new ContentValues();
        values.put(key, value);
        db.update("ad", values, "id" + " = 1", null);
    }

    /**
     * Builds an AD from the advert table; returns null when the table is empty and keeps the last
     * row when there are several. The district and hour-work columns are parsed by Gson, their []
     * defaults giving empty lists.
     */
    public AD getAD() {
        openDB();
        String selectQuery = "SELECT * FROM ad";
        Cursor c = db.rawQuery(selectQuery, null);
        AD ad = null;

        while (c.moveToNext()) {
            JSONArray coopration_type = new JSONArray();
            JSONArray facility = new JSONArray();

            // Empty text leaves the empty array. Text that is not a JSON array, such as the column
            // default 0, throws JSONException, which is printed, and the empty array is kept as
            // well.
            if (!c.getString(c.getColumnIndex(KEY_COOPERATION_TYPE)).isEmpty()) {
                try {
                    coopration_type = new JSONArray(c.getString(c.getColumnIndex(KEY_COOPERATION_TYPE)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!c.getString(c.getColumnIndex(KEY_FACILITY)).isEmpty()) {
                try {
                    facility = new JSONArray(c.getString(c.getColumnIndex(KEY_FACILITY)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            ad = new AD(
                    c.getString(c.getColumnIndex(KEY_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_CATEGORY)),
                    c.getInt(c.getColumnIndex(KEY_WORK_EXPERIENCE)),
                    c.getString(c.getColumnIndex(KEY_CATEGORY_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_PROVINCE)),
                    c.getInt(c.getColumnIndex(KEY_CITY)),
                    c.getString(c.getColumnIndex(KEY_PROVINCE_TITLE)),
                    coopration_type,
                    c.getString(c.getColumnIndex(KEY_COOPERATION_TYPE_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_GENDER)),
                    c.getString(c.getColumnIndex(KEY_GENDER_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_MIN_AGE)),
                    c.getInt(c.getColumnIndex(KEY_MAX_AGE)),
                    c.getString(c.getColumnIndex(KEY_AGE_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_MARITAL)),
                    c.getString(c.getColumnIndex(KEY_MARITAL_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_EDUCATION)),
                    c.getString(c.getColumnIndex(KEY_EDUCATION_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_MILITARY)),
                    c.getString(c.getColumnIndex(KEY_MILITARY_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_MIN_SALARY)),
                    c.getInt(c.getColumnIndex(KEY_MAX_SALARY)),
                    c.getString(c.getColumnIndex(KEY_SALARY_TITLE)),
                    facility,
                    c.getString(c.getColumnIndex(KEY_FACILITY_TITLE)),
                    c.getString(c.getColumnIndex(KEY_DESCRIPTION)),
                    c.getString(c.getColumnIndex(KEY_WORK_PLACE)),
                    gson.fromJson(c.getString(c.getColumnIndex(KEY_WORK_PLACE_DISTRACT)), new TypeToken<List<District>>() {
                    }.getType()),
                    c.getString(c.getColumnIndex(KEY_HOUR_WORK_AD_TITLE)),
                    gson.fromJson(c.getString(c.getColumnIndex(KEY_HOUR_WORK_AD)), new TypeToken<List<HourWorkItem>>() {
                    }.getType())

            );
        }
        c.close();
        return ad;
    }

    /**
     * One row per cooperation id; an id already present is refused by insert, which returns -1.
     * insertUserResume clears the table before calling this in a loop.
     */
    public void insertUserCooperationType(Cooperation cooperation) {
        openDB();

        ContentValues values = new ContentValues();
        values.put(KEY_COOPERATION_TYPE_ID, cooperation.getId());
        values.put(KEY_COOPERATION_TYPE_TITLE, cooperation.getName());

        db.insert(TABLE_USER_COOPERATION_TYPE, null, values);
    }

    /**
     * Every returned item has selected set to true; names come back as stored, which is empty text
     * for rows written by insertUserResume.
     */
    public ArrayList<Cooperation> getUserCooperation() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_USER_COOPERATION_TYPE;
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<Cooperation> cooperations = new ArrayList<>();

        while (c.moveToNext()) {
            Cooperation cooperation = new Cooperation();
            cooperation.setId(c.getInt(c.getColumnIndex(KEY_COOPERATION_TYPE_ID)));
            cooperation.setName(c.getString(c.getColumnIndex(KEY_COOPERATION_TYPE_TITLE)));
            cooperation.setSelected(true);
            cooperations.add(cooperation);
        }
        return cooperations;
    }

    /**
     * List fields are serialised to JSON text with Gson so that getFilter can parse them back
     * through stringToList; scalar fields are stored as given. Rows are added, not replaced, and
     * getFilter keeps only the last row the cursor yields, so keeping a single saved filter
     * requires clearing the table with deleteTable first.
     */
    public void insertFilter(Filter filter) {
        openDB();

        ContentValues values = new ContentValues();
        values.put(KEY_CATEGORY, gson.toJson(filter.getCategory()));
        values.put(KEY_COOPERATION_TYPE, gson.toJson(filter.getCooperation()));
        values.put(KEY_GENDER, filter.getGender());
        values.put(KEY_AGE, filter.getAge());
        values.put(KEY_MARITAL, filter.getMarital());
        values.put(KEY_EDUCATION, filter.getEducation());
        values.put(KEY_MILITARY, filter.getMilitary());
        values.put(KEY_IS_SPECIAL, filter.isSpecial());
        values.put(KEY_CITY_ID, filter.getCityId());
        values.put(KEY_PROVINCE_ID, filter.getProvinceId());
        values.put(KEY_CITY_TITLE, filter.getCityTitle());
        values.put(KEY_CATEGORY_TITLE, gson.toJson(filter.getCategoryTitle()));
        values.put(KEY_SUB_CATEGORY_ID, gson.toJson(filter.getSubCategoryId()));
        values.put(KEY_SUB_CATEGORY_TITLE, gson.toJson(filter.getSubCategoryTitle()));
        values.put(KEY_MIN_SALARY, filter.getMinSalary());
        values.put(KEY_MAX_SALARY, filter.getMaxSalary());
        db.insert(TABLE_FILTER, null, values);
    }

    /**
     * Adds rows without clearing the table; an id already present is refused by insert, which
     * returns -1, so an existing price with that id keeps its old title and value.
     */
    public void insertPrice(List<Price> priceList) {
        openDB();

        for (int i = 0; i < priceList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, priceList.get(i).getId());
            values.put(KEY_TITLE, priceList.get(i).getTitle());
            values.put(KEY_VALUE, priceList.get(i).getValue());

            db.insert(TABLE_PRICE, null, values);
        }
    }

    /**
     * Reads every price row in cursor order; an empty table gives an empty list.
     */
    public ArrayList<Price> getPrice() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_PRICE;
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<Price> prices = new ArrayList<>();

        while (c.moveToNext()) {
            Price price = new Price();
            price.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            price.setTitle(c.getString(c.getColumnIndex(KEY_TITLE)));
            price.setValue(c.getInt(c.getColumnIndex(KEY_VALUE)));

            prices.add(price);
        }
        return prices;
    }

    /**
     * Returns a new empty Filter when no row exists, never null; otherwise each row replaces the
     * previous result and the last one wins. The five list columns go through stringToList, and
     * the salary columns can come back null because they default to NULL.
     */
    public Filter getFilter() {
        openDB();

        Filter filter;
        String selectQuery = "SELECT * FROM " + TABLE_FILTER;
        Cursor c = db.rawQuery(selectQuery, null);
        filter = new Filter();
        while (c.moveToNext()) {
            filter = new Filter(
                    stringToList(
                            c.getString(c.getColumnIndex(KEY_CATEGORY))
                    ),
                    stringToList(
                            c.getString(c.getColumnIndex(KEY_COOPERATION_TYPE))
                    ),
                    c.getString(c.getColumnIndex(KEY_GENDER)),
                    c.getString(c.getColumnIndex(KEY_AGE)),
                    c.getString(c.getColumnIndex(KEY_MARITAL)),
                    c.getString(c.getColumnIndex(KEY_EDUCATION)),
                    c.getString(c.getColumnIndex(KEY_MILITARY)),
                    c.getString(c.getColumnIndex(KEY_IS_SPECIAL)),
                    c.getString(c.getColumnIndex(KEY_CITY_ID)),
                    c.getString(c.getColumnIndex(KEY_PROVINCE_ID)),
                    c.getString(c.getColumnIndex(KEY_CITY_TITLE)),
                    stringToList(
                            c.getString(c.getColumnIndex(KEY_CATEGORY_TITLE))
                    ),
                    stringToList(
                            c.getString(c.getColumnIndex(KEY_SUB_CATEGORY_ID))
                    ),
                    stringToList(
                            c.getString(c.getColumnIndex(KEY_SUB_CATEGORY_TITLE))
                    ),
                    c.getString(c.getColumnIndex(KEY_MIN_SALARY)),
                    c.getString(c.getColumnIndex(KEY_MAX_SALARY))
            );
        }
        return filter;
    }

    /**
     * Parses JSON text into a string list. Gson reads JSON numbers as strings, so [3,5] gives "3"
     * and "5". Text that is not a JSON array, e.g. 12, makes the parse throw, and the raw text
     * becomes the single element of the list.
     */
    public ArrayList<String> stringToList(String jsonString) {
        ArrayList<String> listField = new ArrayList<>();
        try {
            listField = gson.fromJson(jsonString, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            listField.add(jsonString);
        }
        return listField;
    }

    /**
     * id is the primary key, so bookmarking the same id twice leaves one row; the second insert
     * returns -1 without throwing.
     */
    public void insertBookMark(int id) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);

        // insert row
        db.insert(TABLE_BOOK_MARK, null, values);
    }

    /**
     * Deletes the row with this id; nothing happens and no error is raised when it is not
     * bookmarked.
     */
    public void removeBookMark(int id) {
        openDB();

        db.delete(TABLE_BOOK_MARK, KEY_ID + " = " + id, null);
    }

    /**
     * Returns every bookmarked id in cursor order; an empty table gives an empty list.
     */
    public List<Integer> getBookMarks() {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_BOOK_MARK;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Integer> bookMarkAds = new ArrayList<>();
        while (c.moveToNext()) {
            bookMarkAds.add(c.getInt(c.getColumnIndex(KEY_ID)));
        }
        return bookMarkAds;
    }

    /**
     * Writes provinces as multi-row INSERT statements of at most 400 rows each. With 950 items,
     * statements run after items 400 and 800 inside the loop and the remaining 150 after it; with
     * exactly 800, the second batch runs inside the loop and counter is 0 afterwards, so nothing
     * more runs. An empty list runs no statement.
     */
    public void insertProvince(List<Province> provinces) {
        openDB();
        int counter = 0;
        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_PROVINCE + "(" + KEY_ID + ", " + KEY_PARENT_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < provinces.size(); i++) {
            counter++;
            stringBuilder.append("(").append(provinces.get(i).getId()).append(", ").append(provinces.get(i).getParentID()).append(", ").append(quote(provinces.get(i).getName())).append(")");

            // The closing semicolon goes after the last item of the whole list or of a full batch;
            // every other tuple is followed by a comma.
            if (i == provinces.size() - 1 || counter == 400) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(",");
            }

            // Runs the full batch and starts a fresh INSERT prefix so the next tuple begins a new
            // statement.
            if (counter == 400) {
                db.execSQL(stringBuilder.toString());

                stringBuilder = new StringBuilder("INSERT INTO " + TABLE_PROVINCE + "(" + KEY_ID + ", " + KEY_PARENT_ID + ", " + KEY_NAME + ")VALUES ");
                counter = 0;
            }
        }
        // Runs the trailing partial batch; counter 0 means the last batch already ran inside the
        // loop or the list was empty.
        if (counter > 0)
            db.execSQL(stringBuilder.toString());
    }

    /**
     * Appends every category as one tuple of a single INSERT: ids, depth and resume count go in as
     * numbers and the name through quote. Because id is not unique in this table, re-running with
     * the same list adds duplicate rows instead of failing.
     */
    public void insertCategory(List<Category> categories) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_CATEGORY + "(" + KEY_ID + ", " + KEY_PARENT_ID + ", " + KEY_DEPTH + ", " + KEY_RESUME_COUNT + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < categories.size(); i++) {
            stringBuilder.append("(").append(categories.get(i).getId()).append(", ").append(categories.get(i).getParentID()).append(", ").append(categories.get(i).getDepth()).append(", ").append(categories.get(i).getResumeCunt()).append(", ").append(quote(categories.get(i).getName())).append(")");

            if (i == categories.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }

        // The check is needed because an INSERT ending in VALUES with no tuples is invalid SQL, so
        // execSQL would throw on an empty list.
        if (!categories.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * Same one-statement pattern as insertCategory. A repeated or already stored id makes execSQL
     * throw, and SQLite backs out the whole statement, leaving the table as it was.
     */
    public void insertCooperation(List<Cooperation> cooperations) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_COOPERATION + "(" + KEY_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < cooperations.size(); i++) {
            stringBuilder.append("(").append(cooperations.get(i).getId()).append(", ").append(quote(cooperations.get(i).getName())).append(")");

            if (i == cooperations.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }

        if (!cooperations.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * One INSERT for all genders; a duplicate id makes execSQL throw and none of the tuples are
     * stored. An empty list runs nothing.
     */
    public void insertGender(List<Gender> genders) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_GENDER + "(" + KEY_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < genders.size(); i++) {
            stringBuilder.append("(").append(genders.get(i).getId()).append(", ").append(quote(genders.get(i).getName())).append(")");

            if (i == genders.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }
        if (!genders.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * One INSERT for all report reasons, with names escaped by quote; an empty list runs nothing.
     */
    public void insertReport(List<Report> reports) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_REPORT + "(" + KEY_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < reports.size(); i++) {
            stringBuilder.append("(").append(reports.get(i).getId()).append(", ").append(quote(reports.get(i).getName())).append(")");

            if (i == reports.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }
        if (!reports.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * One INSERT for all facilities; because id is the primary key, re-seeding a filled table
     * fails unless deleteTable runs first.
     */
    public void insertFacility(List<Facility> facilities) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_FACILITY + "(" + KEY_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < facilities.size(); i++) {
            stringBuilder.append("(").append(facilities.get(i).getId()).append(", ").append(quote(facilities.get(i).getName())).append(")");

            if (i == facilities.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }
        if (!facilities.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * One INSERT for all military entries; a duplicate id throws from execSQL and leaves the table
     * unchanged.
     */
    public void insertMilitary(List<Military> militaries) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_MILITARY + "(" + KEY_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < militaries.size(); i++) {
            stringBuilder.append("(").append(militaries.get(i).getId()).append(", ").append(quote(militaries.get(i).getName())).append(")");

            if (i == militaries.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }
        if (!militaries.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * One INSERT for all marital entries; an empty list runs nothing.
     */
    public void insertMarital(List<Marital> maritals) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_MARITAL + "(" + KEY_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < maritals.size(); i++) {
            stringBuilder.append("(").append(maritals.get(i).getId()).append(", ").append(quote(maritals.get(i).getName())).append(")");

            if (i == maritals.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }
        if (!maritals.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * One INSERT for all education levels; here a duplicate name, the primary key of this table,
     * is what makes the statement fail.
     */
    public void insertEducation(List<Education> educations) {
        openDB();

        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_EDUCATION + "(" + KEY_ID + ", " + KEY_NAME + ")VALUES ");
        for (int i = 0; i < educations.size(); i++) {
            stringBuilder.append("(").append(educations.get(i).getId()).append(", ").append(quote(educations.get(i).getName())).append(")");

            if (i == educations.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(", ");
            }
        }
        if (!educations.isEmpty())
            db.execSQL(stringBuilder.toString());
    }

    /**
     * Returns the categories whose parent_id equals parent, e.g. parent 12 gives the direct
     * children of category 12 and none of their own children.
     */
    public List<Category> getJobCategory(int parent) {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_CATEGORY + " WHERE " + KEY_PARENT_ID + " = " + parent;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Category> jobCategoryList = new ArrayList<>();

        while (c.moveToNext()) {

            Category jobCategory = new Category(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getInt(c.getColumnIndex(KEY_PARENT_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME)),
                    c.getInt(c.getColumnIndex(KEY_DEPTH)),
                    c.getInt(c.getColumnIndex(KEY_RESUME_COUNT))
            );
            jobCategoryList.add(jobCategory);
        }

        return jobCategoryList;
    }

    /**
     * All categories with a non-zero parent_id, at any depth, in cursor order.
     */
    public List<Category> getJobCategoryChild() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_CATEGORY + " WHERE " + KEY_PARENT_ID + " != " + 0;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Category> jobCategoryList = new ArrayList<>();

        while (c.moveToNext()) {

            Category jobCategory = new Category(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getInt(c.getColumnIndex(KEY_PARENT_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME)),
                    c.getInt(c.getColumnIndex(KEY_DEPTH)),
                    c.getInt(c.getColumnIndex(KEY_RESUME_COUNT))
            );
            jobCategoryList.add(jobCategory);
        }

        return jobCategoryList;
    }

    /**
     * Returns null when the id is absent; since id is not unique in this table, the last matching
     * row wins.
     */
    public Category getCategory(int categoryID) {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_CATEGORY + " WHERE " + KEY_ID + " = " + categoryID;
        Cursor c = db.rawQuery(selectQuery, null);
        Category category = null;
        while (c.moveToNext()) {

            category = new Category(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getInt(c.getColumnIndex(KEY_PARENT_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME)),
                    c.getInt(c.getColumnIndex(KEY_DEPTH)),
                    c.getInt(c.getColumnIndex(KEY_RESUME_COUNT))
            );
        }

        return category;
    }

    /**
     * Adds a new row on each call; the autoincrement id lets the same child be added twice, and
     * removeUserCategory then deletes every copy.
     */
    public void insertUserCategory(int parent_id, String parentTitle, int child_id, String childTitle, int workExperience) {
        openDB();

        ContentValues values = new ContentValues();
        values.put(KEY_PARENT, parent_id);
        values.put(KEY_PARENT_TITLE, parentTitle);
        values.put(KEY_CHILD, child_id);
        values.put(KEY_CHILD_TITLE, childTitle);
        values.put(KEY_WORK_EXPERIENCE, workExperience);

        db.insert(TABLE_USER_CATEGORY, null, values);
    }

    /**
     * The clause reads categoryId = child, e.g. 5 = child, so every row for that sub-category is
     * removed regardless of its parent.
     */
    public void removeUserCategory(int categoryId) {
        openDB();

        db.delete(TABLE_USER_CATEGORY,categoryId + " = " + KEY_CHILD, null);
    }

    /**
     * Matches the primary key, so at most one work experience row is removed; an unknown id
     * removes nothing.
     */
    public void removeWorkExperience(int recordId) {
        openDB();

        db.delete(TABLE_WORK_EXPERIENCE,recordId + " = " + KEY_ID, null);
    }

    /**
     * Matches the primary key of the education records table, so at most one record is removed.
     */
    public void removeEducationRecords(int recordId) {
        openDB();

        db.delete(TABLE_EDUCATION_RECORDS,recordId + " = " + KEY_ID, null);
    }

    /**
     * Groups the user categories by parent and sums work_experience per group, e.g. rows for
     * parent 3 holding 2 and 4 give one entry with 6. For sum, SQLite takes the child and child
     * title of a group from one of its rows, so a group with several children names only one of
     * them.
     */
    public ArrayList<UserJobCategory> getWorkExperience() {
        openDB();
        String selectQuery = "SELECT sum(" + KEY_WORK_EXPERIENCE + ") as " + KEY_WORK_EXPERIENCE + " , " + KEY_PARENT + " , " + KEY_PARENT_TITLE + " , " + KEY_CHILD + " , " + KEY_CHILD_TITLE + " FROM " + TABLE_USER_CATEGORY + " group by " + KEY_PARENT;
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<UserJobCategory> userJobCategories = new ArrayList<>();

        while (c.moveToNext()) {
            userJobCategories.add(new UserJobCategory(
                    c.getInt(c.getColumnIndex(KEY_PARENT)),
                    c.getString(c.getColumnIndex(KEY_PARENT_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_WORK_EXPERIENCE)),
                    c.getInt(c.getColumnIndex(KEY_CHILD)),
                    c.getString(c.getColumnIndex(KEY_CHILD_TITLE))
            ));
        }
        return userJobCategories;
    }

    /**
     * Unlike getWorkExperience, returns one entry per stored row, each with its own work
     * experience.
     */
    public ArrayList<CategoryResume> getUserCategory() {
        openDB();
        ArrayList<CategoryResume> categoryResumeList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_USER_CATEGORY;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            categoryResumeList.add(new CategoryResume(
                    c.getInt(c.getColumnIndex(KEY_PARENT)),
                    c.getString(c.getColumnIndex(KEY_PARENT_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_CHILD)),
                    c.getString(c.getColumnIndex(KEY_CHILD_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_WORK_EXPERIENCE))
            ));
        }
        return categoryResumeList;
    }

    /**
     * Creates the profile row with id 1 that every resume update targets. When the row already
     * exists, insert refuses the duplicate id, returns -1 and leaves the existing row untouched.
     */
    public void insertUserResume() {
        openDB();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, 1);
        values.put(KEY_USER_MOBILE, "");
        values.put(KEY_USER_NAME, "");
        values.put(KEY_USER_LAST_NAME, "");
        values.put(KEY_USER_EMAIL, "");
        values.put(KEY_USER_BIO, "");
        values.put(KEY_USER_EDUCATION_TITLE, "");
        values.put(KEY_USER_HOUR_WORK, "[]");
        values.put(KEY_USER_SKILL, "[]");

        db.insert(TABLE_USER_RESUME, null, values);
    }

    /**
     * Copies a Resume into local storage: it updates row 1 first, then clears and refills the
     * three child tables so no entries from an earlier resume remain. Row 1 must already exist,
     * since update does not create it. Appending "" turns a null description into the text null.
     */
    public void insertUserResume(Resume resume) {
        openDB();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_BIO, resume.getDescription() + "");
        values.put(KEY_USER_EDUCATION_TITLE, resume.getDegree().getTitle());
        values.put(KEY_USER_EDUCATION, resume.getDegree().getId());
        values.put(KEY_USER_GENDER, resume.getGender());
        values.put(KEY_USER_MARITAL, resume.getMarital().getId());
        values.put(KEY_USER_MILITARY, resume.getMilitary().getId());
        values.put(KEY_USER_WAGES_MIN, resume.getMinimum_salary());
        values.put(KEY_USER_AGE, resume.getAge());
        values.put(KEY_CITY_LIFE_TITLE, resume.getAddress());
        values.put(KEY_USER_HOUR_WORK,gson.toJson(resume.getUserWorkHours()));
        values.put(KEY_USER_SKILL, gson.toJson(resume.getSkills()));

        db.update(TABLE_USER_RESUME, values, KEY_ID + " = 1", null);


        // The clears come before the loops; clearing afterwards would remove the rows just
        // inserted.
        deleteTable(TABLE_USER_CATEGORY);
        deleteTable(TABLE_USER_PROVINCE);
        deleteTable(TABLE_USER_COOPERATION_TYPE);

        // Only the ids are present in the resume, so each cooperation row is stored with an empty
        // name.
        for (int i = 0; i < resume.getCooperationType().size(); i++) {
            Cooperation cooperation = new Cooperation();
            cooperation.setName("");
            cooperation.setId(resume.getCooperationType().get(i));
            insertUserCooperationType(cooperation);
        }

        for (int i = 0; i < resume.getCategory().size(); i++) {
            insertUserCategory(
                    resume.getCategory().get(i).getParent().getId(),
                    resume.getCategory().get(i).getParent().getName(),
                    resume.getCategory().get(i).getId(),
                    resume.getCategory().get(i).getName(),
                    resume.getCategory().get(i).getWork_experience()
            );
        }
        // Each province entry carries one city: the city id becomes the row id, the province id
        // parent_id, and the district list is stored as JSON.
        for (int i = 0; i < resume.getProvince().size(); i++) {
            insertUserCity(
                    resume.getProvince().get(i).getCity().getId(),
                    resume.getProvince().get(i).getId(),
                    resume.getProvince().get(i).getName(),
                    resume.getProvince().get(i).getCity().getName(),
                    resume.getProvince().get(i).getDistricts()
            );
        }
    }

    /**
     * Returns null when insertUserResume() has never created row 1; otherwise the hour-work and
     * skill JSON columns are parsed with Gson, and their [] defaults give empty lists.
     */
    public UserResume getUserResume() {
        UserResume userResume = null;
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_USER_RESUME;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            userResume = new UserResume(
                    c.getString(c.getColumnIndex(KEY_USER_NAME)),
                    c.getString(c.getColumnIndex(KEY_USER_MOBILE)),
                    c.getString(c.getColumnIndex(KEY_USER_INVITE_CODE)),
                    c.getString(c.getColumnIndex(KEY_USER_LAST_NAME)),
                    c.getString(c.getColumnIndex(KEY_USER_EMAIL)),
                    c.getInt(c.getColumnIndex(KEY_USER_GENDER)),
                    c.getInt(c.getColumnIndex(KEY_USER_MARITAL)),
                    c.getInt(c.getColumnIndex(KEY_USER_MILITARY)),
                    c.getInt(c.getColumnIndex(KEY_USER_EDUCATION)),
                    c.getString(c.getColumnIndex(KEY_USER_EDUCATION_TITLE)),
                    c.getInt(c.getColumnIndex(KEY_USER_COOPERATION_TYPE)),
                    c.getInt(c.getColumnIndex(KEY_USER_WAGES_MIN)),
                    c.getInt(c.getColumnIndex(KEY_USER_AGE)),
                    c.getString(c.getColumnIndex(KEY_USER_BIO)),
                    c.getString(c.getColumnIndex(KEY_CITY_LIFE_TITLE)),
                    gson.fromJson(c.getString(c.getColumnIndex(KEY_USER_HOUR_WORK)), new TypeToken<List<HourWorkItem>>() {
                    }.getType()),
                    gson.fromJson(c.getString(c.getColumnIndex(KEY_USER_SKILL)), new TypeToken<List<String>>() {
                    }.getType())
            );
        }
        return userResume;
    }

    /**
     * Writes one text column of row 1 and logs the key and value; key must be a user_resume column
     * name, and without row 1 nothing changes.
     */
    public void updateUserResume(String key, String value) {
        Log.i("updateUserResume", key + " : " + value);
        openDB();
        ContentValues values = new ContentValues();
        values.put(key, value);

        db.update(TABLE_USER_RESUME, values, KEY_ID + " = 1", null);
    }

    /**
     * Stores the whole hour-work list as JSON, replacing the previous list rather than merging
     * into it.
     */
    public void updateUserResume(List<HourWorkItem> userHourWork) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(KEY_USER_HOUR_WORK, gson.toJson(userHourWork));

        db.update(TABLE_USER_RESUME, values, KEY_ID + " = 1", null);
    }

    /**
     * Replaces the skill list kept as JSON text in user_resume; rows of the user_skill table are
     * not touched.
     */
    public void updateUserResume(ArrayList<String> userSkill) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(KEY_USER_SKILL, gson.toJson(userSkill));

        db.update(TABLE_USER_RESUME, values, KEY_ID + " = 1", null);
    }

    /**
     * Integer form for id columns such as user_gender or user_education; the same row-1 rule
     * applies.
     */
    public void updateUserResume(String key, int id) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(key, id);

        db.update(TABLE_USER_RESUME, values, KEY_ID + " = 1", null);
    }

    /**
     * Updates both city-life columns of row 1 in one statement; it needs the row from
     * insertUserResume() to exist.
     */
    public void insertUserCityLife(int cityLifeId, String cityLifeTitle) {
        openDB();
        ContentValues values = new ContentValues();
        values.put(KEY_CITY_LIFE_ID, cityLifeId);
        values.put(KEY_CITY_LIFE_TITLE, cityLifeTitle);

        db.update(TABLE_USER_RESUME, values, KEY_ID + " = 1", null);
    }

    /**
     * Reads the user_skill table rows, which are separate from the JSON skill list in the resume
     * row.
     */
    public List<UserSkill> getUserSkills() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_USER_SKILL;
        Cursor c = db.rawQuery(selectQuery, null);
        List<UserSkill> userSkills = new ArrayList<>();

        while (c.moveToNext()) {
            userSkills.add(new UserSkill(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_TITLE))));
        }
        return userSkills;
    }

    /**
     * Returns every gender row in cursor order.
     */
    public List<Gender> getGender() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_GENDER;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Gender> genders = new ArrayList<>();

        while (c.moveToNext()) {
            Gender gender = new Gender();
            gender.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            gender.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            genders.add(gender);
        }
        return genders;
    }

    /**
     * gender is concatenated unquoted, so it must be numeric id text such as "2". The while loop
     * returns on its first pass, so it works as an if; empty text is returned when no row matches.
     */
    public String getGender(String gender) {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_GENDER + " WHERE " + KEY_ID + " = " + gender;
        Cursor c = db.rawQuery(selectQuery, null);
        HashMap<Integer, String> userGenders = new HashMap<>();

        while (c.moveToFirst()) {
            String name = c.getString(c.getColumnIndex(KEY_NAME));
            c.close();
            return name;
        }
        c.close();
        return "";
    }

    /**
     * Same result as getGender() but without the row whose id is 30.
     */
    public List<Gender> getGenderWithoutNomatter() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_GENDER + " WHERE " + KEY_ID + " != 30";
        Cursor c = db.rawQuery(selectQuery, null);
        List<Gender> genders = new ArrayList<>();

        while (c.moveToNext()) {
            Gender gender = new Gender();
            gender.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            gender.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            genders.add(gender);
        }
        return genders;
    }

    /**
     * All marital rows except the one with id 25.
     */
    public List<Marital> getMaritalWithoutNomatter() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_MARITAL + " WHERE " + KEY_ID + " != 25";
        Cursor c = db.rawQuery(selectQuery, null);
        List<Marital> maritals = new ArrayList<>();

        while (c.moveToNext()) {
            Marital marital = new Marital();
            marital.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            marital.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            maritals.add(marital);
        }
        return maritals;
    }

    /**
     * All military rows except id 32, returned as MilitaryService objects, whereas
     * getMilitaryService returns Military objects.
     */
    public List<MilitaryService> getMilitaryWithoutNomatter() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_MILITARY + " WHERE " + KEY_ID + " != 32";
        Cursor c = db.rawQuery(selectQuery, null);
        List<MilitaryService> militaryServices = new ArrayList<>();

        while (c.moveToNext()) {
            MilitaryService militaryService = new MilitaryService();
            militaryService.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            militaryService.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            militaryServices.add(militaryService);
        }
        return militaryServices;
    }

    /**
     * Adds all skills in one INSERT without clearing the table. At least one skill is required:
     * with none, the statement has no value tuples and execSQL throws. An id already stored also
     * makes execSQL throw, and the whole statement is backed out.
     */
    public void insertUserSkill(List<UserSkill> skills) {
        openDB();
        StringBuilder stringBuilder = new StringBuilder("INSERT INTO " + TABLE_USER_SKILL + " (" + KEY_ID + ", " + KEY_TITLE + ") VALUES ");
        for (int i = 0; i < skills.size(); i++) {
            stringBuilder.append("(").append(skills.get(i).getId()).append(", ").append(quote(skills.get(i).getTitle())).append(")");

            if (i == skills.size() - 1) {
                stringBuilder.append(";");
            } else {
                stringBuilder.append(",");
            }
        }
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Removes the skill row with this id; an unknown id removes nothing.
     */
    public void removeUserSkill(int skillId) {
        openDB();

        db.delete(TABLE_USER_SKILL, KEY_ID + " = " + skillId, null);
    }

    /**
     * Returns every education row, with none of the exclusions or the extra entry that
     * getEducationRecord applies.
     */
    public List<Education> getEducation() {
        openDB();
        List<Education> educationList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_EDUCATION;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            educationList.add(new Education(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME))));
        }
        return educationList;
    }

    /**
     * Looks up by id; the last match wins and null means no match.
     */
    public Education getEducation(int edu) {
        Education education = null;
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_EDUCATION + " WHERE " + KEY_ID + " = " + edu;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            education = new Education(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME)));
        }

        // -1 is handled apart: a built entry with id -1 and the fixed title is returned whatever
        // the table holds, the same entry getEducationRecord appends.
        if (edu == -1)
            education = new Education(-1, "مدرک فنی");

        return education;
    }


    /**
     * edu is concatenated unquoted, so it must be numeric text. The -1 check compares text, so
     * "-1" gets the built entry but "-01" does not, even though SQLite reads both as the number
     * -1.
     */
    public Education getEducation(String edu) {
        Education education = null;
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_EDUCATION + " WHERE " + KEY_ID + " = " + edu;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            education = new Education(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME)));
        }

        if (edu.equals("-1"))
            education = new Education(-1, "مدرک فنی");

        return education;
    }


    public List<Education> getEducationRecord() {
        openDB();
        List<Education> educationList = new ArrayList<>();
        // Leaves out ids 16 and 31.
        String selectQuery = "SELECT * FROM " + TABLE_EDUCATION + " WHERE " + KEY_ID + " != 16 AND " + KEY_ID + " != 31";
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            educationList.add(new Education(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME))));
        }
        // Appended after the loop, so the list always ends with the id -1 entry, and even an empty
        // table gives a list of one.
        educationList.add(new Education(-1, "مدرک فنی"));
        return educationList;
    }

    /**
     * Returns every report reason in cursor order.
     */
    public List<Report> getReport() {
        openDB();
        List<Report> reports = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_REPORT;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            Report report = new Report();
            report.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            report.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            reports.add(report);
        }
        return reports;
    }

    /**
     * id is the primary key, so one row per city; adding a city that is already stored is refused
     * by insert, which returns -1. The districts are kept as Gson JSON text.
     */
    public void insertUserCity(int id, int parentId, String provinceTitle, String cityTitle, List<District> districts) {
        openDB();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        values.put(KEY_PARENT_ID, parentId);
        values.put(KEY_PROVINCE_TITLE, provinceTitle);
        values.put(KEY_CITY_TITLE, cityTitle);
        values.put(KEY_WORK_PLACE_DISTRACT, gson.toJson(districts));

        db.insert(TABLE_USER_PROVINCE, null, values);
    }

    /**
     * The clause reads placeId = id, so it removes the single row for that city.
     */
    public void removeUserCity(int placeId) {
        openDB();

        db.delete(TABLE_USER_PROVINCE, placeId + " = " + KEY_ID, null);
    }

    /**
     * Returns only rows with parent_id 0; getCityByParentID fetches the rows that point to one of
     * these ids.
     */
    public ArrayList<Province> getProvince() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_PARENT_ID + " = 0";
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<Province> provinces = new ArrayList<>();

        while (c.moveToNext()) {
            Province province = new Province();
            province.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            province.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            province.setParentID(c.getInt(c.getColumnIndex(KEY_PARENT_ID)));

            provinces.add(province);
        }
        return provinces;
    }

    /**
     * Runs the same parent_id = 0 query as getProvince and builds the same Province fields.
     */
    public ArrayList<Province> getProvinceWithoutAllCity() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_PARENT_ID + " = 0 ";
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<Province> provinces = new ArrayList<>();

        while (c.moveToNext()) {
            Province province = new Province();
            province.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            province.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            province.setParentID(c.getInt(c.getColumnIndex(KEY_PARENT_ID)));

            provinces.add(province);
        }
        return provinces;
    }

    /**
     * Fills a Province from the row whose id is provinceID; when none matches, a new unfilled
     * Province is returned rather than null.
     */
    public Province getProvinceParent(int provinceID) {
        String selectQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_ID + " = " + provinceID;
        openDB();
        Cursor c = db.rawQuery(selectQuery, null);
        Province province = new Province();

        while (c.moveToNext()) {
            province.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            province.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            province.setParentID(c.getInt(c.getColumnIndex(KEY_PARENT_ID)));
        }
        return province;
    }

    /**
     * Two lookups: the row for provinceID gives the city name and its parent_id, then the parent
     * row gives the province name. Example: id 12 named B whose parent 3 is named A yields "A -
     * B". For an unknown id, parent stays 0, the second query looks up id 0, and both parts stay
     * empty text.
     */
    public String getCity(int provinceID) {
        String selectQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_ID + " = " + provinceID;
        openDB();
        Cursor c = db.rawQuery(selectQuery, null);
        String city = "";
        String province = "";
        int parent = 0;

        while (c.moveToNext()) {
            city = c.getString(c.getColumnIndex(KEY_NAME));
            parent = c.getInt(c.getColumnIndex(KEY_PARENT_ID));
        }

        String parentQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_ID + " = " + parent;
        // The first cursor is closed before c is reused for the parent query.
        c.close();
        c = db.rawQuery(parentQuery, null);

        while (c.moveToNext()) {
            province = c.getString(c.getColumnIndex(KEY_NAME));
        }

        c.close();
        return province + " - " + city;
    }

    /**
     * Returns every row whose parent_id is ID; ID 0 gives the same rows as getProvince.
     */
    public ArrayList<Province> getCityByParentID(int ID) {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_PARENT_ID + " = " + ID;
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<Province> provinces = new ArrayList<>();

        while (c.moveToNext()) {
            Province province = new Province();
            province.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            province.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            province.setParentID(c.getInt(c.getColumnIndex(KEY_PARENT_ID)));
            provinces.add(province);
        }
        return provinces;
    }

    /**
     * Like getCityByParentID but drops the row whose name equals the fixed text in the query; the
     * comparison is exact, so a name that differs in spacing is still returned.
     */
    public ArrayList<Province> getCityByParentIDWithoutAllCity(int ID) {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_PARENT_ID + " = " + ID + " AND " + KEY_NAME + " != 'تمام شهر ها'" + "";
        Cursor c = db.rawQuery(selectQuery, null);
        ArrayList<Province> provinces = new ArrayList<>();

        while (c.moveToNext()) {
            Province province = new Province();
            province.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            province.setName(c.getString(c.getColumnIndex(KEY_NAME)));
            province.setParentID(c.getInt(c.getColumnIndex(KEY_PARENT_ID)));
            provinces.add(province);
        }
        return provinces;
    }

    /**
     * Maps user_province rows back to Province: the parent title comes from province_title, the
     * name from city_title, and the districts from JSON via Gson.
     */
    public ArrayList<Province> getUserCity() {
        openDB();
        ArrayList<Province> provinces = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_USER_PROVINCE;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            Province province = new Province();
            province.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            province.setParentID(c.getInt(c.getColumnIndex(KEY_PARENT_ID)));
            province.setParentTitle(c.getString(c.getColumnIndex(KEY_PROVINCE_TITLE)));
            province.setName(c.getString(c.getColumnIndex(KEY_CITY_TITLE)));
            province.setDistricts(gson.fromJson(c.getString(c.getColumnIndex(KEY_WORK_PLACE_DISTRACT)), new TypeToken<List<District>>() {
            }.getType()));
            provinces.add(province);
        }
        return provinces;
    }

    /**
     * Returns every military row in cursor order.
     */
    public List<Military> getMilitaryService() {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_MILITARY;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Military> militaries = new ArrayList<>();
        while (c.moveToNext()) {
            militaries.add(new Military(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME))));
        }
        return militaries;
    }

    /**
     * militaryID is concatenated unquoted and must be numeric text; returns the first match's name
     * or empty text.
     */
    public String getMilitary(String militaryID) {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_MILITARY + " WHERE " + KEY_ID + " = " + militaryID;
        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            return c.getString(c.getColumnIndex(KEY_NAME));
        }
        return "";
    }

    /**
     * Returns every cooperation type in cursor order.
     */
    public List<Cooperation> getCooperation() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_COOPERATION;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Cooperation> cooperations = new ArrayList<>();

        while (c.moveToNext()) {
            cooperations.add(new Cooperation(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME))));
        }
        return cooperations;
    }

    /**
     * Looks up a name by id; cooperationID must be numeric text because it is concatenated
     * unquoted, and empty text means no match.
     */
    public String getCooperation(String cooperationID) {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_COOPERATION + " WHERE " + KEY_ID + " = " + cooperationID;
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            return c.getString(c.getColumnIndex(KEY_NAME));
        }
        return "";
    }

    /**
     * Reverse lookup by name, bound as an argument so the text is matched exactly as written;
     * returns -1 when no cooperation type has that name.
     */
    public int getCooperationId(String cooperationID) {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_COOPERATION + " WHERE " + KEY_NAME + " = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(cooperationID)});

        if (c.moveToFirst()) {
            return (c.getInt(c.getColumnIndex(KEY_ID)));
        }
        return -1;
    }

    /**
     * Returns every facility row in cursor order.
     */
    public List<Facility> getFacility() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_FACILITY;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Facility> facilities = new ArrayList<>();
        while (c.moveToNext()) {
            facilities.add(new Facility(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME))));
        }
        return facilities;
    }

    /**
     * Returns every marital row, including id 25, which getMaritalWithoutNomatter leaves out.
     */
    public List<Marital> getMarital() {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_MARITAL;
        Cursor c = db.rawQuery(selectQuery, null);
        List<Marital> maritals = new ArrayList<>();
        while (c.moveToNext()) {
            maritals.add(new Marital(
                    c.getInt(c.getColumnIndex(KEY_ID)),
                    c.getString(c.getColumnIndex(KEY_NAME))));
        }
        return maritals;
    }

    /**
     * mar must be numeric id text because it is concatenated unquoted; returns empty text when no
     * row matches.
     */
    public String getMarital(String mar) {
        openDB();

        String selectQuery = "SELECT * FROM " + TABLE_MARITAL + " WHERE " + KEY_ID + " = " + mar;
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            return c.getString(c.getColumnIndex(KEY_NAME));
        }
        return "";
    }

    /**
     * Attaches a watcher that regroups the field's number after each edit, e.g. typing 1234567
     * shows 1,234,567. onTextChanged reads the static df, so NumberTextWatcher must have run
     * before the first text change.
     */
    public static void separateAmount(EditText editText) {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records whether the new text contains df's decimal separator.
                if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                    hasFractionalPart = true;
                } else {
                    hasFractionalPart = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressWarnings("unused")
            @Override
            public void afterTextChanged(Editable s) {
                // Points the static fields at this field and rebuilds both formats before
                // formatting.
                NumberTextWatcher(editText);
                // The watcher is removed so that setText below does not call afterTextChanged
                // again; it is added back at the end, outside the try, so it returns even when
                // parsing fails.
                et.removeTextChangedListener(this);

                try {
                    int inilen, endlen;
                    inilen = et.getText().length();

                    // Grouping separators are stripped so the text parses as a plain number, e.g.
                    // 1,2345 becomes 12345.
                    String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                    Number n = df.parse(v);
                    // cp is the cursor position in the text as typed, read before setText replaces
                    // it.
                    int cp = et.getSelectionStart();
                    if (hasFractionalPart) {
                        et.setText(df.format(n));
                    } else {
                        et.setText(dfnd.format(n));
                    }
                    endlen = et.getText().length();
                    // Shifts the cursor by the change in length so it stays after the same digit.
                    // Example: 1234 with the cursor at 4 becomes 1,234, length 4 to 5, so sel is
                    // 5, the end.
                    int sel = (cp + (endlen - inilen));
                    if (sel > 0 && sel <= et.getText().length()) {
                        et.setSelection(sel);
                    } else {
                        // When sel is 0 or past the end, the cursor goes one place before the end
                        // of the text.
                        et.setSelection(et.getText().length() - 1);
                    }

                } catch (NumberFormatException | ParseException ignored) {

                }
                et.addTextChangedListener(this);
            }
        });
    }

    /**
     * Resets the shared watcher state for editText: df keeps up to two fraction digits with the
     * separator shown, dfnd drops fractions, and hasFractionalPart goes back to false. No locale
     * is passed, so separators come from the default locale.
     */
    public static void NumberTextWatcher(EditText editText) {

        df = new DecimalFormat("#,###.##");
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat("#,###");
        et = editText;
        hasFractionalPart = false;
    }

    /**
     * Inserts each record under its own id without clearing the table; an id already present is
     * refused by insert, which returns -1. End month and year are written only when notFinished is
     * 0, so an ongoing record keeps their default 0, and a null description falls back to the
     * column default.
     */
    public void insertWorkExperience(List<WorkExperience> workExperiences) {
        openDB();
        for (int i = 0; i < workExperiences.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, workExperiences.get(i).getId());
            values.put(KEY_TITLE, workExperiences.get(i).getJobTitle());
            values.put(KEY_COMPANY_TITLE, workExperiences.get(i).getCompanyTitle());
            values.put(KEY_START_MONTH, workExperiences.get(i).getStartMonth());
            values.put(KEY_START_YEAR, workExperiences.get(i).getStartYear());
            if (workExperiences.get(i).getNotFinished() == 0) {
                values.put(KEY_END_MONTH, workExperiences.get(i).getEndMonth());
                values.put(KEY_END_YEAR, workExperiences.get(i).getEndYear());
            }
            values.put(KEY_NOT_FINISHED, workExperiences.get(i).getNotFinished());
            if (workExperiences.get(i).getDescription() != null) {
                values.put(KEY_DESCRIPTION, workExperiences.get(i).getDescription());
            }

            db.insert(TABLE_WORK_EXPERIENCE, null, values);
        }
    }

    /**
     * Reads every work experience row; unfinished records come back with end month and year 0.
     */
    public ArrayList<WorkExperience> getNewWorkExperience() {
        openDB();
        ArrayList<WorkExperience> workExperiences = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + TABLE_WORK_EXPERIENCE;
        Cursor c = db.rawQuery(selectQuery, null);

        while (c.moveToNext()) {
            WorkExperience experience = new WorkExperience();
            experience.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            experience.setJobTitle(c.getString(c.getColumnIndex(KEY_TITLE)));
            experience.setCompanyTitle(c.getString(c.getColumnIndex(KEY_COMPANY_TITLE)));
            experience.setStartMonth(c.getInt(c.getColumnIndex(KEY_START_MONTH)));
            experience.setStartYear(c.getInt(c.getColumnIndex(KEY_START_YEAR)));
            experience.setEndMonth(c.getInt(c.getColumnIndex(KEY_END_MONTH)));
            experience.setEndYear(c.getInt(c.getColumnIndex(KEY_END_YEAR)));
            experience.setNotFinished(c.getInt(c.getColumnIndex(KEY_NOT_FINISHED)));
            experience.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));

            workExperiences.add(experience);
        }
        return workExperiences;
    }

    /**
     * Same rules as insertWorkExperience: end month and year only for finished records,
     * description only when not null, and a repeated id refused by insert.
     */
    public void insertEducationRecords(List<EducationRecords> educationRecords) {
        openDB();
        for (int i = 0; i < educationRecords.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, educationRecords.get(i).getId());
            values.put(KEY_FIELD, educationRecords.get(i).getField());
            values.put(KEY_DEGREE, educationRecords.get(i).getDegree());
            values.put(KEY_PLACE_TITLE, educationRecords.get(i).getPlaceTitle());

            if (educationRecords.get(i).getNotFinished() == 0) {
                values.put(KEY_END_MONTH, educationRecords.get(i).getEndMonth());
                values.put(KEY_END_YEAR, educationRecords.get(i).getEndYear());
            }

            values.put(KEY_NOT_FINISHED, educationRecords.get(i).getNotFinished());
            values.put(KEY_HAS_TECHNICAL_DEGREE, educationRecords.get(i).getHasTechnicalDegree());

            if (educationRecords.get(i).getDescription() != null) {
                values.put(KEY_DESCRIPTION, educationRecords.get(i).getDescription());
            }
            db.insert(TABLE_EDUCATION_RECORDS, null, values);
        }
    }

    /**
     * Reads every education record row in cursor order; unfinished records come back with end
     * month and year 0.
     */
    public ArrayList<EducationRecords> getEducationRecords() {
        openDB();
        ArrayList<EducationRecords> educationRecordsArrayList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_EDUCATION_RECORDS;

        Cursor c = db.rawQuery(selectQuery, null);
        while (c.moveToNext()) {
            EducationRecords records = new EducationRecords();
            records.setId(c.getInt(c.getColumnIndex(KEY_ID)));
            records.setField(c.getString(c.getColumnIndex(KEY_FIELD)));
            records.setDegree(c.getString(c.getColumnIndex(KEY_DEGREE)));
            records.setPlaceTitle(c.getString(c.getColumnIndex(KEY_PLACE_TITLE)));
            records.setEndMonth(c.getInt(c.getColumnIndex(KEY_END_MONTH)));
            records.setEndYear(c.getInt(c.getColumnIndex(KEY_END_YEAR)));
            records.setNotFinished(c.getInt(c.getColumnIndex(KEY_NOT_FINISHED)));
            records.setHasTechnicalDegree(c.getInt(c.getColumnIndex(KEY_HAS_TECHNICAL_DEGREE)));
            records.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));

            educationRecordsArrayList.add(records);
        }
        return educationRecordsArrayList;
    }

    /**
     * Binds id as an argument and searches province names for it, so the argument must be a name,
     * not a numeric id; returns that name when a row matches and empty text otherwise.
     */
    public String getCityLife(String id) {
        openDB();
        String selectQuery = "SELECT * FROM " + TABLE_PROVINCE + " WHERE " + KEY_NAME + " = ?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        String city = "";
        while (c.moveToNext()) {
            city = c.getString(c.getColumnIndex(KEY_NAME));
        }
        return city;
    }

}
