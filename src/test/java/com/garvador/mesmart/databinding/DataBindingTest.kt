/*
 * Checks the generated data-binding layer under Robolectric. Every layout that
 * DataBinderMapperImpl knows must inflate to its *BindingImpl class, and one bound screen must
 * show its list rows and route a row click to its view model. Views are inflated with an AppTheme
 * context against a FrameLayout parent without being attached to it. The list test measures and
 * lays out the root by hand.
 */
package com.garvador.mesmart.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.DataBinderMapperImpl
import com.garvador.mesmart.model.device.therm.ThermGroupDetail
import com.garvador.mesmart.model.device.therm.ThermGroupPreview
import com.garvador.mesmart.ui.device.therm.ThermDetailActivity
import com.garvador.mesmart.ui.device.therm.ThermGroupVm
import com.palmwifi.mesmart_app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.garvador.mesmart.ui.login.views

/** The data-binding layer: every layout of the mapper, and a list bound through its binding. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    /** App starts Koin for each test's application. */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun everyLayoutOfTheMapperInflatesToItsBinding() {
        val mapper = DataBinderMapperImpl()
        // Reads every layout id from R.layout by reflection. It keeps each layout whose
        // "layout/<name>_0" tag the mapper resolves to a non-zero id.
        val layouts = R.layout::class.java.fields.map { it.name to it.getInt(null) }
            .filter { (name, _) -> mapper.getLayoutId("layout/${name}_0") != 0 }
        // The count pins the number of bound layouts at 68, so adding or removing a binding layout
        // changes this test.
        assertEquals(68, layouts.size)
        for ((name, id) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
            // The expected class name comes from the snake_case name, so activity_therm_group
            // becomes ActivityThermGroupBindingImpl.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
        }
    }

    @Test
    fun aListShowsItsItemsAndAClickReachesItsViewModel() {
        val vm = ThermGroupVm().apply { deviceDetail = DeviceDetail() }
        val binding = DataBindingUtil.inflate<ActivityThermGroupBinding>(inflater, R.layout.activity_therm_group, parent, false)
        binding.thermGroupVm = vm
        // Applies the bindings now rather than on the next frame.
        binding.executePendingBindings()
        vm.adapter.setItems(listOf(ThermGroupPreview(ThermGroupDetail(1, "Kitchen")), ThermGroupPreview(ThermGroupDetail(2, "Garden"))))
        // A RecyclerView creates no row views until it is measured and laid out. Without this step
        // childCount would be 0.
        layOut(binding.root)

        val list = views(binding.root).filterIsInstance<RecyclerView>().single()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Kitchen", "Garden"), rows.map { views(it).filterIsInstance<TextView>().first().text.toString() })
        // With items set, the view model's groupVisibility reads VISIBLE.
        assertEquals(View.VISIBLE, vm.groupVisibility.get())

        rows[1].performClick()
        // The click on the second row must leave a pair event that targets ThermDetailActivity and
        // whose params hold the Garden preview.
        val pair = vm.pairEvent.value!!.getContent()!!
        assertEquals(ThermDetailActivity::class.java, pair.clazz)
        assertEquals("Garden", pair.params.map { it.second }.filterIsInstance<ThermGroupPreview>().single().name)
    }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }
}
