/*
 * Stores a list as text in two steps: Java serialization writes the whole list to bytes, then the
 * bytes are Base64 encoded; deserializeToList undoes both steps in reverse order.
 */
package com.example.skuo.yuezhan.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Turns a list of serializable items into a Base64 text for SharedPreferences, and back.
 */
public class ListSerializer {

    /**
     * The list and every item in it must be Serializable, or writeObject throws
     * NotSerializableException.
     */
    public static <T> String serializeToString(List<T> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        // The bytes are read only after the try block has closed the stream, so ObjectOutputStream
        // has flushed all its buffered data.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> deserializeToList(String text) throws IOException, ClassNotFoundException {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The cast is unchecked, so a wrong T shows up only later, when an element is used.
            return (List<T>) in.readObject();
        }
    }
}
