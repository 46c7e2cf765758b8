/*
 * Shows a company query form with a search box and a captcha image, and on a valid submit opens
 * ListViewActivity with the typed text and query type "1". onCreateView inflates the layout, then
 * initView looks up the views, showCodeBitmap draws the first captcha and bindEvent attaches this
 * fragment as the click listener. initView must run first, because the other two use the fields it
 * sets. Tapping the image redraws the captcha, and the query button is handled in onClick.
 */
package com.elvomex.creditjx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.elvomex.creditjx.ListViewActivity;
import com.elvomex.creditjx.R;
import com.elvomex.service.CheckCode;
import com.elvomex.service.UtilsService;

public class QyFragment extends Fragment implements View.OnClickListener {
	private Button btn_qyQuery; // 查询
	private EditText editText_cxnr; // 查询内容
	private EditText editText_code; // 验证码

	private CheckBox checkBox_qymc;
	private CheckBox checkBox_jgdm;
	private CheckBox checkBox_zch;
	private CheckBox checkBox_tyshxydm;
	private ImageView imageView_showCode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("QyActive");
		View view = inflater.inflate(R.layout.queryfragment_qy, container,
				false);
		initView(view); // 初始化组件
		showCodeBitmap(); // 刷新验证码
		bindEvent(); // 事件绑定

		return view;
	}

	/**
	 * 初始化组件
	 * 
	 * @param view
	 */
	public void initView(View view) {
		imageView_showCode = (ImageView) view
				.findViewById(R.id.imageView_showCode);
		editText_cxnr = (EditText) view.findViewById(R.id.editText_cxnr);
		editText_code = (EditText) view.findViewById(R.id.editText_code);
		btn_qyQuery = (Button) view.findViewById(R.id.btn_qyQuery);
	}

	/**
	 * 绑定事件
	 */
	public void bindEvent() {
		imageView_showCode.setOnClickListener(this);
		btn_qyQuery.setOnClickListener(this);
	}

	/**
	 * 获取查询范围字符串，以”-“隔开
	 * 
	 * @return
	 */
	public String getCxfwStr() {
		String cxfw = "";
		if (checkBox_qymc.isChecked()) {
			cxfw += "QYMC-";
		}
		if (checkBox_jgdm.isChecked()) {
			cxfw += "JGDM-";
		}
		if (checkBox_zch.isChecked()) {
			cxfw += "YYZZZCH-";
		}
		if (checkBox_tyshxydm.isChecked()) {
			cxfw += "TYSHXYDM-";
		}
		return cxfw;
	}

	/**
	 * 获取查询内容
	 * 
	 * @return
	 */
	public String getContent() {
		return editText_cxnr.getText().toString();
	}

	/**
	 * 获取验证码字符串
	 * 
	 * @return
	 */
	public String getCodeStr() {
		return UtilsService.getCodeStr();
	}

	/**
	 * 显示验证码图片
	 */
	public void showCodeBitmap() {
		imageView_showCode.setImageBitmap(CheckCode.getInstance()
				.createBitmap());
	}

	@Override
	public void onClick(View v) {
		// The captcha image and the query button share this listener, so the view id picks the
		// action; any other id is ignored.
		switch (v.getId()) {
		case R.id.imageView_showCode:
			showCodeBitmap();
			break;
		case R.id.btn_qyQuery:
			String cxnr = getContent();
			String cxlx = "1";
			// getText().toString() does not return null, so in practice only an empty box is
			// refused; text made only of spaces passes this check.
			if (cxnr == null || "".equals(cxnr)) {
				UtilsService.showToast(getActivity(), "查询内容不能为空!", 500L);
				showCodeBitmap();
			} else if (!getCodeStr().equalsIgnoreCase(
					editText_code.getText().toString())) {
				// Reached when the typed code differs from UtilsService.getCodeStr() ignoring
				// case, so "aB3" matches "Ab3".
				UtilsService.showToast(getActivity(), "验证码错误,请重新输入！", 500L);
				showCodeBitmap();
			} else {
				// Every branch redraws the captcha, so each attempt, passed or failed, shows a new
				// image.
				showCodeBitmap();
				// cxnr already holds the text, so clearing the box here does not change what is
				// passed on.
				editText_cxnr.setText("");
				editText_code.setText("");
				ListViewActivity.startAction(getActivity(), cxnr, cxlx);
			}
			break;

		default:
			break;
		}
	}
}
