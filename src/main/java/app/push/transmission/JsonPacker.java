/*
 * Positional serializer over a JSONArray: put methods append values in call order, and get methods
 * read them back through a cursor. Readers must call the getters in exactly the order the writer
 * called the puts, because nothing records types or names. Past the end, the getters return 0,
 * false or null instead of failing.
 */
package app.push.transmission;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonPacker {
    private JSONArray array;
    /**
     * Only the string constructor sets this. With the no-arg constructor it stays 0, so the
     * getters on a packer that is being written always return defaults.
     */
    private int length;
    private int readIndex = 0;

    public JsonPacker() {
        this.array = new JSONArray();
    }

    public JsonPacker(String json) throws JSONException {
        this.array = new JSONArray(json);
        this.readIndex = 0;
        this.length = this.array.length();
    }

    public final void putInt(int number) {
        this.array.put(number);
    }

    public final void putLong(long number) {
        this.array.put(number);
    }

    public final void putString(String text) {
        this.array.put(text);
    }

    public final void putBoolean(boolean flag) {
        this.array.put(flag);
    }

    // Writes the list size followed by each item's key, or null for a null list
    public final <T extends KeyedItem> void putList(List<T> objectList) {
        if (objectList == null) {
            this.array.put(null);
            return;
        }
        this.array.put(objectList.size());
        for (T object : objectList) {
            this.array.put(object.key());
        }
    }

    public final int getInt() throws JSONException {
        if (this.readIndex < this.length) {
            return this.array.getInt(this.readIndex++);
        }
        return 0;
    }

    public final long getLong() throws JSONException {
        if (this.readIndex < this.length) {
            return this.array.getLong(this.readIndex++);
        }
        return 0L;
    }

    public final String getString() throws JSONException {
        if (this.readIndex < this.length) {
            return this.array.getString(this.readIndex++);
        }
        return null;
    }

    public final boolean getBoolean() throws JSONException {
        if (this.readIndex < this.length) {
            return this.array.getBoolean(this.readIndex++);
        }
        return false;
    }

    // Reads a list written by putList; a missing or null entry is skipped
    public final <T extends KeyedItem> void getList(KeyedItem.KeyParser<T> callback, List<T> objectList) throws JSONException {
        // When the cursor is past the end or on a JSON null, it still advances by one and the list
        // is left unchanged.
        if (this.readIndex < this.length ? this.array.isNull(this.readIndex) : true) {
            this.readIndex++;
            return;
        }
        int count = this.array.getInt(this.readIndex++);
        for (int j = 0; j < count; j++) {
            T item;
            // If the array ends before count items are read, the list is padded with nulls so it
            // still gets count entries. For example, [3,"a"] adds the parsed "a" and then two
            // nulls.
            if (this.readIndex < this.length) {
                item = callback.parse(this.array.getString(this.readIndex++));
            } else {
                item = null;
            }
            objectList.add(item);
        }
    }

    public final String toJson() {
        return this.array != null ? this.array.toString() : "";
    }
}
