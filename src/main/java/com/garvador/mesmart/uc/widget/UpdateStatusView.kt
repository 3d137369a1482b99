/*
 * Shows the progress of an update as a progress bar plus a hint text, both from the inflated
 * widget_update_status layout. Callers drive it in two steps: one of the two status methods sets
 * the bar and message for a stage, then setProgress moves the bar while that stage runs.
 */
package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.hide
import com.garvador.component.ext.show

class UpdateStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    var success: Boolean = false

    init {
        // Inflating into this view in init lets every method below find prgUpdate and
        // tvUpdateHint. Each method looks them up by id again rather than keeping a reference.
        LayoutInflater.from(context).inflate(R.layout.widget_update_status, this)
    }

    /**
     * isSuccess is read only in FINISH, where it picks the success or failure message; the other
     * stages ignore it.
     */
    fun updateGatewayStatus(gatewayUpdateStatus: GatewayUpdateStatus,isSuccess: Boolean) {
        when (gatewayUpdateStatus) {
            GatewayUpdateStatus.NA -> {
                findViewById<ProgressBar>(R.id.prgUpdate).hide()
                findViewById<TextView>(R.id.tvUpdateHint).text = ""
            }
            // Entering a running stage resets the bar to 0 and shows it, so progress from an
            // earlier stage does not carry over.
            GatewayUpdateStatus.DOWNLOADING -> {
                findViewById<ProgressBar>(R.id.prgUpdate).apply {
                    progress = 0
                }.show()
                findViewById<TextView>(R.id.tvUpdateHint).text = context.getString(R.string.gateway_downloading)
            }
            GatewayUpdateStatus.UPDATING -> {
                findViewById<ProgressBar>(R.id.prgUpdate).apply {
                    progress = 0
                }.show()
                findViewById<TextView>(R.id.tvUpdateHint).text = context.getString(R.string.gateway_updating)
            }
            GatewayUpdateStatus.FINISH -> {
                // FINISH fills the bar to 100 without calling show(), so the bar keeps the
                // visibility the previous stage left, for example as hidden after NA.
                findViewById<ProgressBar>(R.id.prgUpdate).apply {
                    progress = 100
                }
                if (isSuccess) {
                    findViewById<TextView>(R.id.tvUpdateHint).text = context.getString(R.string.update_success)
                } else {
                    findViewById<TextView>(R.id.tvUpdateHint).text = context.getString(R.string.update_failure)
                }
            }
        }
    }

    /**
     * Same mapping as updateGatewayStatus, for a flow that has no download stage.
     */
    fun updateWifiStatus(gatewayUpdateStatus: WifiUpdateStatus,isSuccess: Boolean) {
        when (gatewayUpdateStatus) {
            WifiUpdateStatus.NA -> {
                findViewById<ProgressBar>(R.id.prgUpdate).hide()
                findViewById<TextView>(R.id.tvUpdateHint).text = ""
            }
            WifiUpdateStatus.UPDATING -> {
                findViewById<ProgressBar>(R.id.prgUpdate).apply {
                    progress = 0
                }.show()
                findViewById<TextView>(R.id.tvUpdateHint).text = context.getString(R.string.gateway_updating)
            }
            WifiUpdateStatus.FINISH -> {
                findViewById<ProgressBar>(R.id.prgUpdate).apply {
                    progress = 100
                }
                if (isSuccess) {
                    findViewById<TextView>(R.id.tvUpdateHint).text = context.getString(R.string.update_success)
                } else {
                    findViewById<TextView>(R.id.tvUpdateHint).text = context.getString(R.string.update_failure)
                }
            }
        }
    }

    fun setProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.prgUpdate).apply {
            // Inside apply the ProgressBar is the innermost receiver, so this calls the bar's own
            // setProgress rather than this method, and does not recurse.
            setProgress(progress)
        }
    }

}
