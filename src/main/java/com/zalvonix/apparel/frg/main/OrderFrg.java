/*
 * Order tab that hosts three order fragments in a ViewPager, with three clickable tab labels and
 * one indicator view under each. initView builds the page list, hands it to a ViewPageAdapter,
 * then attaches the page-change and click listeners. It uses the bound viewPager and tab views, so
 * binding must already have happened when it runs.
 */
package com.zalvonix.apparel.frg.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.ViewPageAdapter;
import com.zalvonix.apparel.frg.order.InventoryFrg;
import com.zalvonix.apparel.frg.order.SendBackFrg;
import com.zalvonix.apparel.frg.order.WorkOffFrg;

import java.util.ArrayList;
import java.util.List;

/**
 * Three order tabs over a ViewPager. Tab clicks and page swipes both go through highlightTab so
 * the highlight follows the current page.
 */
public class OrderFrg extends CachableFrg implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tab3)
    TextView tab3;
    @Bind(R.id.tab4)
    TextView tab4;
    @Bind(R.id.tab_2)
    View tab_2;
    @Bind(R.id.tab_3)
    View tab_3;
    @Bind(R.id.tab_4)
    View tab_4;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> mFragmentList;
    private ViewPageAdapter adapter;

    @Override
    protected int rootLayout() {
        return R.layout.main_order;
    }

    @Override
    protected void initView() {
        initList();
        adapter = new ViewPageAdapter(getFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        initListener();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The add order sets page positions: 0 inventory, 1 work-off, 2 send-back. onClick and
     * highlightTab assume this order.
     */
    private void initList() {
        mFragmentList = new ArrayList<>();
        InventoryFrg inventoryFrg = new InventoryFrg();
        SendBackFrg sendBackFrg = new SendBackFrg();
        WorkOffFrg workOffFrg = new WorkOffFrg();
        mFragmentList.add(inventoryFrg);
        mFragmentList.add(workOffFrg);
        mFragmentList.add(sendBackFrg);
    }
    public void initListener() {
        // setOnPageChangeListener holds a single listener, so this replaces any listener set
        // earlier.
        viewPager.setOnPageChangeListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each tab click also highlights directly, because setCurrentItem on the page already
        // shown does not fire onPageSelected.
        switch (v.getId()) {
            case R.id.tab2:
                highlightTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab3:
                highlightTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab4:
                highlightTab(2);
                viewPager.setCurrentItem(2);
                break;
            // Ids other than the three tab labels are ignored.
            default:
                break;
        }

    }
    public void highlightTab(int position) {
        // All three labels and indicators are reset first, so exactly one tab is highlighted for
        // positions 0 to 2, and none for any other position.
        tab_2.setVisibility(View.GONE);
        tab_3.setVisibility(View.GONE);
        tab_4.setVisibility(View.GONE);
        tab2.setTextColor(getResources().getColor(R.color.txt_lvl_1));
        tab3.setTextColor(getResources().getColor(R.color.txt_lvl_1));
        tab4.setTextColor(getResources().getColor(R.color.txt_lvl_1));
        switch (position) {
            case 0:
                tab2.setTextColor(getResources().getColor(R.color.tab_select));
                tab_2.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab3.setTextColor(getResources().getColor(R.color.tab_select));
                tab_3.setVisibility(View.VISIBLE);
                break;
            case 2:
                tab4.setTextColor(getResources().getColor(R.color.tab_select));
                tab_4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Scroll progress and scroll state are not used; only the final selection in onPageSelected
     * affects the tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
         // Fires for swipes and for setCurrentItem calls that change the page, so a tab click
         // highlights twice with the same result.
         highlightTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
