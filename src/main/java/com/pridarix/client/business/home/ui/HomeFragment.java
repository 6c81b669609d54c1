/*
 * Shows the home screen: a banner child fragment, a grid of goods categories, an activity list
 * framed by an extra first and last row, and a partner-brand grid, all filled by a HomePersenter
 * through the HomeUi callbacks. onViewCreated builds the three adapters first, then the presenter,
 * then starts a refresh that asks the presenter to load data for the current city. A City
 * published on RxBus repeats that load and empties the basket. The fields shopCarCount,
 * shopCarMoney and shopCar carry the basket to GoodsActivity as extras and are replaced from its
 * result in onActivityResult.
 */
package com.pridarix.client.business.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.pridarix.client.BR;
import com.pridarix.client.R;
import com.pridarix.client.banner.BannerFragment;
import com.pridarix.client.banner.BannerItem;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.home.Brands;
import com.pridarix.client.business.home.presenter.HomePersenter;
import com.pridarix.client.business.shoppingcart.ui.activitys.GoodsActivity;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.databinding.FragmentHomeBinding;
import com.pridarix.client.databinding.ItemBrandsBinding;
import com.pridarix.client.databinding.ItemGoodClassBinding;
import com.pridarix.client.photo.IntentRouter;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.views.RefreshHeaderView;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 *
 * 首页fragment
 *
 */


