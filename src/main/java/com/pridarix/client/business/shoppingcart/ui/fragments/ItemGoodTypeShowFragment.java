/*
 * Shows the goods of one goods type, read from arguments that newBundle builds, in one of two
 * layouts chosen by the first item's title. Bag goods appear as a single-column list with a fixed
 * size label and a capacity text per bag. Other goods appear as a three-column grid with a cart
 * icon. Tapping a row or cart icon makes notification post an AnimationDetail event carrying the
 * image's screen position, size, drawable and goods. A sticky RxVoGoodsType event, received while
 * the fragment is registered with EventBus, decides whether grid rows hide the cart icon.
 */
package com.pridarix.client.business.shoppingcart.ui.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.good.GoodsInfo;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.shoppingcar.AnimationDetail;
import com.pridarix.client.bean.shoppingcar.RxVoGoodsType;
import com.pridarix.client.databinding.ItemBagGoodBinding;
import com.pridarix.client.databinding.ItemGoodsBinding;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.photo.ScaledImageTarget;
import com.pridarix.client.photo.SpannableBuilder;
import com.pridarix.client.views.FullyGridLayoutManager;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.BindingViewHolderFactory;
import com.mainli.adapterlib.recycler.RecyclerHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemGoodTypeShowFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    /**
     * Set only by the sticky RxVoGoodsType subscriber and read when each grid row is bound; true
     * hides the cart icon.
     */
    boolean priceList = false;

    /**
     * Shown in the bag row's price slot in place of a price, as the standard bag's dimensions; the
     * mini bag uses MINI_DAI_STANDAR.
     */
    private static final String BAG_DAI_STANDAR = "43cm×38cm";
    private static final String BAG_DAI_INFO = "一个标准袋大致能装：\n" +
            "\n" +
            "衬衫 20件\n" +
            "羊绒衫 16件\n" +
            "西裤 15条\n" +
            "西服 8件\n" +
            "羽绒服 4件\n" +
            "\n" +
            "装多少都一个价。平均单件清洗价格远低于市面价格。\n";
    private static final String MINI_DAI_STANDAR = "33cm×27cm";
    private static final String MINI_DAI_INFO = "一个迷你袋大致能装：\n" +
            "\n" +
            "衬衫 12件\n" +
            "羊绒衫 8件\n" +
            "西裤 7条\n" +
            "西服 4件\n" +
            "羽绒服 2件\n" +
            "\n" +
            "装多少都一个价。平均单件清洗价格远低于市面价格。\n";

    private ItemGoodsBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the view is built so that the sticky RxVoGoodsType is delivered at
        // once and sets priceList before any grid row is bound. This is paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_goods, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rView_item_goods);
        Bundle arguments = getArguments();
        ArrayList<GoodsInfo> goodsInfos = arguments.getParcelableArrayList("itemGoods");
        String tips = arguments.getString("tips");
        //如果第一个商品包含："袋"，按照包将的格式进行显示("标准袋","迷你袋")
        if (goodsInfos.get(0) != null && goodsInfos.get(0).getTitle().indexOf("袋") >= 0) {
            mBinding.viewStub.getViewStub().inflate();
            // An empty tips value or exactly "袋洗" falls back to the fixed list of items that may
            // not be packed; any other tips text is shown as given.
            if (TextUtils.isEmpty(tips) || TextUtils.equals("袋洗", tips))
                mBinding.setText("不可装入：\n" +
                        "婚纱礼服，皮草，奢侈品，鞋类，箱包，家纺，地毯；\n" +
                        "实际装入衣物以物流小哥现场确认为准。");
            else
                mBinding.setText(tips);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mRecyclerView.setAdapter(new ObjectAdapter<GoodsInfo, BindingViewHolder>(goodsInfos, new BindingViewHolderFactory(), R.layout.item_bag_good) {

                @Override
                public void onBindObject2View(BindingViewHolder holder, final GoodsInfo goodsInfo, int position) {
                    ItemBagGoodBinding binding = ((ItemBagGoodBinding) holder.getBinding());
                    // Only an exact title of "标准袋" counts as standard; any other bag title gets
                    // the mini size and capacity text.
                    boolean isStandard = TextUtils.equals("标准袋", goodsInfo.getTitle());
                    binding.setGoods(goodsInfo);
                    binding.setPriceSpan(bagInfoSpan(isStandard ? BAG_DAI_INFO : MINI_DAI_INFO));
                    // LinkMovementMethod lets clickable spans in discountText receive taps, and
                    // the transparent highlight hides the tap highlight.
                    binding.discountText.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.discountText.setHighlightColor(Color.TRANSPARENT);
                    // If formatPrice gives "99" and getStandard gives "袋", the subtitle reads
                    // "99元/袋".
                    binding.setSubtitle(String.format("%s元/%s", DisplayUtils.formatPrice(goodsInfo.getPrePrice()), goodsInfo.getStandard()));
                    binding.setPrice(isStandard ? BAG_DAI_STANDAR : MINI_DAI_STANDAR);
                    binding.setThumbnail(binding.checkIcon);
                    Glide.with(ItemGoodTypeShowFragment.this)
                            .load(goodsInfo.getTitleImg())
                            .asBitmap()
                            .placeholder(R.mipmap.img_place_holder)
                            .centerCrop()
                            .into(new ScaledImageTarget(binding.checkIcon));
                    binding.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notification(v);
                        }
                    });
                    // Applies the new values at once so a recycled row does not show the previous
                    // item's data for a frame.
                    binding.executePendingBindings();
                }
            });
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext())
                    .size(1)
                    .showLastDivider()
                    .color(ContextCompat.getColor(view.getContext(), R.color.divider))
                    .build());
        } else {
            // Unlike the bag layout, the grid shows the tips area only when tips text is present.
            if (!TextUtils.isEmpty(tips)) {
                mBinding.viewStub.getViewStub().inflate();
                mBinding.setText(tips);
            }
            mRecyclerView.setLayoutManager(new FullyGridLayoutManager(view.getContext(), 3));
            mRecyclerView.setAdapter(new ObjectAdapter<GoodsInfo, RecyclerHolder>(goodsInfos, R.layout.item_bag_goods_info) {

                @Override
                public void onBindObject2View(RecyclerHolder holder, final GoodsInfo goodsInfo, int position) {
                    holder.setText(R.id.tv_bag_goods_title, goodsInfo.getTitle());
                    holder.setText(R.id.tv_bag_goods_price, String.format("%s元/%s", DisplayUtils.formatPrice(goodsInfo.getPrePrice()), goodsInfo.getStandard()));
                    ImageView thumbnail = (ImageView) holder.getView(R.id.iv_bag_goods_thumbnail);
                    Glide.with(ItemGoodTypeShowFragment.this)
                            .load(goodsInfo.getTitleImg())
                            .asBitmap()
                            .placeholder(R.mipmap.img_place_holder)
                            .centerCrop()
                            .into(new ScaledImageTarget(thumbnail));
                    ImageView shoppingCar = (ImageView) holder.getView(R.id.iv_bag_goods_shopping_car);
                    //如果是品类进来的商品，就直接隐藏购物车;
                    if (priceList) {
                        shoppingCar.setVisibility(View.GONE);
                    } else {
                        // Builds the tag chain notification reads: the cart icon's tag is the
                        // thumbnail, and the thumbnail's tag is the goods item.
                        shoppingCar.setTag(thumbnail);
                        thumbnail.setTag(goodsInfo);
                        holder.setOnClickListener(R.id.iv_bag_goods_shopping_car, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                notification(v);
                            }
                        });
                    }
                }
            });
            // 0xFFD7D7D7 is an opaque light gray divider color.
            mRecyclerView.addItemDecoration(new com.mainli.adapterlib.recycler.decoration.DividerItemDecoration(view.getContext(), 1, 1, 0xFFD7D7D7));
        }
    }

    /**
     * 向浮标传值
     *
     * @param view 购物车控件
     */
    final void notification(View view) {
        // The clicked view's tag must be an ImageView, and that image's own tag must be a
        // GoodsInfo, or the casts fail.
        ImageView image = (ImageView) view.getTag();
        Drawable drawable = image.getDrawable();
        GoodsInfo goodsInfo = (GoodsInfo) image.getTag();
        int[] location = new int[2];
        // Screen coordinates, not parent-relative ones, so the receiver of the event can start its
        // animation from where the image is on screen.
        image.getLocationOnScreen(location);
        int width = image.getWidth();
        int height = image.getHeight();
        // Delivered to any EventBus subscriber of AnimationDetail; this fragment only posts it.
        EventBus.getDefault().post(new AnimationDetail(location[0], location[1], drawable,
                width, height, goodsInfo));
    }

    /**
     * 监听品类品类处商品的来源
     *
     * @param type isPriceList 为 true 时表示品类进入
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setRxVoGoodsType(RxVoGoodsType type) {
        // Being sticky, the last posted RxVoGoodsType reaches this method at register time even if
        // it was posted before the fragment existed.
        priceList = type.isPriceList();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in onCreateView; EventBus throws if the same
        // subscriber is registered twice, so skipping this would break the next onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Characters 0 to 10 cover the ten-character heading line "一个标准袋大致能装：" or "一个迷你袋大致能装：", which
     * gets size 14 and the black_357 color, leaving the rest of the capacity list in the default
     * style.
     */
    public Spannable bagInfoSpan(String str) {
        return SpannableBuilder.of(str)
                .setSize(0, 10, 14, true)
                .setColor(0, 10, R.color.black_357, true)
                .getSpannable();
    }

    /**
     * The "itemGoods" and "tips" keys must match those read in onViewCreated; "title" is not read
     * by this class.
     */
    public static Bundle newBundle(GoodsType goodsType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", goodsType.getTitle());
        bundle.putParcelableArrayList("itemGoods", goodsType.getGoodsInfo());
        bundle.putString("tips", goodsType.getTips());
        return bundle;
    }
}
