package com.garvador.core;

/**
 * 全局配置选项
 */
public final class AppConfig {

    /**
     * 恒为 {@code Boolean.TRUE}
     */
    public static final Boolean TRUE_VALUE = true;

    /**
     * 正式环境 (正式服务器地址); 否则用 CountryManager.serverType
     */
    public static final boolean OFFICAL = false;
    public static final boolean official = OFFICAL;
}
