/*
 * Builds a query form for natural persons: a spinner of person types read from the hosting
 * activity's intent extra "zzrType", a radio group of searchable fields for the chosen type, a
 * search box and a captcha. Picking a type stores its position and id, resets fieldName and
 * rebuilds the radio buttons from that type's title columns. Checking a button maps its label
 * through fieldMap to a column name in fieldName. On query the captcha and a chosen field are
 * required; the field and value go to ZrrListViewActivity with type "4" and the type's title.
 */
package com.elvomex.creditjx.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.elvomex.creditjx.R;
import com.elvomex.creditjx.ZrrListViewActivity;
import com.elvomex.domain.ZrrType;
import com.elvomex.domain.ZrrTypeColumnInfo;
import com.elvomex.service.CheckCode;
import com.elvomex.service.UtilsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZdrqFragment extends Fragment implements View.OnClickListener {
	private Button btn_zdrqQuery; // 查询
	private EditText editText_searchName; // 查询内容
	private EditText editText_code; // 验证码
	private Spinner peopleType;
	private RadioGroup radioButtonGroup;

	private ImageView imageView_showCode;
	/* 保留查询字段所需 */
	private HashMap fieldMap = new HashMap();
	private String fieldName; // 查询字段
	private List<ZrrType> zrrTypelist = new ArrayList<ZrrType>();// 自然人类型集合
	private String zrrTypeID; // 自然人类型ID
	/**
	 * Spinner position of the selected type; the adapter lists titles in zrrTypelist order, so it
	 * is also an index into zrrTypelist.
	 */
	private int typePosition;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("ZdrqFragment");
		View view = inflater.inflate(R.layout.queryfragment_zdrq, container,
				false);
		initView(view); // 初始化组件
		// Must follow initView and come before initView_RadioGroup, since it replaces zrrTypelist
		// with the list from the intent that the radio group reads.
		initView_Spinner(); // 初始化自然人类型spinner
		initView_RadioGroup(); // 初始化查询字段radioButton组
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
		editText_searchName = (EditText) view
				.findViewById(R.id.editText_searchName);
		editText_code = (EditText) view.findViewById(R.id.editText_code);
		btn_zdrqQuery = (Button) view.findViewById(R.id.btn_zdrqQuery);
		peopleType = (Spinner) view.findViewById(R.id.spinnerPeopleType);
		radioButtonGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
	}

	public void initView_Spinner() {
		// A missing extra gives null; then the spinner gets no adapter and
		// setView_RadioGroupButton leaves the group empty.
		zrrTypelist = ((List) getActivity().getIntent().getSerializableExtra(
				"zzrType"));
		String[] zrrTypes = null;
		if (zrrTypelist != null) {
			zrrTypes = new String[zrrTypelist.size()];
			// Titles are copied in list order, keeping spinner position i equal to zrrTypelist
			// index i.
			for (int i = 0; i < zrrTypelist.size(); i++) {
				zrrTypes[i] = zrrTypelist.get(i).getTitleName();
			}
			if (zrrTypes != null && zrrTypes.length > 0) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getActivity(), android.R.layout.simple_spinner_item,
						zrrTypes);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				peopleType.setSelection(1);
				peopleType.setAdapter(adapter);
			}

		}
	}

	/**
	 * 初始化查询字段
	 */
	public void initView_RadioGroup() {
		// Before any spinner selection is reported, the buttons shown are those of the first type.
		setView_RadioGroupButton(radioButtonGroup, 0);
	}

	/**
	 * 设置查询字段，标题数据
	 * 
	 * @param group
	 * @param index
	 */
	public void setView_RadioGroupButton(RadioGroup group, int index) {
		// Old buttons are removed first, so switching types replaces the choices instead of adding
		// to them.
		group.removeAllViews();
		if (zrrTypelist != null) {
			List<ZrrTypeColumnInfo> columnInfoList = zrrTypelist.get(index)
					.getColumnInfoList();
			if (columnInfoList != null) {
				List<String> scopeList = new ArrayList<String>();
				for (int i = 0; i < columnInfoList.size(); i++) {
					// Only columns whose getIsTitle is "1" become choices; with flags "1", "0",
					// "1" the group gets two buttons.
					if (columnInfoList.get(i).getIsTitle().equals("1")) {
						scopeList.add(columnInfoList.get(i).getCnColumnName());
						fieldMap.put(columnInfoList.get(i).getCnColumnName(),
								columnInfoList.get(i).getEnColumnName());
					}
				}
				for (int i = 0; i < scopeList.size(); i++) {
					RadioButton tempButton = new RadioButton(getActivity());
					tempButton.setPadding(5, 0, 0, 0);
					// The button text is the key that OnRadioButtonChangeListener looks up in
					// fieldMap, so it must stay equal to getCnColumnName.
					tempButton.setText(scopeList.get(i));
					group.addView(tempButton, ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}
			}
		}
	}

	/**
	 * 绑定事件
	 */
	public void bindEvent() {
		imageView_showCode.setOnClickListener(this);
		peopleType.setOnItemSelectedListener(new OnItemSelectedListener());
		radioButtonGroup.setOnCheckedChangeListener(new OnRadioButtonChangeListener());
		btn_zdrqQuery.setOnClickListener(this);
	}

	/**
	 * 获取验证码图片
	 * 
	 * @return
	 */
	public Bitmap getCodeBitmap() {
		return UtilsService.getCodeBitmap();
	}

	/**
	 * 获取查询内容
	 * 
	 * @return
	 */
	public String getSearchName() {
		String tempStr = "";
		if (fieldName != null) {
			// Backslashes and quotes are escaped, so the input stays inside the value.
			String valueStr = editText_searchName.getText().toString()
					.replace("\\", "\\\\").replace("'", "\\'");
			// Backslashes are doubled before quotes are escaped, so the backslash added before a
			// quote is not doubled again; with field "XM" and input O'Brien the result is
			// {'field':'XM','value':'O\'Brien'}. With no field chosen the method returns "".
			tempStr = "{'field':'" + fieldName + "','value':'" + valueStr + "'}";
		}
		return tempStr;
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
		switch (v.getId()) {
		case R.id.imageView_showCode:
			showCodeBitmap();
			break;
		case R.id.btn_zdrqQuery:
			// Built before the boxes are cleared below, so it carries the text as typed.
			String searchName = getSearchName();
			// This uses typePosition, which is 0 if the spinner never reported a selection. Without
			// the types (not loaded yet) no field can be chosen, and the query is refused below.
			String title = zrrTypelist == null ? null : zrrTypelist.get(typePosition).getTitleName();
			String cxlx = "4";

			// The captcha is checked first, so a wrong code is reported even when no field is
			// chosen.
			if (!getCodeStr().equalsIgnoreCase(
					editText_code.getText().toString())) {
				UtilsService.showToast(getActivity(), "验证码错误,请重新输入！", 500L);
				showCodeBitmap();
			} else if (fieldName == null || fieldName.equals("")) {
				UtilsService.showToast(getActivity(), "请选择查询条件！", 500L);
				showCodeBitmap();
			} else {
				// As in the other branches the captcha is redrawn, so each submit faces a new
				// image.
				showCodeBitmap();
				editText_searchName.setText("");
				editText_code.setText("");
				ZrrListViewActivity.startAction(getActivity(), searchName,
						zrrTypeID, cxlx, title);
			}
			break;

		default:
			break;
		}
	}

	// Spinner Item被选中的事件监听器
	private final class OnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			typePosition = position;
			// 获取TypeID存入全局实例变量
			zrrTypeID = zrrTypelist.get(position).getId();
			// The buttons are rebuilt for the new type, so the previous type's field is dropped
			// until one of them is checked.
			fieldName = null;
			setView_RadioGroupButton(radioButtonGroup, position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	// 内部类,监听RadioButton按钮的改变事件
	private final class OnRadioButtonChangeListener implements
			RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The checked button is looked up inside the group by the id the group reports.
			RadioButton tempButton = (RadioButton) group
					.findViewById(checkedId);
			if (tempButton.isChecked()) {
				String text = tempButton.getText().toString();
				// A label with no entry in fieldMap leaves fieldName as it was.
				if (fieldMap.containsKey(text)) {
					fieldName = fieldMap.get(text).toString();
				}
			}
		}
	}

}
