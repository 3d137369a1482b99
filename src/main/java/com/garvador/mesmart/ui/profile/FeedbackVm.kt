/*
 * Holds the feedback form state: each content change recomputes hasContent and submitEnabled. The
 * click listener submits the text through FlowApi only when both checks pass, then shows a success
 * toast and closes the top activity, or shows a failure toast.
 */
package com.garvador.mesmart.ui.profile

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.ui.base.BaseVm

/**
 * 意见反馈
 */
class FeedbackVm : BaseVm() {

    // 用户id
    val userId = ProfileManager.userId.toString()

    // 内容
    val content = ObservableField<String>()
    // 提交是否可以点击
    val submitEnabled = ObservableBoolean(true)

    // 是否有内容
    val hasContent = ObservableBoolean(false)

    init {
        content.bindPropertyChanged { _, _ ->
            hasContent.set(content.get().toString().isNotEmpty())
            // The limit is inclusive, so 10000 characters keeps submit enabled and 10001 disables
            // it.
            submitEnabled.set(content.get().toString().length <= 10000)
        }
    }

    /**
     * 提交
     */
    var onSubmitClick = View.OnClickListener {
        if (!submitEnabled.get() || content.get().isNullOrEmpty()) {
            return@OnClickListener
        }
        launchUI {
            requestFlow { FlowApi.submitFeedback(content.get().toString()) }.collect {
                // Only result code "1" counts as success; any other code shows the failure toast.
                if ("1" == it.resultCode) {
                    dialogToastSuccess()
                    finishTopActivityDelay()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }
}
