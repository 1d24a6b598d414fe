package com.quavovik.electronic.ui.model.event;

import com.quavovik.electronic.base.BaseEvent;

/**
 * 宠物主数据更新
 */
public class PetUpdateEvent extends BaseEvent {
}
