/*
 * A frameless DialogFragment that shows a card bound to DialogToastVm through data binding.
 * onCreate sets the style, onCreateView inflates the binding, and onViewCreated colors the system
 * bars and makes the dialog non-cancelable. onActivityCreated runs after these. It reads the
 * DialogToastData argument, stored under the class's simple name, and may widen the card margins.
 * It then initializes the view model, binds it, and dismisses the dialog whenever dismissEvent
 * fires.
 */
package com.garvador.mesmart.uc.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.DisplayUtils
import com.garvador.mesmart.databinding.DialogToastBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeEvent

class DialogToast : DialogFragment() {

    val viewModel: DialogToastVm by obtainViewModel()

    private lateinit var binding: DialogToastBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // The argument is required: if it is missing, the non-null cast fails.
        viewModel.dialogToastData =
            arguments?.getSerializable(DialogToastData::class.java.simpleName) as DialogToastData

        // This applies margins of 32 dp on the left, top and right sides and 80 dp at the bottom.
        if (viewModel.dialogToastData.applyNavigation) {

            val margin = DisplayUtils.dp2px(32)

            val marginB = DisplayUtils.dp2px(80)

            val layoutParams = (binding.cardView.layoutParams as FrameLayout.LayoutParams)

            layoutParams.setMargins(margin, margin, margin, marginB)

            binding.cardView.layoutParams = layoutParams
        }

        // Runs only after dialogToastData has been assigned just above, so the view model can read
        // it.
        viewModel.initialize()

        binding.viewModel = viewModel

        observeEvent(this, viewModel.dismissEvent) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so that the frameless style is in place before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DialogToastBinding.inflate(layoutInflater, container, false)

        // Ties the binding's observers to the view's lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this).apply {

            fitsSystemWindows(true)

            statusBarColor(R.color.colorPrimary)

            navigationBarColor(R.color.colorPrimary)

            autoDarkModeEnable(true)

            init()
        }

        // Back presses and outside touches cannot close the dialog, which leaves dismissEvent as
        // the way it is dismissed.
        dialog?.let {

            it.setCanceledOnTouchOutside(false)

            it.setCancelable(false)

            it.window?.setWindowAnimations(R.style.bottom_dialog_animation)
        }
    }
}
