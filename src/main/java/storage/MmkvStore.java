/*
 * Wraps an MMKV instance as a key-value store with typed getters that supply defaults, plus object
 * storage that uses Java serialization and keeps the bytes as Base64 strings. initMmkv must run
 * before getInstance or the ID constructor, since both ask MMKV for an instance. getInstance
 * lazily creates one shared store over the default MMKV file using double-checked locking, while
 * the public constructor opens a separate store per ID. Every typed put and get checks the wrapped
 * mmkv for null and then does nothing or returns a default.
 */
package storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @apiNote 基于腾讯mmkv开发的简单持久化存储
 */
@SuppressWarnings("unchecked")
public class MmkvStore {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed store to
     * other threads.
     */
    private static volatile MmkvStore instance;
    private MMKV mmkv;

    public static void initMmkv(Context mContext) {
        String mmkvRootDir = MMKV.initialize(mContext);
        // Prints the root directory MMKV returned; call this once before any store is created.
        System.out.println("mmkv root: " + mmkvRootDir);
    }

    private MmkvStore() {
        mmkv = MMKV.defaultMMKV();
    }

    public MmkvStore(String mmapID) {
        // Opens the MMKV file named by mmapID, separate from the default one behind getInstance;
        // each call builds a new wrapper.
        mmkv = MMKV.mmkvWithID(mmapID);
    }

    public static MmkvStore getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    /**
     * Same effect as putString, writing into the same key space, so getString reads either back.
     */
    public void putText(String key, String value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    public void putInt(String key, int value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    public void putLong(String key, long value) {
        if (null != mmkv) {
            mmkv.encode(key, value);
        }
    }

    public void putStringSet(String key, Set<String> values) {
        if (null != mmkv) {
            mmkv.encode(key, values);
        }
    }

    public Set<String> getStringSetOrDefault(String key, Set<String> defValue) {
        if (null != mmkv) {
            return mmkv.decodeStringSet(key, defValue);
        }
        return defValue;
    }

    /**
     * Returns "" with no mmkv but null for a missing key, since decodeString without a default
     * yields null, so callers must handle both.
     */
    public String getString(String key) {
        if (null != mmkv) {
            return mmkv.decodeString(key);
        }
        return "";
    }

    public float getFloat(String key) {
        if (null != mmkv) {
            return mmkv.decodeFloat(key);
        }
        return 0;
    }

    public String getStringOrDefault(String key, String defValue) {
        if (null != mmkv) {
            return mmkv.decodeString(key, defValue);
        }
        return defValue;
    }

    public float getFloatOrZero(String key) {
        if (null != mmkv) {
            return mmkv.decodeFloat(key, 0);
        }
        return 0;
    }

    /**
     * Null both when mmkv is absent and, through decodeStringSet's null default, when the key is
     * missing.
     */
    public Set getStringSet(String key) {
        if (null != mmkv) {
            return mmkv.decodeStringSet(key);
        }
        return null;
    }

    public boolean getBoolean(String key) {
        if (null != mmkv) {
            return mmkv.decodeBool(key, false);
        }
        return false;
    }

    public boolean getBooleanOrDefault(String key, boolean defValue) {
        if (null != mmkv) {
            return mmkv.decodeBool(key, defValue);
        }
        return defValue;
    }

    public int getInt(String key) {
        if (null != mmkv) {
            return mmkv.decodeInt(key, 0);
        }
        return 0;
    }

    public int getIntOrDefault(String key, int defValue) {
        if (null != mmkv) {
            return mmkv.decodeInt(key, defValue);
        }
        return defValue;
    }

    public long getLong(String key) {
        if (null != mmkv) {
            return mmkv.decodeLong(key, 0);
        }
        return 0;
    }

    /**
     * A missing key yields decodeInt's default of 0; -1 is returned only when mmkv is null.
     */
    public int getIntOrNegative(String key) {
        if (null != mmkv) {
            return mmkv.decodeInt(key);
        }
        return -1;
    }

    /**
     * As with getIntOrNegative, a missing key gives 0 and -1 comes only from a null mmkv.
     */
    public long getLongOrNegative(String key) {
        if (null != mmkv) {
            return mmkv.decodeLong(key);
        }
        return -1;
    }

    public void removeKey(String key) {
        if (null != mmkv) {
            mmkv.removeValueForKey(key);
        }
    }

    public MMKV getMmkv() {
        return this.mmkv;
    }

    //<T extends Serializable>的作用就是泛指类型为Serializable的类型。
    public <T extends Serializable> void putSerializable(String key, T value) {
        try {
            putObject(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T extends Serializable> T getSerializable(String key) {

        try {
            // The cast is unchecked: a stored object of another type fails with ClassCastException
            // only where the caller assigns it, outside this try.
            return (T) getObject(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void putList(String key, List<? extends Serializable> list) {
        try {
            putObject(key, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param key key
     * @param <E> list集合（可以是抽象类，如list<A>,也可以是接口继承类,list<B>，可以是子类中创建父类的list集合）
     * @return list<T>
     */
    public <E extends Serializable> List<E> getList(String key) {

            /*
              从尖括号<T extends Serializable>中拿到E这个接口，便可以向上转型
              从而能得到object类型，向下转型就可以得到list类型
             */

        try {
            // getObject decodes and deserializes once more for the null check; a missing key gives
            // a new empty list rather than null.
            List<E> storedList = (List<E>) getObject(key);
            if (getObject(key) == null) {
                return new ArrayList<>();
            } else {
                return storedList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public <K extends Serializable, V extends Serializable> void putMap(String key, Map<K, V> map) {
        try {
            putObject(key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <K extends Serializable, V extends Serializable> Map<K, V> getMap(String key) {
        try {
            // Unlike getList, a missing key or a read failure yields null here.
            return (Map<K, V>) getObject(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void putObject(String key, Object object) throws IOException {
        // Storing null removes the key, so a later getObject returns null just as for a key never
        // set.
        if (object == null) {
            removeKey(key);
            return;
        }
        //序列化
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(baos);
        objectOutputStream.writeObject(object);
        //获得序列化后的字节数组
        byte[] buf = baos.toByteArray();
        //获得序列化后的base64字节字符串
        String objectVal = new String(Base64.encode(buf, Base64.DEFAULT));
        baos.close();
        objectOutputStream.close();

        putString(key, objectVal);
    }

    public Object getObject(String key) throws IOException, ClassNotFoundException {
        String objectVal = getString(key);
        // A plain string written by putString would fail in Base64.decode or readObject; the typed
        // getters catch that and return null or an empty list.
        if (TextUtils.isEmpty(objectVal)) {
            return null;
        } else {
            //读取string，并反序列化base64
            byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream objectInputStream = new ObjectInputStream(bais);
            // Reading needs the stored class on the classpath with a compatible serialVersionUID,
            // else ClassNotFoundException or InvalidClassException propagates to the caller.
            Object obj = objectInputStream.readObject();
            bais.close();
            objectInputStream.close();
            return obj;
        }
    }

}
