/*
 * Moshi string reader that turns a JSON null into an empty string, so string fields read through
 * it are never null.
 */
package tw.norbelix.ticket.inject;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moshi轉化String類型用
 */
public final class NullToEmptyStringAdapter {
    public static final NullToEmptyStringAdapter INSTANCE = new NullToEmptyStringAdapter();

    @FromJson
    public final String fromJson(JsonReader reader) throws java.io.IOException {
        if (reader == null) {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        } else {
            String value = null;
            if (reader.peek() == JsonReader.Token.NULL) {
                // The null token has to be consumed; without nextNull the reader would stay on it.
                reader.nextNull();
            } else {
                // nextString also accepts numbers and returns their text, so 12 is read as "12";
                // objects and arrays throw.
                value = reader.nextString();
            }
            return value == null ? "" : value;
        }
    }
}
