/*
 * Product detail screen. On view creation it sizes and starts an auto-looping banner, binds the
 * views and requests the goods details for the "GoodsUuid" argument through GoodsDetailsLoader. A
 * successful reply is kept in goodsDetails, commodity and skus; fillBanner then copies the
 * carousel image URLs into the list the adapter was built with, and bandData writes the prices and
 * texts. The size/colour and add-to-cart buttons both open GoodsColorSizeDialog with the stored
 * reply, and the cart button starts MainActivity. A "002" failure offers a re-login dialog guarded
 * by HtPrefs flags; any other failure is toasted.
 */
package com.zalvonix.apparel.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.adapter.BannerAdapter;
import com.zalvonix.apparel.bean.Commodity;
import com.zalvonix.apparel.bean.Sku;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.dialog.GoodsColorSizeDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.GoodsDetailsLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.GoodsDetailsInBody;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.AutoBanner;

import java.util.ArrayList;
import java.util.List;

public class GoodsInformationFragment extends TitleFragment {


    @Bind(R.id.goods_name_text)
    TextView goodstitle;
    @Bind(R.id.goods_price_text)
    TextView theBuyoutPrice;
    @Bind(R.id.goods_second_price_text)
    TextView consignmentPrice;
    @Bind(R.id.goods_old_price_text)
    TextView originalPrice;
    @Bind(R.id.textForDetails)
    TextView textForDetails;
    private GoodsDetailsInBody goodsDetails;
    private List<String> bannerUrls;
    private Commodity commodity;
    private BannerAdapter bannerAdapter;
    private AutoBanner autoBanner;
    private ArrayList<Sku> skus;

    @Override
    public String getTitleName() {
        return "商品详情";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_goods_information, container, false);
        // initBanner runs before ButterKnife.bind and reads the banner straight from rootView,
        // since it is not a bound field.
        initBanner((AutoBanner) rootView.findViewById(R.id.goods_banner));
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;

    }

    private void initView() {
        // The fragment must be created with arguments holding a "GoodsUuid" string; if no
        // arguments bundle is set, getArguments() returns null and this line throws.
        loadBannerData(getArguments().getString("GoodsUuid"));
    }

    private void initBanner(AutoBanner banner) {

        autoBanner = banner;
        // Banner height is two fifths of the screen width using integer division; for example, a
        // width of 1080 gives 1080*2/5 = 432.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(getActivity()) * 2 / 5);
        autoBanner.setLayoutParams(params);

        // fillBanner refills this same list object and then notifies the adapter that was
        // constructed with it, so the field must not be reassigned to a new list.
        bannerUrls = new ArrayList<>();
        bannerAdapter = new BannerAdapter(bannerUrls)
                .setListener(new BannerAdapter.BannerListener() {
                    @Override
                    public void OnItemClick(int pos) {

                    }
                });

        autoBanner.setAuto(true);
        autoBanner.setLoop(true);
        autoBanner.setAdapter(bannerAdapter);


    }

    private void loadBannerData(String goodsUuid) {
        new GoodsDetailsLoader().loadGoodsDetails(goodsUuid, new AbsLoader.RespReactor<GoodsDetailsInBody>() {

            @Override
            public void succeed(GoodsDetailsInBody body) {
                // All three fields are set before fillBanner and bandData, which read commodity.
                // Until a reply arrives, goodsDetails stays null and the dialogs opened by the
                // buttons receive null.
                goodsDetails = body;
                commodity = body.getCommodity();
                skus = body.getSkus();
                fillBanner();
                bandData();
            }

            @Override
            public void failed(String code, String reason) {
                if (StringUtil.isEqual("002", code))
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                else
                    ToastUtil.show(reason);
            }
        });
    }

    private void fillBanner() {
        // Clearing first makes each reply replace the earlier URLs instead of appending to them.
        bannerUrls.clear();
        bannerUrls.addAll(commodity.getCarouselFigure());
        bannerAdapter.notifyDataSetChanged();

    }
  private void bandData(){
    // Concatenating with "" turns each price into text whatever its numeric type.
    consignmentPrice.setText(""+commodity.getConsignmentPrice());
    goodstitle.setText(commodity.getGoodsTitle()+" "+commodity.getDesp());
    originalPrice.setText(""+commodity.getOriginalPrice());
    theBuyoutPrice.setText(""+commodity.getTheBuyoutPrice());
    textForDetails.setText(commodity.getTextForDetails());
  }

    @OnClick(R.id.size_color_layout)
    void checkSizeAndColor() {

        // addShopcart below opens the identical dialog with the same tag and the same stored
        // reply.
        new GoodsColorSizeDialog().setBody(goodsDetails).show(getChildFragmentManager(), "checkSizeAndColor");
    }
    @OnClick(R.id.addShopcart)
    void  addShopcart(){
        new GoodsColorSizeDialog().setBody(goodsDetails).show(getChildFragmentManager(), "checkSizeAndColor");
    }
    @OnClick(R.id.shopCat)
    void intoShopcart() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // MainActivity reads this EX_INDEX extra when it is started.
        intent.putExtra(AppConsts.EX_INDEX, 2);
        ActivitySwitcher.start(getActivity(), intent);

    }

    public void creatConfirmDlg(String desc) {
        // Returns early if the user has declined re-login before or a prompt is already marked as
        // showing. These are the same HtPrefs flags that FeelBackFragment reads and writes.
        if (HtPrefs.getCancleLogin(getContext()) || HtPrefs.getHintDlgIsShow(getContext()))
            return;
        HtPrefs.setHintDlgIsShow(getContext(), true);
        new ConfirmDialog().setDesc(desc)
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                    }
                })
                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        HtPrefs.setCancleLogin(getContext(), true);
                        HtPrefs.setHintDlgIsShow(getContext(), false);

                    }
                })
                .show(getChildFragmentManager(), "hintLoginDlg");
    }
}
