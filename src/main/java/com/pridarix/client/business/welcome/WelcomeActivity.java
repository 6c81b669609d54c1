/*
 * Shows a full-screen pager of welcome pages with a tab indicator, sized by WelcomeHandler, and
 * records on a background thread that the welcome was shown. Each page binding receives the
 * handler, its position and this activity as click listener, so any bound click closes the screen.
 */
package com.pridarix.client.business.welcome;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pridarix.client.R;
import com.pridarix.client.bean.welcome.WelcomeHandler;
import com.pridarix.client.databinding.WelcomeItemBinding;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorPagerAdapter;
import com.shizhefei.view.indicator.IndicatorViewPager.IndicatorViewPagerAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/*
 * 欢迎页
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {

	private IndicatorViewPager indicatorViewPager;
	LayoutInflater inflate;
	WelcomeHandler welcomeHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window flags are set before super.onCreate and setContentView so the first layout is
		// already full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		welcomeHandler = new WelcomeHandler();
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		Indicator indicatorView = (Indicator) findViewById(R.id.indicator);
		indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
		indicatorViewPager.setAdapter(adapter);

		// getViewForPage inflates page bindings through this field.
		inflate = LayoutInflater.from(getApplicationContext());

		// Writes Integer 1 to the "welcome" file on the IO scheduler; the source emits nothing and
		// no callbacks are attached.
		Observable.create(
				new Observable.OnSubscribe<Object>() {
					@Override
					public void call(
							Subscriber<? super Object> subscriber) {
						FileUtils.writeObject(new Integer(1), AppFiles.getFilePath(
								WelcomeActivity.this, "welcome"));// 设置欢迎标志
					}
				}).subscribeOn(Schedulers.io()).subscribe();
	}

	/**
	 * Field initializers run before onCreate, so getCount reads welcomeHandler only when the pager
	 * asks for the count.
	 */
	private IndicatorPagerAdapter adapter = new IndicatorViewPagerAdapter() {

		@Override
		public View getViewForTab(int position, View convertView,
				ViewGroup container) {
			// A tab dot is built once per new view, using the indicator drawable with 5dp
			// horizontal padding converted to pixels.
			if (convertView == null) {
				ImageView imageView = new ImageView(WelcomeActivity.this);
				convertView = imageView;
				imageView.setImageResource(R.drawable.indicator);
				int padding = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
								.getDisplayMetrics());
				imageView.setPadding(padding, 0, padding, 0);
			}
			return convertView;
		}

		@Override
		public View getViewForPage(int position, View convertView,
				ViewGroup container) {
			WelcomeItemBinding welcomeItemBinding;
			if (convertView == null) {
				welcomeItemBinding = DataBindingUtil.inflate(inflate,
						R.layout.welcome_item, container,
						false);
				welcomeItemBinding.setHandler(welcomeHandler);
				welcomeItemBinding.setClickListener(WelcomeActivity.this);
				convertView = welcomeItemBinding.getRoot();
				// The binding is kept in the view's tag so a recycled page reuses it instead of
				// inflating again.
				convertView.setTag(welcomeItemBinding);
			} else {
				welcomeItemBinding = (WelcomeItemBinding) convertView.getTag();
			}
			welcomeItemBinding.setPosition(position);
			// Applies the new position immediately, so a reused view does not briefly show its
			// previous page.
			welcomeItemBinding.executePendingBindings();
			return convertView;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager recreate every page when the data set changes.
			return FragmentPagerAdapter.POSITION_NONE;
		}

		@Override
		public int getCount() {
			return welcomeHandler.size();
		}

	};

	@Override
	public void onClick(View v) {
		finish();
	}

}
