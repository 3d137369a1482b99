package com.gyf.immersionbar.components;

/**
 * 方便与{@link b_2}的使用
 */
public interface a {

    /**
     * 判断是否需要设置沉浸式
     */
    boolean b();

    /**
     * 设置沉浸式
     */
    void a();

    /**
     * This method is called when finding fragment is visible
     */
    void d();

    /**
     * This method is called when finding fragment is invisible.
     */
    void e();

    /**
     * lazy
     */
    void c();

    /**
     * First visible
     */
    void f();
}
