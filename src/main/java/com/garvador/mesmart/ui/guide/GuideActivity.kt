/*
 * Runs a one-way onboarding flow: three pages, each an image with a caption, sit in a ViewPager,
 * and a row of three indicator images tracks the selected page. The pager's page-change listener
 * drives highlightIndicator(), while GuideAdapter builds every page view once and reuses it. The
 * enjoy button moves on to LoginActivity, and back presses are swallowed, so that button is the
 * way off this screen.
 */
package com.garvador.mesmart.ui.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.clearTask
import com.garvador.component.ext.createIntent
import com.garvador.component.ext.newTask
import com.garvador.component.ui.base.BaseActivity
import com.garvador.mesmart.R.id
import com.garvador.mesmart.ui.login.LoginActivity
import com.garvador.mesmart.uc.widget.GuideView

class GuideActivity : BaseActivity() {

    /**
     * This array is filled in initView(). Entry i must be the dot for pager page i, because
     * highlightIndicator() pairs them by index.
     */
    private var indicators: Array<ImageView> = arrayOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun initView() {
        indicators = arrayOf(
            findViewById<ImageView>(id.imgIndicator0),
            findViewById<ImageView>(id.imgIndicator1),
            findViewById<ImageView>(id.imgIndicator2)
        )
        // Both lists are read at the same index, so page n pairs image n with text n. The text
        // list must be at least as long as the image list.
        val imageResList =
            mutableListOf(R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3)
        val textResList = mutableListOf(R.string.guide_1, R.string.guide_2, R.string.guide_3)
        findViewById<ViewPager>(id.viewPager).adapter = GuideAdapter(this, imageResList, textResList)
        findViewById<ViewPager>(id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
                //ignore
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                //ignore
            }

            override fun onPageSelected(position: Int) {
                highlightIndicator(position)
            }
        })
        findViewById<MaterialButton>(id.btnEnjoy).setOnClickListener {
            // The login intent goes through newTask() and clearTask() before it is started.
            startActivity(
                createIntent(LoginActivity::class.java)
                    .newTask()
                    .clearTask()
            )
        }
    }

    /**
     * Every dot is repainted on each call. For position 1, dot 1 gets indicator_selected and dots
     * 0 and 2 get indicator_unselected. A position with no matching dot leaves all three
     * unselected.
     */
    private fun highlightIndicator(position: Int) {
        indicators.forEachIndexed { which, indicator ->
            indicator.setBackgroundResource(
                if (which == position) R.drawable.indicator_selected else R.drawable.indicator_unselected
            )
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the guide screen
    }

    /**
     * All GuideViews are created in init, one per image, so getCount() follows the size of the
     * image list.
     */
    class GuideAdapter(
        context: Context, imageResList: List<Int>,
        textResList: List<Int>,
    ) : PagerAdapter() {

        private val views: MutableList<GuideView> = mutableListOf()

        init {
            imageResList.indices.forEach {
                GuideView(context).apply {
                    setImageRes(imageResList[it])
                    setTextRes(textResList[it])
                    views.add(this)
                }
            }
        }

        override fun getCount(): Int {
            return views.size
        }

        /**
         * instantiateItem() returns the page view itself as the key object, so the match test is
         * simply whether the two are the same object.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The cached view is only detached here, not discarded, so instantiateItem() can add
            // the same GuideView again later.
            container.removeView(any as View)
        }
    }
}
