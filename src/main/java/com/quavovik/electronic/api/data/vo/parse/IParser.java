/*
 * Contract for turning one HealthEntity record into a list of parsed samples.
 */
package com.quavovik.electronic.api.data.vo.parse;

import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.List;

public interface IParser<T> {
    List<T> parse(HealthEntity item);
}
