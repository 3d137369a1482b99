package com.garvador.core;

/**
 * 全局配置选项
 */
public final class AppConfig {

    /**
     * 恒为 {@code Boolean.TRUE}
     */
    public static final Boolean TRUE_VALUE = true;
}
