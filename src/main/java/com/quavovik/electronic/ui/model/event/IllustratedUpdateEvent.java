package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * 图鉴数据更新
 */
public class IllustratedUpdateEvent extends BaseEvent {
}
