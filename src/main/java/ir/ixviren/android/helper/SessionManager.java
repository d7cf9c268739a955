package ir.ixviren.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ir.ixviren.android.model.VipPay;

/**
 * One SharedPreferences file read through App.context on every call. putExtra stores a value under
 * its runtime type; a null value removes the key.
 */
public class SessionManager {

    private static final String PREF_NAME = "ixviren_session";
    private static final String KEY_PROVINCES = "provinces";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_VIP = "vipPay";
    private static final String KEY_RATE = "rate";

    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return App.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void putExtra(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * A missing key gives "", and a value stored as another type gives its text.
     */
    public String getString(String key) {
        Object value = preferences().getAll().get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * A missing key gives 0. A value stored as text is parsed, and gives 0 when it is no number.
     */
    public int getInt(String key) {
        Object value = preferences().getAll().get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public boolean getBoolean(String key) {
        Object value = preferences().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    public void clearExtras() {
        preferences().edit().clear().apply();
    }

    public void saveProvince(String provinces) {
        putExtra(KEY_PROVINCES, provinces);
    }

    /**
     * The saved JSON array of provinces, "[]" when none is saved.
     */
    public String getProvinces() {
        return preferences().getString(KEY_PROVINCES, "[]");
    }

    public void saveDistrict(String district) {
        putExtra(KEY_DISTRICT, district);
    }

    /**
     * The saved JSON array of districts, "[]" when none is saved.
     */
    public String getDistrict() {
        return preferences().getString(KEY_DISTRICT, "[]");
    }

    public void setVip(VipPay vipPay) {
        putExtra(KEY_VIP, vipPay == null ? null : new Gson().toJson(vipPay));
    }

    public VipPay getVip() {
        String json = preferences().getString(KEY_VIP, null);
        VipPay vipPay = json == null ? null : new Gson().fromJson(json, VipPay.class);
        return vipPay == null ? new VipPay() : vipPay;
    }

    public void setSupportLink(String supportLink) {
        putExtra(Config.SUPPORT_LINK, supportLink);
    }

    public String getSupportLink() {
        return preferences().getString(Config.SUPPORT_LINK, "");
    }

    public boolean isRate() {
        return preferences().getBoolean(KEY_RATE, false);
    }

    public void setRate() {
        putExtra(KEY_RATE, true);
    }
}
