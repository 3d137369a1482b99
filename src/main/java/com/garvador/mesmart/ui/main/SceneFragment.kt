/*
 * Lists scenes through SceneVm. initData schedules the first load after a 500 ms delay, and
 * initView binds the view model and hooks up its dialog, progress and navigation events. Each
 * delete event from the view model opens a confirmation dialog that deletes only on the positive
 * button. Every pause resets the view model's refresh status, and each ScenePreviewRefreshEvent
 * from the event bus reloads the list.
 */
package com.garvador.mesmart.ui.main

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.component.utils.coroutines.launchMainDelay
import com.garvador.mesmart.databinding.FragmentSceneBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.ScenePreviewRefreshEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment listing the scenes.
 */
class SceneFragment : BaseBindingFragment<FragmentSceneBinding>() {
    override fun getLayoutId() = R.layout.fragment_scene
    override fun isEventBusEnabled(): Boolean = true

    val viewModel by obtainViewModel<SceneVm>()

    override fun initData() {
        launch {
            // The first load waits 500 ms, so a refresh event that arrives sooner loads scenes on
            // its own and loading can run twice.
            launchMainDelay(500L) { viewModel.loadScenes() }
        }
    }

    override fun initView(binding: FragmentSceneBinding) {
        binding.run {
            observeDialogEvents(viewModel)
            observeProgressDialog(viewModel)
            observeNavigation(viewModel)
            setVm(viewModel)
        }
    }

    override fun observerViewModelEvent() {
        observeEvent(viewModel.deleteEvent) { sceneTaskPreview ->
            MaterialDialogText(requireContext())
                .setTitle(R.string.scene_delete)
                .setMessage(R.string.scene_delete_message)
                .setPositiveListener {
                    // Runs only when the positive button is pressed; dismissing the dialog any
                    // other way passes nothing to deleteScene.
                    viewModel.deleteScene(sceneTaskPreview)
                }
                .show()
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs after super.onPause on every pause, so each return to the fragment starts from
        // a reset refresh status.
        viewModel.resetRefreshStatus()
    }

    @Subscribe
    fun onScenePreviewRefreshEvent(event: ScenePreviewRefreshEvent) {
        // The event's contents are never read, and every event triggers a full reload of the list.
        viewModel.loadScenes()
    }
}
