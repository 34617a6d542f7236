// Replacement for MMKV (com.tencent:mmkv: the artifact is served, but its native library cannot load on
// this JVM): a small key-value store on the JVM with the members the app calls. Written from the callers
// (BaseApplication, KvStore, HomeActivity, PersonFragment, TextListActivity, VideoToTextActivity, SetActivity).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * One store, kept in memory and written in full to {@code <filesDir>/mmkv/mmkv.default} after every
 * change. {@link #initialize(Context)} loads that file into the one instance {@link #defaultMMKV()}
 * returns, so a reference taken earlier sees the loaded data. A Parcelable is kept as its Parcel bytes.
 */
public final class MMKV {
    private static final MMKV DEFAULT = new MMKV();

    private HashMap<String, Object> values = new HashMap<>();
    private File file;

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        DEFAULT.load(new File(root, "mmkv.default"));
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /** Rebuilds the value with the class's CREATOR; null when the key is absent or holds no Parcelable. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v;
        synchronized (this) {
            v = values.get(key);
        }
        if (!(v instanceof ParcelBytes)) return null;
        byte[] bytes = ((ParcelBytes) v).bytes;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return save();
    }

    @SuppressWarnings("unchecked")
    private synchronized void load(File f) {
        file = f;
        values = new HashMap<>();
        if (!f.isFile()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            values = (HashMap<String, Object>) in.readObject();
        } catch (Exception e) {
            values = new HashMap<>();
        }
    }

    private boolean save() {
        if (file == null) return true;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static final class ParcelBytes implements java.io.Serializable {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
