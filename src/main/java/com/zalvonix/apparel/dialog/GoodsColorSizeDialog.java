/*
 * Lets a shopper pick a color, a size, a quantity and a buyout or consignment mode for one
 * commodity, then posts the chosen SKU to the shopping cart. setBody must run before the view is
 * created, because initView reads the SKU list and the commodity to fill both grids and the price.
 * Grid taps feed checkNum, which updates the prompt text, the stock line and the choice flags, and
 * through checkSkuId also the SKU id and image. intoShopCart reads those flags to choose between
 * the cart request and a hint toast. A cart failure with code "002" can raise a login confirmation
 * guarded by shared preference flags.
 */
package com.zalvonix.apparel.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.GoodsColorSizeAdapter;
import com.zalvonix.apparel.adapter.GoodsSizeColorAdapter;
import com.zalvonix.apparel.bean.Commodity;
import com.zalvonix.apparel.bean.Sku;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.AddGoodsIntoShopcartLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.AddGoodsInBody;
import com.zalvonix.apparel.model.GoodsDetailsInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GoodsColorSizeDialog extends BaseDialog implements View.OnClickListener {

    @Bind(R.id.size_grid)
    GridView sizeGrid;
    @Bind(R.id.color_grid)
    GridView colorGrid;
    @Bind(R.id.maiduan)
    TextView maiduan;
    @Bind(R.id.daixiao)
    TextView daixiao;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.kucun)
    TextView kucun;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.num)
    TextView numtext;
    @Bind(R.id.goodsImg)
    ImageView goodsImg;
    private GoodsSizeColorAdapter sizeAdapter;
    private GoodsColorSizeAdapter colorAdapter;

    private ArrayList<String> data;

    /**
     * Filled only by setBody; both grid adapters share this list, and a tapped grid position is
     * used directly as an index into it.
     */
    private ArrayList<Sku> skus = new ArrayList<>();
    private String goodsColor = null;
    private String goodsSize = null;
    private float goodsPrice;//商品的价格，根据买断或者代销而变化
    private String mode = null;//"buyout",买断模式  ;"consignment",代销模式
    /**
     * Quantity starts at 1 and minusNum never lets it go below 1; addNum has no upper limit.
     */
    private int goodsNum = 1;
    /**
     * isChooseColor and isChooseSize are only ever set to true by checkNum, so once a color or
     * size has been picked it stays counted as chosen; ishave can go back to false.
     */
    private boolean ishave = false;
    private boolean isChooseColor = false;
    private boolean isChooseSize = false;

    private GoodsDetailsInBody body;
    private Commodity commodity;
    /**
     * Holds the id of the last SKU matched by checkSkuId; if a later color and size pair matches
     * none, the earlier id is kept.
     */
    private String skuId;

    /**
     * Each call appends to skus, so calling it twice on one dialog lists every SKU twice. Returns
     * this for chaining before show.
     */
    public GoodsColorSizeDialog setBody(GoodsDetailsInBody body) {
        this.body = body;
        commodity = body.getCommodity();
        skus.addAll(body.getSkus());
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_goods_color_size, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The header image starts with the first SKU's picture and is replaced once a full color
        // and size pair is matched.
        if (!skus.isEmpty())
            ImageLoader.getInstance().displayImage(skus.get(0).getPicture(), goodsImg);
        data = new ArrayList<String>();
        sizeAdapter = new GoodsSizeColorAdapter(getActivity(), skus);
        colorAdapter = new GoodsColorSizeAdapter(getActivity(), skus);
        sizeGrid.setAdapter(sizeAdapter);
        colorGrid.setAdapter(colorAdapter);
        // A transparent selector hides the grid's default highlight; the adapter's setPos plus
        // notifyDataSetChanged marks the picked cell instead.
        sizeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        sizeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sizeAdapter.setPos(position);
                sizeAdapter.notifyDataSetChanged();
                // The size comes from the SKU at the tapped position, so the size adapter must
                // list its cells in the same order as skus.
                goodsSize = skus.get(position).getGoodsSize();
                checkNum(goodsColor, goodsSize);
            }
        });
        colorGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                colorAdapter.setPos(position);
                colorAdapter.notifyDataSetChanged();
                goodsColor = skus.get(position).getGoodsColor();
                checkNum(goodsColor, goodsSize);
            }
        });
        maiduan.setOnClickListener(this);
        daixiao.setOnClickListener(this);
        // Buyout is the default mode, so the buyout price is shown; goodsPrice stays unset until a
        // mode button is tapped.
        price.setText("¥" + commodity.getTheBuyoutPrice());
        numtext.setText(goodsNum + "");
        mode = BUYOUT;
    }

    private void checkNum(String color, String size) {
        // With only one value picked, the prompt asks for the other. With neither picked, nothing
        // changes, since no branch matches two empty values.
        if (StringUtil.isEmpty(color) && !StringUtil.isEmpty(size)) {
            text1.setText("请选择：" + "颜色");
            isChooseSize = true;
        } else if (!StringUtil.isEmpty(color) && StringUtil.isEmpty(size)) {
            text1.setText("请选择：" + "尺码");
            isChooseColor = true;
        } else if (!StringUtil.isEmpty(color) && !StringUtil.isEmpty(size)) {
            text1.setText("已选：" + "\"" + color + "\"" + "  " + "\"" + size + "\"");
            isChooseSize = true;
            isChooseColor = true;
            // checkSkuId keeps scanning after a match, so with duplicate pairs the id and image
            // come from the last match, while the stock below comes from the first.
            checkSkuId(color, size);
            // Example: with skus [(red, S), (blue, M)] and blue plus M picked, the first pass
            // writes stock 0 and clears ishave, and the second matches, writes its stock and
            // returns. If no SKU matches, the last pass leaves 0 and ishave false, which
            // intoShopCart turns into the out of stock toast.
            for (int i = 0; i < skus.size(); i++) {
                if (color.equals(skus.get(i).getGoodsColor()) && size.equals(skus.get(i).getGoodsSize())) {
                    kucun.setText("库存 " + skus.get(i).getGoodsStock() + "件");
                    ishave = true;
                    return;
                } else {
                    kucun.setText("库存 " + 0 + "件");
                    ishave = false;
                }
            }
        }
    }

    @OnClick(R.id.close_img)
    void close() {
        dismiss();
    }

    @OnClick(R.id.intoShopCart)
    void intoShopCart() {
        // Branch order matters: the cart call needs all three flags, and the out of stock toast is
        // reached only when both choices are made but no SKU matched.
        if (isChooseColor && isChooseSize && ishave) {
            addShopcart(skuId, goodsNum, mode);
        } else if (!isChooseSize && isChooseColor) {
            ToastUtil.show("请选择商品尺码！");
        } else if (!isChooseColor && isChooseSize) {
            ToastUtil.show("请选择商品颜色！");
        } else if (!ishave && isChooseSize && isChooseColor) {
            ToastUtil.show("该种类的商品暂时没货！");
        } else if (!isChooseSize && !isChooseColor) {
            ToastUtil.show("请选择商品颜色和尺码！");
        }
    }

    @OnClick(R.id.add_num)
    void addNum() {
        goodsNum++;
        numtext.setText(goodsNum + "");
    }

    @OnClick(R.id.minus_num)
    void minusNum() {
        goodsNum--;
        // Example: at 1 a tap gives 0, which is reset to 1, so the count never drops below 1.
        goodsNum = goodsNum <= 0 ? 1 : goodsNum;
        numtext.setText(goodsNum + "");
    }

    @Override
    public void onClick(View v) {
        // Both mode buttons are first reset to gray with black text, then the tapped one is
        // redrawn red, so only the tapped one looks selected.
        maiduan.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_radius_gray));
        maiduan.setTextColor(getActivity().getResources().getColor(R.color.black));
        daixiao.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_radius_gray));
        daixiao.setTextColor(getActivity().getResources().getColor(R.color.black));
        switch (v.getId()) {
            case R.id.maiduan:
                maiduan.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_radius_red));
                maiduan.setTextColor(getActivity().getResources().getColor(R.color.global_bg));
                // Switching mode changes both the shown price and the mode string that
                // intoShopCart passes to addShopcart.
                goodsPrice = commodity.getTheBuyoutPrice();
                price.setText("¥" + commodity.getTheBuyoutPrice());
                mode = GoodsColorSizeDialog.BUYOUT;
                break;
            case R.id.daixiao:
                daixiao.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_radius_red));
                daixiao.setTextColor(getActivity().getResources().getColor(R.color.global_bg));
                goodsPrice = commodity.getConsignmentPrice();
                mode = GoodsColorSizeDialog.CONSIGNMENT;
                price.setText("¥" + commodity.getConsignmentPrice());
                break;
        }
    }

    public void addShopcart(String skuId, int number, String mode) {
        // The request carries skuId, quantity and mode; both success and failure dismiss the
        // dialog, except when the login prompt is raised.
        new AddGoodsIntoShopcartLoader().addGoods(skuId, number, mode, new AbsLoader.RespReactor<AddGoodsInBody>() {
            @Override
            public void succeed(AddGoodsInBody body) {
                ToastUtil.show(body.getDescription());
                dismiss();
            }

            @Override
            public void failed(String code, String reason) {
                if (StringUtil.isEqual("002", code)) {//已在其它设置登录
                    // Prompts over this dialog, while it is still open, only if the user has not
                    // declined before and no prompt is already up. The showing flag is set first
                    // so repeated failures do not stack dialogs.
                    if (isAdded() && !HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
                        HtPrefs.setHintDlgIsShow(getContext(), true);
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    } else {
                        // When the dialog is no longer attached, the user declined before, or a
                        // prompt is already showing, the dialog just closes with no prompt.
                        dismiss();
                    }
                } else {
                    ToastUtil.show(reason);
                    dismiss();
                }
            }
        });
    }

    public void checkSkuId(String color,String size){
        for (int i = 0;i < skus.size();i++){
            // Walks every SKU without stopping and loads the picture of each match into the header
            // image.
            if (color.equals(skus.get(i).getGoodsColor()) && size.equals(skus.get(i).getGoodsSize())){
                skuId = skus.get(i).getSkuUuid();
                ImageLoader.getInstance().displayImage(skus.get(i).getPicture(),goodsImg);
            }
        }
    }

    private static final String BUYOUT = "buyout";
    private static final String CONSIGNMENT = "consignment";

    /**
     * The prompt is shown through this dialog's child fragment manager under the tag hintLoginDlg;
     * confirming opens the login fragment.
     */
    public void creatConfirmDlg(String desc) {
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
                        // Recording the refusal makes later "002" failures skip the prompt, and
                        // clearing the showing flag releases the guard set in addShopcart.
                        HtPrefs.setCancleLogin(getContext(), true);
                        HtPrefs.setHintDlgIsShow(getContext(), false);
                        dismissDialog();
                    }
                })
                .show(getChildFragmentManager(), "hintLoginDlg");
    }
}
