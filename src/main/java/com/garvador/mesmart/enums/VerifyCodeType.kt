package com.garvador.mesmart.enums

//验证码类型。SignUp:注册,ForgetPwd:忘记密码
enum class VerifyCodeType(val vale: String) {
    /**
     * 注册
     */
    SignUp("SignUp"),

    /**
     * 忘记密码
     */
    ForgetPwd("ForgetPwd")

}
