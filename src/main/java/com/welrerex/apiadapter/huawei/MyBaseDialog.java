/*
 * Builds a dialog from style, layout and view resources found by name with getIdentifier instead
 * of R constants. Each constructor inflates the layout, binds four views and wires the close
 * button. Type REALNAME hides the link and replaces the title and content with a fixed notice.
 * showDialog shows the dialog, then sizes its window from the screen's pixel size according to
 * orientation.
 */
package com.welrerex.apiadapter.huawei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MyBaseDialog {

	/**
	 * The only type value that changes the views; any other value keeps the layout's own text.
	 */
	public static final int REALNAME = 1;
	Dialog dialog;
	Activity activity = null;
	ImageView dismiss = null;
	TextView dialog_link = null;
	TextView dialog_txt_title = null;
	TextView dialog_txt_content = null;

	public MyBaseDialog(Context context) {
		// Type 0 means the layout's own title and content are kept.
		initViews(context, 0);
		setMyBaseDialogOnClickListener();
	}
	public MyBaseDialog(Context context, int type) {
		initViews(context, type);
		setMyBaseDialogOnClickListener();
	}
	
	private void initViews(Context context, int type) {
		// The cast needs an Activity, because showDialog later reads its resources and
		// configuration through this field.
		activity = (Activity) context;
		dialog = new Dialog(context, getResId("mydialog", "style", context));
		
		// Inflated with no parent; the dialog becomes its container through setContentView.
		View view = LayoutInflater.from(context).inflate(getResId("my_base_dialog", "layout", context), null, false);
		//填充的是dialog的内容
		dismiss = view.findViewById(getResId("dismiss", "id", context));
		dialog_link = view.findViewById(getResId("dialog_link", "id", context));
		dialog_txt_content = view.findViewById(getResId("dialog_txt_content", "id", context));
		dialog_txt_title = view.findViewById(getResId("dialog_txt_title", "id", context));
		
		dialog.setContentView(view);
		if (type == REALNAME) {
			dialog_link.setVisibility(View.GONE);
			String content = "您的HMSAPK低于3.0.3版本,请到\"华为账号-个人信息-实名认证\" 页面进行实名认证";
			String title = "友情提示";
			dialog_txt_content.setText(content);
			dialog_txt_title.setText(title);
		}
	}

	public int getResId(String name, String defType, Context context) {
		// Looks the name up in the app's own package; getIdentifier returns 0 when no resource
		// matches.
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}

	public void showDialog() {
		dialog.show();// 显示dialog
		// The window size is set after show.
		if (checkOrientationLandscape(activity)) {
			//横屏
			dialog.getWindow().setLayout(getScreenWidth(activity) / 9 * 4, getScreenHeight(activity) / 6 * 3);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}else {
			// A 1080x1920 portrait screen gives 1080/8*6 = 810 by 1920/10*3 = 576.
			dialog.getWindow().setLayout(getScreenWidth(activity) / 8 * 6, getScreenHeight(activity) / 10 * 3);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

	}

	public void setMyBaseDialogOnClickListener() {
		dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Clicks on the link do nothing.
		dialog_link.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
	}

	public void dismissDialog() {
		dialog.dismiss();
	}

	/**
	 * 判断横竖屏
	 */
	public boolean checkOrientationLandscape(Activity activity) {

		// Any value other than landscape, including undefined, returns false and gets portrait
		// sizing.
		Configuration cf = activity.getResources().getConfiguration();
		int ori = cf.orientation;

		//横屏
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {

			return true;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			//竖屏
			return false;
		}
		return false;
	}

	public static int getScreenHeight(Context context){
		// Pixel height from the current display metrics, which depends on orientation.
		return context.getResources().getDisplayMetrics().heightPixels;
	}
	/**
	 * 获取屏幕的宽度
	 * @param context 上下文
	 * @return 屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
