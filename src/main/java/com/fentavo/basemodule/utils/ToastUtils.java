/*
 * Builds and shows custom Android toasts. Each public method checks isShow and creates a new
 * Toast. It then builds a rounded-background view, either in code or, for showIconToast, by
 * inflating a layout, and sets gravity and duration before calling show. The static fields toast,
 * mTxtMsg, mLytShow and mImgIcon are overwritten on every call, so they always refer to the views
 * of the most recent toast of their kind. showToastDefault is the only method that recovers from a
 * failed first attempt: it prepares a Looper on the calling thread and runs it until the toast has
 * ended.
 */
package com.fentavo.basemodule.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentavo.basemodule.R;

/**
 * 显示Toast通知
 */
public class ToastUtils {

	public static final int LENGTH_SHORT = 0;
	public static final int LENGTH_LONG = 1;
	private final int WHAT = 100;
	private WindowManager mWindowManager;
	/**
	 * Holds the Toast built by the latest call of any show method. Each call assigns a fresh
	 * instance instead of reusing this one, so a later call never changes a toast already shown.
	 */
	private static Toast toast;
	private static View toastView;
	private static TextView textView;
	/**
	 * Set only by showIconToastMessage, to the icon view of its latest toast.
	 */
	private static ImageView mImgIcon;
	/**
	 * mTxtMsg and mLytShow are rebuilt on every code-built toast and point at the latest one's
	 * text view and row. showIconToast leaves both untouched because it inflates its own views.
	 */
	private static TextView mTxtMsg;
	private static LinearLayout mLytShow;
	private static ToastUtils instance;
	private static CharSequence oldText;
	private static View oldView;
	private static CharSequence currentText;
	/**
	 * Master switch read first by every show method; while it is false they return without
	 * building anything. It starts as true.
	 */
	private static boolean isShow = true;
	private static int mDuration;
	
	
	/**
	 * Shows msg in white on a color_333333 pill, centred, with the long duration. If any exception
	 * escapes the first attempt, the catch block gives the calling thread a Looper and builds the
	 * same toast again.
	 */
	public static void showToastDefault(Context context, String msg) {
		if (isShow) {
			try {
				toast = new Toast(context);
				
				/********************显示文字***********************/
				mTxtMsg = new TextView(context);
				LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				mTxtMsg.setTextColor(context.getResources().getColor(R.color.color_white));
				
				// The message length picks the size in sp. A 25-character message gets 12, while a
				// 19-character, empty or null message gets 14.
				if(msg != null && msg.length() >= 20){
					mTxtMsg.setTextSize(12);	
				} else {
					mTxtMsg.setTextSize(14);
				}
				
				// The inner padding is 12 dp left and right and 5 dp top and bottom, passed
				// through dip2px because setPadding takes pixels.
				mTxtMsg.setPadding(AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5), 
						AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5));
				mTxtMsg.setLayoutParams(txtParams);
				
				/*********************显示总布局**********************/
				mLytShow = new LinearLayout(context);
				LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				mLytShow.setOrientation(LinearLayout.HORIZONTAL);
				mLytShow.setLayoutParams(linLayoutParams);
	
				/*********************圆角背景************************/
				int bgColor = context.getResources().getColor(R.color.color_333333);
				// The corner radius is 100 raw pixels. GradientDrawable caps a radius at half the
				// shorter side, so any bubble under 200 px tall gets fully rounded ends.
				int radius = 100;
				GradientDrawable backgroundDrawable = new GradientDrawable();
				backgroundDrawable.setCornerRadius(radius);
				backgroundDrawable.setColor(bgColor);
				mLytShow.setBackgroundDrawable(backgroundDrawable);
				
				mLytShow.addView(mTxtMsg);
	
				// A null msg leaves the TextView empty, but the empty pill is still shown.
				if (msg != null) {
					mTxtMsg.setText(msg);
				}
	
				toast.setView(mLytShow);
				// Centred on screen and shifted down by the dip2px value of 1.
				toast.setGravity(Gravity.CENTER, 0,  AppUtils.dip2px(context, 1));
				toast.setDuration(Toast.LENGTH_LONG);
				toast.show();
			} catch (Exception e) {
				// Reached only when the first attempt throws. prepare attaches a Looper to this
				// thread so the new Toast can be created here; the steps that follow repeat the
				// first attempt unchanged.
				Looper.prepare();
				toast = new Toast(context);
				
				/********************显示文字***********************/
				mTxtMsg = new TextView(context);
				LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				mTxtMsg.setTextColor(context.getResources().getColor(R.color.color_white));
				
				if(msg != null && msg.length() >= 20){
					mTxtMsg.setTextSize(12);	
				} else {
					mTxtMsg.setTextSize(14);
				}
				
				mTxtMsg.setPadding(AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5), 
						AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5));
				mTxtMsg.setLayoutParams(txtParams);
				
				/*********************显示总布局**********************/
				mLytShow = new LinearLayout(context);
				LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				mLytShow.setOrientation(LinearLayout.HORIZONTAL);
				mLytShow.setLayoutParams(linLayoutParams);

				/*********************圆角背景************************/
				int bgColor = context.getResources().getColor(R.color.color_333333);
				int radius = 100;
				GradientDrawable backgroundDrawable = new GradientDrawable();
				backgroundDrawable.setCornerRadius(radius);
				backgroundDrawable.setColor(bgColor);
				mLytShow.setBackgroundDrawable(backgroundDrawable);
				
				mLytShow.addView(mTxtMsg);

				if (msg != null) {
					mTxtMsg.setText(msg);
				}

				toast.setView(mLytShow);
				toast.setGravity(Gravity.CENTER, 0,  AppUtils.dip2px(context, 1));
				toast.setDuration(Toast.LENGTH_LONG);
				toast.show();
				// loop() runs this thread's message queue and returns only when the Looper quits,
				// which it does once the long toast has had its 3.5 s.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Looper.myLooper().quit();
					}
				}, 3500);
				Looper.loop();
			}
				
				
		} 
	}
	
	/**
	 * Uses the same text, size rule, padding, position and long duration as showToastDefault. The
	 * background instead comes from the color resource colorId, and there is no retry, so any
	 * exception reaches the caller.
	 */
	public static void showToast(Context context, String msg, int colorId) {
		if (isShow) {
			toast = new Toast(context);
			
			/********************显示文字***********************/
			mTxtMsg = new TextView(context);
			LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mTxtMsg.setTextColor(context.getResources().getColor(R.color.color_white));
			
			if(msg != null && msg.length() >= 20){
				mTxtMsg.setTextSize(12);	
			} else {
				mTxtMsg.setTextSize(14);
			}
			
			mTxtMsg.setPadding(AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5), 
					AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5));
			mTxtMsg.setLayoutParams(txtParams);
			
			/*********************显示总布局**********************/
			mLytShow = new LinearLayout(context);
			LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mLytShow.setOrientation(LinearLayout.HORIZONTAL);
			mLytShow.setLayoutParams(linLayoutParams);
            
			/*********************圆角背景************************/
			int bgColor = context.getResources().getColor(colorId);
			int radius = 100;
			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setCornerRadius(radius);
			backgroundDrawable.setColor(bgColor);
			mLytShow.setBackgroundDrawable(backgroundDrawable);
			
			mLytShow.addView(mTxtMsg);

			if (msg != null) {
				mTxtMsg.setText(msg);
			}

			toast.setView(mLytShow);
			toast.setGravity(Gravity.CENTER, 0,  AppUtils.dip2px(context, 1));
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		
		}

	}

	/**
	 * Identical to showToast(Context, String, int) except that it sets Toast.LENGTH_SHORT, so the
	 * toast leaves sooner.
	 */
	public static void showShortToast(Context context, String msg, int colorId) {
		if (isShow) {
			toast = new Toast(context);
			
			/********************显示文字***********************/
			mTxtMsg = new TextView(context);
			LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mTxtMsg.setTextColor(context.getResources().getColor(R.color.color_white));
			
			if(msg != null && msg.length() >= 20){
				mTxtMsg.setTextSize(12);	
			} else {
				mTxtMsg.setTextSize(14);
			}
			
			mTxtMsg.setPadding(AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5), 
					AppUtils.dip2px(context, 12), AppUtils.dip2px(context, 5));
			mTxtMsg.setLayoutParams(txtParams);
			
			/*********************显示总布局**********************/
			mLytShow = new LinearLayout(context);
			LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mLytShow.setOrientation(LinearLayout.HORIZONTAL);
			mLytShow.setLayoutParams(linLayoutParams);

			/*********************圆角背景************************/
			int bgColor = context.getResources().getColor(colorId);
			int radius = 100;
			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setCornerRadius(radius);
			backgroundDrawable.setColor(bgColor);
			mLytShow.setBackgroundDrawable(backgroundDrawable);
			
			mLytShow.addView(mTxtMsg);

			if (msg != null) {
				mTxtMsg.setText(msg);
			}

			toast.setView(mLytShow);
			toast.setGravity(Gravity.CENTER, 0,  AppUtils.dip2px(context, 1));
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}

	}
	
	/**
	 * Text and background are colour strings read by Color.parseColor, which throws
	 * IllegalArgumentException on a form it does not know, before anything is shown. The text size
	 * is fixed whatever the message length, and the toast sits near the bottom of the screen.
	 */
	public static void showToast(Context context, String msg, String color, String bgColor) {
		if (isShow) {
			toast = new Toast(context);
			/********************显示文字***********************/
			mTxtMsg = new TextView(context);
			LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mTxtMsg.setTextColor(Color.parseColor(color));
			// COMPLEX_UNIT_PX makes the dip2px result a pixel size, so unlike the sp sizes
			// elsewhere it does not follow the user's font-scale setting.
			mTxtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dip2px(context, 12));
			// This padding is raw pixels, not passed through dip2px, so it looks thinner on denser
			// screens.
			mTxtMsg.setPadding(10, 5, 10, 5);
			mTxtMsg.setLayoutParams(txtParams);

			/*********************显示总布局**********************/
			mLytShow = new LinearLayout(context);
			LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mLytShow.setOrientation(LinearLayout.HORIZONTAL);
			mLytShow.setLayoutParams(linLayoutParams);

			/*********************圆角背景************************/
			int parsedBgColor = Color.parseColor(bgColor);
			int radius = 100;
			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setCornerRadius(radius);
			backgroundDrawable.setColor(parsedBgColor);
			mLytShow.setBackgroundDrawable(backgroundDrawable);
			
			mLytShow.addView(mTxtMsg);

			if (msg != null) {
				mTxtMsg.setText(msg);
			}

			toast.setView(mLytShow);
			// With BOTTOM gravity, the y offset lifts the toast above the bottom edge by the
			// dip2px value of 100.
			toast.setGravity(Gravity.BOTTOM, 0, AppUtils.dip2px(context, 100));
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Inflates view_toast_layout and fills its toast_tv text and img_toast icon, so the layout
	 * must contain both ids. No gravity is set, so the system's default toast position applies.
	 */
	public static void showIconToast(Context context, String msg, int resourceId) {
		if (isShow) {
			toast = new Toast(context);
			LayoutInflater inflater = LayoutInflater.from(context);
			// The layout is inflated with a null parent, so the XML layout params of its root are
			// not applied.
			View layout =  inflater.inflate(R.layout.view_toast_layout, null);
			TextView textView = (TextView) layout.findViewById(R.id.toast_tv);
			ImageView mImageView = (ImageView) layout.findViewById(R.id.img_toast);
			
			if (msg != null) {
				textView.setText(msg);
			}
			
			// resourceId is a drawable resource for the icon; it is applied even when msg is null.
			mImageView.setImageResource(resourceId);
			
			toast.setView(layout);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	
	/**
	 * Icon on the left, text on the right. The icon box is dip2px(context, 48) square with 5 px
	 * margins. textSize is in dp; dip2px turns it into the pixels given to setTextSize. color and
	 * backgroundColor follow the Color.parseColor rules.
	 */
	public static void showIconToastMessage(Context context, String msg, int resource, 
			String color, float textSize, String backgroundColor) {
		if (isShow) {
			toast = new Toast(context);
			
			mImgIcon = new ImageView(context);
			
			LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
					AppUtils.dip2px(context, 48),
					AppUtils.dip2px(context, 48));
			mImgIcon.setImageResource(resource);
			imgParams.gravity = Gravity.CENTER;
			// These margins are raw pixels, unlike the icon box, whose size goes through dip2px.
			imgParams.setMargins(5, 5, 5, 5);
			mImgIcon.setLayoutParams(imgParams);
			
			mTxtMsg = new TextView(context);
			LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mTxtMsg.setTextColor(Color.parseColor(color));
			
			mTxtMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dip2px(context, textSize));
			mTxtMsg.setLayoutParams(txtParams);
			
			mLytShow = new LinearLayout(context);
			LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mLytShow.setOrientation(LinearLayout.HORIZONTAL);
			mLytShow.setLayoutParams(linLayoutParams);
            
			/****************圆角背景************************/
			int parsedBgColor = Color.parseColor(backgroundColor);
			int radius = 100;
			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setColor(parsedBgColor);
			backgroundDrawable.setCornerRadius(radius);
			mLytShow.setBackgroundDrawable(backgroundDrawable);
			
			mLytShow.addView(mImgIcon);
			mLytShow.addView(mTxtMsg);

			if (msg != null) {
				mTxtMsg.setText(msg);
			}

			toast.setView(mLytShow);
			// Exact screen centre with no offset, unlike the text-only toasts.
			toast.setGravity(Gravity.CENTER, 0,  0);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	
	/**
	 * Follows showToastDefault's text rule and long duration without its retry. It uses a
	 * color_ededed background, wider padding and a smaller corner radius, so it shows as a rounded
	 * card instead of a pill.
	 */
	public static void showHintToast(Context context, String msg) {
		if (isShow) {
			toast = new Toast(context);
			
			/********************显示文字***********************/
			mTxtMsg = new TextView(context);
			LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mTxtMsg.setTextColor(context.getResources().getColor(R.color.color_white));
			
			if(msg != null && msg.length() >= 20){
				mTxtMsg.setTextSize(12);	
			} else {
				mTxtMsg.setTextSize(14);
			}
			
			// Padding is 23 dp left and right and 15 dp top and bottom, larger than in the other
			// text toasts.
			mTxtMsg.setPadding(AppUtils.dip2px(context, 23), AppUtils.dip2px(context, 15), 
					AppUtils.dip2px(context, 23), AppUtils.dip2px(context, 15));
			mTxtMsg.setLayoutParams(txtParams);
			
			/*********************显示总布局**********************/
			mLytShow = new LinearLayout(context);
			LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mLytShow.setOrientation(LinearLayout.HORIZONTAL);
			mLytShow.setLayoutParams(linLayoutParams);
            
			/*********************圆角背景************************/
			//圆角大小
			int radius = AppUtils.dip2px(context, 10.0f);
			
			int bgColor = context.getResources().getColor(R.color.color_ededed);
			GradientDrawable backgroundDrawable = new GradientDrawable();
			backgroundDrawable.setCornerRadius(radius);
			backgroundDrawable.setColor(bgColor);
			mLytShow.setBackgroundDrawable(backgroundDrawable);
			
			mLytShow.addView(mTxtMsg);

			if (msg != null) {
				mTxtMsg.setText(msg);
			}

			toast.setView(mLytShow);
			toast.setGravity(Gravity.CENTER, 0,  AppUtils.dip2px(context, 1));
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		}
	}
	
}
