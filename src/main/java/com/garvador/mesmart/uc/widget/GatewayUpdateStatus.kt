package com.garvador.mesmart.uc.widget

/**
 * Phases of a gateway upgrade as rendered by UpdateStatusView.
 */
enum class GatewayUpdateStatus {
    NA,
    DOWNLOADING,
    UPDATING,
    FINISH
}
