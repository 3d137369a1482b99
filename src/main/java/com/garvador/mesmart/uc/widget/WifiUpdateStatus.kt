/*
 * Stages of a Wi-Fi update, mapped to bar and hint states by UpdateStatusView.updateWifiStatus.
 */
package com.garvador.mesmart.uc.widget

enum class WifiUpdateStatus {
    UPDATING,
    NA,
    FINISH
}
