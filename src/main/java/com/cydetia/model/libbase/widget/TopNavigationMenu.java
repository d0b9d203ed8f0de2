/*
 * Combines a TabLayout and a ViewPager2, inflated from one layout, into a tabbed pager of
 * fragments. setData installs an adapter over the caller's fragments and registers a page
 * callback. It also attaches a TabLayoutMediator that builds one TextView per tab. The callback
 * then restyles those TextViews so the current tab is larger and bold. onDestroy detaches what
 * setData set up, so it must come after setData.
 */
package com.cydetia.model.libbase.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cydetia.model.libbase.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ToastUtils;

public class TopNavigationMenu extends LinearLayout {

    private Context context;
    /**
     * Walks every tab on each page selection. The cast assumes each custom view is the TextView
     * built by the mediator, so this only works once setData has run. Sizes are read here each
     * time, so setSize takes effect at the next selection.
     */
    private final ViewPager2.OnPageChangeCallback changeCallback=new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TextView textView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position){
                    // setTextSize(float) takes scaled pixels, so the defaults give 20sp for the
                    // current tab and 14sp for the others.
                    textView.setTextSize(activeSize);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }else {
                    textView.setTextSize(normalSize);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    // 选中时字体颜色
    private int activeColor = Color.parseColor("#ff678f");
    // 未选中时字体颜色
    private int normalColor = Color.parseColor("#666666");
    // 选中时字体大小
    private int activeSize = 20;
    // 未选中时字体大小
    private int normalSize = 14;
    private TabLayoutMediator mediator;
    private TabLayout tabLayout;
    private ViewPager2 viewPager2;

    public TopNavigationMenu(Context context) {
        super(context);
        addView(context);
    }

    public TopNavigationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(context);
    }

    public TopNavigationMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(context);
    }

    public TopNavigationMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addView(context);
    }

    /**
     * 添加布局
     */
    public void addView(Context context){
        this.context = context;
        // Inflating without a parent drops the XML root's layout params; the MATCH_PARENT params
        // below replace them.
        View rootView = LayoutInflater.from(context).inflate(R.layout.top_navigation_menu,null);
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager2 = rootView.findViewById(R.id.view_pager);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView,layoutParams);
    }

    /**
     * 解除绑定
     */
    public void onDestroy(){
        mediator.detach();
        viewPager2.unregisterOnPageChangeCallback(changeCallback);
    }

    /**
     * 设置tab 选中、未选中的颜色
     */
    public void setColor(int activeColor,int normalColor){
        this.activeColor = activeColor;
        this.normalColor = normalColor;
    }

    /**
     * 设置数据
     */
    public void setData(FragmentManager fragmentManager, Lifecycle lifecycle,
                        final String[] tabs,final List<Fragment> fragmentList){
        // One title is needed per fragment. For example, 3 titles with 2 fragments shows a toast
        // and leaves the pager and tabs untouched.
        if (tabs.length != fragmentList.size()){
            ToastUtils.showShort("数据无法对应");
            return;
        }
        // The default offscreen limit leaves page caching to RecyclerView.
        viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Returns the caller's existing Fragment instances by position, with the count taken from
        // tabs.length, which the check above made equal to the list size.
        viewPager2.setAdapter(new FragmentStateAdapter(fragmentManager,lifecycle) {
            @Override
            public int getItemCount() {
                return tabs.length;
            }

            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }
        });
        viewPager2.registerOnPageChangeCallback(changeCallback);
        //使用TabLayoutMediator 关联TabLayout和ViewPager2
        mediator = new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> {
                    // Runs once per tab when the mediator fills the TabLayout. Colours are
                    // captured here, so setColor must be called before setData to affect these
                    // tabs.
                    TextView textView = new TextView(context);
                    // State lists match in order: a selected tab hits the first entry and gets
                    // activeColor, and the empty set matches every other tab, giving normalColor.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_selected},
                            new int[]{}
                    };
                    int[] colors = new int[]{
                            activeColor,
                            normalColor
                    };
                    ColorStateList colorStateList = new ColorStateList(states,colors);
                    textView.setText(tabs[position]);
                    // Every tab starts at normalSize; only the page callback enlarges the current
                    // one.
                    textView.setTextSize(normalSize);
                    textView.setTextColor(colorStateList);
                    textView.setGravity(Gravity.CENTER);
                    textView.setMaxLines(1);
                    tab.setCustomView(textView);
                });
        // attach builds the tabs from the adapter's count and keeps tab selection and pages in
        // step until onDestroy detaches it.
        mediator.attach();
    }

    /**
     * 设置字体大小
     */
    public void setSize(int activeSize , int normalSize){
        this.activeSize = activeSize;
        this.normalSize = normalSize;
    }

    /**
     * 设置tabLayout指示器颜色
     */
    public void setTabIndicatorColor(int color){
        tabLayout.setSelectedTabIndicatorColor(color);
    }

    /**
     * 设置tabLayout Gravity
     */
    public void setTabLayoutGravity(int tabGravity){
        tabLayout.setTabGravity(tabGravity);
    }

    /**
     * 设置tabLayout外边距
     */
    public void setTabLayoutMargin(int start,int top,int end,int bottom){
        // The cast holds only if the TabLayout's parent is a LinearLayout. Arguments are dp and
        // are converted to pixels.
        LayoutParams layoutParams = (LayoutParams) tabLayout.getLayoutParams();
        layoutParams.setMargins(DensityUtils.dp2px(start),DensityUtils.dp2px(top),DensityUtils.dp2px(end),DensityUtils.dp2px(bottom));
        tabLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置tabLayout整个宽度
     */
    public void setTabLayoutWidth(int width){
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        // Unlike the margins, the width is used as given in pixels (or a MATCH_PARENT/WRAP_CONTENT
        // constant), with no dp conversion.
        layoutParams.width = width;
        tabLayout.setLayoutParams(layoutParams);
    }

}
