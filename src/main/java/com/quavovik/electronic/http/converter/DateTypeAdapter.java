/*
 * Converts java.util.Date values to and from JSON strings for Gson, using one DateFormat from
 * CalendarUtil for both directions. Because a DateFormat keeps mutable state while it formats and
 * parses, both methods lock on that shared format, so one adapter instance can serve several
 * threads.
 */
package com.quavovik.electronic.http.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quavovik.electronic.api.util.CalendarUtil;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Gson 转换日期
 */
public class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Shared by serialize and deserialize; every use is guarded by synchronized (format).
     */
    private final DateFormat format = CalendarUtil.serverDateFormat();

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        synchronized (format) {
            String dateFormatAsString = format.format(date);
            return new JsonPrimitive(dateFormatAsString);
        }
    }

    @Override
    public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            synchronized (format) {
                return format.parse(jsonElement.getAsString());
            }
        } catch (ParseException e) {
            // Wraps the checked ParseException so that Gson reports an unparsable date string as a
            // JsonParseException.
            throw new JsonParseException(e);
        }
    }

}
