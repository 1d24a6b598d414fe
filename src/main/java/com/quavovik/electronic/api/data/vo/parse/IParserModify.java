/*
 * Contract for parsing a whole list of HealthEntity records into one combined result list.
 */
package com.quavovik.electronic.api.data.vo.parse;

import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.List;

public interface IParserModify<T> {
    List<T> parse(List<HealthEntity> entityList);
}
