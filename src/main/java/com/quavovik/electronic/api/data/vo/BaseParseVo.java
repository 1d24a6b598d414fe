/*
 * Base for value objects that turn raw HealthEntity records into parsed entities through a parser
 * supplied by each subclass; parse stores the result for getEntities.
 */
package com.quavovik.electronic.api.data.vo;

import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.parse.IParserModify;

import java.util.List;

/**
 * 数据处理基类
 */
public abstract class BaseParseVo extends BaseVo {
    protected String tag = getClass().getSimpleName();

    protected List entities = null;
    /**
     * Set once during construction from the subclass's getParser; when it is null, parse leaves
     * entities as it was.
     */
    protected IParserModify parser = getParser();

    protected BaseParseVo() {}

    /**
     * 返回业务解析类
     */
    protected abstract IParserModify getParser();

    /**
     * 实体类转换
     */
    @Override
    protected void parse(List<HealthEntity> data) {
        if (null != parser) {
            entities = parser.parse(data);
        }
    }

    public List getEntities() {
        return entities;
    }
}
