// Replacement for MMKV (com.tencent:mmkv: the artifact is served, but its native library cannot load on
// this JVM): a small key-value store on the JVM with the members the app calls. Written from the callers
// (BaseApplication, KvStore, HomeActivity, PersonFragment, TextListActivity, VideoToTextActivity).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * One store ("mmkv.default"), kept in memory and written in full to
 * {@code <filesDir>/mmkv/mmkv.default} after every change (through a temporary file and a rename).
 * {@link #initialize(Context)} points the store at the app's files dir and loads that file; the
 * instance {@link #defaultMMKV()} returns stays the same object, so a reference taken earlier sees
 * the loaded data. Before initialize the store works in memory only (initialize then replaces that
 * content with the file's). All methods are synchronized.
 * A value read as another type than it was written gives the default (numbers convert).
 */
public final class MMKV {
    private static final int MAGIC = 0x4D4D4B31; // "MMK1"
    private static final byte T_BOOL = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_DOUBLE = 5,
            T_STRING = 6, T_BYTES = 7, T_SET = 8, T_PARCEL = 9;
    private static final MMKV DEFAULT = new MMKV("mmkv.default");

    private final String mmapID;
    private final Map<String, Object> values = new HashMap<>();
    private File file;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Sets the root to {@code <filesDir>/mmkv}, loads the default store from it and returns the root path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("cannot create " + root);
        }
        DEFAULT.load(new File(root, DEFAULT.mmapID));
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    // ---- encode: every one stores, writes the file and returns whether the write succeeded ----

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    /** A null value removes the key. */
    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new LinkedHashSet<>(value));
    }

    /** Stored as the bytes of a {@link Parcel} the value wrote itself into; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode ----

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).longValue() != 0;
        return defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    /**
     * Rebuilds the value with the class's public static CREATOR; null when the key is absent, was not
     * stored as a Parcelable, or cannot be read back.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes;
        synchronized (this) {
            Object v = values.get(key);
            if (!(v instanceof ParcelBytes)) return null;
            bytes = ((ParcelBytes) v).bytes;
        }
        Parcel parcel = Parcel.obtain();
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- keys ----

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // ---- storage ----

    private synchronized boolean put(String key, Object value) {
        if (key == null) return false;
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private synchronized void load(File target) {
        file = target;
        values.clear();
        if (!target.isFile()) return;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(target)))) {
            if (in.readInt() != MAGIC) return;
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readString(in);
                byte type = in.readByte();
                Object value;
                switch (type) {
                    case T_BOOL: value = in.readBoolean(); break;
                    case T_INT: value = in.readInt(); break;
                    case T_LONG: value = in.readLong(); break;
                    case T_FLOAT: value = in.readFloat(); break;
                    case T_DOUBLE: value = in.readDouble(); break;
                    case T_STRING: value = readString(in); break;
                    case T_BYTES: value = readBytes(in); break;
                    case T_PARCEL: value = new ParcelBytes(readBytes(in)); break;
                    case T_SET: {
                        int n = in.readInt();
                        Set<String> set = new LinkedHashSet<>();
                        for (int j = 0; j < n; j++) set.add(readString(in));
                        value = set;
                        break;
                    }
                    default: throw new IOException("unknown type " + type);
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            // A damaged file: keep what was read.
        }
    }

    /** Writes every entry; true without writing before initialize; false when the write failed. */
    @SuppressWarnings("unchecked")
    private synchronized boolean save() {
        if (file == null) return true;
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) dir.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(MAGIC);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeString(out, e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) { out.writeByte(T_BOOL); out.writeBoolean((Boolean) v); }
                else if (v instanceof Integer) { out.writeByte(T_INT); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeByte(T_LONG); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeByte(T_FLOAT); out.writeFloat((Float) v); }
                else if (v instanceof Double) { out.writeByte(T_DOUBLE); out.writeDouble((Double) v); }
                else if (v instanceof String) { out.writeByte(T_STRING); writeString(out, (String) v); }
                else if (v instanceof byte[]) { out.writeByte(T_BYTES); writeBytes(out, (byte[]) v); }
                else if (v instanceof ParcelBytes) { out.writeByte(T_PARCEL); writeBytes(out, ((ParcelBytes) v).bytes); }
                else {
                    Set<String> set = (Set<String>) v;
                    out.writeByte(T_SET);
                    out.writeInt(set.size());
                    for (String s : set) writeString(out, s);
                }
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        writeBytes(out, s.getBytes(StandardCharsets.UTF_8));
    }

    private static String readString(DataInputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        out.writeInt(b.length);
        out.write(b);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }

    /** Marks the bytes of a marshalled Parcel (distinct from a plain byte[] value). */
    private static final class ParcelBytes {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