public class HomeFragment extends BaseFragment implements RecyclerRefreshLayout.OnRefreshListener, HomeUi {
    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * exists.
     */
    FragmentHomeBinding mBinding;
    private ObjectAdapter<GoodsType,BindingViewHolder> goodClassAdapter;
    ObjectAdapter<Brands,BindingViewHolder> activityDetailAdapter;
    private ObjectAdapter<Brands,BindingViewHolder> cooperationAdapter;
    HomePersenter homePersenter;
    private BannerFragment bannerFragment;
    /**
     * Basket state; a count of 0 with null money and list means empty, and clearShopCar resets all
     * three together.
     */
    int shopCarCount = 0;
    String shopCarMoney = null;
    ArrayList<ShopCarItem> shopCar = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerFragment = new BannerFragment();
        getFragmentManager().beginTransaction().replace(R.id.fragment_home_banner,bannerFragment).commit();
        initXiaoLan();
        initClassSelect();
        initActivityDetail();
        initCooperation();
        //初始化presenter
        homePersenter = new HomePersenter(this);
        homePersenter.initCity();
        mBinding.setClickListener(homePersenter);
        // initRefreshLayout calls homePersenter.switchTheCity, so it must run after the presenter
        // is created, and after the adapters exist that the presenter's callbacks fill.
        initRefreshLayout();
        // The subscription is bound to this fragment's lifecycle through bindToLifecycleRxJava, so
        // city events stop reaching it once the fragment's lifecycle ends.
        RxBus.getInstance()
                .observe(City.class)
                .compose(this.bindToLifecycleRxJava())
                .subscribe(new Action1<City>() {
                    @Override
                    public void call(City city) {
                        mBinding.refreshLayout.setRefreshing(true);
                        //切换城市，刷新数据
                        homePersenter.switchTheCity(city);
                        // Emptying the basket here means the next GoodsActivity launch gets count
                        // 0 and null money and items instead of the previous city's basket.
                        clearShopCar();
                    }
                });
    }

    //清空购物车
    final void clearShopCar(){
        shopCarCount = 0;
        shopCarMoney = null;
        shopCar = null;
        // Count 0 gives an empty title; a count of 3 gives "3".
        mBinding.setTitle(String.valueOf(shopCarCount == 0 ? "" : shopCarCount));
    }

    private void initRefreshLayout() {
        mBinding.refreshLayout.setOnRefreshListener(this);
        // The spinner is shown before the first load starts and stays until closeRefresh hides it.
        mBinding.refreshLayout.setRefreshing(true);
        RefreshHeaderView headerView = new RefreshHeaderView(getContext());
        mBinding.refreshLayout.setRefreshView(headerView,headerView.getLayoutParams());
        // Initial data load for the city held by CurrentCity.
        homePersenter.switchTheCity(CurrentCity.getCurrentCity());
    }

    //初始化合作品牌
    private void initCooperation() {
        cooperationAdapter = new ObjectAdapter<Brands, BindingViewHolder>(new ArrayList<Brands>(),new com.mainli.adapterlib.recycler.BindingViewHolderFactory(), R.layout.item_brands) {
            @Override
            public void onBindObject2View(BindingViewHolder holder, final Brands brands, int position) {
                ItemBrandsBinding brandsBinding = (ItemBrandsBinding) holder.getBinding();
                brandsBinding.setBrands(brands);
                brandsBinding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is cast to Brands, so the item layout must tag the clicked view
                        // with its bound item.
                        IntentRouter.openUrl(v.getContext(), ((Brands) v.getTag()).getJumpUrl());
                    }
                });
                // Applies the binding at once, so the row is measured with its data rather than
                // one frame later.
                brandsBinding.executePendingBindings();
            }
        };
        mBinding.thirdRecycler.setAdapter(cooperationAdapter);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .showLastDivider()
                .sizeResId(R.dimen.divider_height)
                .color(0)
                .build();
        mBinding.thirdRecycler.addItemDecoration(decoration);
        cooperationAdapter.registerAdapterDataObserver(new com.mainli.adapterlib.recycler.observer.RelayoutObserver(mBinding.thirdRecycler));
    }

    //初始化活动详情
    private void initActivityDetail() {
        // The two layouts pair with view types 0 and 1 returned by getItemViewType below: type 0
        // for the extra first and last rows, type 1 for data rows.
        activityDetailAdapter = new ObjectAdapter<Brands, BindingViewHolder>(new ArrayList<Brands>(),new com.mainli.adapterlib.recycler.BindingViewHolderFactory(), new int[]{R.layout.brands_layout,R.layout.item_activity_detail}) {
            @Override
            public void onBindObject2View(BindingViewHolder holder, Brands data, int position) {
                int viewType = holder.getItemViewType();
                // Type 0 rows get no data and no click listener; only the data rows in between are
                // bound.
                if (viewType == 1){
                    holder.getBinding().setVariable(BR.brands,data);
                    holder.getBinding().setVariable(BR.clickListener, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Brands brands = (Brands) v.getTag();
                            IntentRouter.openUrl(v.getContext(),brands.getJumpUrl());
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // Two rows more than the data: with 3 brands there are 5 rows.
                return mData.size() + 2;
            }

            @Override
            public int getItemViewType(int position) {
                // With 5 rows, positions 0 and 4 are type 0 and positions 1 to 3 are type 1.
                if (position == 0 || position == getItemCount() - 1){
                    return 0;
                }
                return 1;
            }

            @Override
            public Brands getItem(int position) {
                // Shifts past the first row: position 1 maps to data index 0, position 3 to index
                // 2; the first and last rows have no item and return null.
                if (position > 0 && position < getItemCount() - 1){
                    return super.getItem(position - 1);
                }
                return null;
            }
        };
        mBinding.firstRecycler.setAdapter(activityDetailAdapter);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(),R.color.bg_ink))
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        final int itemCount = activityDetailAdapter.getItemCount();
                        // With 3 brands itemCount is 5, so dividers are hidden after position 0
                        // and after position 3, the last data row, leaving no line next to the
                        // extra rows.
                        if (position == 0 || position == itemCount -2){
                            return true;
                        }
                        return false;
                    }
                })
                .size(1)
                .build();
        mBinding.firstRecycler.addItemDecoration(decoration);
        activityDetailAdapter.registerAdapterDataObserver(new com.mainli.adapterlib.recycler.observer.RelayoutObserver(mBinding.firstRecycler));
    }

    //初始化分类选择器
    private void initClassSelect() {
        goodClassAdapter = new ObjectAdapter<GoodsType, BindingViewHolder>(new ArrayList<GoodsType>(),new com.mainli.adapterlib.recycler.BindingViewHolderFactory(), R.layout.item_good_class) {
            @Override
            public void onBindObject2View(BindingViewHolder holder, final GoodsType data, int position) {
                ItemGoodClassBinding binding = (ItemGoodClassBinding) holder.getBinding();
                binding.setGoodsType(data);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsType type = (GoodsType) v.getTag();
                        Intent intent = new Intent(getContext(), GoodsActivity.class);
                        // Position of the tapped type in the current list, or -1 if it is not
                        // found.
                        intent.putExtra("index",mData.indexOf(type));
                        intent.putExtra("shopCarCount",shopCarCount);
                        intent.putExtra("shopCarMoney",shopCarMoney);
                        intent.putExtra("shopCar",shopCar);
                        // Started from the fragment with request code 1, so the result reaches
                        // this fragment's onActivityResult, which only accepts that code.
                        HomeFragment.this.startActivityForResult(intent,1);
                    }
                });
                binding.executePendingBindings();
            }
        };
        mBinding.secondRecycler.setAdapter(goodClassAdapter);
        goodClassAdapter.registerAdapterDataObserver(new com.mainli.adapterlib.recycler.observer.RelayoutObserver(mBinding.secondRecycler));
    }

    //初始化小篮子
    private void initXiaoLan() {
        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch as a category tap but without an "index" extra.
                Intent intent = new Intent(getContext(),GoodsActivity.class);
                intent.putExtra("shopCarCount",shopCarCount);
                intent.putExtra("shopCarMoney",shopCarMoney);
                intent.putExtra("shopCar",shopCar);
                HomeFragment.this.startActivityForResult(intent,1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, a cancelled activity or no data leave the basket
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null){
            // A missing count reads as 0 and so clears the basket below.
            shopCarCount = data.getIntExtra("shopCarCount",0);
            // A positive count replaces money, items and title; an emptied basket clears them.
            if (shopCarCount > 0){
                mBinding.titleText.setText(String.valueOf(shopCarCount));
                shopCarMoney = data.getStringExtra("shopCarMoney");
                shopCar = data.getParcelableArrayListExtra("shopCar");
                mBinding.setTitle(String.valueOf(shopCarCount));
            } else {
                clearShopCar();
            }
        }
    }

    @Override
    public void resetClassSelctData(ArrayList<GoodsType> classList) {
        goodClassAdapter.resetData(classList);
    }

    @Override
    public void resetCooperationData(ArrayList<Brands> cooperatonList, ArrayList<Brands> activityDetailList) {
        // Null or empty lists hide the grid rather than show an empty one.
        if (cooperatonList != null && cooperatonList.size() != 0){
            // One brand gets a single full-width column; any larger count gets two columns, so 5
            // brands fill 3 rows.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),cooperatonList.size() == 1 ? 1 : 2);
            mBinding.thirdRecycler.setLayoutManager(layoutManager);
            cooperationAdapter.resetData(cooperatonList);
            mBinding.thirdRecycler.setVisibility(View.VISIBLE);
        }else {
            mBinding.thirdRecycler.setVisibility(View.GONE);
        }

        if (activityDetailList != null && activityDetailList.size() != 0){
            // Unlike the brand grid, this list keeps whatever layout manager it already has.
            activityDetailAdapter.resetData(activityDetailList);
            mBinding.firstRecycler.setVisibility(View.VISIBLE);
        }else {
            mBinding.firstRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindingBannerData(ArrayList<BannerItem> bannerData) {
        if (bannerData == null || bannerData.size() < 0){
            // With no list, the banner fragment loads banners for the current city itself.
            bannerFragment.loadBanners(CurrentCity.getCurrentCity());
        }else {
            bannerFragment.setBanners(bannerData);
        }
    }

    @Override
    public City getCurrentCity() {
        return CurrentCity.getCurrentCity();
    }

    @Override
    public void closeRefresh() {
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public Context obtainContext() {
        return getContext();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        // Delegates to the inherited bindToLifecycle so presenter streams end at the matching
        // lifecycle event.
        return this.bindToLifecycle();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the fragment's own teardown runs.
        homePersenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads presenter data and banners for the same city but, unlike a city
        // switch, keeps the basket.
        City currentCity = CurrentCity.getCurrentCity();
        homePersenter.switchTheCity(currentCity);
        bannerFragment.loadBanners(currentCity);
    }
}
