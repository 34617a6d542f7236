/*
 * Runs the main screen, where a ViewPager of three fragments stays in step with a three-item
 * bottom navigation bar, and it also refreshes the user's membership state in the key-value store.
 * initData registers the tab listener, builds the bar items and then builds the pager. Tab
 * positions 0 to 2 therefore match the fragment order home, tools, person. A tab tap moves the
 * pager through onTabSelected, and a swipe moves the bar highlight through onPageSelected.
 * getPersonData sends its request only when USER_STATES is not the not-logged-in value. On success
 * it rewrites USER_STATES, and for members it also rewrites USER_VIP_TIME.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.bean_wenyuelfes.LoginBean
import com.solvalin.wenyuelfes.bean_wenyuelfes.VipBean
import com.solvalin.wenyuelfes.databinding.ActivityHomeBinding
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiManager
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiObserver
import com.solvalin.wenyuelfes.net_wenyuelfes.ApiResponse
import com.solvalin.wenyuelfes.ui_wenyuelfes.fragments.HomeFragment
import com.solvalin.wenyuelfes.ui_wenyuelfes.fragments.PersonFragment
import com.solvalin.wenyuelfes.ui_wenyuelfes.fragments.ToolsFragment
import com.tencent.mmkv.MMKV
import android.display.DensityUtil
import android.display.KvStore
import android.display.StatusBarHelper
import kotlin.math.sqrt

class HomeActivity : BaseActivityKt<ActivityHomeBinding>(), BottomNavigationBar.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * setupViewPager fills this list in the order home, tools, person, and each list index is both
     * the page position and the tab position.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var homeFragment: HomeFragment
    private lateinit var personFragment: PersonFragment
    private lateinit var toolsFragment: ToolsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarStyle(this, false, false)
    }

    private fun getPersonData() {
        // The not-logged-in value is the default, so a missing USER_STATES key counts as logged
        // out and no request is made.
        if (KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") != "USER_STATES_NOTLOGIN") {
            val storage: MMKV? = KvStore.getStore()
            val loginBean: LoginBean? = storage?.decodeParcelable("USER_BEAN", LoginBean::class.java)
            // If no LoginBean is stored, the safe-call chain yields null and toString() turns it
            // into the text "null", which becomes the id sent.
            val userId = loginBean?.memberId.toString()

            ApiManager.getVipMember(userId).observe(this, object : ApiObserver<VipBean>() {
                override fun onSuccess(response: ApiResponse<VipBean>?) {
                    // A member response stores the expiry value and sets the state to VIP. Any
                    // other response sets plain logged in, so a lapsed membership is downgraded on
                    // the next refresh, while onFailure leaves the stored state untouched.
                    val vipBean: VipBean = response!!.data!!
                    if (vipBean.isVIP) {
                        KvStore.putValue("USER_VIP_TIME", vipBean.v_t.toString())
                        KvStore.putValue("USER_STATES", "USER_STATES_VIP")
                    } else {
                        KvStore.putValue("USER_STATES", "USER_STATES_LOGIN")
                    }
                }

                override fun onFailure(errorCode: Int, message: String?) {
                }
            })
        }
    }

    /**
     * The refresh only writes USER_STATES and USER_VIP_TIME to the store and hands nothing back to
     * the fragments directly.
     */
    override fun initListener() {
        // 加载用户VIP状态
        getPersonData()
    }

    override fun initView() {}

    override fun initData() {
        // 1. 设置底部导航栏的切换监听
        binding.bottomNavigationBar.setTabSelectedListener(this)

        // 2. 设置底部导航栏项目
        setupBottomBar()

        // 3. 设置ViewPager
        setupViewPager()
    }

    //适配类
    class SectionsPagerAdapter(
        fm: FragmentManager?,
        private val fragments: List<Fragment>
    ) : FragmentPagerAdapter(fm!!) {
        /**
         * Returns the shared list entry itself, so the pager shows the same fragment instances the
         * activity created; position must lie in 0 until getCount().
         */
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }

    /**
     * [设置viewpager的加载]
     */
    private fun setupViewPager() {
        // All three lateinit fields are assigned here before the adapter exists, so they are set
        // whenever the pager can ask for pages.
        toolsFragment = ToolsFragment()
        personFragment = PersonFragment()
        homeFragment = HomeFragment()

        // Insertion order fixes the page positions (0 home, 1 tools, 2 person), and it must match
        // the order of addItem calls in setupBottomBar.
        fragments.add(homeFragment)
        fragments.add(toolsFragment)
        fragments.add(personFragment)

        // 设置适配器
        binding.vpMainView.adapter = SectionsPagerAdapter(supportFragmentManager, fragments)
        // Registering this activity lets a swipe reach onPageSelected, which moves the bar
        // highlight.
        binding.vpMainView.addOnPageChangeListener(this)
        // Position 0 matches setFirstSelectedPosition(0) on the bar, so both views start on the
        // home page.
        binding.vpMainView.currentItem = 0
    }

    /**
     * [设置导航栏]
     */
    private fun setupBottomBar() {

        // 颜色设置
        binding.bottomNavigationBar.setActiveColor(R.color.app_textNormal).setInActiveColor(R.color.app_textNormal).setBarBackgroundColor("#ffffff")
        // Fixed mode uses the library's fixed tab layout, and adjustTabStyle looks up that
        // layout's title and icon ids.
        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
        binding.bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)

        // Items are added in the same order as the fragment list, so a tab's position equals its
        // page index. initialise() builds the tab views that adjustTabStyle then edits.
        binding.bottomNavigationBar
          .addItem(BottomNavigationItem(R.mipmap.home_tools_selected, "主页").setInactiveIconResource(R.mipmap.home_tools_unselect))
          .addItem(BottomNavigationItem(R.mipmap.home_hots_selected, "热门功能").setInactiveIconResource(R.mipmap.home_hots_unselect))
          .addItem(BottomNavigationItem(R.mipmap.home_mine_selected, "个人中心").setInactiveIconResource(R.mipmap.home_mine_unselect))
          .setFirstSelectedPosition(0)
          .initialise()

        // This call must follow initialise() because it resizes tab children built there. With 7
        // and 21 the title becomes sqrt(2)·(36−21−7) ≈ 11.3 dip and each icon becomes 21 dip
        // square.
        adjustTabStyle(7, 21)
    }

    /**
     * [调整导航栏文字和图标大小]
     */
    private fun adjustTabStyle(
        textSize: Int,
        iconSize: Int
    ) {
        // Reflection reaches the bar's private tab container by scanning its declared fields for
        // one named mTabContainer; if none has that name, nothing changes.
        val fields = binding.bottomNavigationBar.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true //AccessibleObject.setAccessible()方法设置为true
            if (field.name == "mTabContainer") {
                try {
                    //获取容器
                    val mTabContainer = field[binding.bottomNavigationBar] as LinearLayout
                    var i = 0
                    val childCount: Int = mTabContainer.childCount
                    // Each child is one tab, and every tab gets the same text size and icon size.
                    while (i < childCount) {
                        val view: View = mTabContainer.getChildAt(i)
                        //设置文字大小
                        val title = view.findViewById<TextView>(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title)
                        //字体的大小随着图标的大小而变化
                        title.setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            (sqrt(2.0) * (36.0f - iconSize - textSize)).toFloat()
                        )
                        //设置图标大小
                        val icon = view.findViewById<ImageView>(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_icon)
                        // The icon's layout params are replaced with a new centred square
                        // FrameLayout.LayoutParams, with both sides converted from dip to pixels,
                        // so any earlier params on the icon are dropped.
                        val layoutParams = FrameLayout.LayoutParams(
                            DensityUtil.dipToPx(this, iconSize.toFloat()),
                            DensityUtil.dipToPx(this, iconSize.toFloat())
                        )
                        layoutParams.gravity = Gravity.CENTER
                        icon.layoutParams = layoutParams
                        i++
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Tab tap to pager: changing currentItem makes ViewPager call onPageSelected, which selects
     * the same tab.
     */
    override fun onTabSelected(position: Int) {
        binding.vpMainView.currentItem = position
    }

    override fun onTabUnselected(position: Int) {

    }

    /**
     * Re-tapping the current tab does nothing.
     */
    override fun onTabReselected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Pager to bar: keeps the highlighted tab in step with the page the user swiped to.
     */
    override fun onPageSelected(position: Int) {
        //更改tab
        binding.bottomNavigationBar.selectTab(position)

    }

}
