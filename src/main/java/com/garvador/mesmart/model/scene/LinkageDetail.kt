package com.garvador.mesmart.model.scene

//通信、对应 SceneIf 定义
class LinkageDetail(
    var shortAddress: String,
    var deviceType: String,
    var deviceSubClass: String,
    var epType: String,
    var opsTypeCmd: String,
    var opsCmd: String,
    var opsValueCmd: String
)
