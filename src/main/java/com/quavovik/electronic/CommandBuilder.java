package com.quavovik.electronic;

/**
 * 命令生成类
 */
public class CommandBuilder {
}
