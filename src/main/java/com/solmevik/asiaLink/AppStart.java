/*
 * Guide screen that shows the welcome images in a ViewPager, with a row of dots beneath them. On
 * creation it clears the first-start flag, builds one full-size ImageView per entry in pics, and
 * links each dot in the point layout to its page. Swiping, dot clicks and the guideTo button all
 * go through setCurView and setCurDot. These keep currentIndex, the selected dot and the button
 * visibility in step. On the last page guideTo is hidden and guideIn, which opens LoginActivity,
 * is shown.
 */
package com.solmevik.asiaLink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.business.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class AppStart extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * The page count comes from this array. The point layout must have at least this many
     * ImageView children, because initPoint reads one child per entry.
     */
    private static final int[] pics = {R.mipmap.itrader_welcome, R.mipmap.itrader_welcome, R.mipmap.itrader_welcome, R.mipmap.itrader_welcome};
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.guideTo)
    ImageView guideTo;
    @Bind(R.id.guideIn)
    ImageView guideIn;
    @Bind(R.id.point)
    LinearLayout point;
    private ArrayList<View> views;
    // 圆点图片
    private ImageView[] points;
    private ViewPagerAdapter vpAdapter; // 适配器
    /**
     * Index of the selected page and dot; after initPoint sets it to 0, only setCurDot changes it.
     */
    private int currentIndex; //当前页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_start);
        ButterKnife.bind(this);
        // Clearing the flag here makes later launches of AppSplash skip the guide.
        if (AppContext.isFristStart()) {
            AppContext.setFristStart(false);
        }
        initView();

        initData();

        guideTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around: on the last of 4 pages, (3 + 1) % 4 gives 0, although guideTo is
                // hidden on that page.
                int newIndex = (currentIndex + 1) % views.size();
                setCurView(newIndex);
                setCurDot(newIndex);
            }
        });
        guideIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes after starting login, so Back does not return to the guide.
                Intent intent = new Intent(AppStart.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    private void initView() {
        // The adapter keeps a reference to this same list, so the views added later in initData
        // appear without being passed in again.
        views = new ArrayList<View>();
        vpAdapter = new ViewPagerAdapter(views);
    }

    private void initData() {
        //初始化引导图片列表
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // One ImageView per picture, stretched to fill the page with FIT_XY.
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(pics[i]);
            views.add(iv);
        }

        // 设置数据
        viewPager.setAdapter(vpAdapter);
        // 设置监听
        viewPager.setOnPageChangeListener(this);

        // 初始化底部小点
        initPoint();
    }

    /**
     * 初始化底部小点
     */
    private void initPoint() {

        // An enabled dot means unselected and a disabled dot means selected: all start enabled,
        // then the current one is disabled.
        points = new ImageView[pics.length];

        // 循环取得小点图片
        for (int i = 0; i < pics.length; i++) {
            // 得到一个LinearLayout下面的每一个子元素
            points[i] = (ImageView) point.getChildAt(i);
            // 默认都设为未选中状态
            points[i].setEnabled(true);
            // 给每个小点设置监听
            points[i].setOnClickListener(this);
            // 设置位置tag，方便取出与当前位置对应
            points[i].setTag(i);
        }

        // 设置当面默认的位置
        currentIndex = 0;
        // 设为选中状态
        points[currentIndex].setEnabled(false);
    }

    /**
     * 当滑动状态改变时调用
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    /**
     * 当当前页面被滑动时调用
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * 当新的页面被选中时调用
     */
    @Override
    public void onPageSelected(int position) {
        // 设置底部小点选中状态
        setCurDot(position);
    }

    /**
     * 通过点击事件来切换当前的页面
     */
    @Override
    public void onClick(View v) {
        // The tag is the dot's index, set in initPoint.
        int position = (Integer) v.getTag();
        setCurView(position);
        setCurDot(position);
    }

    /**
     * 设置当前页面的位置
     */
    private void setCurView(int position) {
        // Ignores positions outside the picture range instead of passing them to the pager.
        if (position < 0 || position >= pics.length) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 设置底部小点选中状态
     */
    private void setCurDot(int positon) {
        // Returns early when the position is already current. For example, a dot click moves the
        // pager and onPageSelected updates the dot first, so the click's own setCurDot call then
        // does nothing.
        if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
            return;
        }
        // Marks the new dot as selected and the previous one as unselected. The two indexes always
        // differ here because of the check above.
        points[positon].setEnabled(false);
        points[currentIndex].setEnabled(true);

        currentIndex = positon;

        // With 4 pictures, index 3 is the last page, which swaps guideTo for guideIn.
        if (currentIndex == pics.length - 1) {
            guideTo.setVisibility(View.GONE);
            guideIn.setVisibility(View.VISIBLE);
        } else {
            guideTo.setVisibility(View.VISIBLE);
            guideIn.setVisibility(View.GONE);
        }
    }

    /**
     * 引导页面数据适配器
     */
    class ViewPagerAdapter extends PagerAdapter {

        /**
         * The same list instance as the activity's views, shared so that later additions are
         * visible to the adapter.
         */
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        /**
         * Each page object is the View itself, which is why isViewFromObject compares by identity.
         */
        @Override
        public void destroyItem(View container, int position, Object obj) {
            ((ViewPager) container).removeView(views.get(position));
        }

        /**
         * Inserts the page view at child index 0 of the pager and returns that view as the page
         * key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
