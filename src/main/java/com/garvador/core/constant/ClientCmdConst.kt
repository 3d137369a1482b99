package com.garvador.core.constant

/**
 * 描述: 收：客户端-->服务器；发：服务器-->客户端
 */
object ClientCmdConst {

    /**
     * 登入登出
     */
    //收：用户注册
    const val m10005 = "10005"

    //收：用户登录
    const val m10006 = "10006"

    //收：用户登出///发：强制离线通知
    const val m20011 = "20011"

    /**
     * 网关
     */
    //收：网关列表
    const val m20000 = "20000"

    //收：新增网关
    const val m20001 = "20001"

    //收：网关擦除
    const val m20014 = "20014"

    /**
     * 设备
     */
    //发：设备注册/解绑上线
    const val m30101 = "30101"

    //发：设备数据上报/下发（灯带）
    const val m30104 = "30104"

    //发：设备数据查询/开关控制/任务编辑/任务开关（旧）
    const val m30105 = "30105"

    //发：设备心跳
    const val m30107 = "30107"

    //发：设备列表（WIFI）
    const val m30108 = "30108"

    //发：设备修改（WIFI）
    const val m30118 = "30118"

    //发：设备删除（WIFI）
    const val m30119 = "30119"

    //发：设备重启（WIFI）
    const val m30120 = "30120"

    //收：半自动添加zigbee（WIFI）
    const val m30123 = "30123"

    /**
     * 场景
     */
    //收：添加场景/编辑场景
    const val m50001 = "50001"

    //收：删除场景
    const val m50002 = "50002"

    //收：执行场景/预览当前场景（android/ios）
    const val m50003 = "50003"

    //收：执行单个任务（android/ios）发：蓝牙任务
    const val m50004 = "50004"

    //收：取消执行（Android）
    const val m50005 = "50005"

    /**
     * 网关OTA
     */
    //发：网关检查更新
    const val m60003 = "60003"

    //发：网关开始OTA，返回确认
    const val m60004 = "60004"

    //发：网关请求OTA更新，下发OTA信息
    const val m60005 = "60005"

    //发：网关发送OTA结果
    const val m60006 = "60006"

    /**
     * 灯带
     */
    //发：灯带控制/下发
    const val m80016 = "80016"

    //发：灯带状态查询/详情
    const val m80017 = "80017"

    //发：灯带列表
    const val m80018 = "80018"

    //发：灯带任务开关
    const val m80022 = "80022"

    //收：灯带任务修改
    const val m80023 = "80023"

    //发：灯带任务上报
    const val m80024 = "80024"

    //收：灯带任务删除
    const val m80025 = "80025"

    //收：灯带关闭
    const val m80026 = "80026"

    /**
     * The only command code here with no label; keep the value unchanged because peers match on
     * the string.
     */
    const val m80027 = "80027"

    //发：灯带开启
    const val m80028 = "80028"

    //发：低电量告警
    const val m80029 = "80029"

    /**
     * 更换手机
     */
    //收：手机确认
    const val m90001 = "90001"

    /**
     * 本地
     */
    //设备连接成功
    const val DEVICE_CONNECTED = "DEVICE_CONNECTED"
}
