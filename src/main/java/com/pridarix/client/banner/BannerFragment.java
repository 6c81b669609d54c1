/*
 * Shows the home page's banners in a ViewPager, one ImageView per BannerItem, with its picture
 * loaded from imageUrl and its title as the content description; a tap opens the item's jumpUrl.
 * Banners reach the pager only through setBanners, either from a caller or from loadBanners, which
 * requests a city's home details and hands over their banner list. The adapter reads mBanners on
 * every call, so setBanners can swap the list and then notify.
 */
package com.pridarix.client.banner;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.home.HomeDetail;
import com.pridarix.client.business.home.model.HttpHome;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.ImageLoader;
import com.pridarix.client.photo.IntentRouter;

import java.util.ArrayList;

/**
 * 首页轮播: one page per BannerItem showing its picture; a tap opens the item's jumpUrl.
 */
public class BannerFragment extends BaseFragment {
    /**
     * Starts empty so the adapter reports no pages until banners arrive; setBanners never leaves
     * it null.
     */
    private ArrayList<BannerItem> mBanners = new ArrayList<>();
    private ViewPager mPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        mPager = (ViewPager) view.findViewById(R.id.banner_Content);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mBanners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final BannerItem item = mBanners.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setContentDescription(item.getTitle());
                ImageLoader.loadImage(image, item.getImageUrl());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentRouter.openUrl(v.getContext(), item.getJumpUrl());
                    }
                });
                // Adding the ImageView to container puts the page on screen; the returned view is
                // also the key that isViewFromObject compares against.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, so a new list of the same size still shows the new
                // pictures.
                return POSITION_NONE;
            }
        });
        return view;
    }

    public void setBanners(ArrayList<BannerItem> banners) {
        // A null argument becomes an empty list so getCount always has a list to size. Otherwise
        // the caller's list itself is kept, and later changes to it show after the next notify.
        mBanners = banners == null ? new ArrayList<BannerItem>() : banners;
        // Before onCreateView there is no pager to notify; the adapter created there reads
        // whatever list was set by then.
        if (mPager != null) {
            mPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Loads the banners of the home page of this city.
     */
    public void loadBanners(City city) {
        // city must be non-null because its id is read at once. bindToLifecycle ties the request
        // to the fragment's lifecycle, and only a successful answer is handled, by passing its
        // banner list to setBanners.
        RetrofitClient.createService("https://mapi.shop.example:8091/mapi/v1/", HttpHome.class)
                .home(city.getId_city())
                .compose(this.<RootResponse<HomeDetail>>bindToLifecycle())
                .compose(RequestTransformers.<RootResponse<HomeDetail>>defaultTransformer())
                .subscribe(new ResponseSubscriber<HomeDetail>() {
                    @Override
                    public void onSuccess(HomeDetail result) {
                        setBanners(result.getBanner());
                    }
                });
    }
}
