/*
 * Room-style implementation of the empty SpanBytesDao; it only keeps the database passed to its
 * constructor and reports that it needs no type converters.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpanBytesDao_Impl implements SpanBytesDao {
  private final RoomDatabase __db;

  public SpanBytesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
